/*
 * Binds the dark mode dialog layout, exposing the root, a close icon, three mode rows and their
 * select or mode icons as final fields for callers to wire up. Instances come from inflate, which
 * builds the layout and passes its root to bind, or from bind on an existing tree. bind resolves
 * ten view IDs in a fixed order and throws on the first one that cannot be found, so the layout
 * and this lookup list must stay in step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

public final class DarkModeDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView daySelectIcon;

    @NonNull
    public final ImageView nightSelectIcon;

    @NonNull
    public final ImageView systemIcon;

    @NonNull
    public final ConstraintLayout dayModeLayout;

    @NonNull
    public final ConstraintLayout nightModeLayout;

    @NonNull
    public final ConstraintLayout systemModeLayout;

    /**
     * rootView is the fifth parameter, after the four icons, not the first as the field order
     * suggests; callers must pass arguments in this order.
     */
    public DarkModeDialogBinding(@NonNull ImageView closeIcon, @NonNull ImageView daySelectIcon,
                                  @NonNull ImageView nightSelectIcon, @NonNull ImageView systemIcon,
                                  @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dayModeLayout, @NonNull ConstraintLayout nightModeLayout,
                                  @NonNull ConstraintLayout systemModeLayout) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.dayModeLayout = dayModeLayout;
        this.daySelectIcon = daySelectIcon;
        this.nightModeLayout = nightModeLayout;
        this.nightSelectIcon = nightSelectIcon;
        this.systemIcon = systemIcon;
        this.systemModeLayout = systemModeLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DarkModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DarkModeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_dark_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DarkModeDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first; a null result breaks out of the labeled block with id naming
        // the view that was not found, and the lines after the block turn it into the exception.
        missingId: {
            id = R.id.close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.darkIcon;
            ImageView darkIcon = ViewBindings.findChildViewById(rootView, id);
            if (darkIcon == null) {
                break missingId;
            }

            id = R.id.dayIcon;
            ImageView dayIcon = ViewBindings.findChildViewById(rootView, id);
            if (dayIcon == null) {
                break missingId;
            }

            id = R.id.dayMode;
            ConstraintLayout dayModeLayout = ViewBindings.findChildViewById(rootView, id);
            if (dayModeLayout == null) {
                break missingId;
            }

            id = R.id.daySelect;
            ImageView daySelectIcon = ViewBindings.findChildViewById(rootView, id);
            if (daySelectIcon == null) {
                break missingId;
            }

            id = R.id.nightMode;
            ConstraintLayout nightModeLayout = ViewBindings.findChildViewById(rootView, id);
            if (nightModeLayout == null) {
                break missingId;
            }

            id = R.id.nightSelect;
            ImageView nightSelectIcon = ViewBindings.findChildViewById(rootView, id);
            if (nightSelectIcon == null) {
                break missingId;
            }

            // The view found under R.id.system is the one stored in the systemIcon field.
            id = R.id.system;
            ImageView systemIcon = ViewBindings.findChildViewById(rootView, id);
            if (systemIcon == null) {
                break missingId;
            }

            id = R.id.systemIcon;
            ImageView systemIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (systemIcon2 == null) {
                break missingId;
            }

            id = R.id.systemMode;
            ConstraintLayout systemModeLayout = ViewBindings.findChildViewById(rootView, id);
            if (systemModeLayout == null) {
                break missingId;
            }

            // Reaching this return means all ten views exist; the root is cast to ConstraintLayout
            // here, so a different root type fails with a cast error instead of the missing-view
            // message.
            return new DarkModeDialogBinding(closeIcon, daySelectIcon, nightSelectIcon, systemIcon,
                    (ConstraintLayout) rootView, dayModeLayout, nightModeLayout, systemModeLayout);
        }
        // getResourceName gives the full resource name of the ID, so the message tells which
        // layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
