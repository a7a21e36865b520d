// Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup, not served by the registry): a
// popup that lays itself over the activity's window (decor view) with a dimmed background (the
// content filled with backgroundColor and borderRadius corners when set), builds
// its content once (addInnerContent, then onCreate), and dismisses on back, on a touch outside its
// content, or when asked. Like the library's, it is a LifecycleOwner: created with its content,
// resumed while shown, destroyed on a dismiss that destroys it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    private boolean created;
    private boolean showing;
    private int savedNavigationBarColor;
    private Runnable afterDismiss;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's own content; 0 when a subclass adds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The view that holds the content (a subclass's container, or the popup itself). */
    public ViewGroup getPopupContentView() {
        return this;
    }

    /** The root of the inflated content layout. */
    public View getPopupImplView() {
        ViewGroup content = getPopupContentView();
        return content == this || content.getChildCount() == 0 ? content : content.getChildAt(0);
    }

    /** Builds the container; subclasses that have one add it here. */
    protected void initPopupContent() {
        addInnerContent();
    }

    /** Puts the content into the container: by default the inflated implementation layout. */
    protected void addInnerContent() {
        if (getImplLayoutId() > 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getPopupContentView(), true);
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * Content, lifecycle and onShow all happen at once within this call; the library adds the
     * popup and plays its show animation before onShow runs.
     */
    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (showing || activity == null || activity.isFinishing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(!Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0
                : popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : SHADOW_COLOR);
        View content = getPopupImplView();
        if (popupInfo.backgroundColor != 0 && content != this) {
            GradientDrawable fill = new GradientDrawable();
            fill.setColor(popupInfo.backgroundColor);
            fill.setCornerRadius(popupInfo.borderRadius);
            content.setBackground(fill);
        }
        setKeepScreenOn(popupInfo.keepScreenOn);
        if (popupInfo.navigationBarColor != 0) {
            savedNavigationBarColor = activity.getWindow().getNavigationBarColor();
            activity.getWindow().setNavigationBarColor(popupInfo.navigationBarColor);
        }
        setFocusableInTouchMode(true);
        if (!Boolean.FALSE.equals(popupInfo.isRequestFocus)) {
            EditText edit = Boolean.TRUE.equals(popupInfo.autoFocusEditText) ? firstEditText(this) : null;
            if (edit == null) {
                requestFocus();
            } else if (edit.requestFocus() && Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
                InputMethodManager ime = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (ime != null) ime.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        showing = true;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        if (popupInfo.popupCallback != null) popupInfo.popupCallback.onShow(this);
        return this;
    }

    /**
     * Removal, onDismiss, the callback and dismissWith's action all run at once here; the library
     * runs them only after its dismiss animation ends.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        Activity activity = activityOf(getContext());
        if (activity != null && popupInfo.navigationBarColor != 0) {
            activity.getWindow().setNavigationBarColor(savedNavigationBarColor);
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        // A popup destroyed on dismiss ends its lifecycle; one kept for reuse goes back to created.
        lifecycle.handleLifecycleEvent(popupInfo.isDestroyOnDismiss ? Lifecycle.Event.ON_DESTROY : Lifecycle.Event.ON_STOP);
        if (popupInfo.popupCallback != null) popupInfo.popupCallback.onDismiss(this);
        Runnable after = afterDismiss;
        afterDismiss = null;
        if (after != null) after.run();
    }

    /** Dismisses and then runs the given action. */
    public void dismissWith(Runnable runnable) {
        afterDismiss = runnable;
        dismiss();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            View content = getPopupContentView() == this ? getPopupImplView() : getPopupContentView();
            Rect rect = new Rect();
            if (content != this) content.getHitRect(rect);
            if (content == this || !rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        // Every touch is consumed and isClickThrough is never read, unlike the library, which lets
        // touches pass to the activity when it is set.
        return true;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            EditText found = firstEditText(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A frame that keeps its content within the popup's maxWidth and maxHeight when they are set. */
    static class MaxSizeFrame extends FrameLayout {
        private final BasePopupView popup;

        MaxSizeFrame(BasePopupView popup) {
            super(popup.getContext());
            this.popup = popup;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            PopupInfo info = popup.popupInfo;
            if (info != null && info.popupWidth > 0) widthMeasureSpec = MeasureSpec.makeMeasureSpec(info.popupWidth, MeasureSpec.EXACTLY);
            if (info != null && info.maxWidth > 0) widthMeasureSpec = clamp(widthMeasureSpec, info.maxWidth);
            if (info != null && info.maxHeight > 0) heightMeasureSpec = clamp(heightMeasureSpec, info.maxHeight);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        private static int clamp(int spec, int max) {
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
