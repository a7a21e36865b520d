/*
 * Wraps the fragment_main layout: a ConstraintLayout root holding a bottomLy bar, llHome, a
 * mainPopupBg view and two FrameLayout containers, viewContent and webContent. inflate creates the
 * tree and bind looks up the five children by id in a fixed order, returning a binding or throwing
 * a NullPointerException that names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;

/**
 * View binding for the fragment_main layout.
 */
public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * bottomLy here is a LinearLayout, whereas fragment_home uses the same id for a
     * ConstraintLayout; the cast in bind follows this layout's type.
     */
    @NonNull
    public final LinearLayout bottomLy;
    @NonNull
    public final LinearLayout llHome;
    @NonNull
    public final View mainPopupBg;
    @NonNull
    public final FrameLayout viewContent;
    @NonNull
    public final FrameLayout webContent;

    /**
     * Arguments follow the field order; viewContent and webContent share a type, so swapping them
     * at the call site would compile silently.
     */
    public FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomLy,
                                @NonNull LinearLayout llHome, @NonNull View mainPopupBg,
                                @NonNull FrameLayout viewContent, @NonNull FrameLayout webContent) {
        this.root = rootView;
        this.bottomLy = bottomLy;
        this.llHome = llHome;
        this.mainPopupBg = mainPopupBg;
        this.viewContent = viewContent;
        this.webContent = webContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the return value the fragment_main root, which bind
        // needs to cast.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bottomLy;
            LinearLayout bottomLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLy == null) {
                break missingId;
            }

            // The resource id is ll_home while the field is llHome.
            id = R.id.ll_home;
            LinearLayout llHome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHome == null) {
                break missingId;
            }

            id = R.id.mainPopupBg;
            // mainPopupBg is kept as a plain View, so no cast can fail for it.
            View mainPopupBg = ViewBindings.findChildViewById(rootView, id);
            if (mainPopupBg == null) {
                break missingId;
            }

            id = R.id.viewContent;
            FrameLayout viewContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.webContent;
            FrameLayout webContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (webContent == null) {
                break missingId;
            }

            return new FragmentMainBinding((ConstraintLayout) rootView, bottomLy, llHome, mainPopupBg, viewContent, webContent);
        }
        // For example, if webContent were the only missing view the message would end in
        // id/webContent, since id was last set to that value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
