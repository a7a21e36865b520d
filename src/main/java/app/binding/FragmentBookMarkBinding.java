/*
 * Wraps the fragment_book_mark layout: a ConstraintLayout root with a close icon, delete and
 * deleteNum text views, an editGroup, the list RecyclerView and the topSearch field. inflate
 * builds the tree and bind fills every field, checking the six children in a fixed order and
 * stopping at the first one it cannot find. The constructor is public, so a binding can also be
 * assembled from views the caller already has.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

/**
 * View binding for the fragment_book_mark layout.
 */
public final class FragmentBookMarkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView delete;
    @NonNull
    public final TextView deleteNum;
    @NonNull
    public final Group editGroup;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final EditText topSearch;

    /**
     * Arguments follow the field order after the root; bind passes them in exactly this order, so
     * reordering parameters means updating that call.
     */
    public FragmentBookMarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
                                    @NonNull TextView delete, @NonNull TextView deleteNum,
                                    @NonNull Group editGroup, @NonNull RecyclerView list,
                                    @NonNull EditText topSearch) {
        this.root = rootView;
        this.close = close;
        this.delete = delete;
        this.deleteNum = deleteNum;
        this.editGroup = editGroup;
        this.list = list;
        this.topSearch = topSearch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBookMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true parent must be non-null, since addView is called on it; with
     * false, parent may be null.
     */
    @NonNull
    public static FragmentBookMarkBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_book_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookMarkBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is left by break as soon as a lookup returns null; reaching the
        // return inside it means all six children were found.
        missingId:
        {
            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.delete;
            TextView delete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.deleteNum;
            TextView deleteNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deleteNum == null) {
                break missingId;
            }

            id = R.id.editGroup;
            // editGroup is a ConstraintLayout Group helper, looked up by id like any other child
            // here.
            Group editGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (editGroup == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.topSearch;
            EditText topSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (topSearch == null) {
                break missingId;
            }

            // Each found view was cast to its field type at its lookup, so a child of the wrong
            // class has already thrown ClassCastException before this point.
            return new FragmentBookMarkBinding((ConstraintLayout) rootView, close, delete,
                    deleteNum, editGroup, list, topSearch);
        }
        // With several ids missing, only the first in check order is reported, e.g. if close and
        // list are both absent the message ends in id/close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
