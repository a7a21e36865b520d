/*
 * Inflates the movie_activity_detail layout and exposes its FrameLayout root plus seventeen child
 * views as final fields, ranging from text labels and lists to a FragmentContainerView. The
 * one-argument inflate passes a null parent, the three-argument inflate builds the tree and
 * optionally attaches it, and both hand the root to bind, which resolves children by id in a fixed
 * order. bind requires nineteen ids to be present; two of them, ll_title and tvDownload, are only
 * checked and never stored, so the layout must keep them even though this class gives no field for
 * them.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talreto.movie_sdk.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class DetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPrivateBrowsing;

  /**
   * Typed as plain View, so a widget of any class with id line10 satisfies the lookup.
   */
  @NonNull
  public final View line10;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout mEmptyPlaylist;

  @NonNull
  public final RecyclerView mGridView;

  /**
   * If the layout declares a class other than TvRecyclerView for this id, the assignment in bind
   * throws ClassCastException instead of reporting a missing view; the same holds for every typed
   * field here.
   */
  @NonNull
  public final TvRecyclerView mGridViewFlag;

  @NonNull
  public final LinearLayout parseRoot;

  @NonNull
  public final FragmentContainerView previewPlayer;

  @NonNull
  public final LinearLayout previewPlayerPlace;

  @NonNull
  public final RecyclerView rvParse;

  @NonNull
  public final TextView tvAllSeries;

  @NonNull
  public final TextView tvCast;

  @NonNull
  public final TextView tvChangeLine;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSort;

  /**
   * Stores the references without checking them, so a caller building a binding by hand takes on
   * the non-null contract that bind otherwise enforces.
   */
  public DetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPrivateBrowsing,
      @NonNull View line10, @NonNull LinearLayout llLayout, @NonNull LinearLayout mEmptyPlaylist,
      @NonNull RecyclerView mGridView, @NonNull TvRecyclerView mGridViewFlag,
      @NonNull LinearLayout parseRoot, @NonNull FragmentContainerView previewPlayer,
      @NonNull LinearLayout previewPlayerPlace, @NonNull RecyclerView rvParse,
      @NonNull TextView tvAllSeries, @NonNull TextView tvCast, @NonNull TextView tvChangeLine,
      @NonNull TextView tvCollect, @NonNull TextView tvName, @NonNull TextView tvSite,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.ivPrivateBrowsing = ivPrivateBrowsing;
    this.line10 = line10;
    this.llLayout = llLayout;
    this.mEmptyPlaylist = mEmptyPlaylist;
    this.mGridView = mGridView;
    this.mGridViewFlag = mGridViewFlag;
    this.parseRoot = parseRoot;
    this.previewPlayer = previewPlayer;
    this.previewPlayerPlace = previewPlayerPlace;
    this.rvParse = rvParse;
    this.tvAllSeries = tvAllSeries;
    this.tvCast = tvCast;
    this.tvChangeLine = tvChangeLine;
    this.tvCollect = tvCollect;
    this.tvName = tvName;
    this.tvSite = tvSite;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through the explicit addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.movie_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The labeled block lets each of the nineteen failed lookups exit to the single error path
    // below, with id still holding the id that failed.
    missingId: {
      id = R.id.iv_private_browsing;
      ImageView ivPrivateBrowsing = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateBrowsing == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // ll_title must exist or bind throws, yet no field keeps the view found here.
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mEmptyPlaylist;
      LinearLayout mEmptyPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyPlaylist == null) {
        break missingId;
      }

      id = R.id.mGridView;
      RecyclerView mGridView = ViewBindings.findChildViewById(rootView, id);
      if (mGridView == null) {
        break missingId;
      }

      id = R.id.mGridViewFlag;
      TvRecyclerView mGridViewFlag = ViewBindings.findChildViewById(rootView, id);
      if (mGridViewFlag == null) {
        break missingId;
      }

      id = R.id.parse_root;
      LinearLayout parseRoot = ViewBindings.findChildViewById(rootView, id);
      if (parseRoot == null) {
        break missingId;
      }

      id = R.id.previewPlayer;
      FragmentContainerView previewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (previewPlayer == null) {
        break missingId;
      }

      id = R.id.previewPlayerPlace;
      LinearLayout previewPlayerPlace = ViewBindings.findChildViewById(rootView, id);
      if (previewPlayerPlace == null) {
        break missingId;
      }

      id = R.id.rv_parse;
      RecyclerView rvParse = ViewBindings.findChildViewById(rootView, id);
      if (rvParse == null) {
        break missingId;
      }

      id = R.id.tv_all_series;
      TextView tvAllSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSeries == null) {
        break missingId;
      }

      id = R.id.tvCast;
      TextView tvCast = ViewBindings.findChildViewById(rootView, id);
      if (tvCast == null) {
        break missingId;
      }

      id = R.id.tvChangeLine;
      TextView tvChangeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLine == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      // tvDownload, like ll_title, is checked for presence only and is not passed to the
      // constructor.
      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the root is cast to
      // FrameLayout, which throws ClassCastException for any other root type.
      return new DetailBinding((FrameLayout) rootView, ivPrivateBrowsing, line10, llLayout,
          mEmptyPlaylist, mGridView, mGridViewFlag, parseRoot, previewPlayer, previewPlayerPlace,
          rvParse, tvAllSeries, tvCast, tvChangeLine, tvCollect, tvName, tvSite, tvSort);
    }
    // Names the first absent view in lookup order, e.g. if both line10 and tvSort are missing only
    // line10 is reported, because the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
