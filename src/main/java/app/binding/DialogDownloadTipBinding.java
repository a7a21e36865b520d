/*
 * Provides typed handles to the dialog_download_tip layout: a LinearLayout root and five
 * TextViews, cancle, content, loadUrl, ok and size. Inflation through either overload hands the
 * new tree to bind, which builds the binding only when all five IDs are found. After a successful
 * bind, callers reach the views through the public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

public final class DialogDownloadTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView loadUrl;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView size;

  public DialogDownloadTipBinding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull TextView content, @NonNull TextView loadUrl, @NonNull TextView ok,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.content = content;
    this.loadUrl = loadUrl;
    this.ok = ok;
    this.size = size;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_* attributes have no parent to resolve
    // against, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked for, happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loadUrl;
      TextView loadUrl = ViewBindings.findChildViewById(rootView, id);
      if (loadUrl == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Every child field comes from a lookup that passed its null check, so no field of the
      // result is null. The cast requires a LinearLayout root.
      return new DialogDownloadTipBinding((LinearLayout) rootView, cancle, content, loadUrl, ok,
          size);
    }
    // id holds whichever lookup broke out first. With cancle and content present but loadUrl
    // absent, the exception text carries the resource name of loadUrl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
