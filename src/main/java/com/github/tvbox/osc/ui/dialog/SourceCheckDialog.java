package com.github.tvbox.osc.ui.dialog;

import android.app.Activity;
import android.content.Context;

import com.github.tvbox.osc.bean.SourceBean;

import java.util.List;
import java.util.Map;

/**
 * The source picker under the name the quick search uses.
 */
public class SourceCheckDialog extends SourceSelectDialog {
    /**
     * Checking boxes edits the caller's selected map directly.
     */
    public SourceCheckDialog(Context context, List<SourceBean> sources, Map<String, String> selected) {
        super(context, sources, selected);
        // Its dismiss listener (DismissCallback 1) searches again on the quick search that owns it.
        if (context instanceof Activity) setOwnerActivity((Activity) context);
    }
}
