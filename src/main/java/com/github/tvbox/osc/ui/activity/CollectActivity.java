package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.cache.VodCollect;

import java.util.ArrayList;
import java.util.List;

import adapter.CollectAdapter;
import app.listener.ClickDispatcher;
import db.AppDataManager;
import movie.binding.CollectBinding;

/**
 * The movie module's collected videos (the detail page's "Favorite"): a tap opens the video's
 * detail, the title bar's clear button deletes all after a confirm (ClickDispatcher 20).
 */
public class CollectActivity extends BaseActivity {
    public CollectBinding binding;
    public final CollectAdapter collectAdapter = new CollectAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.mGridView.setLayoutManager(new LinearLayoutManager(this));
        binding.mGridView.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener((adapter, view, position) -> {
            VodCollect collect = collectAdapter.getItem(position);
            // A position with no item is ignored.
            if (collect == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", collect.vodId);
            bundle.putString("sourceKey", collect.sourceKey);
            jumpActivity(DetailActivity.class, bundle);
        });
        binding.titleBar.setRightTitle("Clear");
        binding.titleBar.getRightView().setOnClickListener(new ClickDispatcher(this, 20));
    }

    /** The list is read again on each return, as the detail page may have added or removed one. */
    @Override
    protected void onResume() {
        super.onResume();
        // This read also sets the clear button's visibility through show.
        show(AppDataManager.get().getVodCollectDao().getAll());
    }

    /** Deletes every collected video (the clear confirm). */
    public void clearAll() {
        AppDataManager.get().getVodCollectDao().deleteAll();
        // The empty list is shown at once instead of reading the dao again, which also hides the
        // clear button.
        show(new ArrayList<>());
    }

    private void show(List<VodCollect> list) {
        collectAdapter.setNewData(list);
        // The clear button shows only while there is something to clear.
        binding.titleBar.getRightView().setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
