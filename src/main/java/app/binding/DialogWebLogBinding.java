/*
 * Wraps the dialog_web_log layout: a ConstraintLayout root holding a title, a typeSelect text view
 * and the webLogList RecyclerView. inflate creates the tree and passes it to bind, which looks up
 * each required child by id and either returns a binding holding them or throws naming the first
 * id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

/**
 * View binding for the dialog_web_log layout.
 */
public final class DialogWebLogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView typeSelect;
    @NonNull
    public final RecyclerView webLogList;

    public DialogWebLogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
                                @NonNull TextView typeSelect, @NonNull RecyclerView webLogList) {
        this.root = rootView;
        this.title = title;
        this.typeSelect = typeSelect;
        this.webLogList = webLogList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DialogWebLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_web_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebLogBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break out of the labelled block, it still
        // holds the id that failed.
        int id;
        missingId:
        {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // titleLy has to be present for bind to succeed, even though the binding exposes no
            // field for it.
            id = R.id.titleLy;
            ConstraintLayout titleLy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleLy == null) {
                break missingId;
            }

            id = R.id.typeSelect;
            TextView typeSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (typeSelect == null) {
                break missingId;
            }

            id = R.id.webLogList;
            RecyclerView webLogList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (webLogList == null) {
                break missingId;
            }

            // A child with the right id but a different class fails its cast with
            // ClassCastException instead; the root must be a ConstraintLayout for the same reason.
            return new DialogWebLogBinding((ConstraintLayout) rootView, title, typeSelect, webLogList);
        }
        // getResourceName turns the int id into its package:id/name form, e.g. a missing list
        // gives a message ending in id/webLogList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
