/*
 * Creates the tag layout in the constructor and makes it the whole content, so callers can fill
 * flowLayout before the dialog is shown.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Suggested search words, as tags in flowLayout.
 */
public class SearchSuggestionsDialog extends BaseDialog {
    public final TagFlowLayout flowLayout;

    public SearchSuggestionsDialog(Context context) {
        super(context);
        flowLayout = new TagFlowLayout(context);
        setContentView(flowLayout);
    }
}
