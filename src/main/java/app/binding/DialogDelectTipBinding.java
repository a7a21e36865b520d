/*
 * Gives typed access to the views of the dialog_delect_tip layout, either by inflating it or by
 * binding a tree that already exists. Both inflate overloads funnel into bind, which checks four
 * child IDs and keeps the root plus two text views. Any absent child makes bind throw rather than
 * return a partly filled binding.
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

public final class DialogDelectTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView delectSure;

  public DialogDelectTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView delectSure) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.delectSure = delectSure;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelectTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelectTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that parent, while
    // attaching stays manual below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_delect_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelectTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.delectSure;
      TextView delectSure = ViewBindings.findChildViewById(rootView, id);
      if (delectSure == null) {
        break missingId;
      }

      // Binding also demands delectTip and delectTitle, though neither gets a field.
      id = R.id.delectTip;
      TextView delectTip = ViewBindings.findChildViewById(rootView, id);
      if (delectTip == null) {
        break missingId;
      }

      id = R.id.delectTitle;
      TextView delectTitle = ViewBindings.findChildViewById(rootView, id);
      if (delectTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogDelectTipBinding((ConstraintLayout) rootView, cancelBtn, delectSure);
    }
    // Only reached through a break, with id left at the lookup that failed. For example, if
    // cancelBtn is found but delectSure is not, the message names delectSure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
