/*
 * Wraps the dialog_web_log_type_select layout, a LinearLayout root containing the webLogTypeList
 * RecyclerView. inflate creates the views and bind checks for the list, returning the binding or
 * throwing if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

/**
 * View binding for the dialog_web_log_type_select layout.
 */
public final class DialogWebLogTypeSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView webLogTypeList;

    public DialogWebLogTypeSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView webLogTypeList) {
        this.root = rootView;
        this.webLogTypeList = webLogTypeList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DialogWebLogTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebLogTypeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; attaching is done below,
        // so bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.dialog_web_log_type_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebLogTypeSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Only webLogTypeList is required; if the lookup returns null the block is left with
            // id still naming it.
            id = R.id.webLogTypeList;
            RecyclerView webLogTypeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (webLogTypeList == null) {
                break missingId;
            }

            // The root is cast, so a layout whose top view is not a LinearLayout fails with
            // ClassCastException here.
            return new DialogWebLogTypeSelectBinding((LinearLayout) rootView, webLogTypeList);
        }
        // The exception message is built from the resource name, so it ends in id/webLogTypeList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
