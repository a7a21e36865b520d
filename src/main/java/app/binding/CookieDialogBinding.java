/*
 * Binds the dialog_cookie layout: a cookieText TextView, the copyText and delectCookie TextViews,
 * and a delect ImageView. inflate builds the tree, and bind looks up five children in a fixed
 * order. It passes four of them with the root to the constructor, or throws a NullPointerException
 * that names the first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

public final class CookieDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cookieText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final ImageView delect;

  @NonNull
  public final TextView delectCookie;

  /**
   * Stores the root and the four views as given; bind supplies them after checking that each one
   * exists.
   */
  public CookieDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cookieText,
      @NonNull TextView copyText, @NonNull ImageView delect, @NonNull TextView delectCookie) {
    this.rootView = rootView;
    this.cookieText = cookieText;
    this.copyText = copyText;
    this.delect = delect;
    this.delectCookie = delectCookie;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CookieDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookieDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cookie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookieDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      // The ScrollView with id content must exist for bind to succeed, yet it is not passed to the
      // constructor, so callers cannot reach it through this binding.
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cookieText;
      TextView cookieText = ViewBindings.findChildViewById(rootView, id);
      if (cookieText == null) {
        break missingId;
      }

      id = R.id.copyText;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.delect;
      ImageView delect = ViewBindings.findChildViewById(rootView, id);
      if (delect == null) {
        break missingId;
      }

      id = R.id.delectCookie;
      TextView delectCookie = ViewBindings.findChildViewById(rootView, id);
      if (delectCookie == null) {
        break missingId;
      }

      // The root cast happens after all five lookups, and the layout root must be a
      // ConstraintLayout.
      return new CookieDialogBinding((ConstraintLayout) rootView, cookieText, copyText, delect,
          delectCookie);
    }
    // The message carries the resource name of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
