/*
 * Binds the subscription screen layout, giving typed access to the root LinearLayout, an
 * ImageView, a RecyclerView and a TitleBar. inflate creates the views and delegates to bind, which
 * can also be given an existing tree. bind finds the three children by id in a fixed order and
 * returns a binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing one.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talreto.movie_sdk.R;
import com.hjq.bar.TitleBar;

public final class SubscriptionActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUseTip;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  public SubscriptionActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUseTip,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ivUseTip = ivUseTip;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without parent layout params, so the caller
    // is responsible for adding it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does so only when asked. That call throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.movie_activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. When a search comes back null, the break keeps id on that
    // child, and the message after the block reports its resource name.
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

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the root is another kind of view.
      return new SubscriptionActivityBinding((LinearLayout) rootView, ivUseTip, rv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
