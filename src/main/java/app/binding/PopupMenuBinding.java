/*
 * Ties the top menu layout's three text rows to typed fields: inflate builds the tree, and bind
 * looks up collectLy, homeBrowser and bottomLy in that order, throwing with the name of the first
 * absent one.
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

/**
 * View binding for top_menu_ly.
 */
public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView collectLy;

  @NonNull
  public final TextView homeBrowser;

  @NonNull
  public final TextView bottomLy;


  /**
   * bind calls this only after each view has been found.
   */
  public PopupMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView collectLy, @NonNull TextView homeBrowser, @NonNull TextView bottomLy) {
    this.rootView = rootView;
    this.collectLy = collectLy;
    this.homeBrowser = homeBrowser;
    this.bottomLy = bottomLy;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is off here; the root joins parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.top_menu_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view.
    missingId: {
      id = R.id.collectLy;
      TextView collectLy = ViewBindings.findChildViewById(rootView, id);
      if (collectLy == null) {
        break missingId;
      }

      id = R.id.homeBrowser;
      TextView homeBrowser = ViewBindings.findChildViewById(rootView, id);
      if (homeBrowser == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      TextView bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }
      // The root is cast here, so bind needs a LinearLayout root.
      return new PopupMenuBinding((LinearLayout) rootView, collectLy, homeBrowser, bottomLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
