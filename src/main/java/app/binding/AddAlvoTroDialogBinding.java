/*
 * Binds the dialog_add_web_collect layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up each required child by id and passes the found views to the
 * constructor. Callers read the two EditTexts and the two TextViews through the final fields and
 * show getRoot() as the dialog content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

public final class AddAlvoTroDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText bookMarkLink;

  @NonNull
  public final EditText bookMarkTitle;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  /**
   * Stores the references as given without checking them, so bind is the usual way to get an
   * instance with every view already resolved.
   */
  public AddAlvoTroDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText bookMarkLink, @NonNull EditText bookMarkTitle, @NonNull TextView cancel,
      @NonNull TextView sure) {
    this.rootView = rootView;
    this.bookMarkLink = bookMarkLink;
    this.bookMarkTitle = bookMarkTitle;
    this.cancel = cancel;
    this.sure = sure;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAlvoTroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAlvoTroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params for the root. Attaching
    // is done by hand below, so a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.dialog_add_web_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAlvoTroDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.bookMarkLink;
      EditText bookMarkLink = ViewBindings.findChildViewById(rootView, id);
      if (bookMarkLink == null) {
        break missingId;
      }

      id = R.id.bookMarkTitle;
      EditText bookMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookMarkTitle == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root is cast here, before the last two lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even if sure or title is missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // title must exist for bind to succeed, although it is not passed to the constructor.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AddAlvoTroDialogBinding(root, bookMarkLink, bookMarkTitle, cancel, sure);
    }
    // Only the first missing view in lookup order is reported. getResourceName turns the id into
    // its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
