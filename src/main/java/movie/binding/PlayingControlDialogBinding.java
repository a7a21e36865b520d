/*
 * Binds the playing-control dialog layout. That layout holds a speed container with six speed
 * labels, paired start and end time labels with increase and decrease icons, and several single
 * TextViews. inflate creates the tree and passes its root to bind, which can also be called on an
 * existing tree. bind looks up all 23 children by id in one fixed sequence and builds the binding
 * only if every lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * missing child, and the remaining lookups are skipped.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talreto.movie_sdk.R;

public final class PlayingControlDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a LinearLayout, so the layout element with this id must be a LinearLayout or a
   * subclass. A different widget type would fail with a ClassCastException when findChildViewById
   * returns it.
   */
  @NonNull
  public final LinearLayout containerSpeed;

  @NonNull
  public final TextView decode;

  /**
   * The four icons come in start/end pairs: decrease and increase for the end, and decrease and
   * increase for the start. Each is looked up separately, so every one of them must be present in
   * the layout.
   */
  @NonNull
  public final ImageView decreaseEnd;

  @NonNull
  public final ImageView decreaseStart;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView increaseEnd;

  @NonNull
  public final ImageView increaseStart;

  @NonNull
  public final TextView landscapePortrait;

  @NonNull
  public final TextView playTimeEnd;

  @NonNull
  public final TextView playTimeStart;

  @NonNull
  public final TextView player;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final TextView replay;

  @NonNull
  public final TextView scale;

  /**
   * speed0 through speed5 are six separate fields with six separate ids, not a list. Adding a
   * seventh speed label means adding a field, a constructor parameter, an assignment and a lookup
   * in bind.
   */
  @NonNull
  public final TextView speed0;

  @NonNull
  public final TextView speed1;

  @NonNull
  public final TextView speed2;

  @NonNull
  public final TextView speed3;

  @NonNull
  public final TextView speed4;

  @NonNull
  public final TextView speed5;

  @NonNull
  public final TextView startEndReset;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView voice;

  /**
   * The constructor takes the root plus 23 views in the same order as the fields. Most of them are
   * TextViews, so swapping two arguments still compiles but silently binds the wrong view. The
   * call at the end of bind must keep exactly this order.
   */
  public PlayingControlDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerSpeed, @NonNull TextView decode,
      @NonNull ImageView decreaseEnd, @NonNull ImageView decreaseStart,
      @NonNull TextView download, @NonNull ImageView increaseEnd,
      @NonNull ImageView increaseStart, @NonNull TextView landscapePortrait,
      @NonNull TextView playTimeEnd, @NonNull TextView playTimeStart, @NonNull TextView player,
      @NonNull TextView refresh, @NonNull TextView replay, @NonNull TextView scale,
      @NonNull TextView speed0, @NonNull TextView speed1, @NonNull TextView speed2,
      @NonNull TextView speed3, @NonNull TextView speed4, @NonNull TextView speed5,
      @NonNull TextView startEndReset, @NonNull TextView subtitle, @NonNull TextView voice) {
    this.rootView = rootView;
    this.containerSpeed = containerSpeed;
    this.decode = decode;
    this.decreaseEnd = decreaseEnd;
    this.decreaseStart = decreaseStart;
    this.download = download;
    this.increaseEnd = increaseEnd;
    this.increaseStart = increaseStart;
    this.landscapePortrait = landscapePortrait;
    this.playTimeEnd = playTimeEnd;
    this.playTimeStart = playTimeStart;
    this.player = player;
    this.refresh = refresh;
    this.replay = replay;
    this.scale = scale;
    this.speed0 = speed0;
    this.speed1 = speed1;
    this.speed2 = speed2;
    this.speed3 = speed3;
    this.speed4 = speed4;
    this.speed5 = speed5;
    this.startEndReset = startEndReset;
    this.subtitle = subtitle;
    this.voice = voice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayingControlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayingControlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done with addView
    // afterwards. With attachToParent true and a null parent, this throws a NullPointerException.
    View root = inflater.inflate(R.layout.movie_dialog_playing_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayingControlDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a single exit. id is reassigned just before
    // each search, so whichever break fires, id names the view that was not found.
    missingId: {
      id = R.id.container_speed;
      // Like every lookup below, this searches the root's descendants and returns null when
      // nothing with the id exists. The null check then breaks out of the block instead of letting
      // a null reach the constructor.
      LinearLayout containerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (containerSpeed == null) {
        break missingId;
      }

      id = R.id.decode;
      TextView decode = ViewBindings.findChildViewById(rootView, id);
      if (decode == null) {
        break missingId;
      }

      id = R.id.decrease_end;
      ImageView decreaseEnd = ViewBindings.findChildViewById(rootView, id);
      if (decreaseEnd == null) {
        break missingId;
      }

      id = R.id.decrease_start;
      ImageView decreaseStart = ViewBindings.findChildViewById(rootView, id);
      if (decreaseStart == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.increase_end;
      ImageView increaseEnd = ViewBindings.findChildViewById(rootView, id);
      if (increaseEnd == null) {
        break missingId;
      }

      id = R.id.increase_start;
      ImageView increaseStart = ViewBindings.findChildViewById(rootView, id);
      if (increaseStart == null) {
        break missingId;
      }

      id = R.id.landscape_portrait;
      TextView landscapePortrait = ViewBindings.findChildViewById(rootView, id);
      if (landscapePortrait == null) {
        break missingId;
      }

      id = R.id.play_time_end;
      TextView playTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (playTimeEnd == null) {
        break missingId;
      }

      id = R.id.play_time_start;
      TextView playTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (playTimeStart == null) {
        break missingId;
      }

      id = R.id.player;
      TextView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.scale;
      TextView scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      // The six speed lookups run in order from speed0 to speed5. If, for example, speed2 and
      // speed4 are both missing, only speed2 is reported.
      id = R.id.speed0;
      TextView speed0 = ViewBindings.findChildViewById(rootView, id);
      if (speed0 == null) {
        break missingId;
      }

      id = R.id.speed1;
      TextView speed1 = ViewBindings.findChildViewById(rootView, id);
      if (speed1 == null) {
        break missingId;
      }

      id = R.id.speed2;
      TextView speed2 = ViewBindings.findChildViewById(rootView, id);
      if (speed2 == null) {
        break missingId;
      }

      id = R.id.speed3;
      TextView speed3 = ViewBindings.findChildViewById(rootView, id);
      if (speed3 == null) {
        break missingId;
      }

      id = R.id.speed4;
      TextView speed4 = ViewBindings.findChildViewById(rootView, id);
      if (speed4 == null) {
        break missingId;
      }

      id = R.id.speed5;
      TextView speed5 = ViewBindings.findChildViewById(rootView, id);
      if (speed5 == null) {
        break missingId;
      }

      id = R.id.start_end_reset;
      TextView startEndReset = ViewBindings.findChildViewById(rootView, id);
      if (startEndReset == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.voice;
      TextView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the alphabetical order
      // of the ids searched above. The root cast throws ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new PlayingControlDialogBinding((LinearLayout) rootView, containerSpeed, decode,
          decreaseEnd, decreaseStart, download, increaseEnd, increaseStart, landscapePortrait,
          playTimeEnd, playTimeStart, player, refresh, replay, scale, speed0, speed1, speed2,
          speed3, speed4, speed5, startEndReset, subtitle, voice);
    }
    // getResourceName gives the package:type/entry form of the missing id, so the exception
    // message points straight at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
