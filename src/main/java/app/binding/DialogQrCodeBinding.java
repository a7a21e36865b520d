/*
 * Binds the dialog_qr_code layout: a ConstraintLayout root with two ImageViews, delect and
 * qrImage, and a TextView, saveImage. bind checks those three IDs and throws if any is absent. The
 * layout field is not looked up: it is the root itself, so layout and rootView refer to the same
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

public final class DialogQrCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView delect;

  @NonNull
  public final ImageView qrImage;

  /**
   * Same object as rootView; bind fills both fields from the one root view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView saveImage;

  public DialogQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delect,
      @NonNull ImageView qrImage, @NonNull ConstraintLayout layout, @NonNull TextView saveImage) {
    this.rootView = rootView;
    this.delect = delect;
    this.qrImage = qrImage;
    this.layout = layout;
    this.saveImage = saveImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the inflated root, the object later stored in
    // both rootView and layout.
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.delect;
      ImageView delect = ViewBindings.findChildViewById(rootView, id);
      if (delect == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      // There is no ID lookup or null check here; the cast alone decides. A root that is not a
      // ConstraintLayout throws ClassCastException before saveImage is looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.saveImage;
      TextView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      return new DialogQrCodeBinding((ConstraintLayout) rootView, delect, qrImage, layout,
          saveImage);
    }
    // id still holds the ID of the failing lookup, so a missing qrImage yields a message naming
    // qrImage. A failed root cast never reaches this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
