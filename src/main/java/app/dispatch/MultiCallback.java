/*
 * One object serves many callback interfaces: the kind set at construction picks the branch in
 * methods that switch on it, and target is cast to whatever that branch needs. Download events are
 * logged and posted as task objects to a Handler target, so listener work runs on that Handler's
 * looper thread in posting order. HTTP results for a CallWrapper target are classified as retry,
 * failure, cached 304 or converted success. Kind 3 probes share the static counters in
 * RetryCounter across instances, and the probe whose answer completes the count posts
 * TaggedValue(11). The remaining methods forward picker, list, message and traversal events to UI
 * objects or a StringBuilder.
 */
package app.dispatch;

import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import app.listener.MessageCallback;

import app.listener2.NavigationHelper;
import app.listener2.CodeHolder;
import app.listener2.RequestState;
import app.listener2.TaskEventTask;
import app.listener2.SubtitleHolder;
import app.listener2.HomeHolder;
import app.listener2.ParseController;
import app.listener2.SpeedHolder;

import app.listeners.OnItemClickListener;
import app.listeners.OnRefreshListener;
import app.listeners.QuickAdapter;

import breakpoint.DownloadSize;

import bus.EventBus;

import cache.CacheOptions;

import counter.RetryCounter;

import dispatcher.ResultTask;
import dispatcher.FetchTask;
import dispatcher.ConnectionTask;

import download.DownloadRequest;
import download.DownloadCallback;
import download.DownloadClient;

import download.status.TaskResult;
import download.status.TaskError;

import errors.CacheStrategy;
import errors.ErrorKind;

import app.tagged.TaggedValue;

import heap.ProgressTask;

import helper.PlayerManager;

import launcher.ActivityLauncher;

import loader.AssetLoader;
import loader.DelayedUiTask;
import loader.Factory;
import loader.Fetcher;
import loader.HttpFetcher;
import loader.Request;
import loader.Throttle;
import loader.Transformer;

import logging.Logger;

import nodes.CDataNode;
import nodes.Element;
import nodes.Node;
import nodes.TextNode;

import options.RequestOptions;

import parse.ParseListener;

import popup.SelectionCallback;

import request.CallWrapper;
import request.ResultRunnable;

import response.ResponseWrapper;

import select.NodeVisitor;

import source.SourceManager;

import tasks.StartTask;

import text.TextAppender;

import util.HashUtils;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.j_2;
import com.github.tvbox.osc.bean.IJKCode;
import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.player.controller.LocalVideoController;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.LiveActivity;
import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.github.tvbox.osc.ui.dialog.LiveSettingDialog;
import com.github.tvbox.osc.ui.dialog.SubtitleDialog;
import com.github.tvbox.osc.ui.dialog.SourceDialog;
import com.github.tvbox.osc.viewmodel.SourceViewModel;
import com.lxj.xpopup.widget.k_2;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

import retrofit2.i_2;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Shared callback object; {@link #kind} selects which of the callback behaviours an instance performs
 * and {@link #target} holds the object it works on.
 */
public final class MultiCallback implements MessageCallback, SelectionCallback, Callback, DelayedUiTask, Factory, Transformer, ActivityLauncher, ParseListener, NodeVisitor, DownloadCallback, OnItemClickListener, OnRefreshListener, k_2, com.lxj.xpopup.widget.h_2, retrofit2.Callback {
    public static MultiCallback sInstance;
    public final int kind;
    public Object target;

    /**
     * The caller must pair kind with a target of the type that kind's methods cast to, or those
     * methods throw ClassCastException.
     */
    public MultiCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Reachability probe: the helper is not kept; target is the string that onResponse adds to
     * RequestState.reachableList when the reply body is "ok".
     */
    public MultiCallback(NavigationHelper navigationHelper, String str) {
        this.kind = 3;
        this.target = str;
    }

    public MultiCallback(Context context) {
        this.kind = 4;
        this.target = new CacheOptions(context, 0);
    }

    /**
     * Kind 6 gets a 500 ms Throttle, kind 16 an empty HashMap, kind 24 leaves target null, and any
     * other kind gets RequestOptions with retry on, cache off and no tag.
     */
    public MultiCallback(int i) {
        this.kind = i;
        if (i != 6) {
            if (i == 16) {
                this.target = new HashMap();
            } else if (i != 24) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.retry = true;
                requestOptions.cache = false;
                requestOptions.tag = null;
                new LockingSecureRandom();
                this.target = requestOptions;
            }
        } else {
            this.target = new Throttle(500L);
        }
    }

    /**
     * Completes the target exceptionally, so whoever waits on it sees the throwable instead of a
     * response.
     */
    @Override
    public void onFailure(retrofit2.Call call, Throwable th) {
        ((i_2) this.target).completeExceptionally(th);
    }

    /**
     * Only kind 5 treats target as an AssetManager; every other kind builds an HTTP fetcher. Both
     * fetchers receive this instance.
     */
    @Override
    public Fetcher create(Request request) {
        switch (this.kind) {
            case 5:
                return new AssetLoader((AssetManager) this.target, this);
            default:
                return new HttpFetcher(this);
        }
    }

    @Override
    public void onFileNamed(File file, String str) {
        // The File argument is not read; only the path string is logged and loaded.
        PlayerManager.log("Local Subtitle Path: " + str);
        ((SubtitleHolder) this.target).view.loadSubtitle(str);
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        ((i_2) this.target).complete(response);
    }

    @Override
    public void launchForResult(Intent intent, int i) {
        ((Fragment) this.target).startActivityForResult(intent, i);
    }

    /**
     * Each download event below logs under the tag CallbackDispatcher and posts a task to the
     * Handler target instead of calling listeners directly.
     */
    @Override
    public void onStartConnection(DownloadRequest request, int block, Map map) {
        StringBuilder builder = new StringBuilder("-----> start connection task(");
        // For url u and block 2, this yields "-----> start connection task(u) block(2) ", and the
        // header map follows it.
        HashUtils.appendParts(builder, request.url, ") block(", block, ") ");
        builder.append(map);
        Logger.log("CallbackDispatcher", builder.toString());
        ((Handler) this.target).post(new ResultTask(block, 1, request, map));
    }

    /**
     * FetchTask's last argument tells the phases apart: 1 for start here, 2 for progress, 0 for
     * end.
     */
    @Override
    public void onFetchStart(DownloadRequest request, int block, long blockOffset) {
        Logger.log("CallbackDispatcher", "fetchStart: " + request.url);
        ((Handler) this.target).post(new FetchTask(request, block, blockOffset, 1));
    }

    @Override
    public void onFetchProgress(DownloadRequest request, int block, long increaseBytes) {
        // Progress is not logged, unlike start and end. It stamps lastCallbackTime with uptime,
        // which does not jump when the wall clock changes.
        long uptimeMillis = SystemClock.uptimeMillis();
        request.lastCallbackTime.set(uptimeMillis);
        ((Handler) this.target).post(new FetchTask(request, block, increaseBytes, 2));
    }

    @Override
    public void onFetchEnd(DownloadRequest request, int block, long increaseBytes) {
        Logger.log("CallbackDispatcher", "fetchEnd: " + request.url);
        ((Handler) this.target).post(new FetchTask(request, block, increaseBytes, 0));
    }

    @Override
    public void onTaskStart(DownloadRequest request) {
        Logger.log("CallbackDispatcher", "taskStart: " + request.url);
        DownloadClient.getInstance();
        ((Handler) this.target).post(new StartTask(request, 7));
    }

    @Override
    public void onTaskEnd(DownloadRequest request, TaskResult taskResult, IOException iOException) {
        // Only ERROR endings are logged. Every ending, including success, is still posted.
        if (taskResult == TaskResult.ERROR) {
            Logger.log("CallbackDispatcher", "taskEnd: " + request.url + " " + taskResult + " " + iOException);
        }
        DownloadClient.getInstance();
        ((Handler) this.target).post(new TaskEventTask(request, taskResult, iOException, 1, false));
    }

    /**
     * Kind 3 counts failed probes. The default branch retries a CallWrapper's timed-out calls or
     * reports failures.
     */
    @Override
    public void onFailure(Call call, IOException iOException) {
        boolean allFailed;
        switch (this.kind) {
            case 3:
                // failCount is incremented before the checks. With total 3, one response and this
                // second failure, 1+2 equals 3, so the count is done but not all failed, and
                // reachable becomes true.
                int i = RetryCounter.failCount + 1;
                RetryCounter.failCount = i;
                boolean allDone = true;
                if (i == RetryCounter.total) {
                    allFailed = true;
                } else {
                    allFailed = false;
                }
                if (RetryCounter.responseCount + i != RetryCounter.total) {
                    allDone = false;
                }
                // once every request has answered, publish whether any of them succeeded
                if (allDone) {
                    if (allFailed) {
                        RequestState.reachable = false;
                    } else {
                        RequestState.reachable = true;
                    }
                    EventBus.getInstance().post(new TaggedValue(11));
                    return;
                }
                return;
            default:
                // Only a SocketTimeoutException with retryCount below the request's limit is
                // retried. With a limit of 2, a third timeout fails. Other IO errors fail at once.
                if (!(iOException instanceof SocketTimeoutException) || ((CallWrapper) this.target).retryCount >= ((CallWrapper) this.target).request.getRetryCount()) {
                    // A canceled call produces no failure result at all.
                    if (!call.isCanceled()) {
                        ResponseWrapper result = ResponseWrapper.of(call, null, iOException);
                        ((CallWrapper) this.target).fail(result);
                        return;
                    }
                    return;
                }
                // timed out with retries left: build a fresh call and send it again
                CallWrapper wrapper = (CallWrapper) this.target;
                wrapper.retryCount++;
                // An OkHttp Call runs only once, so a retry needs a fresh call from the request.
                // It is enqueued with this instance so the same retry and result rules apply
                // again.
                wrapper.call = wrapper.request.getRawCall();
                ((CallWrapper) this.target).call.enqueue(this);
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        boolean handled;
        boolean allDone;
        switch (this.kind) {
            case 3:
                // The answer is counted before the body is read, so a body-read error still counts
                // as a response, just not an "ok" one.
                RetryCounter.responseCount++;
                boolean ok;
                try {
                    // Only an exact "ok" body records the target string. Any other text or an
                    // IOException does not.
                    ok = response.body().string().equals("ok");
                } catch (IOException e) {
                    ok = false;
                }
                if (RetryCounter.total == RetryCounter.responseCount + RetryCounter.failCount) {
                    allDone = true;
                } else {
                    allDone = false;
                }
                if (ok) {
                    RequestState.reachableList.add((String) this.target);
                }
                // When the last outstanding answer is a response, reachable is set true without
                // checking failCount, because at least one probe answered.
                if (allDone) {
                    RequestState.reachable = true;
                    EventBus.getInstance().post(new TaggedValue(11));
                    return;
                }
                return;
            default:
                // A 404 or any 5xx status fails with NET_ERROR before conversion, so the converter
                // never sees those bodies.
                if (response.code() == 404 || response.code() >= 500) {
                    ((CallWrapper) this.target).fail(ResponseWrapper.of(call, response, ErrorKind.NET_ERROR()));
                    return;
                }
                // A 304 is handled specially only when cacheMode is 0. It posts a cached-result
                // runnable with code 2 that uses the request's cache key. In any other mode a 304
                // reaches the converter like any other status.
                int i = ((CallWrapper) this.target).cacheMode;
                if (i != 0) {
                    handled = false;
                } else if (response.code() == 304) {
                    ResponseWrapper result = ResponseWrapper.of(call, response, CacheStrategy.NON_AND_304(((CallWrapper) this.target).request.getCacheKey()));
                    CallWrapper.post(new ResultRunnable((CallWrapper) this.target, result, 2));
                    handled = true;
                } else {
                    handled = false;
                }
                if (!handled) {
                    try {
                        // Conversion and cache saving share one try block, so an exception from
                        // either becomes a failure carrying the original response.
                        Object convert = ((CallWrapper) this.target).request.getConverter().convert(response);
                        CallWrapper.saveCache((CallWrapper) this.target, response.headers(), convert);
                        ResponseWrapper success = new ResponseWrapper();
                        success.body = convert;
                        success.call = call;
                        success.response = response;
                        ((CallWrapper) this.target).succeed(success);
                        return;
                    } catch (Throwable th) {
                        ((CallWrapper) this.target).fail(ResponseWrapper.of(call, response, th));
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public void onConnectionFinished(int block, int status, DownloadRequest request, Map map) {
        // For block 1 and status 200, the log reads "<----- finish connection task(u) block(1)
        // code[200]" and is followed by the map.
        StringBuilder builder = new StringBuilder("<----- finish connection task(");
        HashUtils.appendParts(builder, request.url, ") block(", block, ") code[");
        builder.append(status);
        builder.append("]");
        builder.append(map);
        Logger.log("CallbackDispatcher", builder.toString());
        ((Handler) this.target).post(new ConnectionTask(block, status, request, map));
    }

    @Override
    public void onTrialStart(DownloadRequest request, Map map) {
        // ProgressTask takes 16 here and 17 for a breakpoint resume. TaskEventTask takes 1 for
        // task end and 2 for a restart from the beginning.
        Logger.log("CallbackDispatcher", "-----> start trial task(" + request.url + ") " + map);
        ((Handler) this.target).post(new ProgressTask(request, 16, map, false));
    }

    @Override
    public void onTrialFinished(DownloadRequest request, int status, Map map) {
        StringBuilder builder = new StringBuilder("<----- finish trial task(");
        HashUtils.appendParts(builder, request.url, ") code[", status, "]");
        builder.append(map);
        Logger.log("CallbackDispatcher", builder.toString());
        ((Handler) this.target).post(new ResultTask(status, 0, request, map));
    }

    @Override
    public void onDownloadFromBeginning(DownloadRequest request, DownloadSize downloadSize, TaskError taskError) {
        Logger.log("CallbackDispatcher", "downloadFromBeginning: " + request.url);
        DownloadClient.getInstance();
        ((Handler) this.target).post(new TaskEventTask(request, downloadSize, taskError, 2, false));
    }

    @Override
    public void onDownloadFromBreakpoint(DownloadRequest request, DownloadSize downloadSize) {
        Logger.log("CallbackDispatcher", "downloadFromBreakpoint: " + request.url);
        DownloadClient.getInstance();
        ((Handler) this.target).post(new ProgressTask(request, 17, downloadSize, false));
    }

    public void playUrl(String str) {
        ((ParseController) this.target).startParse(str, false, true);
    }

    @Override
    public void handleMessage(Message message) {
        // Codes 1000/1001 show or hide the overlay (0 is VISIBLE, 8 is GONE). 1002/1003 show or
        // hide the three panels, and 1002 also moves focus. Other codes are ignored.
        int i = message.what;
        LocalVideoController localVideoController = (LocalVideoController) this.target;
        if (i == 1000) {
            localVideoController.overlayView.setVisibility(0);
        } else if (i == 1001) {
            localVideoController.overlayView.setVisibility(8);
        } else if (i == 1002) {
            localVideoController.bottomPanel.setVisibility(0);
            localVideoController.topPanel.setVisibility(0);
            localVideoController.sidePanel.setVisibility(0);
            localVideoController.focusTarget.requestFocus();
        } else if (i == 1003) {
            localVideoController.bottomPanel.setVisibility(8);
            localVideoController.topPanel.setVisibility(8);
            localVideoController.sidePanel.setVisibility(8);
        } else if (i == 1004) {
            // apply the configured speed once playback is ready, otherwise check again shortly
            if (localVideoController.isInPlaybackState()) {
                // A missing or non-numeric "sp" entry logs the error and returns without
                // re-posting, which ends the polling.
                try {
                    float f = (float) localVideoController.playerConfig.getDouble("sp");
                    localVideoController.controlWrapper.setSpeed(f);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Until the player reaches a playback state, message 1004 re-posts itself every 100
            // ms.
            localVideoController.handler.sendEmptyMessageDelayed(1004, 100L);
        }
    }

    public void playUrlLocal(String str) {
        ((ParseController) this.target).startParseDefault(str, null);
    }

    @Override
    public void onRefresh() {
        SubtitleDialog subtitleDialog = (SubtitleDialog) this.target;
        // Only the first subtitle entry decides whether the zip is reloaded, so the adapter must
        // hold at least one item or get(0) throws.
        if (((Subtitle) subtitleDialog.adapter.data.get(0)).getIsZip()) {
            SourceViewModel sourceViewModel = subtitleDialog.viewModel;
            String str = subtitleDialog.path;
            sourceViewModel.loadZip(subtitleDialog.sourceKey, str);
        }
    }

    /**
     * Builds plain text into the StringBuilder target during a depth-first node traversal: head
     * runs on entering a node, tail on leaving it.
     */
    @Override
    public void head(Node node, int i) {
        if (node instanceof TextNode) {
            TextNode textNode = (TextNode) node;
            String text = textNode.F();
            // Unless Element.V holds for the node's a field or the node is CDATA, text goes
            // through TextAppender.append with a flag saying whether the buffer already ends in
            // whitespace. Otherwise it is appended verbatim.
            if (!Element.V(textNode.a) && !(textNode instanceof CDataNode)) {
                StringBuilder sb = (StringBuilder) this.target;
                TextAppender.append(sb, text, TextNode.lastCharIsWhitespace(sb));
                return;
            }
            ((StringBuilder) this.target).append(text);
        } else if (node instanceof Element) {
            Element element = (Element) node;
            // A space goes before an element whose tag has c_2 set or is "br", but only if text
            // already exists and doesn't end in whitespace. This keeps adjacent words apart
            // without leading or doubled spaces.
            if (((StringBuilder) this.target).length() > 0) {
                if ((element.tag.c_2 || element.tag.b.equals("br")) && !TextNode.lastCharIsWhitespace((StringBuilder) this.target)) {
                    ((StringBuilder) this.target).append(' ');
                }
            }
        }
    }

    @Override
    public void tail(Node node, int i) {
        // On leaving a c_2 element whose t() is a TextNode, a space is added so that text doesn't
        // run into this element's content.
        if ((node instanceof Element) && ((Element) node).tag.c_2) {
            Node nextSibling = node.t();
            if (nextSibling instanceof TextNode) {
                StringBuilder sb = (StringBuilder) this.target;
                if (!TextNode.lastCharIsWhitespace(sb)) {
                    sb.append(' ');
                }
            }
        }
    }

    @Override
    public void onItemClick(QuickAdapter quickAdapter, View view, int i) {
        boolean enabled;
        switch (this.kind) {
            case 17:
                PlayerManager.handleViewClick(view);
                int currentIndex = DetailActivity.currentIndex;
                ((DetailActivity) this.target).selectItem(i, false);
                return;
            case 18:
                SearchActivity searchActivity = (SearchActivity) this.target;
                // The keyword at the clicked position is fetched from the adapter and searched
                // directly.
                searchActivity.search((String) searchActivity.keywordAdapter.getItem(i));
                return;
            case 20:
                PlayerManager.handleViewClick(view);
                LiveSettingDialog liveSettingDialog = (LiveSettingDialog) this.target;
                // The option type comes from the selected row of the type list: 0 source, 1 scale,
                // 2 applyOption, 3 timeout, 4 display toggles.
                int type = liveSettingDialog.typeAdapter.selectedIndex;
                // For types 0 to 3 the list is single-choice: re-clicking the selected row does
                // nothing, and any other row becomes selected before it takes effect.
                if (type < 4) {
                    if (i == liveSettingDialog.itemAdapter.getSelectedPosition()) {
                        return;
                    }
                    liveSettingDialog.itemAdapter.setItemSelected(i, true, true);
                }
                LiveActivity liveActivity = liveSettingDialog.activity;
                if (type == 0) {
                    // Switching source replays the current channel in the current group with the
                    // new source index.
                    liveActivity.currentChannel.setSourceIndex(i);
                    int groupIndex = LiveActivity.currentGroupIndex;
                    liveActivity.playChannel(groupIndex, liveActivity.currentChannelIndex, true);
                } else if (type != 1) {
                    if (type != 2) {
                        if (type != 3) {
                            if (type == 4) {
                                // toggle the chosen display option and remember it
                                if (i == 0) {
                                    // Each toggle flips the stored flag, which defaults to false.
                                    // Clicking row 1 while live_show_net_speed is false stores
                                    // true and marks the row selected.
                                    enabled = true ^ Hawk.get("live_show_time", false).booleanValue();
                                    Hawk.put("live_show_time", Boolean.valueOf((boolean) enabled));
                                } else if (i == 1) {
                                    enabled = true ^ Hawk.get("live_show_net_speed", false).booleanValue();
                                    Hawk.put("live_show_net_speed", Boolean.valueOf((boolean) enabled));
                                } else if (i == 2) {
                                    enabled = true ^ Hawk.get("live_channel_reverse", false).booleanValue();
                                    Hawk.put("live_channel_reverse", Boolean.valueOf((boolean) enabled));
                                } else if (i != 3) {
                                    // Rows past 3 change no setting and are shown unselected.
                                    enabled = false;
                                } else {
                                    enabled = true ^ Hawk.get("live_cross_group", false).booleanValue();
                                    Hawk.put("live_cross_group", Boolean.valueOf((boolean) enabled));
                                }
                                liveSettingDialog.itemAdapter.setItemSelected(i, enabled, false);
                            }
                        } else {
                            // The clicked position itself is stored as the timeout setting.
                            Hawk.put("live_connect_timeout", Integer.valueOf(i));
                        }
                    } else {
                        liveSettingDialog.activity.applyOption(i);
                    }
                } else {
                    VideoView videoView = liveActivity.videoView;
                    String channelName = liveActivity.currentChannel.getChannelName();
                    liveActivity.playerHelper.changeLivePlayerScale(videoView, i, channelName);
                }
                return;
            default:
                // The list is cleared and redrawn before the chosen entry from holder.list is
                // posted as event 5.
                SourceDialog sourceDialog = (SourceDialog) this.target;
                sourceDialog.adapter.data.clear();
                sourceDialog.adapter.notifyDataSetChanged();
                EventBus.getInstance().post(new TaggedValue(5, sourceDialog.holder.list.get(i)));
                return;
        }
    }

    @Override
    public void onValueSelected(int i, Object obj) {
        // Kind 8 persists the chosen source's key as home_api and refreshes the home holder. Kind
        // 10 stores the speed as a float and shows the original text. Any other kind marks a
        // decoder entry selected and shows its name.
        switch (this.kind) {
            default:
                IJKCode iJKCode = (IJKCode) obj;
                iJKCode.selected(true);
                ((CodeHolder) this.target).ui.codeView.setText(iJKCode.getName());
                return;
            case 8:
                SourceBean sourceBean = (SourceBean) obj;
                SourceManager.getInstance().sourceBean = sourceBean;
                Hawk.put("home_api", sourceBean.getKey());
                ((HomeHolder) this.target).refresh();
                return;
            case 10:
                String str = (String) obj;
                // Float.parseFloat throws NumberFormatException on non-numeric text, and then
                // nothing is stored or shown.
                Hawk.put("video_speed", Float.valueOf(Float.parseFloat(str)));
                ((SpeedHolder) this.target).ui.speedView.setText(str);
                return;
        }
    }

    @Override
    public String getLabel(Object obj) {
        // Labels follow the same kind split as onValueSelected, so each picker shows names of the
        // same type it later receives.
        switch (this.kind) {
            default:
                return ((IJKCode) obj).getName();
            case 8:
                return ((SourceBean) obj).getName();
            case 10:
                return (String) obj;
        }
    }

    @Override
    public DataFetcher open(Uri uri) {
        // The ContentResolver comes from target, while openAsset uses the AssetManager passed in
        // as its argument.
        return new com.bumptech.glide.load.data.a_2(uri, (ContentResolver) this.target, 1);
    }

    @Override
    public DataFetcher openAsset(AssetManager assetManager, String str) {
        return new j_2(assetManager, str, 1);
    }
}
