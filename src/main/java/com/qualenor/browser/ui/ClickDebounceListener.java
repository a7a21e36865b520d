/*
 * Handles clicks on an ImageView in MainActivity and ignores a click that comes within 600 ms of
 * the last accepted one. The time of the last accepted click is stored on the view through
 * BrowserHelper's long tag. Mode 0 places a fake tab card, showing the cached home-page image,
 * just above the add-tab button, records its geometry on the activity and posts MainActivityTask
 * 1. Any other mode opens the tab list.
 */
package com.qualenor.browser.ui;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import app.binding.MainBinding;
import app.core.AppState;

import com.telsalor.appguard.utils.TabImageUtils;
import com.qualenor.browser.utils.BrowserHelper;

public final class ClickDebounceListener implements View.OnClickListener {
    public final int mode;
    public final ImageView view;
    public final MainActivity activity;

    public ClickDebounceListener(ImageView imageView, MainActivity mainActivity, int i) {
        this.mode = i;
        this.view = imageView;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        ImageView imageView = this.view;
        switch (this.mode) {
            case 0:
                long currentTimeMillis = System.currentTimeMillis();
                // Example: last accepted click at 10000 ms, new click at 10500 gives 500, which is
                // not over 600, so it is ignored; a click at 10700 gives 700 and is accepted.
                // Checkable views skip the time check entirely.
                if (currentTimeMillis - BrowserHelper.getLongTag(imageView) > 600 || (imageView instanceof Checkable)) {
                    // The timestamp is stored before any work, so a click accepted here still
                    // blocks the next 600 ms even if the animator check below stops it.
                    BrowserHelper.setLongTag(currentTimeMillis, imageView);
                    TabViewModel browserWebViewHelper = mainActivity.getViewModel();
                    if (browserWebViewHelper != null) {
                        // In the shown code, MainActivityAnimatorFactory mode 1 is what sets this
                        // back to false and runs the queued CacheLists items.
                        browserWebViewHelper.setDeferTasks(true);
                    }
                    // If the tab animator is already running, the click does nothing more,
                    // although its timestamp is already saved.
                    if (!((ValueAnimator) mainActivity.tabAnimator.getValue()).isRunning()) {
                        // Runs any pending ScheduledUiTask now instead of waiting for its timer.
                        // Its run only posts work to the UI thread.
                        ScheduledUiTask scheduledTask = mainActivity.getScheduledTask();
                        if (scheduledTask != null) {
                            scheduledTask.run();
                        }
                        mainActivity.resetState(null, null);
                        // getLocationOnScreen fills x at index 0 and y at index 1; only y is used
                        // for the card's top.
                        final int[] location = new int[2];
                        ((MainBinding) mainActivity.getBinding()).addTab.getLocationOnScreen(location);
                        Bitmap tabBitmap = TabImageUtils.INSTANCE.getTabBitmap(AppState.INSTANCE.getHomeCacheKey(mainActivity));
                        ((MainBinding) mainActivity.getBinding()).fakeWebBitmap.setImageBitmap(tabBitmap);
                        ((MainBinding) mainActivity.getBinding()).fakeTabContent.setX((((MainBinding) mainActivity.getBinding()).rootLayout.getWidth() - mainActivity.getCardWidth()) / 2);
                        ((MainBinding) mainActivity.getBinding()).fakeTabContent.setY(location[1] - (mainActivity.getCardHeight() * 0.6f));
                        ((MainBinding) mainActivity.getBinding()).fakeTabContent.getLayoutParams().width = mainActivity.getCardWidth();
                        ((MainBinding) mainActivity.getBinding()).fakeTabContent.getLayoutParams().height = (int) (mainActivity.getCardHeight() * 0.6f);
                        ((MainBinding) mainActivity.getBinding()).fakeTabContent.requestLayout();
                        // Example: root width 1080 and card width 800 give X = (1080 − 800) / 2 =
                        // 140. Card height 1000 gives a card 600 px tall, with its top 600 px
                        // above the add-tab button. getX and getY return the values just set,
                        // without waiting for the layout.
                        mainActivity.setCardX(((MainBinding) mainActivity.getBinding()).fakeTabContent.getX());
                        mainActivity.setCardY(((MainBinding) mainActivity.getBinding()).fakeTabContent.getY());
                        // offsetX is twice the centring X, e.g. 1080 − 800 = 280. offsetY is root
                        // height minus 0.6 of the card height, truncated to int.
                        mainActivity.setOffsetX(((MainBinding) mainActivity.getBinding()).rootLayout.getWidth() - mainActivity.getCardWidth());
                        // The follow-up MainActivityTask 1 is posted to fakeTabContent's queue, so
                        // it runs later on the UI thread rather than inside this click.
                        mainActivity.setOffsetY((int) (((MainBinding) mainActivity.getBinding()).rootLayout.getHeight() - (mainActivity.getCardHeight() * 0.6f)));
                        ((MainBinding) mainActivity.getBinding()).fakeTabContent.post(new MainActivityTask(mainActivity, 1));
                        break;
                    }
                }
                break;
            default:
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - BrowserHelper.getLongTag(imageView) > 600 || (imageView instanceof Checkable)) {
                    BrowserHelper.setLongTag(currentTimeMillis2, imageView);
                    // Other modes apply the same 600 ms gate and then just open the tab list.
                    mainActivity.showTabs();
                    break;
                }
                break;
        }
    }
}
