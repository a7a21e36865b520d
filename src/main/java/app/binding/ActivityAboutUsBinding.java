/*
 * Inflates or wraps the about-us screen layout and holds typed references to its back button and
 * four tab containers. The inflate overloads create the view tree and hand it to bind. bind looks
 * up each required child by id and then builds the binding, or throws an exception that names the
 * first id it could not find. getRoot returns the ConstraintLayout at the top of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout openTab;

  @NonNull
  public final ConstraintLayout permissionTab;

  @NonNull
  public final ConstraintLayout privacyTab;

  @NonNull
  public final ConstraintLayout userTab;

  public ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout openTab, @NonNull ConstraintLayout permissionTab,
      @NonNull ConstraintLayout privacyTab, @NonNull ConstraintLayout userTab) {
    this.rootView = rootView;
    this.back = back;
    this.openTab = openTab;
    this.permissionTab = permissionTab;
    this.privacyTab = privacyTab;
    this.userTab = userTab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching
    // here would make inflate return the parent instead of the new root, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before checking the result, so breaking out of this block leaves
    // id set to the first required child that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.openTab;
      ConstraintLayout openTab = ViewBindings.findChildViewById(rootView, id);
      if (openTab == null) {
        break missingId;
      }

      id = R.id.permissionTab;
      ConstraintLayout permissionTab = ViewBindings.findChildViewById(rootView, id);
      if (permissionTab == null) {
        break missingId;
      }

      id = R.id.privacyTab;
      ConstraintLayout privacyTab = ViewBindings.findChildViewById(rootView, id);
      if (privacyTab == null) {
        break missingId;
      }

      id = R.id.uerTab;
      ConstraintLayout userTab = ViewBindings.findChildViewById(rootView, id);
      if (userTab == null) {
        break missingId;
      }

      id = R.id.versionLy;
      LinearLayout versionLy = ViewBindings.findChildViewById(rootView, id);
      if (versionLy == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, back, openTab, permissionTab,
          privacyTab, userTab);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
