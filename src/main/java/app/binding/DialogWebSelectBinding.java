/*
 * Wraps the dialog_web_select layout: a ShapeFrameLayout root around the searchWebList
 * RecyclerView. inflate builds the views and passes the root to bind, which finds the list by id
 * and builds the binding, or throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.qualenor.browser.R;

/**
 * View binding for the dialog_web_select layout.
 */
public final class DialogWebSelectBinding implements ViewBinding {
    @NonNull
    public final ShapeFrameLayout root;
    @NonNull
    public final RecyclerView searchWebList;

    public DialogWebSelectBinding(@NonNull ShapeFrameLayout rootView,
                                   @NonNull RecyclerView searchWebList) {
        this.root = rootView;
        this.searchWebList = searchWebList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DialogWebSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_web_select, parent, false);
        // Requires a non-null parent when attachToParent is true; the inflater never attaches, so
        // this is the only addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Assigning id before the lookup lets the code after the labelled block report which
            // view was missing.
            id = R.id.searchWebList;
            RecyclerView searchWebList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (searchWebList == null) {
                break missingId;
            }

            // The root is cast to ShapeFrameLayout, so a layout with another root type fails here
            // with ClassCastException, not the missing-id exception.
            return new DialogWebSelectBinding((ShapeFrameLayout) rootView, searchWebList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
