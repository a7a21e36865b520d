/*
 * Binds the dialog_language layout: a ConstraintLayout root, a close ImageView, and three
 * ConstraintLayout rows (complexChinese, english, normalChinese), each paired with an ImageView
 * icon. bind resolves all seven children in sequence and returns a binding with every field set,
 * or it throws. Both inflate overloads end in bind.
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

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout complexChinese;

  @NonNull
  public final ImageView complexIcon;

  @NonNull
  public final ConstraintLayout english;

  @NonNull
  public final ImageView englishIcon;

  @NonNull
  public final ConstraintLayout normalChinese;

  @NonNull
  public final ImageView normalIcon;

  /**
   * Parameters come in a different order from the fields: the four ImageViews first, then the
   * root, then the three row layouts. Positional calls must follow this order, not the field list.
   */
  public DialogLanguageBinding(@NonNull ImageView close, @NonNull ImageView complexIcon,
      @NonNull ImageView englishIcon, @NonNull ImageView normalIcon,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout complexChinese,
      @NonNull ConstraintLayout english, @NonNull ConstraintLayout normalChinese) {
    this.rootView = rootView;
    this.close = close;
    this.complexChinese = complexChinese;
    this.complexIcon = complexIcon;
    this.english = english;
    this.englishIcon = englishIcon;
    this.normalChinese = normalChinese;
    this.normalIcon = normalIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the inflater does not attach the root.
    // Attachment, if requested, is done by the addView below.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The rows are typed as ConstraintLayout, so a view of another type under this ID would
      // raise ClassCastException at this assignment.
      id = R.id.complexChinese;
      ConstraintLayout complexChinese = ViewBindings.findChildViewById(rootView, id);
      if (complexChinese == null) {
        break missingId;
      }

      id = R.id.complexIcon;
      ImageView complexIcon = ViewBindings.findChildViewById(rootView, id);
      if (complexIcon == null) {
        break missingId;
      }

      id = R.id.english;
      ConstraintLayout english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.englishIcon;
      ImageView englishIcon = ViewBindings.findChildViewById(rootView, id);
      if (englishIcon == null) {
        break missingId;
      }

      id = R.id.normalChinese;
      ConstraintLayout normalChinese = ViewBindings.findChildViewById(rootView, id);
      if (normalChinese == null) {
        break missingId;
      }

      id = R.id.normalIcon;
      ImageView normalIcon = ViewBindings.findChildViewById(rootView, id);
      if (normalIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order. Swapping two arguments of
      // the same type, such as englishIcon and normalIcon, would still compile but would bind the
      // wrong views.
      return new DialogLanguageBinding(close, complexIcon, englishIcon, normalIcon,
          (ConstraintLayout) rootView, complexChinese, english, normalChinese);
    }
    // Example: with close and complexChinese found but complexIcon missing, id equals
    // R.id.complexIcon here, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
