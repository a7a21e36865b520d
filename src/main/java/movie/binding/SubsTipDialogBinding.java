/*
 * Wraps the subscription-tip dialog layout, exposing its root LinearLayout and a cancel button.
 * inflate builds the tree and passes it to bind, and bind can also wrap an existing tree. bind
 * checks the children by id in order, throws a NullPointerException naming the first missing one,
 * and otherwise returns the binding.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talreto.movie_sdk.R;
import com.google.android.material.button.MaterialButton;

public final class SubsTipDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  public SubsTipDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here with addView rather than by the inflater. A null parent with
    // attachToParent true therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.movie_dialog_subs_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being looked for. That way, a break from the block
    // leaves it on the child that was not found, for the error below.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different top element throws
      // ClassCastException at this point.
      return new SubsTipDialogBinding((LinearLayout) rootView, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
