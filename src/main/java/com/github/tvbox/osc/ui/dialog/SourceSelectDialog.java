package com.github.tvbox.osc.ui.dialog;

import android.content.Context;

import com.github.tvbox.osc.bean.SourceBean;

import java.util.List;
import java.util.Map;

/**
 * Picks the sources a search asks.
 */
public class SourceSelectDialog extends BaseDialog {
    public final List<SourceBean> sources;
    public final Map<String, String> selected;

    public SourceSelectDialog(Context context, List<SourceBean> sources, Map<String, String> selected) {
        super(context);
        this.sources = sources;
        this.selected = selected;
    }
}
