/*
 * Wraps the fragment_home layout, a ConstraintLayout root whose children include the homeBrowser
 * view, the search field with its searchList and suggestLayout, banner views such as imgAd and
 * ivBannerAdClose, and the bottomLy bar. inflate builds the tree and bind resolves eighteen
 * children by id, stopping at the first missing one. Three of those (iv_slogan, ll_slogan and
 * scroll) must exist for bind to succeed but have no field, so the binding exposes fifteen
 * children plus the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualenor.browser.R;
import com.qualenor.browser.ui.view.HomeBrowserView;

/**
 * View binding for the fragment_home layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * root is the same object getRoot returns, the ConstraintLayout at the top of fragment_home.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout bottomLy;
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final LinearLayout collectLy;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final HomeBrowserView homeBrowser;
    @NonNull
    public final CardView imgAd;
    @NonNull
    public final ImageView ivBannerAdClose;
    @NonNull
    public final ImageView ivChange;
    /**
     * popupBg is held as a plain View, so bind does no cast on it and any view type with that id
     * is accepted.
     */
    @NonNull
    public final View popupBg;
    @NonNull
    public final ImageView scanBtn;
    @NonNull
    public final TextView searchBg;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final RecyclerView searchList;
    /**
     * The suggestions' panel behind searchList, shown and hidden with it.
     */
    @NonNull
    public final View suggestLayout;
    @NonNull
    public final ImageView webSelect;

    /**
     * Parameters end with webSelect then suggestLayout, the reverse of the field declaration
     * order; bind passes them in this parameter order, so both must be kept in step when editing.
     */
    public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout bottomLy, @NonNull ImageView collectIcon,
                                @NonNull LinearLayout collectLy, @NonNull LinearLayout content,
                                @NonNull HomeBrowserView homeBrowser, @NonNull CardView imgAd,
                                @NonNull ImageView ivBannerAdClose, @NonNull ImageView ivChange,
                                @NonNull View popupBg, @NonNull ImageView scanBtn,
                                @NonNull TextView searchBg, @NonNull EditText searchEdit,
                                @NonNull RecyclerView searchList, @NonNull ImageView webSelect,
                                @NonNull View suggestLayout) {
        // Each field is final and set only here, so a binding always refers to the views it was
        // built with.
        this.root = rootView;
        this.bottomLy = bottomLy;
        this.collectIcon = collectIcon;
        this.collectLy = collectLy;
        this.content = content;
        this.homeBrowser = homeBrowser;
        this.imgAd = imgAd;
        this.ivBannerAdClose = ivBannerAdClose;
        this.ivChange = ivChange;
        this.popupBg = popupBg;
        this.scanBtn = scanBtn;
        this.searchBg = searchBg;
        this.searchEdit = searchEdit;
        this.searchList = searchList;
        this.webSelect = webSelect;
        this.suggestLayout = suggestLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters from, so the
        // root's own layout attributes are not applied by this call.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null unless attachToParent is true, because the view is added to it with
     * addView below.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup so the code after the labelled block can name the
        // child that was missing.
        int id;
        missingId:
        {
            id = R.id.bottomLy;
            ConstraintLayout bottomLy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLy == null) {
                break missingId;
            }

            id = R.id.collectIcon;
            ImageView collectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (collectIcon == null) {
                break missingId;
            }

            id = R.id.collectLy;
            LinearLayout collectLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (collectLy == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.homeBrowser;
            // homeBrowser is cast to the app's HomeBrowserView class, so the layout must declare
            // that type or a subclass at this id.
            HomeBrowserView homeBrowser = (HomeBrowserView) ViewBindings.findChildViewById(rootView, id);
            if (homeBrowser == null) {
                break missingId;
            }

            // Resource ids here use snake_case (img_ad, iv_banner_ad_close, iv_change) while the
            // fields use camelCase, so search the layout by the id string, not the field name.
            id = R.id.img_ad;
            CardView imgAd = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (imgAd == null) {
                break missingId;
            }

            id = R.id.iv_banner_ad_close;
            ImageView ivBannerAdClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBannerAdClose == null) {
                break missingId;
            }

            id = R.id.iv_change;
            ImageView ivChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivChange == null) {
                break missingId;
            }

            // Removing this view from the layout makes bind throw, even though the binding has no
            // field for it.
            id = R.id.iv_slogan;
            ImageView ivSlogan = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSlogan == null) {
                break missingId;
            }

            id = R.id.ll_slogan;
            LinearLayout llSlogan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSlogan == null) {
                break missingId;
            }

            id = R.id.popupBg;
            View popupBg = ViewBindings.findChildViewById(rootView, id);
            if (popupBg == null) {
                break missingId;
            }

            id = R.id.scanBtn;
            ImageView scanBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (scanBtn == null) {
                break missingId;
            }

            // The same holds for scroll: it must be present and be a NestedScrollView, yet it is
            // only checked here.
            id = R.id.scroll;
            NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.searchBg;
            TextView searchBg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (searchBg == null) {
                break missingId;
            }

            id = R.id.searchEdit;
            EditText searchEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.searchList;
            RecyclerView searchList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (searchList == null) {
                break missingId;
            }

            id = R.id.suggestLayout;
            // suggestLayout is also taken as a plain View without a cast.
            View suggestLayout = ViewBindings.findChildViewById(rootView, id);
            if (suggestLayout == null) {
                break missingId;
            }

            id = R.id.webSelect;
            ImageView webSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (webSelect == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups returned non-null; the root itself must be a
            // ConstraintLayout or this cast throws.
            return new FragmentHomeBinding((ConstraintLayout) rootView, bottomLy, collectIcon,
                    collectLy, content, homeBrowser, imgAd, ivBannerAdClose, ivChange, popupBg,
                    scanBtn, searchBg, searchEdit, searchList, webSelect, suggestLayout);
        }
        // When several views are missing only the first in check order is named, e.g. absent
        // collectIcon and webSelect give a message ending in id/collectIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
