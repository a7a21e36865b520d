/*
 * Binds the dialog_brower_mark layout, which holds five ConstraintLayout rows, each paired with an
 * ImageView, plus a close image. inflate builds the tree and passes its root to bind. bind
 * resolves all eleven children by id in field order and builds the binding only when every one of
 * them exists. Callers reach each row and its icon through the public fields and display
 * getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

public final class BrowserMarkDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each ConstraintLayout field below has a matching ...Icon ImageView field, which bind looks up
   * right after it.
   */
  @NonNull
  public final ConstraintLayout androidPhone;

  @NonNull
  public final ImageView androidPhoneIcon;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout defaultDragon;

  @NonNull
  public final ImageView defaultDragonIcon;

  @NonNull
  public final ConstraintLayout iphone;

  @NonNull
  public final ImageView iphoneIcon;

  @NonNull
  public final ConstraintLayout macOS;

  @NonNull
  public final ImageView macOSIcon;

  @NonNull
  public final ConstraintLayout windowsChrome;

  @NonNull
  public final ImageView windowsChromeIcon;

  /**
   * Argument order matches both the field order and the lookup order in bind. Swapping two
   * parameters of the same type still compiles but binds the wrong view.
   */
  public BrowserMarkDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout androidPhone, @NonNull ImageView androidPhoneIcon,
      @NonNull ImageView close, @NonNull ConstraintLayout defaultDragon,
      @NonNull ImageView defaultDragonIcon, @NonNull ConstraintLayout iphone,
      @NonNull ImageView iphoneIcon, @NonNull ConstraintLayout macOS, @NonNull ImageView macOSIcon,
      @NonNull ConstraintLayout windowsChrome, @NonNull ImageView windowsChromeIcon) {
    this.rootView = rootView;
    this.androidPhone = androidPhone;
    this.androidPhoneIcon = androidPhoneIcon;
    this.close = close;
    this.defaultDragon = defaultDragon;
    this.defaultDragonIcon = defaultDragonIcon;
    this.iphone = iphone;
    this.iphoneIcon = iphoneIcon;
    this.macOS = macOS;
    this.macOSIcon = macOSIcon;
    this.windowsChrome = windowsChrome;
    this.windowsChromeIcon = windowsChromeIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserMarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserMarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, which bind needs.
    // Attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_brower_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserMarkDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and each one sets id first. If several views are absent, the
      // error names the earliest in this sequence; for example, androidPhone is reported before
      // close.
      id = R.id.androidPhone;
      ConstraintLayout androidPhone = ViewBindings.findChildViewById(rootView, id);
      if (androidPhone == null) {
        break missingId;
      }

      id = R.id.androidPhoneIcon;
      ImageView androidPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (androidPhoneIcon == null) {
        break missingId;
      }

      // close must be an ImageView. A view with this id of another class throws ClassCastException
      // on assignment instead of reaching the missing-view error.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.defaultDragon;
      ConstraintLayout defaultDragon = ViewBindings.findChildViewById(rootView, id);
      if (defaultDragon == null) {
        break missingId;
      }

      id = R.id.defaultDragonIcon;
      ImageView defaultDragonIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultDragonIcon == null) {
        break missingId;
      }

      id = R.id.iphone;
      ConstraintLayout iphone = ViewBindings.findChildViewById(rootView, id);
      if (iphone == null) {
        break missingId;
      }

      id = R.id.iphoneIcon;
      ImageView iphoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (iphoneIcon == null) {
        break missingId;
      }

      id = R.id.macOS;
      ConstraintLayout macOS = ViewBindings.findChildViewById(rootView, id);
      if (macOS == null) {
        break missingId;
      }

      id = R.id.macOSIcon;
      ImageView macOSIcon = ViewBindings.findChildViewById(rootView, id);
      if (macOSIcon == null) {
        break missingId;
      }

      id = R.id.windowsChrome;
      ConstraintLayout windowsChrome = ViewBindings.findChildViewById(rootView, id);
      if (windowsChrome == null) {
        break missingId;
      }

      id = R.id.windowsChromeIcon;
      ImageView windowsChromeIcon = ViewBindings.findChildViewById(rootView, id);
      if (windowsChromeIcon == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups, so a missing child is reported before a
      // wrong root type.
      return new BrowserMarkDialogBinding((ConstraintLayout) rootView, androidPhone, androidPhoneIcon,
          close, defaultDragon, defaultDragonIcon, iphone, iphoneIcon, macOS, macOSIcon,
          windowsChrome, windowsChromeIcon);
    }
    // getResourceName gives the package:type/name form of the id, so the message points at the
    // exact layout entry that must be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
