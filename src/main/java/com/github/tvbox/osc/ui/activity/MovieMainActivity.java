/*
 * Sets up the three-page main screen and offers to resume the last watched video. The pages go to
 * viewPager in the order home, my, live. The bottom navigation's selections go to
 * DispatchingListener with this activity and code 0. When the VodRecordDao holds any record, the
 * first one getAll returns is decoded from JSON and shown in LastViewedDialog.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.cache.VodRecord;
import com.github.tvbox.osc.ui.dialog.LastViewedDialog;
import com.google.gson.Gson;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talreto.movie_sdk.R;

import java.util.List;

import app.listener.DispatchingListener;
import app.listener2.LiveEntryFragment;
import db.AppDataManager;
import homepage.HomeFragment;
import homepage.MyFragment;

/**
 * The movie module's main screen (mode 3); its bottom navigation pages through viewPager: the movie
 * home, the "my" page and the live TV entry. The last video watched is offered at the start (LastViewedDialog).
 */
public class MovieMainActivity extends BaseActivity {
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_main);
        viewPager = findViewById(R.id.mainViewPager);
        // The list order is the page order.
        List<Fragment> pages = List.of(new HomeFragment(), new MyFragment(), new LiveEntryFragment());
        viewPager.setAdapter(new homepage.PagesAdapter(getSupportFragmentManager(), pages));
        BottomNavigationView nav = findViewById(R.id.bottomNav);
        nav.inflateMenu(R.menu.movie_main_nav);
        nav.setOnNavigationItemSelectedListener(new DispatchingListener(this, 0));
        List<VodRecord> records = AppDataManager.get().getVodRecordDao().getAll();
        // With no records, no dialog is shown.
        if (!records.isEmpty()) {
            new LastViewedDialog(this, new Gson().fromJson(records.get(0).dataJson, VodInfo.class)).show();
        }
    }
}
