/*
 * Inflates the movie_activity_movie_folders layout and exposes its LinearLayout root with a menu
 * container, a RecyclerView, a TitleBar and three TextViews. Both inflate overloads feed the new
 * tree to bind, which looks up six ids in a fixed order and either returns a binding holding all
 * of them or throws naming the first one not found.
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

public final class MovieFoldersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllCheck;

  @NonNull
  public final TextView tvCancelAllChecked;

  @NonNull
  public final TextView tvDelete;

  /**
   * Takes the views in the same order that bind resolves them; nothing here checks that they are
   * non-null or belong to one tree.
   */
  public MovieFoldersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMenu,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar, @NonNull TextView tvAllCheck,
      @NonNull TextView tvCancelAllChecked, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.llMenu = llMenu;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvAllCheck = tvAllCheck;
    this.tvCancelAllChecked = tvCancelAllChecked;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the explicit addView below does the attaching, and a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.movie_activity_movie_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieFoldersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Each failed lookup leaves this block early with id still pointing at the missing view, so
    // later ids are never searched.
    missingId: {
      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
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

      // The three TextViews from here on are all required, so removing any one from the layout
      // makes bind throw even if the rest are present.
      id = R.id.tv_all_check;
      TextView tvAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCheck == null) {
        break missingId;
      }

      id = R.id.tv_cancel_all_checked;
      TextView tvCancelAllChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAllChecked == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root is of another
      // class.
      return new MovieFoldersBinding((LinearLayout) rootView, llMenu, rv, titleBar, tvAllCheck,
          tvCancelAllChecked, tvDelete);
    }
    // Worked case: if ll_menu and rv are found but title_bar is missing, id equals R.id.title_bar
    // and the message ends in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
