/*
 * Binds the dialog_cert layout to eleven typed view fields: ten TextViews named after certificate
 * fields and the delect ImageView. inflate produces the view tree and hands its root to bind. bind
 * looks up each field's id in declaration order and either builds the binding or throws, naming
 * the first absent view. Other code reaches the views only through these fields and getRoot(); the
 * binding holds no other state.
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

public final class CertDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView certCommon;

  @NonNull
  public final TextView certNum;

  /**
   * delect is the only view in this binding that is not a TextView. The cookie dialog's binding
   * uses the same id for its own ImageView.
   */
  @NonNull
  public final ImageView delect;

  @NonNull
  public final TextView expiresOn;

  @NonNull
  public final TextView issuedByCN;

  @NonNull
  public final TextView issuedByO;

  @NonNull
  public final TextView issuedByOU;

  @NonNull
  public final TextView issuedOn;

  @NonNull
  public final TextView issuedToCN;

  @NonNull
  public final TextView issuedToO;

  @NonNull
  public final TextView issuedToOU;

  /**
   * Parameters follow the field order. Ten of them share the TextView type, so a reordered call
   * still compiles and silently mixes up the fields.
   */
  public CertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView certCommon,
      @NonNull TextView certNum, @NonNull ImageView delect, @NonNull TextView expiresOn,
      @NonNull TextView issuedByCN, @NonNull TextView issuedByO, @NonNull TextView issuedByOU,
      @NonNull TextView issuedOn, @NonNull TextView issuedToCN, @NonNull TextView issuedToO,
      @NonNull TextView issuedToOU) {
    this.rootView = rootView;
    this.certCommon = certCommon;
    this.certNum = certNum;
    this.delect = delect;
    this.expiresOn = expiresOn;
    this.issuedByCN = issuedByCN;
    this.issuedByO = issuedByO;
    this.issuedByOU = issuedByOU;
    this.issuedOn = issuedOn;
    this.issuedToCN = issuedToCN;
    this.issuedToO = issuedToO;
    this.issuedToOU = issuedToOU;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. bind must get the inflated
    // root, not the parent, so attaching is done by hand.
    View root = inflater.inflate(R.layout.dialog_cert, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      // Every lookup below sets id before searching, so the value left in id after a break
      // identifies exactly the view that came back null.
      id = R.id.certCommon;
      TextView certCommon = ViewBindings.findChildViewById(rootView, id);
      if (certCommon == null) {
        break missingId;
      }

      id = R.id.certNum;
      TextView certNum = ViewBindings.findChildViewById(rootView, id);
      if (certNum == null) {
        break missingId;
      }

      id = R.id.delect;
      ImageView delect = ViewBindings.findChildViewById(rootView, id);
      if (delect == null) {
        break missingId;
      }

      id = R.id.expiresOn;
      TextView expiresOn = ViewBindings.findChildViewById(rootView, id);
      if (expiresOn == null) {
        break missingId;
      }

      // The issuedBy group and the issuedTo group each resolve CN, O and OU in that order.
      id = R.id.issuedByCN;
      TextView issuedByCN = ViewBindings.findChildViewById(rootView, id);
      if (issuedByCN == null) {
        break missingId;
      }

      id = R.id.issuedByO;
      TextView issuedByO = ViewBindings.findChildViewById(rootView, id);
      if (issuedByO == null) {
        break missingId;
      }

      id = R.id.issuedByOU;
      TextView issuedByOU = ViewBindings.findChildViewById(rootView, id);
      if (issuedByOU == null) {
        break missingId;
      }

      id = R.id.issuedOn;
      TextView issuedOn = ViewBindings.findChildViewById(rootView, id);
      if (issuedOn == null) {
        break missingId;
      }

      id = R.id.issuedToCN;
      TextView issuedToCN = ViewBindings.findChildViewById(rootView, id);
      if (issuedToCN == null) {
        break missingId;
      }

      id = R.id.issuedToO;
      TextView issuedToO = ViewBindings.findChildViewById(rootView, id);
      if (issuedToO == null) {
        break missingId;
      }

      id = R.id.issuedToOU;
      TextView issuedToOU = ViewBindings.findChildViewById(rootView, id);
      if (issuedToOU == null) {
        break missingId;
      }

      // All eleven children exist at this point, and the cast requires the layout root to be a
      // ConstraintLayout.
      return new CertDialogBinding((ConstraintLayout) rootView, certCommon, certNum, delect,
          expiresOn, issuedByCN, issuedByO, issuedByOU, issuedOn, issuedToCN, issuedToO, issuedToOU);
    }
    // Only the first absent view is reported. Restoring it may expose the next missing one on the
    // following call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
