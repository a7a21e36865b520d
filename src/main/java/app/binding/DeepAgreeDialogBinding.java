/*
 * Binds the confirmation dialog layout, exposing its root, a cancel button, a confirm button and
 * two text views as final fields. inflate builds the layout and hands it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind finds the four children by ID in a fixed order
 * and throws naming the first ID it cannot resolve.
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

public final class DeepAgreeDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView deleteSureBtn;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView messageText;

    public DeepAgreeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
                                   @NonNull TextView deleteSureBtn, @NonNull TextView nameText, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.deleteSureBtn = deleteSureBtn;
        this.messageText = messageText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DeepAgreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeepAgreeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_deep_agree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeepAgreeDialogBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being looked up, so a break out of this block leaves it pointing
        // at the missing view.
        missingId: {
            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.delectSure;
            TextView deleteSureBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteSureBtn == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The view under R.id.name becomes nameText and the one under R.id.text becomes
            // messageText; the constructor takes nameText before messageText.
            return new DeepAgreeDialogBinding((ConstraintLayout) rootView, cancelBtn, deleteSureBtn,
                    name, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
