/*
 * Binds the dialog_web_asset_log layout: a ConstraintLayout root, an ImageView named closeTab and
 * a RecyclerView named webLogList. bind checks closeTab, title and webLogList in that order, and
 * title must exist even though no field keeps it. Inflation through either overload ends in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

public final class DialogWebAssetLogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeTab;

  @NonNull
  public final RecyclerView webLogList;

  public DialogWebAssetLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeTab, @NonNull RecyclerView webLogList) {
    this.rootView = rootView;
    this.closeTab = closeTab;
    this.webLogList = webLogList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebAssetLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebAssetLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params. The inflater returns the root unattached,
    // so bind can cast it.
    View root = inflater.inflate(R.layout.dialog_web_asset_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebAssetLogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.closeTab;
      ImageView closeTab = ViewBindings.findChildViewById(rootView, id);
      if (closeTab == null) {
        break missingId;
      }

      // title is checked between the other two, so a layout lacking it fails before webLogList is
      // looked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webLogList;
      RecyclerView webLogList = ViewBindings.findChildViewById(rootView, id);
      if (webLogList == null) {
        break missingId;
      }

      // The result holds non-null references to closeTab and webLogList, and the cast needs a
      // ConstraintLayout root.
      return new DialogWebAssetLogBinding((ConstraintLayout) rootView, closeTab, webLogList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name of id. For example, if closeTab is missing, the
    // message names closeTab and no later lookup runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
