package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.dialog.SourceSelectDialog;

import java.util.HashMap;

/**
 * The movie search; selectedSources are the source keys a search asks.
 */
public class SearchActivity extends BaseActivity {
    public static HashMap<String, String> selectedSources = new HashMap<>();
    public SourceSelectDialog sourceDialog;
}
