/*
 * Inflates the movie_activity_history layout and keeps its LinearLayout root, RecyclerView,
 * TitleBar and TextView, using the same three ids and lookup order as the collect binding. Each
 * inflate path hands the new tree to bind, which either builds a fully populated instance or
 * throws before any object exists.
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

public final class HistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView mGridView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView topTip;

  public HistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mGridView,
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
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, and attaching is done by the addView
    // call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.movie_activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Every failed lookup jumps to the shared error path after this block, leaving id equal to the
    // id that was not found.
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

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new HistoryBinding((LinearLayout) rootView, mGridView, titleBar, topTip);
    }
    // The id is turned into its resource name, so the message reads like package:id/top_tip rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
