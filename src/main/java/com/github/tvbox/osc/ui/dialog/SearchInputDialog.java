package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.activity.SearchEditorActionListener;

/**
 * A box to type a search word into; the keyboard's search key searches it on the quick search.
 */
public class SearchInputDialog extends BaseDialog {
    public final FastSearchActivity activity;
    public EditText etInput;

    public SearchInputDialog(FastSearchActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /** A search box whose subclass lays out its own box and searches its own way. */
    protected SearchInputDialog(Context context) {
        super(context);
        // There is no activity here, so a subclass using this constructor must override search,
        // which would otherwise call activity.
        this.activity = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etInput = new EditText(getContext());
        // A single line plus the search action gives the keyboard a search key, whose press goes
        // to SearchEditorActionListener.
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etInput.setSingleLine(true);
        etInput.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        setContentView(etInput);
    }

    public void search(String word) {
        dismiss();
        activity.search(word);
    }
}
