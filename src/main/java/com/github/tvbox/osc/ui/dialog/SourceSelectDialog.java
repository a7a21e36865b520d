/*
 * Edits the caller's own selected map in place. Each check or uncheck puts or removes that
 * source's key at once, so the caller reads the result from the map it passed in, with no confirm
 * step.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.github.tvbox.osc.bean.SourceBean;

import java.util.List;
import java.util.Map;

/**
 * Picks the sources a search asks: one check box per source; selected holds the checked ones (key
 * to name); its owner is the screen that opened it.
 */
public class SourceSelectDialog extends BaseDialog {
    public final List<SourceBean> sources;
    public final Map<String, String> selected;

    public SourceSelectDialog(Context context, List<SourceBean> sources, Map<String, String> selected) {
        super(context);
        this.sources = sources;
        this.selected = selected;
        // Only an Activity context sets an owner; any other context leaves the dialog without one.
        if (context instanceof android.app.Activity) setOwnerActivity((android.app.Activity) context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (SourceBean source : sources) {
            CheckBox box = new CheckBox(getContext());
            box.setText(source.name);
            // The checked state is set before the listener is attached, so drawing the initial
            // marks does not touch the map.
            box.setChecked(selected.containsKey(source.key));
            // Sources that share a key share one map entry: unchecking either one removes it,
            // while the other box stays checked.
            box.setOnCheckedChangeListener((view, checked) -> {
                if (checked) selected.put(source.key, source.name);
                else selected.remove(source.key);
            });
            list.addView(box);
        }
        setContentView(list);
    }
}
