/*
 * Inflates the movie_activity_collect layout and keeps typed references to its LinearLayout root,
 * a RecyclerView, a TitleBar and a TextView. Both inflate overloads end in bind, which finds the
 * three children by id and then builds the instance, so every path returns either a complete
 * binding or an exception.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talreto.movie_sdk.R;
import com.hjq.bar.TitleBar;

public final class CollectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView mGridView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView topTip;

  public CollectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mGridView,
      @NonNull TitleBar titleBar, @NonNull TextView topTip) {
    this.rootView = rootView;
    this.mGridView = mGridView;
    this.titleBar = titleBar;
    this.topTip = topTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the parent only supplies layout params, and
    // it is then added by hand below; passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.movie_activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.mGridView;
      RecyclerView mGridView = ViewBindings.findChildViewById(rootView, id);
      if (mGridView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_tip;
      TextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CollectBinding((LinearLayout) rootView, mGridView, titleBar, topTip);
    }
    // Reached only through a break, with id set to the first lookup that failed: if mGridView is
    // found but title_bar is absent, the message ends in a name of the form package:id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
