package com.github.tvbox.osc.ui.activity;

import android.os.Handler;
import android.os.Looper;

import com.github.tvbox.osc.base.BaseActivity;

/**
 * The movie module's live TV screen.
 */
public class LiveActivity extends BaseActivity {
    /** Runs the panels' delayed hide tasks (CallbackAnimatorListener types 3 and 5). */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Hides the channel list; set by the screen that shows the list. */
    public Runnable hideListTask;
    /** Hides the settings panel; set by the screen that shows the panel. */
    public Runnable hideSettingTask;
}
