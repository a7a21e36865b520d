/*
 * Wraps the live-API dialog layout, exposing its root LinearLayout, cancel and confirm buttons, a
 * URL EditText and an ImageView. inflate creates the views and passes the root to bind. bind finds
 * each child by id, stopping at the first absent one with a NullPointerException that carries that
 * view's resource name. Only a complete lookup produces an instance, so a binding obtained through
 * inflate or bind always has every view set.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talreto.movie_sdk.R;
import com.google.android.material.button.MaterialButton;

public final class LiveApiDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final EditText urlEdit;

  @NonNull
  public final ImageView historyIcon;

  public LiveApiDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull EditText urlEdit,
      @NonNull ImageView historyIcon) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.urlEdit = urlEdit;
    this.historyIcon = historyIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveApiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveApiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView is called separately. With attachToParent
    // true, a null parent therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.movie_dialog_live_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveApiDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to search into id before calling findChildViewById. A
    // break out of the labeled block thus leaves id on the missing view, and the message after the
    // block depends on that.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText urlEdit = ViewBindings.findChildViewById(rootView, id);
      if (urlEdit == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other top element throws ClassCastException
      // after all lookups have passed.
      return new LiveApiDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm, urlEdit,
          historyIcon);
    }
    // The thrown message names the first missing view in lookup order, for example the et_url
    // entry if only the URL field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
