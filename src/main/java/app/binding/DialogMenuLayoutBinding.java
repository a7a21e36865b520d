/*
 * Binds the dialog_menu_layout view tree: a ConstraintLayout root, an ImageView named delect and a
 * RecyclerView named menuList. bind checks three IDs (delect, menuList, then title). Only after
 * all three are found does it return a binding, which holds the first two.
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

public final class DialogMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView delect;

  @NonNull
  public final RecyclerView menuList;

  public DialogMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delect,
      @NonNull RecyclerView menuList) {
    this.rootView = rootView;
    this.delect = delect;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is the layout root because attachToRoot is false, and bind receives that
    // root directly.
    View root = inflater.inflate(R.layout.dialog_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.delect;
      ImageView delect = ViewBindings.findChildViewById(rootView, id);
      if (delect == null) {
        break missingId;
      }

      id = R.id.menuList;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      // title has to be present for bind to succeed, yet the binding has no field for it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast without a check, so calling bind on a tree whose root is not a
      // ConstraintLayout throws ClassCastException after all three lookups pass.
      return new DialogMenuLayoutBinding((ConstraintLayout) rootView, delect, menuList);
    }
    // If delect is missing, the first break leaves id at R.id.delect. The later IDs are never
    // looked up, and the message names delect alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
