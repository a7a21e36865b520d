package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.tvbox.osc.viewmodel.SubtitleViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import adapters.TypedAdapter;
import media.DataHolder;

/**
 * Searches subtitles online for a word, page by page (up to maxPage); a picked one goes to
 * resultCallback. The subtitle settings set it up; it is a search box (SearchInputDialog), so the
 * keyboard's search key searches too.
 */
public class SearchSubtitleDialog extends SearchInputDialog {
    public int currentPage;
    public int maxPage;
    public String keyword;
    public List<Object> results;
    public boolean firstLoad;
    public ProgressBar loadingBar;
    public TvRecyclerView gridView;
    public EditText input;
    public TextView inputSubmit;
    public TypedAdapter adapter;
    public SubtitleViewModel viewModel;
    public DataHolder resultCallback;

    public SearchSubtitleDialog(Context context) {
        super(context);
    }

    /** Its box is input, laid out by the subtitle settings; the keyboard's search key searches it. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // There is no super.onCreate and no layout here. input must be assigned before the dialog
        // is first shown, or etInput stays null.
        etInput = input;
    }

    @Override
    public void search(String word) {
        keyword = word;
        input.setText(word);
        // A new word always restarts at page 1 with firstLoad set. viewModel, loadingBar and input
        // must already be assigned.
        currentPage = 1;
        firstLoad = true;
        loadingBar.setVisibility(View.VISIBLE);
        viewModel.search(word, currentPage);
    }
}
