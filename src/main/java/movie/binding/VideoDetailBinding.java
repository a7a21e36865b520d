/*
 * Binds the movie_dialog_video_detail layout to typed fields for a thumbnail, text details, an
 * ExpandableTextView description and link views. The inflate overloads inflate that layout without
 * attaching during inflation, optionally add it to the parent afterwards, then call bind. bind
 * checks fourteen child ids in a fixed order, keeps eleven of them plus the ConstraintLayout root,
 * and passes them to the constructor. The first missing id ends binding with a
 * NullPointerException naming it.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.talreto.movie_sdk.R;
import com.lihang.ShadowLayout;

public final class VideoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ShadowLayout thumbnailLayout;

  @NonNull
  public final TextView actor;

  @NonNull
  public final TextView area;

  /**
   * An ExpandableTextView, not a plain TextView; code that sets text on the description goes
   * through that class's API.
   */
  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final TextView director;

  @NonNull
  public final TextView linkCopy;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView year;

  @NonNull
  public final TextView url;

  /**
   * The constructor takes twelve views in a fixed order, and several share the TextView type, so
   * misordered arguments compile but bind the wrong views.
   */
  public VideoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail,
      @NonNull ShadowLayout thumbnailLayout, @NonNull TextView actor, @NonNull TextView area,
      @NonNull ExpandableTextView description, @NonNull TextView director,
      @NonNull TextView linkCopy, @NonNull TextView name, @NonNull TextView type,
      @NonNull TextView year, @NonNull TextView url) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.thumbnailLayout = thumbnailLayout;
    this.actor = actor;
    this.area = area;
    this.description = description;
    this.director = director;
    this.linkCopy = linkCopy;
    this.name = name;
    this.type = type;
    this.year = year;
    this.url = url;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; with true, inflate would return
    // the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.movie_dialog_video_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // The lookup order decides the error text: if both iv_thum and tv_name are missing, the
    // message names iv_thum because that check runs first.
    missingId: {
      id = R.id.iv_thum;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.ll_thum;
      ShadowLayout thumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLayout == null) {
        break missingId;
      }

      id = R.id.tv_actor;
      TextView actor = ViewBindings.findChildViewById(rootView, id);
      if (actor == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      // tv_des is resolved as an ExpandableTextView in this layout; the TmdbVodInfo binding
      // resolves the same id name as a TextView, because the class depends on each layout's
      // declaration.
      id = R.id.tv_des;
      ExpandableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_director;
      TextView director = ViewBindings.findChildViewById(rootView, id);
      if (director == null) {
        break missingId;
      }

      id = R.id.tv_link_copy;
      TextView linkCopy = ViewBindings.findChildViewById(rootView, id);
      if (linkCopy == null) {
        break missingId;
      }

      // tv_link_tip, v_gesture_line and v_url must all be present for bind to succeed, but they
      // are only checked and are not stored in the binding.
      id = R.id.tv_link_tip;
      TextView linkTip = ViewBindings.findChildViewById(rootView, id);
      if (linkTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.v_gesture_line;
      ShadowLayout vGestureLine = ViewBindings.findChildViewById(rootView, id);
      if (vGestureLine == null) {
        break missingId;
      }

      id = R.id.v_url;
      RelativeLayout vUrl = ViewBindings.findChildViewById(rootView, id);
      if (vUrl == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException instead of the missing-view error.
      return new VideoDetailBinding((ConstraintLayout) rootView, thumbnail, thumbnailLayout, actor,
          area, description, director, linkCopy, name, type, year, url);
    }
    // Resolves the failed id to its full resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
