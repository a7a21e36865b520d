/*
 * Gives typed access to the dialog_safty_menu layout: a ConstraintLayout root and three TextViews,
 * scanCert, scanCode and scanCookie. bind first requires a ShadowLayout with ID card_content, then
 * the three text views. It returns a binding only when all four are found, and both inflate
 * overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.qualenor.browser.R;

public final class DialogSaftyMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView scanCert;

  @NonNull
  public final TextView scanCode;

  @NonNull
  public final TextView scanCookie;

  public DialogSaftyMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView scanCert,
      @NonNull TextView scanCode, @NonNull TextView scanCookie) {
    this.rootView = rootView;
    this.scanCert = scanCert;
    this.scanCode = scanCode;
    this.scanCookie = scanCookie;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaftyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaftyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view returned here is the root that bind casts. A requested
    // attach happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_safty_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaftyMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    missingId: {
      // card_content is checked first, so a layout missing it fails with that name even if the
      // text views are absent too. No field keeps this view.
      id = R.id.card_content;
      ShadowLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.scanCert;
      TextView scanCert = ViewBindings.findChildViewById(rootView, id);
      if (scanCert == null) {
        break missingId;
      }

      id = R.id.scanCode;
      TextView scanCode = ViewBindings.findChildViewById(rootView, id);
      if (scanCode == null) {
        break missingId;
      }

      id = R.id.scanCookie;
      TextView scanCookie = ViewBindings.findChildViewById(rootView, id);
      if (scanCookie == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast. The three text views are passed in
      // lookup order.
      return new DialogSaftyMenuBinding((ConstraintLayout) rootView, scanCert, scanCode, scanCookie);
    }
    // Example: a tree with card_content and scanCert but no scanCode leaves id at R.id.scanCode,
    // which becomes the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
