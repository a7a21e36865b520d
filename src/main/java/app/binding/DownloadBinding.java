/*
 * Gives typed access to the download screen's view tree: back and search controls, a search field,
 * the list, an empty-state layout, a bottom bar, and edit, cancel, delete and select-all buttons
 * with a selection count. inflate builds the tree from the layout resource and passes its root to
 * bind. bind checks the required children one by one, in the order written, and either wraps them
 * in a new binding or throws a NullPointerException with the name of the first child it could not
 * find. Nothing is looked up after construction; every view is read from the final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

public final class DownloadBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout only once all children are found,
   * so a root of another class fails with ClassCastException at that point.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomLy;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView delectBtn;

  /**
   * Kept as RecyclerView so callers can set an adapter without casting.
   */
  @NonNull
  public final RecyclerView downLoadList;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final ConstraintLayout emptyLy;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView selectCount;

  /**
   * Typed as EditText, not TextView, so callers get the editable text API directly.
   */
  @NonNull
  public final EditText webSearch;

  public DownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomLy, @NonNull TextView cancelBtn, @NonNull TextView delectBtn,
      @NonNull RecyclerView downLoadList, @NonNull TextView editBtn,
      @NonNull ConstraintLayout emptyLy, @NonNull ImageView searchBtn, @NonNull TextView selectAll,
      @NonNull TextView selectCount, @NonNull EditText webSearch) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLy = bottomLy;
    this.cancelBtn = cancelBtn;
    this.delectBtn = delectBtn;
    this.downLoadList = downLoadList;
    this.editBtn = editBtn;
    this.emptyLy = emptyLy;
    this.searchBtn = searchBtn;
    this.selectAll = selectAll;
    this.selectCount = selectCount;
    this.webSearch = webSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is this layout's root,
    // not the parent. Attaching is then done by addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves the labeled block by break, skipping the return. id then still holds
    // the last resource tried. For example, if searchBtn is missing, the earlier lookups
    // succeeded, id equals R.id.searchBtn, and the message names searchBtn.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      ConstraintLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.delectBtn;
      TextView delectBtn = ViewBindings.findChildViewById(rootView, id);
      if (delectBtn == null) {
        break missingId;
      }

      id = R.id.downLoadList;
      RecyclerView downLoadList = ViewBindings.findChildViewById(rootView, id);
      if (downLoadList == null) {
        break missingId;
      }

      id = R.id.editBtn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyLy;
      ConstraintLayout emptyLy = ViewBindings.findChildViewById(rootView, id);
      if (emptyLy == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.selectAll;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selectCount;
      TextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webSearch;
      EditText webSearch = ViewBindings.findChildViewById(rootView, id);
      if (webSearch == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned a view.
      return new DownloadBinding((ConstraintLayout) rootView, back, bottomLy, cancelBtn, delectBtn,
          downLoadList, editBtn, emptyLy, searchBtn, selectAll, selectCount, webSearch);
    }
    // The resource name, not the raw integer id, goes into the message so the missing child can be
    // recognised in a log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
