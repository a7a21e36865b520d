/*
 * Plays live channels from a JSON list and steers them with two sliding panels. loadChannels
 * fetches and parses the list off the UI thread and posts it to showGroups, which opens the first
 * group and shows the channel list. A group tap goes through clickGroup, which first asks for the
 * password of a group that has one and is not yet unlocked. A tap on a channel or a source goes to
 * playChannel, which restarts the player and records the playing group, channel and item. Picks
 * re-arm a 5 s hide through keepShown, and every slide ends in CallbackAnimatorListener with a
 * type number chosen by its caller.
 */
package com.github.tvbox.osc.ui.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.ui.dialog.PasswordCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.talreto.movie_sdk.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.anim.listener.CallbackAnimatorListener;
import app.codec.PasswordPrompt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The movie module's live TV screen: the channel list of the live source (Hawk live_url, set on the
 * "my" page) in a panel of groups and channels, which a tap on the picture shows and which hides 5 s
 * after the last pick; a tapped channel plays. A group with a password asks for it (PasswordPrompt)
 * before its channels show. A long press shows the playing channel's sources.
 */
public class LiveActivity extends BaseActivity {
    /** The group of the playing channel. */
    public static int currentGroupIndex;
    /** The player's state (DKPlayer's VideoView.STATE_*): preparing once a channel is started. */
    public static int playerState;
    /** Runs the panels' delayed hide tasks (CallbackAnimatorListener types 3 and 5). */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Hides the channel list. */
    public Runnable hideListTask = this::hideChannelList;
    /** Hides the settings panel. */
    public Runnable hideSettingTask = this::hideSettings;
    /**
     * Groups in list order; their indexes are the group numbers used everywhere, including in
     * unlockedGroups.
     */
    public final List<LiveChannelGroup> channelGroups = new ArrayList<>();
    /**
     * Indexes of groups whose password was accepted; clickGroup and GroupAdapter skip the lock for
     * these.
     */
    public final Set<Integer> unlockedGroups = new HashSet<>();
    /**
     * -1 until a channel plays; playChannel's same-channel check compares against it together with
     * the static currentGroupIndex.
     */
    public int currentChannelIndex = -1;
    /**
     * Null until the first play, so showSettings does nothing before then.
     */
    public LiveChannelItem currentChannel;
    public MyVideoView videoView;
    public final LivePanelsBinding panels = new LivePanelsBinding();
    /** The panel of groups and channels. */
    public View channelListPanel;
    public final GroupAdapter groupAdapter = new GroupAdapter();
    public final ChannelAdapter channelAdapter = new ChannelAdapter();
    public final SourceAdapter sourceAdapter = new SourceAdapter();
    private TextView channelBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_live);
        videoView = new MyVideoView(this);
        ((FrameLayout) findViewById(R.id.live_root)).addView(videoView, 0);
        channelBar = findViewById(R.id.tv_channel_bar_name);
        panels.panelLayout = findViewById(R.id.panelLayout);
        panels.panelShadow = findViewById(R.id.panelShadow);
        panels.groupLayout = findViewById(R.id.groupLayout);
        panels.groupList = findViewById(R.id.mGroupGridView);
        panels.menuLayout = findViewById(R.id.menuLayout);
        panels.menuList = findViewById(R.id.mSettingGroupView);
        // The same view as panels.panelLayout.
        channelListPanel = panels.panelLayout;
        panels.groupList.setLayoutManager(new LinearLayoutManager(this));
        panels.groupList.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener((adapter, view, position) -> clickGroup(position));
        com.owen.tvrecyclerview.widget.TvRecyclerView channelList = findViewById(R.id.mChannelGridView);
        channelList.setLayoutManager(new LinearLayoutManager(this));
        channelList.setAdapter(channelAdapter);
        // The channel's group is the one shown, groupAdapter.selectedPosition, which may differ
        // from the playing group.
        channelAdapter.setOnItemClickListener((adapter, view, position) -> {
            keepShown(hideListTask);
            playChannel(groupAdapter.selectedPosition, position, false);
        });
        panels.menuList.setLayoutManager(new LinearLayoutManager(this));
        panels.menuList.setAdapter(sourceAdapter);
        sourceAdapter.setOnItemClickListener((adapter, view, position) -> {
            keepShown(hideSettingTask);
            // The new source index is set first; changeSource true makes playChannel restart even
            // though the channel is the same.
            currentChannel.setSourceIndex(position);
            playChannel(currentGroupIndex, currentChannelIndex, true);
        });
        videoView.setOnClickListener(v -> {
            if (channelListPanel.getVisibility() == View.VISIBLE) hideChannelList();
            else showChannelList();
        });
        // Returning true consumes the long press.
        videoView.setOnLongClickListener(v -> {
            if (panels.menuLayout.getVisibility() == View.VISIBLE) hideSettings();
            else showSettings();
            return true;
        });
        // Hawk's default, an empty string, leads to the toast in loadChannels.
        loadChannels(Hawk.get("live_url", ""));
    }

    /** Reads the live source's channel list: JSON, the groups with their channels (LiveChannelGroup). */
    private void loadChannels(String url) {
        if (url.isEmpty()) {
            Toast.makeText(this, "No live source: set one on the \"My\" page", Toast.LENGTH_LONG).show();
            return;
        }
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // The TypeToken keeps the generic list type for Gson.
                List<LiveChannelGroup> groups = new Gson().fromJson(response.body().string(),
                        new TypeToken<List<LiveChannelGroup>>() {}.getType());
                // Parsing happens on the worker thread; only the adapter work comes back to the UI
                // thread.
                runOnUiThread(() -> showGroups(groups));
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(this, "The live source did not load", Toast.LENGTH_LONG).show());
            }
        }).start();
    }

    private void showGroups(List<LiveChannelGroup> groups) {
        // The thread may finish after the screen is gone; a null or empty list shows nothing.
        if (isDestroyed() || groups == null || groups.isEmpty()) return;
        channelGroups.addAll(groups);
        groupAdapter.setNewData(channelGroups);
        // The first group may itself ask for a password.
        clickGroup(0);
        showChannelList();
    }

    /** A group with a password not yet entered asks for it; its channels show once it matches. */
    public void clickGroup(int group) {
        String password = channelGroups.get(group).getGroupPassword();
        if (password != null && !password.isEmpty() && !unlockedGroups.contains(group)) {
            // The pending hide is cancelled so the list stays open while the dialog is up, and the
            // old group's channels are cleared.
            handler.removeCallbacks(hideListTask);
            channelAdapter.setItems(new ArrayList<>());
            askPassword(new PasswordPrompt(this, group, -1, 3));
        } else {
            selectGroup(group, -1);
        }
    }

    /** Shows the channels of group; channel, when not -1, plays. */
    public void selectGroup(int group, int channel) {
        groupAdapter.selectedPosition = group;
        groupAdapter.notifyDataSetChanged();
        // A row is highlighted only in the playing group: playing group 2 channel 4, opening group
        // 1 highlights nothing, returning to group 2 highlights row 4.
        channelAdapter.selectedPosition = group == currentGroupIndex ? currentChannelIndex : -1;
        channelAdapter.setItems(getGroupChannels(group));
        if (channel >= 0) playChannel(group, channel, false);
        // Re-arms the hide only while the list is on screen.
        if (channelListPanel.getVisibility() == View.VISIBLE) keepShown(hideListTask);
    }

    public List<LiveChannelItem> getGroupChannels(int group) {
        return channelGroups.get(group).channels;
    }

    /** Plays channel of group through the player; changeSource plays the playing channel again on its new source. */
    public void playChannel(int group, int channel, boolean changeSource) {
        // Tapping the channel that is already playing does not restart it.
        if (!changeSource && group == currentGroupIndex && channel == currentChannelIndex) return;
        currentGroupIndex = group;
        currentChannelIndex = channel;
        currentChannel = getGroupChannels(group).get(channel);
        channelAdapter.selectedPosition = channel;
        channelAdapter.notifyDataSetChanged();
        // The player is released before it gets the new url.
        videoView.release();
        videoView.setUrl(currentChannel.getUrl());
        videoView.start();
        playerState = VideoView.STATE_PREPARING;
        // Numbers start at 1: channel 0 shows as "1  " plus its name.
        channelBar.setText((channel + 1) + "  " + currentChannel.getChannelName());
        channelBar.setVisibility(View.VISIBLE);
    }

    private void askPassword(PasswordCallback callback) {
        EditText input = new EditText(this);
        input.setHint("Password");
        // OK passes the typed text; the cancel button and dismissing the dialog both reach
        // onCancel.
        new AlertDialog.Builder(this)
                .setTitle("This group needs a password")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.checkPassword(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onCancel())
                .setOnCancelListener(dialog -> callback.onCancel())
                .show();
    }

    /** Restarts the 5 s hide of the panel that task hides. */
    private void keepShown(Runnable task) {
        // Removing first leaves at most one pending hide per task.
        handler.removeCallbacks(task);
        handler.postDelayed(task, 5000L);
    }

    public void showChannelList() {
        // A pending hide must not fire while the list slides in.
        handler.removeCallbacks(hideListTask);
        panels.panelShadow.setVisibility(View.VISIBLE);
        panels.groupLayout.setVisibility(View.VISIBLE);
        // hideChannelList slid the groups out, so their offset is reset before the panel slides
        // back.
        panels.groupLayout.setTranslationX(0);
        channelListPanel.setVisibility(View.VISIBLE);
        // Slides in from its own width left of the edge, ending at 0.
        slide(channelListPanel, -channelListPanel.getWidth(), 0, new ChannelShowCallback(this), 3);
    }

    public void hideChannelList() {
        handler.removeCallbacks(hideListTask);
        slide(panels.groupLayout, 0, -panels.groupLayout.getWidth(), new BrowserCallback(panels), 1);
        // Groups and the whole panel slide out together, with types 1 and 2.
        slide(channelListPanel, 0, -channelListPanel.getWidth(), new BrowserFragment(panels), 2);
    }

    /** The settings panel: the playing channel's sources. */
    public void showSettings() {
        if (currentChannel == null) return;
        // The playing source is highlighted.
        sourceAdapter.selectedPosition = currentChannel.sourceIndex;
        sourceAdapter.setNewData(currentChannel.urls);
        panels.menuLayout.setVisibility(View.VISIBLE);
        // Slides in from the right edge.
        slide(panels.menuLayout, panels.menuLayout.getWidth(), 0, new SettingShowCallback(this), 5);
    }

    public void hideSettings() {
        handler.removeCallbacks(hideSettingTask);
        slide(panels.menuLayout, 0, panels.menuLayout.getWidth(), new BrowserFragment(panels), 4);
    }

    /**
     * A 250 ms translationX slide; type picks what CallbackAnimatorListener does with target when
     * it ends.
     */
    private static void slide(View view, float from, float to, Object target, int type) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", from, to);
        animator.setDuration(250L);
        animator.addListener(new CallbackAnimatorListener(target, type));
        animator.start();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending hide task, so none runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        videoView.release();
        // playerState is static, so it is reset here for readers outside this screen.
        playerState = VideoView.STATE_IDLE;
        super.onDestroy();
    }

    /** Rows of one text: the picked one in the accent colour. */
    public abstract static class PickAdapter<T> extends BaseQuickAdapter<T> {
        /**
         * -1 highlights nothing.
         */
        public int selectedPosition = -1;

        PickAdapter(int layoutResId) {
            super(layoutResId);
        }

        protected void name(View row, int id, T item, String text) {
            TextView view = row.findViewById(id);
            view.setText(text);
            // The pick is matched by indexOf, so with two equal items only the first can show as
            // picked; the colours are ARGB.
            view.setTextColor(mData.indexOf(item) == selectedPosition ? 0xFF33B5E5 : 0xFFFFFFFF);
        }
    }

    /** The channel groups; a locked one is marked until its password is entered. */
    public class GroupAdapter extends PickAdapter<LiveChannelGroup> {
        GroupAdapter() {
            super(R.layout.movie_item_live_channel_group);
        }

        @Override
        protected void convert(View row, LiveChannelGroup item) {
            // The same lock test as clickGroup; the class is not static because it reads
            // unlockedGroups.
            boolean locked = item.groupPassword != null && !item.groupPassword.isEmpty()
                    && !unlockedGroups.contains(mData.indexOf(item));
            name(row, R.id.tvChannelGroupName, item, item.groupName + (locked ? " (locked)" : ""));
        }
    }

    /** The channels of the shown group, numbered; the playing one is picked. */
    public static class ChannelAdapter extends PickAdapter<LiveChannelItem> {
        ChannelAdapter() {
            super(R.layout.movie_item_live_channel);
        }

        public void setItems(List<LiveChannelItem> items) {
            // Replaces the shown channels with the list given.
            setNewData(items);
        }

        @Override
        protected void convert(View row, LiveChannelItem item) {
            ((TextView) row.findViewById(R.id.tvChannelNum)).setText(String.valueOf(mData.indexOf(item) + 1));
            name(row, R.id.tvChannelName, item, item.getChannelName());
        }
    }

    /** The playing channel's sources. */
    public static class SourceAdapter extends PickAdapter<String> {
        SourceAdapter() {
            // Reuses the group row layout.
            super(R.layout.movie_item_live_channel_group);
        }

        @Override
        protected void convert(View row, String item) {
            // Shows "Source n" instead of the url, numbered from 1.
            name(row, R.id.tvChannelGroupName, item, "Source " + (mData.indexOf(item) + 1));
        }
    }
}
