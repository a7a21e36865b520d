/*
 * Binds the PDF viewer screen's layout. The binding exposes only its ConstraintLayout root.
 * inflate builds the tree from the layout resource and passes its root to bind. bind requires
 * leftIcon, pdfView, title and titleLayout to exist before it wraps the root, so a layout lacking
 * any of them fails at bind time with a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.qualenor.browser.R;

public final class PdfViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and set only by the constructor.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public PdfViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so the returned view is this layout's root. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its resource name.
    int id;
    // On a null lookup, break leaves id on that resource. A missing title, for example, is
    // reported as title after leftIcon and pdfView were found.
    missingId: {
      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PdfViewBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
