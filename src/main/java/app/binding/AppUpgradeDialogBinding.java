/*
 * Binds the dialog_app_upgrade layout to typed fields. inflate builds the view tree and passes it
 * to bind, which looks up nine children by id in a fixed order and stops at the first one that is
 * absent. Otherwise it builds the binding from the root and six of those children. The fields give
 * callers the upgrade button, the close image, the progress bar, the skip layout with its icon and
 * the content text, and getRoot() is what gets shown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.qualenor.browser.R;

public final class AppUpgradeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView appUpgradeBtn;

  @NonNull
  public final ImageView appUpgradeClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final LinearLayout selectSkipBtn;

  @NonNull
  public final TextView tvContent;

  public AppUpgradeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView appUpgradeBtn, @NonNull ImageView appUpgradeClose,
      @NonNull ProgressBar progressBar, @NonNull ImageView selectIcon,
      @NonNull LinearLayout selectSkipBtn, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.appUpgradeBtn = appUpgradeBtn;
    this.appUpgradeClose = appUpgradeClose;
    this.progressBar = progressBar;
    this.selectIcon = selectIcon;
    this.selectSkipBtn = selectSkipBtn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout's own root rather than the
    // parent. When requested, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.dialog_app_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpgradeDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.app_upgrade_btn;
      ShapeTextView appUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (appUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.app_upgrade_close;
      ImageView appUpgradeClose = ViewBindings.findChildViewById(rootView, id);
      if (appUpgradeClose == null) {
        break missingId;
      }

      // The title text, the title image and the content layout must be present for bind to
      // succeed, but none of them is kept in a field.
      id = R.id.app_upgrade_title;
      TextView appUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (appUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // A child with this id that is not a ShapeLinearLayout fails with ClassCastException at this
      // assignment rather than reaching the missing-view error.
      ShapeLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.select_skip_btn;
      LinearLayout selectSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectSkipBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other type throws
      // ClassCastException, but only after all lookups have succeeded.
      return new AppUpgradeDialogBinding((ConstraintLayout) rootView, appUpgradeBtn, appUpgradeClose,
          progressBar, selectIcon, selectSkipBtn, tvContent);
    }
    // Reached only through a break, with id still set to the view that was not found. The
    // exception names that view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
