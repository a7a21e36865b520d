/*
 * Inflates or wraps the home browser layout, a ConstraintLayout with a search field, a result list
 * and three image buttons, and exposes each of them as a typed field. inflate builds the tree and
 * calls bind. bind resolves the five children in a fixed order and then constructs the binding, or
 * throws an exception naming the first id that did not resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.qualenor.browser.R;

public final class LayoutHomeBrowserViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ShapeEditText searchEdit;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ImageView webSelectIcon;

  public LayoutHomeBrowserViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView changeIcon, @NonNull ImageView scanIcon,
      @NonNull ShapeEditText searchEdit, @NonNull RecyclerView searchList,
      @NonNull ImageView webSelectIcon) {
    this.rootView = rootView;
    this.changeIcon = changeIcon;
    this.scanIcon = scanIcon;
    this.searchEdit = searchEdit;
    this.searchList = searchList;
    this.webSelectIcon = webSelectIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBrowserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBrowserViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument form always attaches to parent, so passing null here fails inside the
    // three-argument overload when addView is reached.
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static LayoutHomeBrowserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs. The parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.layout_home_browser_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBrowserViewBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides what is reported. If both scanBtn and webSelect were absent,
    // the message would name scanBtn because it is checked first.
    missingId: {
      id = R.id.iv_change;
      ImageView changeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      // findChildViewById is generic, so its result is cast to the variable's type. A view with
      // this id but another class throws ClassCastException here rather than yielding null.
      ShapeEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchList;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.webSelect;
      ImageView webSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (webSelectIcon == null) {
        break missingId;
      }

      return new LayoutHomeBrowserViewBinding((ConstraintLayout) rootView, changeIcon, scanIcon,
          searchEdit, searchList, webSelectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
