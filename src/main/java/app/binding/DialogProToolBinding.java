/*
 * Binds the dialog_pro_tool layout: a ConstraintLayout root holding an ImageView named delect, a
 * ViewPager named proToolViewPager, and two ImageViews, tab01 and tab02. bind looks up these four
 * and returns a binding with all of them set, or it throws. Both inflate overloads hand their new
 * tree to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualenor.browser.R;

public final class DialogProToolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView delect;

  @NonNull
  public final ViewPager proToolViewPager;

  @NonNull
  public final ImageView tab01;

  @NonNull
  public final ImageView tab02;

  public DialogProToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delect,
      @NonNull ViewPager proToolViewPager, @NonNull ImageView tab01, @NonNull ImageView tab02) {
    this.rootView = rootView;
    this.delect = delect;
    this.proToolViewPager = proToolViewPager;
    this.tab01 = tab01;
    this.tab02 = tab02;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent-derived layout params. Callers that
    // need those params use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the inflated root, which bind expects to be
    // the ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_pro_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProToolBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.delect;
      ImageView delect = ViewBindings.findChildViewById(rootView, id);
      if (delect == null) {
        break missingId;
      }

      // The pager is required just like the tab images, so a tree without proToolViewPager cannot
      // be bound at all.
      id = R.id.proToolViewPager;
      ViewPager proToolViewPager = ViewBindings.findChildViewById(rootView, id);
      if (proToolViewPager == null) {
        break missingId;
      }

      id = R.id.tab01;
      ImageView tab01 = ViewBindings.findChildViewById(rootView, id);
      if (tab01 == null) {
        break missingId;
      }

      id = R.id.tab02;
      ImageView tab02 = ViewBindings.findChildViewById(rootView, id);
      if (tab02 == null) {
        break missingId;
      }

      // Every argument passed its null check, so all four child fields and the cast root are
      // non-null in the result.
      return new DialogProToolBinding((ConstraintLayout) rootView, delect, proToolViewPager, tab01,
          tab02);
    }
    // If tab01 and tab02 are both missing, only tab01 is reported, because the break at the first
    // failure skips the tab02 lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
