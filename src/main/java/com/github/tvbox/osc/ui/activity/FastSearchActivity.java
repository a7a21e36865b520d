package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.base.BaseActivity;

import java.util.HashMap;

/**
 * The quick search over every source; resultMap holds the results per source.
 */
public class FastSearchActivity extends BaseActivity {
    public static HashMap<String, Object> resultMap = new HashMap<>();

    public void search(String keyword) {
    }
}
