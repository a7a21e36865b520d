/*
 * Builds one TextView tag per word for a flow layout, inflating the same hot-word item layout each
 * time. type decides where the context and parent come from: the fast-search history row, the
 * fast-search hot row reached through a HotWordsCallback, or a suggestions dialog's flow layout.
 * host is cast to the matching type on every call.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.talreto.movie_sdk.R;
import com.github.tvbox.osc.ui.dialog.SearchSuggestionsDialog;

import movie.binding.FastSearchBinding;
import flowlayout.FlowTagAdapter;

import java.util.List;

public final class SearchWordAdapter extends FlowTagAdapter {
    public final Object host;
    public final int type;

    public SearchWordAdapter(List list, int type, Object obj) {
        super(list);
        this.type = type;
        this.host = obj;
    }

    @Override
    public final TextView createView(Object obj) {
        Object obj2 = this.host;
        switch (this.type) {
            case 0:
                TextView textView = (TextView) LayoutInflater.from((FastSearchActivity) obj2)
                    .inflate(R.layout.movie_item_search_word_hot, ((FastSearchBinding) ((FastSearchActivity) obj2).binding).flHistory, false);
                // Each item is cast to String, so the list given to the constructor must hold only
                // strings.
                textView.setText((String) obj);
                return textView;
            case 1:
                HotWordsCallback hotWordsCallback = (HotWordsCallback) obj2;
                TextView textView2 = (TextView) LayoutInflater.from(hotWordsCallback.activity)
                    .inflate(R.layout.movie_item_search_word_hot, ((FastSearchBinding) hotWordsCallback.activity.binding).flHot, false);
                textView2.setText((String) obj);
                return textView2;
            default:
                TextView textView3 = (TextView) LayoutInflater.from(((SearchSuggestionsDialog) obj2).getContext())
                    .inflate(R.layout.movie_item_search_word_hot, ((SearchSuggestionsDialog) obj2).flowLayout, false);
                textView3.setText((String) obj);
                return textView3;
        }
    }
}
