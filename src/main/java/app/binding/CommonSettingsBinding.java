/*
 * Gives typed access to the common settings screen's view tree: the back icon, the browser-mark
 * row, its type label, and the dark-mode, language, data-deletion and set-as-browser rows. Either
 * inflate method builds the tree from the layout resource and hands its root to bind. bind looks
 * up each required child in a fixed order and builds the object, or throws with the name of the
 * first child it could not find. Every field is final and set once in the constructor, so a
 * binding always refers to the tree it was made from.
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

import com.qualenor.browser.R;

public final class CommonSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to ConstraintLayout, so
   * a root of any other class fails with ClassCastException, but only after every child lookup has
   * succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout browerMarkTab;

  @NonNull
  public final TextView browerType;

  @NonNull
  public final LinearLayout darkModeTab;

  @NonNull
  public final LinearLayout delectBrowerData;

  @NonNull
  public final LinearLayout languageTab;

  @NonNull
  public final LinearLayout setBrowerTab;

  public CommonSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout browerMarkTab, @NonNull TextView browerType,
      @NonNull LinearLayout darkModeTab, @NonNull LinearLayout delectBrowerData,
      @NonNull LinearLayout languageTab, @NonNull LinearLayout setBrowerTab) {
    this.rootView = rootView;
    this.back = back;
    this.browerMarkTab = browerMarkTab;
    this.browerType = browerType;
    this.darkModeTab = darkModeTab;
    this.delectBrowerData = delectBrowerData;
    this.languageTab = languageTab;
    this.setBrowerTab = setBrowerTab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and addView
    // below does the attaching so that inflate returns the layout's root rather than the parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_common_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSettingsBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below while id still holds
    // the resource tried last. So if browerType is absent, back and the rows before it were found
    // and the message names browerType.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.browerMarkIcon;
      ImageView browerMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (browerMarkIcon == null) {
        break missingId;
      }

      id = R.id.browerMarkTab;
      ConstraintLayout browerMarkTab = ViewBindings.findChildViewById(rootView, id);
      if (browerMarkTab == null) {
        break missingId;
      }

      id = R.id.browerType;
      TextView browerType = ViewBindings.findChildViewById(rootView, id);
      if (browerType == null) {
        break missingId;
      }

      id = R.id.commonSettings01;
      LinearLayout commonSettings01 = ViewBindings.findChildViewById(rootView, id);
      if (commonSettings01 == null) {
        break missingId;
      }

      id = R.id.commonSettings02;
      LinearLayout commonSettings02 = ViewBindings.findChildViewById(rootView, id);
      if (commonSettings02 == null) {
        break missingId;
      }

      id = R.id.darkModeTab;
      LinearLayout darkModeTab = ViewBindings.findChildViewById(rootView, id);
      if (darkModeTab == null) {
        break missingId;
      }

      id = R.id.delectBrowerData;
      LinearLayout delectBrowerData = ViewBindings.findChildViewById(rootView, id);
      if (delectBrowerData == null) {
        break missingId;
      }

      id = R.id.languageTab;
      LinearLayout languageTab = ViewBindings.findChildViewById(rootView, id);
      if (languageTab == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.setBrowerTab;
      LinearLayout setBrowerTab = ViewBindings.findChildViewById(rootView, id);
      if (setBrowerTab == null) {
        break missingId;
      }

      return new CommonSettingsBinding((ConstraintLayout) rootView, back, browerMarkTab,
          browerType, darkModeTab, delectBrowerData, languageTab, setBrowerTab);
    }
    // getResourceName gives a name of the form package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
