/*
 * Routes clicks from many unrelated views through one listener class. The int type chosen at
 * construction picks a switch branch, and that branch casts target to the class it expects and
 * acts on it. The branches handle player title back buttons, a load-more status reset, item long
 * clicks, player error and prepare overlays, search and text input dialogs, and popup dismissal. A
 * target that does not match its type's expected class fails with ClassCastException on the first
 * click, not at construction.
 */
package app.ui.decor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.listeners.AdapterViewHolder;
import app.listeners.OnItemLongClickListener;
import app.listeners.QuickAdapter;

import c0.LoadMoreModule;

import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.github.tvbox.osc.ui.dialog.AboutDialog;
import com.github.tvbox.osc.ui.dialog.InputDialog;
import com.github.tvbox.osc.ui.dialog.TextInputDialog;
import com.github.tvbox.osc.ui.widget.PlayerTitleView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;

import d4.PlayerControl;

import g4.PlaybackSettings;

import com.lxj.xpopup.core.PopupInfo;

import S0.PlayerManager;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The caller must pair type and target correctly; nothing here checks that they match.
     */
    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PlayerTitleView playerTitleView = (PlayerTitleView) this.target;
                Activity activity = xyz.doikki.videoplayer.util.PlayerUtils.scanForActivity(playerTitleView.getContext());
                if (activity != null) {
                    if (playerTitleView.controlWrapper.isFullScreen()) {
                        // Orientation 1 is SCREEN_ORIENTATION_PORTRAIT. In full screen the click
                        // leaves full screen instead of closing the activity.
                        activity.setRequestedOrientation(1);
                        playerTitleView.controlWrapper.stopFullScreen();
                        return;
                    }
                    activity.finish();
                    return;
                }
                return;
            case 1:
                QuickAdapter quickAdapter = (QuickAdapter) this.target;
                LoadMoreModule loadMoreModule = quickAdapter.loadMoreModule;
                int status = loadMoreModule.status;
                // reset the load-more state and refresh the row after the data items
                if (status == 3 && status != 2) {
                    loadMoreModule.status = 1;
                    quickAdapter.notifyItemChanged(quickAdapter.data.size());
                }
                return;
            case 2:
                AdapterViewHolder viewHolder = (AdapterViewHolder) this.target;
                OnItemLongClickListener onItemLongClickListener = viewHolder.adapter.onItemLongClickListener;
                if (onItemLongClickListener != null) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    // A negative layout position, such as -1 (RecyclerView.NO_POSITION) when the
                    // holder is no longer laid out, is reported to the listener as 0.
                    int layoutPosition2 = 0;
                    if (layoutPosition >= 0) {
                        layoutPosition2 = viewHolder.getLayoutPosition();
                    }
                    onItemLongClickListener.onItemLongClick(viewHolder.adapter, view, layoutPosition2);
                    return;
                }
                return;
            case 3:
                ErrorView errorView = (ErrorView) this.target;
                // 8 is View.GONE, so the error overlay leaves the layout before the call on its c
                // field.
                errorView.setVisibility(8);
                errorView.c.d(false);
                return;
            case 4:
                PrepareView prepareView = (PrepareView) this.target;
                prepareView.e.setVisibility(8);
                // The global play flag is set before start is called on the prepare view's a
                // field.
                PlaybackSettings.getInstance().playAllowed = true;
                prepareView.a.start();
                return;
            case 5:
                TitleView titleView = (TitleView) this.target;
                Activity titleActivity = xyz.doikki.videoplayer.util.PlayerUtils.scanForActivity(titleView.getContext());
                // Unlike branch 0, a click outside full screen does nothing here and never
                // finishes the activity.
                if (titleActivity != null && ((PlayerControl) titleView.a.b).isFullScreen()) {
                    titleActivity.setRequestedOrientation(1);
                    titleView.a.a();
                    return;
                }
                return;
            case 6:
                SearchActivity searchActivity = (SearchActivity) this.target;
                String string = searchActivity.searchInput.getText().toString();
                // Empty input shows a short toast (duration 0 is LENGTH_SHORT) and skips the
                // search. Text made only of whitespace is not trimmed here, so it is still
                // searched.
                if (TextUtils.isEmpty(string)) {
                    Toast.makeText(searchActivity.context, "输入内容不能为空", 0).show();
                    return;
                } else {
                    searchActivity.search(string);
                    return;
                }
            case 7:
                ((AboutDialog) this.target).close();
                return;
            case 8:
                InputDialog inputDialog = (InputDialog) this.target;
                String trim = inputDialog.input.getText().toString().trim();
                // Blank or whitespace-only input is ignored and the dialog stays open. Otherwise
                // the callback runs before the dialog is dismissed.
                if (!trim.isEmpty()) {
                    inputDialog.callback.onInput(trim);
                    inputDialog.dismiss();
                    return;
                }
                return;
            case 9:
                PlayerManager.handleClick(view);
                TextInputDialog textInputDialog = (TextInputDialog) this.target;
                // Submits the trimmed text even when it is empty, unlike branch 8.
                textInputDialog.submit(textInputDialog.editText.getText().toString().trim());
                return;
            case 10:
                ((ImageViewerPopupView) this.target).dismiss();
                return;
            case 11:
                BottomPopupView bottomPopupView = (BottomPopupView) this.target;
                PopupInfo popupConfig = bottomPopupView.popupInfo;
                // Dismisses only when the popup info exists and its outside-touch flag is exactly
                // TRUE; a null flag counts as false.
                if (popupConfig == null || !Boolean.TRUE.equals(popupConfig.isDismissOnTouchOutside)) {
                    return;
                }
                bottomPopupView.dismiss();
                return;
            case 12:
                DrawerPopupView drawerPopupView = (DrawerPopupView) this.target;
                PopupInfo popupConfig2 = drawerPopupView.popupInfo;
                if (popupConfig2 == null || !popupConfig2.isDismissOnTouchOutside) {
                    return;
                }
                drawerPopupView.dismiss();
                return;
            // Any type not listed above, including negative values, treats the target as a
            // BottomListPopupView.
            default:
                ((BottomListPopupView) this.target).dismiss();
                return;
        }
    }
}
