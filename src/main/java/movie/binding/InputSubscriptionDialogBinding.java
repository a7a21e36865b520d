/*
 * Binds the subscription-input dialog layout to typed fields: the root LinearLayout, cancel and
 * confirm buttons, a checkbox, two EditTexts and a TextView. inflate creates the tree and hands it
 * to bind, or bind can wrap a tree the caller already has. bind searches the tree by id in a fixed
 * order and either returns a binding with every field set or throws. A binding built through bind
 * therefore never holds a null view, although the public constructor accepts whatever it is given.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talreto.movie_sdk.R;
import com.google.android.material.button.MaterialButton;

public final class InputSubscriptionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText urlEdit;

  @NonNull
  public final TextView localText;

  public InputSubscriptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull CheckBox checkBox, @NonNull EditText nameEdit, @NonNull EditText urlEdit,
      @NonNull TextView localText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.checkBox = checkBox;
    this.nameEdit = nameEdit;
    this.urlEdit = urlEdit;
    this.localText = localText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without any parent layout params and is not
    // attached anywhere, so its own layout_* attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done with addView instead. As a result,
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.movie_dialog_input_subsription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputSubscriptionDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom and stop at the first null. If several views are missing, only
    // the earliest in this order is named in the exception, and each later one surfaces after the
    // earlier one is fixed.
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

      id = R.id.cb_check;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText urlEdit = ViewBindings.findChildViewById(rootView, id);
      if (urlEdit == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView localText = ViewBindings.findChildViewById(rootView, id);
      if (localText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // any other type.
      return new InputSubscriptionDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          checkBox, nameEdit, urlEdit, localText);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing confirm button is reported under its btn_confirm entry rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
