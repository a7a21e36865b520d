/*
 * Inflates the movie_activity_fast_search layout and wraps its LinearLayout root and eleven child
 * views, among them a ClearEditText, two TagFlowLayouts, two TvRecyclerViews, a plain RecyclerView
 * and a DslTabLayout. Both inflate overloads funnel into bind, which checks seventeen ids in a
 * fixed sequence and stops at the first one that is absent. Six of those ids, iv_back,
 * iv_clear_history, iv_filter, iv_search, llSearchBar and llWord, must exist but get no field, so
 * code that needs them has to find them again from getRoot.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.talreto.movie_sdk.R;
import com.github.tvbox.osc.ui.widget.ClearEditText;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FastSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final TagFlowLayout flHistory;

  @NonNull
  public final TagFlowLayout flHot;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * This container is a RelativeLayout, unlike the LinearLayout fields beside it; the layout must
   * declare this id with a compatible class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llSearchResult;

  @NonNull
  public final LinearLayout llSearchSuggest;

  @NonNull
  public final TvRecyclerView mGridView;

  @NonNull
  public final TvRecyclerView mGridViewFilter;

  @NonNull
  public final RecyclerView rvFenci;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * No checks are made, so a hand-built instance carries whatever references it is given,
   * including views that do not belong to one tree.
   */
  public FastSearchBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etSearch,
      @NonNull TagFlowLayout flHistory, @NonNull TagFlowLayout flHot,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llLayout,
      @NonNull RelativeLayout llSearchResult, @NonNull LinearLayout llSearchSuggest,
      @NonNull TvRecyclerView mGridView, @NonNull TvRecyclerView mGridViewFilter,
      @NonNull RecyclerView rvFenci, @NonNull DslTabLayout tabLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flHistory = flHistory;
    this.flHot = flHot;
    this.llHistory = llHistory;
    this.llLayout = llLayout;
    this.llSearchResult = llSearchResult;
    this.llSearchSuggest = llSearchSuggest;
    this.mGridView = mGridView;
    this.mGridViewFilter = mGridViewFilter;
    this.rvFenci = rvFenci;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FastSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the parent only shapes layout params; the optional
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.movie_activity_fast_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // All seventeen lookups share this block so that any miss breaks out to one error path with id
    // set to the failing id.
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_history;
      TagFlowLayout flHistory = ViewBindings.findChildViewById(rootView, id);
      if (flHistory == null) {
        break missingId;
      }

      id = R.id.fl_hot;
      TagFlowLayout flHot = ViewBindings.findChildViewById(rootView, id);
      if (flHot == null) {
        break missingId;
      }

      // This lookup and the next three ImageView lookups, along with llSearchBar and llWord
      // further down, only confirm that the views exist; none of them reaches the constructor.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_history;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.llSearchBar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.llSearchResult;
      RelativeLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.llSearchSuggest;
      LinearLayout llSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llSearchSuggest == null) {
        break missingId;
      }

      id = R.id.llWord;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.mGridView;
      TvRecyclerView mGridView = ViewBindings.findChildViewById(rootView, id);
      if (mGridView == null) {
        break missingId;
      }

      id = R.id.mGridViewFilter;
      TvRecyclerView mGridViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (mGridViewFilter == null) {
        break missingId;
      }

      id = R.id.rv_fenci;
      RecyclerView rvFenci = ViewBindings.findChildViewById(rootView, id);
      if (rvFenci == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FastSearchBinding((LinearLayout) rootView, etSearch, flHistory, flHot, llHistory,
          llLayout, llSearchResult, llSearchSuggest, mGridView, mGridViewFilter, rvFenci, tabLayout);
    }
    // The message uses the resource name, for example one ending in id/et_search when the search
    // field is absent, and since et_search is looked up first it is reported before any other
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
