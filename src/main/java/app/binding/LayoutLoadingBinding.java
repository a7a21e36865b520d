/*
 * Inflates or wraps the loading overlay layout and returns a binding whose getRoot is typed as
 * FrameLayout, so callers need no cast to reach it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * The return type narrows View to FrameLayout. The ViewBinding contract allows this because Java
   * permits covariant return types on overrides.
   */
  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the layout root handed to bind.
    // Attachment, if requested, happens next through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Both children are only checked for presence; the binding keeps just the root.
    int id;
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.fl_text;
      TextView flText = ViewBindings.findChildViewById(rootView, id);
      if (flText == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout makes this cast throw ClassCastException.
      return new LayoutLoadingBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
