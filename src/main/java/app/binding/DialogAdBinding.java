/*
 * Ties the dialog ad layout to typed fields: inflate builds the tree, and bind looks up imgAd,
 * then closeView, throwing with the name of the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

/**
 * View binding for dialog_ad.
 */
public final class DialogAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a FrameLayout, so it is a container that holds child views rather than an ImageView.
   */
  @NonNull
  public final FrameLayout imgAd;

  @NonNull
  public final ImageView closeView;


  public DialogAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout imgAd, @NonNull ImageView closeView) {
    this.rootView = rootView;
    this.imgAd = imgAd;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach off; the root joins parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so after a break the exception names the view that was
    // missing.
    missingId: {
      id = R.id.imgAd;
      FrameLayout imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }
      // The root must be a FrameLayout, since it is cast to one here.
      return new DialogAdBinding((FrameLayout) rootView, imgAd, closeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
