/*
 * Gives typed access to the all-channel dialog's view tree: its root LinearLayout and two
 * RecyclerViews. inflate builds the tree from the layout resource and passes it to bind. bind can
 * also be called on a tree that already exists. It resolves each child once, and the fields then
 * stay fixed for the life of the binding.
 */
package movie.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talreto.movie_sdk.R;

public final class AllChannelDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView channelGridView;

  @NonNull
  public final RecyclerView groupGridView;

  public AllChannelDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView channelGridView, @NonNull RecyclerView groupGridView) {
    this.rootView = rootView;
    this.channelGridView = channelGridView;
    this.groupGridView = groupGridView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AllChannelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens below. So when attachToParent is true, a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.movie_dialog_all_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllChannelDialogBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id about to be searched. When a lookup returns null,
    // the break leaves id on that exact child, and the code after the block reports its resource
    // name.
    missingId: {
      id = R.id.mChannelGridView;
      RecyclerView channelGridView = ViewBindings.findChildViewById(rootView, id);
      if (channelGridView == null) {
        break missingId;
      }

      id = R.id.mGroupGridView;
      RecyclerView groupGridView = ViewBindings.findChildViewById(rootView, id);
      if (groupGridView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new AllChannelDialogBinding((LinearLayout) rootView, channelGridView, groupGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
