/*
 * Wraps the views of the cookie info dialog layout so callers reach its root and four text views
 * through typed final fields instead of repeated lookups. A caller gets an instance from inflate,
 * which builds the layout and hands the root to bind, or calls bind directly on a view tree it
 * already has. bind looks each child up by ID and fails fast if any is absent, and the fields are
 * set once in the constructor and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

public final class CookieInfoDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView cookieText;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final TextView deleteBtn;

    public CookieInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
                                    @NonNull TextView cookieText, @NonNull TextView copyText, @NonNull TextView deleteBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.cookieText = cookieText;
        this.copyText = copyText;
        this.deleteBtn = deleteBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CookieInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CookieInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_cookie_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CookieInfoDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a lookup returns null and control breaks out
        // of the block, id still holds the missing view's ID for the error message.
        missingId: {
            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cookieText;
            TextView cookieText = ViewBindings.findChildViewById(rootView, id);
            if (cookieText == null) {
                break missingId;
            }

            id = R.id.copyText;
            TextView copyText = ViewBindings.findChildViewById(rootView, id);
            if (copyText == null) {
                break missingId;
            }

            // deleteBtn is found under R.id.deletBtn, so the layout must keep that exact ID or
            // bind throws.
            id = R.id.deletBtn;
            TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; it runs only after all
            // four children are found.
            return new CookieInfoDialogBinding((ConstraintLayout) rootView, cancelBtn, cookieText,
                    copyText, deleteBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
