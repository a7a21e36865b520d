/*
 * Binds the dialog_change_model layout, whose root is a ShapeLinearLayout from the shape library,
 * to three LinearLayout fields. inflate creates the tree, and bind resolves the three children by
 * id. bind then either builds the binding or throws with the name of the first child that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.qualenor.browser.R;

public final class ChangeModelDialogBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings, the root type is ShapeLinearLayout, so the layout's root
   * element must be that class for the cast in bind to succeed.
   */
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout llBrowser;

  @NonNull
  public final LinearLayout llBusiness;

  @NonNull
  public final LinearLayout llVideo;

  public ChangeModelDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout llBrowser, @NonNull LinearLayout llBusiness,
      @NonNull LinearLayout llVideo) {
    this.rootView = rootView;
    this.llBrowser = llBrowser;
    this.llBusiness = llBusiness;
    this.llVideo = llVideo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeModelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeModelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is added to the parent below
    // when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeModelDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.ll_browser;
      LinearLayout llBrowser = ViewBindings.findChildViewById(rootView, id);
      if (llBrowser == null) {
        break missingId;
      }

      id = R.id.ll_business;
      LinearLayout llBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llBusiness == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      // Reached only when all three children were found. A root of any other class throws
      // ClassCastException.
      return new ChangeModelDialogBinding((ShapeLinearLayout) rootView, llBrowser, llBusiness,
          llVideo);
    }
    // id still names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
