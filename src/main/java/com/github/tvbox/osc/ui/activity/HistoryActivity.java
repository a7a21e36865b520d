/*
 * Lists the saved play records and wires their taps. onCreate reads every record from the
 * VodRecordDao, turns each stored JSON into a VodInfo with Gson and gives the list to
 * historyAdapter. One HistoryCallbacks object handles both tap and long press.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.cache.VodRecord;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import adapter.HistoryAdapter;
import app.listener.ClickDispatcher;
import db.AppDataManager;
import movie.binding.HistoryBinding;

/**
 * The movie module's watch history (the play records): a tap opens the video's detail, a long press
 * deletes its record, the title bar's clear button deletes all after a confirm.
 */
public class HistoryActivity extends BaseActivity {
    /**
     * Typed as Object; it holds the HistoryBinding set in onCreate, so a reader must cast it back.
     */
    public Object binding;
    public final HistoryAdapter historyAdapter = new HistoryAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HistoryBinding b = HistoryBinding.inflate(getLayoutInflater());
        binding = b;
        setContentView(b.getRoot());
        b.mGridView.setLayoutManager(new LinearLayoutManager(this));
        b.mGridView.setAdapter(historyAdapter);
        HistoryCallbacks callbacks = new HistoryCallbacks(this);
        historyAdapter.setOnItemClickListener(callbacks);
        historyAdapter.setOnItemLongClickListener(callbacks);
        b.titleBar.setRightTitle("Clear");
        // The clear button goes through ClickDispatcher with this activity and code 21.
        b.titleBar.getRightView().setOnClickListener(new ClickDispatcher(this, 21));
        List<VodInfo> list = new ArrayList<>();
        for (VodRecord record : AppDataManager.get().getVodRecordDao().getAll()) {
            // The list keeps the order getAll returns.
            list.add(new Gson().fromJson(record.dataJson, VodInfo.class));
        }
        historyAdapter.setNewData(list);
        // The clear button shows only when there is at least one record.
        b.titleBar.getRightView().setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
