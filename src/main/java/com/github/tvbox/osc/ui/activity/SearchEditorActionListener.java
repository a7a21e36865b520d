/*
 * One editor-action listener serves three inputs, chosen by type. With 0 it searches from the
 * fast-search field, with 1 it searches from the search-input dialog with surrounding spaces
 * trimmed, and any other value only hides the keyboard for the web view's find box. target is cast
 * to the matching screen, dialog or binding, so it must agree with type.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.github.tvbox.osc.ui.dialog.SearchInputDialog;
import com.qualenor.browser.utils.BrowserHelper;

import movie.binding.FastSearchBinding;
import app.binding.FragmentWebviewBinding;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int type;

    public SearchEditorActionListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                FastSearchActivity fastSearchActivity = (FastSearchActivity) obj;
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH; any other action returns false, so
                // the event is not consumed.
                if (actionId != 3) {
                    return false;
                }
                fastSearchActivity.search(((FastSearchBinding) fastSearchActivity.binding).etSearch.getText().toString());
                return true;
            case 1:
                SearchInputDialog searchInputDialog = (SearchInputDialog) obj;
                if (actionId == 3) {
                    searchInputDialog.search(searchInputDialog.etInput.getText().toString().trim());
                    return true;
                }
                return false;
            default:
                BrowserHelper.INSTANCE.hideKeyboard(((FragmentWebviewBinding) obj).findWebEdit);
                // This branch consumes every action, whatever its id.
                return true;
        }
    }
}
