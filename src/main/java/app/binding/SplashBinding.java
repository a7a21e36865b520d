/*
 * Ties the splash layout to typed fields: inflate builds the tree, and bind looks up adLayout,
 * adContainer and adJump in that order, throwing with the name of the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

/**
 * View binding for activity_splash.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * adLayout and adContainer are both FrameLayouts found by separate ids, so they are two distinct
   * containers.
   */
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView adJump;


  public SplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adLayout, @NonNull FrameLayout adContainer, @NonNull TextView adJump) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adContainer = adContainer;
    this.adJump = adJump;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is off here; the root joins parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adJump;
      TextView adJump = ViewBindings.findChildViewById(rootView, id);
      if (adJump == null) {
        break missingId;
      }
      // The root must itself be a FrameLayout, as it is cast to one.
      return new SplashBinding((FrameLayout) rootView, adLayout, adContainer, adJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
