/*
 * Handles the watch-history list. A long press removes one entry from the list and from the stored
 * VodRecord table. A confirmed clear empties the table and the list, and a tap opens the detail
 * screen with the entry's id and sourceKey. Each database change runs inside a Room transaction
 * through the DAO's fields directly. The title bar's right view is hidden once the list is empty.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.cache.VodRecord;
import com.github.tvbox.osc.cache.VodRecordDao;
import com.github.tvbox.osc.data.AppDataBase_Impl;

import adapter.HistoryAdapter;
import movie.binding.HistoryBinding;
import db.AppDataManager;
import app.storage.DeleteAllStatement;
import com.chad.library.adapter.base.BaseQuickAdapter;
import storage.VodRecordDeleteAdapter;
import util.FastClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * a() deletes one history entry, onConfirm() clears all entries, and x() opens the detail screen.
 */
public final class HistoryCallbacks implements BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener, com.lxj.xpopup.interfaces.OnConfirmListener {

    public final HistoryActivity activity;

    public HistoryCallbacks(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter quickAdapter, View view, int i) {
        HistoryActivity historyActivity = this.activity;
        FastClickUtil.check(view);
        // get(i) throws when i is out of range; only a null element reaches the toast in the else
        // branch.
        VodInfo vodInfo = (VodInfo) historyActivity.historyAdapter.mData.get(i);
        if (vodInfo != null) {
            HistoryAdapter historyAdapter = historyActivity.historyAdapter;
            // The list entry is removed before the database lookup, so it disappears from the
            // screen even when no matching record is stored.
            historyAdapter.mData.remove(i);
            historyAdapter.notifyItemRemoved(i);
            List items = historyAdapter.mData;
            // A null list counts as size 0; once the last item is gone, the whole list is
            // refreshed.
            if ((items == null ? 0 : items.size()) == 0) {
                historyAdapter.notifyDataSetChanged();
            }
            // Rebinds the items that moved up after the removal; for example, removing position 2
            // from 5 items leaves 4, so the count is 4 - 2 = 2 and positions 2 and 3 are
            // refreshed.
            historyAdapter.notifyItemRangeChanged(i, historyAdapter.mData.size() - i);
            // The record is matched by the same sourceKey and id pair that a tap uses to open the
            // detail screen.
            VodRecord vod = AppDataManager.get().getVodRecordDao().getVodRecord(
                    vodInfo.sourceKey, vodInfo.id);
            if (vod != null) {
                VodRecordDao vodRecordDao = AppDataManager.get().getVodRecordDao();
                RoomDatabase roomDatabase = (AppDataBase_Impl) vodRecordDao.database;
                // This check runs before beginTransaction, so the manual transaction is never
                // nested inside a suspending Room transaction on this thread.
                roomDatabase.assertNotSuspendingTransaction();
                roomDatabase.beginTransaction();
                try {
                    ((VodRecordDeleteAdapter) vodRecordDao.deletionAdapter).handle(vod);
                    // Without this call, endTransaction in the finally block rolls the delete
                    // back.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            if (historyActivity.historyAdapter.mData.isEmpty()) {
                ((HistoryBinding) historyActivity.binding).titleBar.getRightView().setVisibility(View.GONE);
            }
        } else {
            com.blankj.utilcode.util.ToastUtils.showLong("未查询到该条记录,请重试或清空全部记录");
        }
    }

    @Override
    public void onConfirm() {
        HistoryActivity historyActivity = this.activity;
        VodRecordDao vodRecordDao = AppDataManager.get().getVodRecordDao();
        RoomDatabase roomDatabase = (AppDataBase_Impl) vodRecordDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, after
        // endTransaction, so it returns to the DAO even when the update throws.
        SharedSQLiteStatement deleteAll = (DeleteAllStatement) vodRecordDao.deleteAllStatement;
        SupportSQLiteStatement acquire = deleteAll.acquire();
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            deleteAll.release(acquire);
        }
        // The adapter gets a new empty list only after the table has been cleared.
        historyActivity.historyAdapter.setNewData(new ArrayList<>());
        ((HistoryBinding) historyActivity.binding).titleBar.getRightView().setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        HistoryActivity historyActivity = this.activity;
        FastClickUtil.check(view);
        VodInfo vodInfo = (VodInfo) historyActivity.historyAdapter.mData.get(i);
        if (vodInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", vodInfo.id);
            bundle.putString("sourceKey", vodInfo.sourceKey);
            historyActivity.jumpActivity(DetailActivity.class, bundle);
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort("记录失效,请重新点播");
        }
    }
}
