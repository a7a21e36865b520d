/*
 * Binds the movie_dialog_tmdb_vod_info layout, a ShadowLayout holding title, rating and
 * description text views, to typed fields. inflate builds the view tree and defers to bind. bind
 * resolves the three text views by id and casts the root to ShadowLayout. A missing view raises a
 * NullPointerException that names its resource id.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talreto.movie_sdk.R;
import com.lihang.ShadowLayout;

public final class TmdbVodInfoBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView title;

  /**
   * Each argument maps to one view; bind supplies them in title-last order from the lookups.
   */
  public TmdbVodInfoBinding(@NonNull ShadowLayout rootView, @NonNull TextView description,
      @NonNull TextView rating, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.rating = rating;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TmdbVodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmdbVodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind requires;
    // the parent only informs layout params.
    View root = inflater.inflate(R.layout.movie_dialog_tmdb_vod_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmdbVodInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Lookups run description, rating, then title, and that order decides which id the error
    // reports when several are absent.
    missingId: {
      id = R.id.tv_des;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ShadowLayout; a layout with any other root element throws
      // ClassCastException here.
      return new TmdbVodInfoBinding((ShadowLayout) rootView, description, rating, title);
    }
    // Converts the numeric id to its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
