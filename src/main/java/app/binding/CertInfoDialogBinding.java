/*
 * Binds the dialog_cert_info layout: ten TextViews with the same names as in the dialog_cert
 * binding, plus a TextView kept in the field sure. inflate creates the view tree, and bind
 * resolves each child by id in field order before calling the constructor. A missing child ends
 * bind with a NullPointerException that names it.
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

import com.qualenor.browser.R;

public final class CertInfoDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView certCommon;

  @NonNull
  public final TextView certNum;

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
   * Bound from the id sureBtn, not from an id named sure, so renaming either one must keep that
   * mapping in bind.
   */
  @NonNull
  public final TextView sure;

  /**
   * Takes the root and eleven TextViews in field order. It does no lookups or checks, so it is
   * normally reached through bind.
   */
  public CertInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView certCommon,
      @NonNull TextView certNum, @NonNull TextView expiresOn, @NonNull TextView issuedByCN,
      @NonNull TextView issuedByO, @NonNull TextView issuedByOU, @NonNull TextView issuedOn,
      @NonNull TextView issuedToCN, @NonNull TextView issuedToO, @NonNull TextView issuedToOU,
      @NonNull TextView sure) {
    this.rootView = rootView;
    this.certCommon = certCommon;
    this.certNum = certNum;
    this.expiresOn = expiresOn;
    this.issuedByCN = issuedByCN;
    this.issuedByO = issuedByO;
    this.issuedByOU = issuedByOU;
    this.issuedOn = issuedOn;
    this.issuedToCN = issuedToCN;
    this.issuedToO = issuedToO;
    this.issuedToOU = issuedToOU;
    this.sure = sure;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CertInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the returned root is detached and has no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog root that bind expects. If
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cert_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertInfoDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      // The lookup sequence mirrors the constructor's parameter order, so the reported id is the
      // earliest missing view in that order.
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

      id = R.id.expiresOn;
      TextView expiresOn = ViewBindings.findChildViewById(rootView, id);
      if (expiresOn == null) {
        break missingId;
      }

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

      // The id here differs from the field name. A layout that defines sure instead of sureBtn
      // stops bind at this step.
      id = R.id.sureBtn;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded, so a missing view is reported
      // before a wrong root class.
      return new CertInfoDialogBinding((ConstraintLayout) rootView, certCommon, certNum, expiresOn,
          issuedByCN, issuedByO, issuedByOU, issuedOn, issuedToCN, issuedToO, issuedToOU, sure);
    }
    // Reached only by a break. getResourceName renders id in package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
