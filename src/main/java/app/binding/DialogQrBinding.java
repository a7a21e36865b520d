/*
 * Gives typed access to the dialog_qr layout: a ConstraintLayout root with an ImageView, a nested
 * ConstraintLayout and a TextView. The field names differ from the layout IDs: qr_image maps to
 * qrImage, qr_image_ly to qrImageLayout, and storeImage keeps its name. bind resolves the three in
 * that order, and inflation always ends in bind.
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

public final class DialogQrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ConstraintLayout qrImageLayout;

  @NonNull
  public final TextView storeImage;

  public DialogQrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView qrImage,
      @NonNull ConstraintLayout qrImageLayout, @NonNull TextView storeImage) {
    this.rootView = rootView;
    this.qrImage = qrImage;
    this.qrImageLayout = qrImageLayout;
    this.storeImage = storeImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The inflater never attaches the root; addView
    // below does so when asked.
    View root = inflater.inflate(R.layout.dialog_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      // qrImageLayout is a child found by ID, so it is a different view from the root even though
      // both are ConstraintLayouts.
      id = R.id.qr_image_ly;
      ConstraintLayout qrImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrImageLayout == null) {
        break missingId;
      }

      id = R.id.storeImage;
      TextView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      return new DialogQrBinding((ConstraintLayout) rootView, qrImage, qrImageLayout, storeImage);
    }
    // With qr_image present but qr_image_ly absent, id is R.id.qr_image_ly, and getResourceName
    // yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
