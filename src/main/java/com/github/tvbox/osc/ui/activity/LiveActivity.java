package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.base.BaseActivity;

/**
 * The movie module's live TV screen.
 */
public class LiveActivity extends BaseActivity {
}
