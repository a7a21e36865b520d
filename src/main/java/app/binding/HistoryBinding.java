/*
 * Gives typed access to the history screen's view tree: three tab labels (bookmark, history,
 * offline), left and right buttons, a left icon, two divider views and a ViewPager2. inflate
 * builds the tree from the layout resource and passes its root to bind. bind finds each required
 * child, stopping at the first one absent and throwing a NullPointerException that names it. The
 * constructor stores each view once in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualenor.browser.R;

public final class HistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout after all lookups succeed, so any
   * other root class raises ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookMark;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final ImageView leftIcon;

  /**
   * line1 and line2 are plain View fields, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView offline;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final ViewPager2 viewPager;

  public HistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookMark,
      @NonNull TextView history, @NonNull TextView leftButton, @NonNull ImageView leftIcon,
      @NonNull View line1, @NonNull View line2, @NonNull TextView offline,
      @NonNull TextView rightButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bookMark = bookMark;
    this.history = history;
    this.leftButton = leftButton;
    this.leftIcon = leftIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.offline = offline;
    this.rightButton = rightButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent, if given, only shapes layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its resource name.
    int id;
    // The labeled block exits early on the first null lookup, with id left on that resource. If
    // leftIcon is absent, bookMark through leftButton were found, and the thrown message names
    // leftIcon.
    missingId: {
      id = R.id.bookMark;
      TextView bookMark = ViewBindings.findChildViewById(rootView, id);
      if (bookMark == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.leftButton;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.offline;
      TextView offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.rightButton;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The pager's resource id is vp while the field is viewPager, so a missing-view message here
      // names vp.
      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HistoryBinding((ConstraintLayout) rootView, bookMark, history, leftButton,
          leftIcon, line1, line2, offline, rightButton, viewPager);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
