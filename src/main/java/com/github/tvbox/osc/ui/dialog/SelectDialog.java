/*
 * Stacks the tip and the rows in one vertical layout. A tapped row writes its index into the
 * handler's selected field and closes the dialog.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import selection.SelectionHandler;

/**
 * A list to pick one row from, under a tip; the handler keeps the pick.
 */
public class SelectDialog extends BaseDialog {
    private final LinearLayout list;
    private final TextView tip;

    public SelectDialog(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        tip = new TextView(context);
        list.addView(tip);
        setContentView(list);
    }

    public void setTip(String text) {
        tip.setText(text);
    }

    /**
     * Appends one text row per entry below the tip, in list order, each showing the entry's string
     * form. The row at index selected gets the "▶ " prefix, so rows [a, b] with selected 1 read a
     * and ▶ b; an index outside the list marks no row.
     */
    public void setAdapter(SelectionHandler handler, DiffUtil.ItemCallback<Object> diff, List<?> rows, int selected) {
        for (int i = 0; i < rows.size(); i++) {
            final int position = i;
            TextView row = new TextView(getContext());
            row.setText((i == selected ? "▶ " : "") + rows.get(i));
            row.setOnClickListener(v -> {
                handler.selected = position;
                dismiss();
            });
            list.addView(row);
        }
    }
}
