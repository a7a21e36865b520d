/*
 * Wraps the movie_fragment_my layout, whose entries are mostly LinearLayout rows plus a single
 * version TextView, in a binding with one final field per view. The inflate overloads inflate that
 * layout and hand the root to bind. bind resolves nine children in a fixed order, casts the root
 * to LinearLayout and builds the binding through the constructor. If any lookup returns null, it
 * throws a NullPointerException naming that view's resource id.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talreto.movie_sdk.R;

public final class MyFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from the layout ids, and bind shows the pairing: playAddress comes from
   * addrPlay and version from tv_version.
   */
  @NonNull
  public final LinearLayout playAddress;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout subscription;

  @NonNull
  public final LinearLayout favorite;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final LinearLayout live;

  @NonNull
  public final LinearLayout local;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final TextView version;

  /**
   * Arguments must follow the declared order; all but the last share the LinearLayout type, so
   * swapped arguments still compile and would bind the wrong rows.
   */
  public MyFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout playAddress,
      @NonNull LinearLayout about, @NonNull LinearLayout subscription,
      @NonNull LinearLayout favorite, @NonNull LinearLayout history, @NonNull LinearLayout live,
      @NonNull LinearLayout local, @NonNull LinearLayout setting, @NonNull TextView version) {
    this.rootView = rootView;
    this.playAddress = playAddress;
    this.about = about;
    this.subscription = subscription;
    this.favorite = favorite;
    this.history = history;
    this.live = live;
    this.local = local;
    this.setting = setting;
    this.version = version;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so that inflate returns the layout root, not the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.movie_fragment_my, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call, so callers asking to attach
      // must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // id is updated before every lookup, so when the block is left early it names the view that
    // was not found.
    missingId: {
      id = R.id.addrPlay;
      LinearLayout playAddress = ViewBindings.findChildViewById(rootView, id);
      if (playAddress == null) {
        break missingId;
      }

      id = R.id.llAbout;
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.llSubscription;
      LinearLayout subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      // This id has a tv prefix but is read as a LinearLayout. findChildViewById returns a generic
      // type, so if the layout declared some other class, the assignment would throw
      // ClassCastException instead of yielding null.
      id = R.id.tvFavorite;
      LinearLayout favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.tvLive;
      LinearLayout live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.tvLocal;
      LinearLayout local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type fails
      // here with ClassCastException.
      return new MyFragmentBinding((LinearLayout) rootView, playAddress, about, subscription,
          favorite, history, live, local, setting, version);
    }
    // Only the first missing id is reported, so a layout lacking both llAbout and tvLive yields a
    // message naming only llAbout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
