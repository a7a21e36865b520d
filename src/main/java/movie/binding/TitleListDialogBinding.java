/*
 * Wraps the title-list dialog layout, exposing its root LinearLayout, an ImageView, a RecyclerView
 * and a title TextView. inflate builds the tree from the layout resource and hands it to bind,
 * which can also wrap an existing tree. bind resolves the three children by id in order. It throws
 * a NullPointerException naming the first one that is absent, so a returned binding has every
 * field set.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talreto.movie_sdk.R;

public final class TitleListDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUseTip;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  public TitleListDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUseTip,
      @NonNull RecyclerView rv, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivUseTip = ivUseTip;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attaching is a separate addView.
    // Requesting attachment with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.movie_dialog_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id. A failed search breaks out with id still on that child, so
    // with several views missing, the earliest in this order is the one reported.
    missingId: {
      id = R.id.iv_use_tip;
      ImageView ivUseTip = ViewBindings.findChildViewById(rootView, id);
      if (ivUseTip == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children exist at this point. The cast still throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new TitleListDialogBinding((LinearLayout) rootView, ivUseTip, rv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
