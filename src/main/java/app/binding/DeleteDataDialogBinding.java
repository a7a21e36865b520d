/*
 * Binds the delete data dialog layout, exposing the root, close and delete buttons, a cache size
 * label and five rows for cache, cookie, markPage, password data and scan history, each paired
 * with an icon. inflate builds the layout and passes its root to bind, which callers may also use
 * on an existing tree. bind resolves fifteen view IDs in a fixed order and throws on the first one
 * it cannot find, so the layout must define every one of them. The fields are final and set only
 * by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

public final class DeleteDataDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cacheLayout;

    @NonNull
    public final ImageView cacheIcon;

    @NonNull
    public final TextView cacheSizeText;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final ConstraintLayout cookieLayout;

    @NonNull
    public final ImageView cookieIcon;

    @NonNull
    public final TextView deleteBtn;

    @NonNull
    public final ConstraintLayout markPageLayout;

    @NonNull
    public final ImageView markPageIcon;

    @NonNull
    public final ConstraintLayout passwordDataLayout;

    @NonNull
    public final ImageView passwordDataIcon;

    @NonNull
    public final ConstraintLayout scanHistoryLayout;

    @NonNull
    public final ImageView scanHistoryIcon;

    /**
     * The constructor takes fourteen views in the same order as the fields, starting with
     * rootView, with each row layout followed by its icon; bind passes them in exactly this order,
     * so reordering either side silently swaps views of the same type.
     */
    public DeleteDataDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cacheLayout, @NonNull ImageView cacheIcon,
                                    @NonNull TextView cacheSizeText, @NonNull ImageView closeBtn, @NonNull ConstraintLayout cookieLayout,
                                    @NonNull ImageView cookieIcon, @NonNull TextView deleteBtn, @NonNull ConstraintLayout markPageLayout,
                                    @NonNull ImageView markPageIcon, @NonNull ConstraintLayout passwordDataLayout, @NonNull ImageView passwordDataIcon,
                                    @NonNull ConstraintLayout scanHistoryLayout, @NonNull ImageView scanHistoryIcon) {
        this.rootView = rootView;
        this.cacheLayout = cacheLayout;
        this.cacheIcon = cacheIcon;
        this.cacheSizeText = cacheSizeText;
        this.closeBtn = closeBtn;
        this.cookieLayout = cookieLayout;
        this.cookieIcon = cookieIcon;
        this.deleteBtn = deleteBtn;
        this.markPageLayout = markPageLayout;
        this.markPageIcon = markPageIcon;
        this.passwordDataLayout = passwordDataLayout;
        this.passwordDataIcon = passwordDataIcon;
        this.scanHistoryLayout = scanHistoryLayout;
        this.scanHistoryIcon = scanHistoryIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteDataDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_delect_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteDataDialogBinding bind(@NonNull View rootView) {
        int id;
        // Before every lookup id is set to the ID being sought; a null result breaks out of the
        // block with id still naming that view, for the exception below.
        missingId: {
            id = R.id.browerCache;
            ConstraintLayout cacheLayout = ViewBindings.findChildViewById(rootView, id);
            if (cacheLayout == null) {
                break missingId;
            }

            id = R.id.browerCacheIcon;
            ImageView cacheIcon = ViewBindings.findChildViewById(rootView, id);
            if (cacheIcon == null) {
                break missingId;
            }

            id = R.id.browerCacheName;
            TextView browerCacheName = ViewBindings.findChildViewById(rootView, id);
            if (browerCacheName == null) {
                break missingId;
            }

            // The view under R.id.browerCacheSize is the one exposed as cacheSizeText.
            id = R.id.browerCacheSize;
            TextView cacheSizeText = ViewBindings.findChildViewById(rootView, id);
            if (cacheSizeText == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.cookie;
            ConstraintLayout cookieLayout = ViewBindings.findChildViewById(rootView, id);
            if (cookieLayout == null) {
                break missingId;
            }

            id = R.id.cookieIcon;
            ImageView cookieIcon = ViewBindings.findChildViewById(rootView, id);
            if (cookieIcon == null) {
                break missingId;
            }

            id = R.id.dataTypeLy;
            LinearLayout dataTypeLy = ViewBindings.findChildViewById(rootView, id);
            if (dataTypeLy == null) {
                break missingId;
            }

            // deleteBtn is looked up under R.id.delectBtn; a layout edit must keep that exact ID
            // or bind throws.
            id = R.id.delectBtn;
            TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.markPage;
            ConstraintLayout markPageLayout = ViewBindings.findChildViewById(rootView, id);
            if (markPageLayout == null) {
                break missingId;
            }

            id = R.id.markPageIcon;
            ImageView markPageIcon = ViewBindings.findChildViewById(rootView, id);
            if (markPageIcon == null) {
                break missingId;
            }

            id = R.id.passwordData;
            ConstraintLayout passwordDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordDataLayout == null) {
                break missingId;
            }

            id = R.id.passwordDataIcon;
            ImageView passwordDataIcon = ViewBindings.findChildViewById(rootView, id);
            if (passwordDataIcon == null) {
                break missingId;
            }

            id = R.id.scanHistory;
            ConstraintLayout scanHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (scanHistoryLayout == null) {
                break missingId;
            }

            id = R.id.scanHistoryIcon;
            ImageView scanHistoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (scanHistoryIcon == null) {
                break missingId;
            }

            // Execution gets here only when all fifteen lookups succeeded; the root cast to
            // ConstraintLayout is the last check and fails with a cast error rather than the
            // missing-view message.
            return new DeleteDataDialogBinding((ConstraintLayout) rootView, cacheLayout, cacheIcon,
                    cacheSizeText, closeBtn, cookieLayout, cookieIcon, deleteBtn, markPageLayout,
                    markPageIcon, passwordDataLayout, passwordDataIcon, scanHistoryLayout,
                    scanHistoryIcon);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message shows
        // which entry the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
