/*
 * Inflates the movie_activity_local_play layout and holds its RelativeLayout root and the
 * MyVideoView with id player. With only one child to find, bind skips the labeled block that the
 * other bindings use and throws straight away when player is absent.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talreto.movie_sdk.R;
import com.github.tvbox.osc.player.MyVideoView;

public final class LocalPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyVideoView player;

  public LocalPlayBinding(@NonNull RelativeLayout rootView, @NonNull MyVideoView player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the root is attached only by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.movie_activity_local_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalPlayBinding bind(@NonNull View rootView) {
    int id = R.id.player;
    MyVideoView player = ViewBindings.findChildViewById(rootView, id);
    if (player == null) {
      // The lookup failed, so the id is converted to its resource name to make the error point at
      // player.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new LocalPlayBinding((RelativeLayout) rootView, player);
  }
}
