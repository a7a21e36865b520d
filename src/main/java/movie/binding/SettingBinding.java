/*
 * Inflates the movie_activity_setting layout and holds its LinearLayout root, a TvRecyclerView and
 * a NoScrollViewPager. The inflate overloads lead to bind, which requires both children and throws
 * on the first one missing.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talreto.movie_sdk.R;
import com.github.tvbox.osc.ui.tv.widget.NoScrollViewPager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TvRecyclerView mGridView;

  @NonNull
  public final NoScrollViewPager mViewPager;

  public SettingBinding(@NonNull LinearLayout rootView, @NonNull TvRecyclerView mGridView,
      @NonNull NoScrollViewPager mViewPager) {
    this.rootView = rootView;
    this.mGridView = mGridView;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params here, and attaching is left to addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.movie_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // A failed lookup breaks out with id holding the failed id; if mGridView is missing,
    // mViewPager is never searched.
    missingId: {
      id = R.id.mGridView;
      TvRecyclerView mGridView = ViewBindings.findChildViewById(rootView, id);
      if (mGridView == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SettingBinding((LinearLayout) rootView, mGridView, mViewPager);
    }
    // The message carries the resource name, e.g. ending in id/mViewPager when only the pager is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
