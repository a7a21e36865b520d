/*
 * Handles taps on the rows of SubtitleSettingsDialog, whose onCreate assigns codes 0 to 8 in row
 * order. Codes 0, 1, 6, 7 and the default close the dialog and open something else: a local file
 * chooser, an online subtitle search built and wired here, a built-in track picker, or one of two
 * styles. Codes 2 to 5 keep the dialog open and step the text size or delay. Each new value is
 * written to the dialog label, to Hawk and to the subtitle view of playerHolder2's controller.
 */
package com.github.tvbox.osc.ui.dialog;

import adapters.TypedAdapter;
import callbacks.CallbackDispatcher;
import chooser.FileChooserDialog;
import clicks.ViewClickDispatcher;
import dispatch.DispatchListener;
import media.BasePlayer;
import media.DataHolder;
import playback.ObserverDispatcher;
import app.listener2.ParseController;
import playback.ThemeColorCallback;
import playback.TrackItemDiffCallback;
import players.SubtitleTrackPlayer;
import players.TextTrackPlayer;
import app.listeners.QuickAdapter;
import selection.SelectionHandler;
import tools.PlayerManager;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.talreto.movie_sdk.R;
import com.github.tvbox.osc.ui.activity.SearchEditorActionListener;
import com.github.tvbox.osc.viewmodel.SubtitleViewModel;
import com.orhanobut.hawk.Hawk;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.util.ArrayList;

public final class SubtitleDialogClickListener implements View.OnClickListener {
    /**
     * Index into the actions array built in SubtitleSettingsDialog.onCreate; 8 and any higher
     * value reach the default branch.
     */
    public final int action;
    public final SubtitleSettingsDialog dialog;

    public SubtitleDialogClickListener(SubtitleSettingsDialog subtitleSettingsDialog, int n2) {
        this.action = n2;
        this.dialog = subtitleSettingsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // PlayerManager.checkClick runs on the tapped view first in codes 0, 1, 4, 5 and
                // 6; codes 2, 3, 7 and the default skip it.
                PlayerManager.checkClick(view);
                SubtitleSettingsDialog dialog = this.dialog;
                dialog.dismiss();
                ThemeColorCallback playerHolder = dialog.playerHolder;
                FileChooserDialog chooser = new FileChooserDialog(playerHolder.controller.getActivity(), R.style.FileChooser);
                // Only files with these five subtitle extensions are listed, starting in the
                // shared Download folder, and the chosen file goes to CallbackDispatcher code 13
                // on playerHolder.
                chooser.withFilter("srt", "ass", "scc", "stl", "ttml");
                chooser.withStartFile("/storage/emulated/0/Download");
                chooser.chosenListener = new CallbackDispatcher(playerHolder, 13);
                chooser.build();
                chooser.show();
                return;
            }
            case 1: {
                PlayerManager.checkClick(view);
                SubtitleSettingsDialog dialog = this.dialog;
                dialog.dismiss();
                DispatchListener subtitleLoader = dialog.subtitleLoader;
                ParseController parseController = (ParseController) subtitleLoader.target;
                FragmentActivity activity = parseController.getActivity();
                // Paging and query state are set before the content view: page 1 of at most 5, an
                // empty keyword and result list, and firstLoad on.
                SearchSubtitleDialog searchDialog = new SearchSubtitleDialog(activity);
                searchDialog.currentPage = 1;
                searchDialog.maxPage = 5;
                searchDialog.keyword = "";
                searchDialog.results = new ArrayList<>();
                searchDialog.firstLoad = true;
                if (activity != null) {
                    searchDialog.setOwnerActivity(activity);
                }
                searchDialog.setContentView(R.layout.movie_dialog_search_subtitle);
                searchDialog.loadingBar = (ProgressBar) searchDialog.findViewById(R.id.loadingBar);
                searchDialog.gridView = (TvRecyclerView) searchDialog.findViewById(R.id.mGridView);
                searchDialog.input = (EditText) searchDialog.findViewById(R.id.input);
                searchDialog.inputSubmit = (TextView) searchDialog.findViewById(R.id.inputSubmit);
                // Rows come from TypedAdapter code 6 in a vertical V7LinearLayoutManager
                // (orientation 1). Item taps go to DispatchListener code 23 and editor actions go
                // to SearchEditorActionListener code 1.
                searchDialog.adapter = new TypedAdapter(6);
                searchDialog.gridView.setHasFixedSize(true);
                searchDialog.gridView.setLayoutManager(new V7LinearLayoutManager(searchDialog.getContext(), 1));
                searchDialog.gridView.setAdapter(searchDialog.adapter);
                searchDialog.adapter.setOnItemClickListener(new DispatchListener(searchDialog, 23));
                searchDialog.input.setOnEditorActionListener(new SearchEditorActionListener(searchDialog, 1));
                // enable load-more on the result list
                QuickAdapter adapter = searchDialog.adapter;
                CallbackDispatcher loadMoreListener = new CallbackDispatcher(searchDialog, 22);
                TvRecyclerView gridView = searchDialog.gridView;
                // Load-more is turned on with loading cleared and CallbackDispatcher code 22 as
                // the listener. An adapter that already has a recycler view keeps it; otherwise
                // gridView is attached.
                adapter.loadMoreListener = loadMoreListener;
                adapter.nextLoadEnable = true;
                adapter.loadMoreEnable = true;
                adapter.loading = false;
                if (adapter.recyclerView == null) {
                    adapter.recyclerView = gridView;
                }
                searchDialog.inputSubmit.setOnClickListener(new ViewClickDispatcher(searchDialog, 9));
                // The list starts empty, and results arrive through the view model's searchResult
                // LiveData, which ObserverDispatcher code 2 observes for the activity's lifecycle.
                searchDialog.adapter.setNewData(new ArrayList<>());
                (searchDialog.viewModel = new ViewModelProvider(activity).get(SubtitleViewModel.class)).searchResult
                        .observe(activity, new ObserverDispatcher(searchDialog, 2));
                // DataHolder code 18 holds both subtitleLoader and the search dialog as the
                // dialog's result callback.
                searchDialog.resultCallback = new DataHolder(18, subtitleLoader, searchDialog);
                // The query is the title unless playFlag contains Ali or parse (case-sensitive),
                // in which case playNote is searched; for example, a flag of parse_x searches
                // playNote.
                if (!parseController.vodInfo.playFlag.contains("Ali") && !parseController.vodInfo.playFlag.contains("parse")) {
                    searchDialog.search(parseController.vodInfo.name);
                } else {
                    searchDialog.search(parseController.vodInfo.playNote);
                }
                searchDialog.show();
                return;
            }
            case 2: {
                SubtitleSettingsDialog dialog = this.dialog;
                // Steps down by 2 with a floor of 12, so a label of 13 gives 11, which is clamped
                // to 12. A label that is not an integer makes parseInt throw
                // NumberFormatException.
                int n2 = Integer.parseInt(dialog.sizeText.getText().toString()) - 2;
                if (n2 <= 12) {
                    n2 = 12;
                }
                dialog.sizeText.setText(Integer.toString(n2));
                Hawk.put("subtitle_text_size", n2);
                dialog.playerHolder2.controller.binding.subtitleView.setTextSize(n2);
                return;
            }
            case 3: {
                SubtitleSettingsDialog dialog = this.dialog;
                // Steps up by 2 with a ceiling of 60, so a label of 59 gives 61, which is stored
                // and shown as 60.
                int n2 = Integer.parseInt(dialog.sizeText.getText().toString()) + 2;
                if (n2 >= 60) {
                    n2 = 60;
                }
                dialog.sizeText.setText(Integer.toString(n2));
                Hawk.put("subtitle_text_size", n2);
                dialog.playerHolder2.controller.binding.subtitleView.setTextSize(n2);
                return;
            }
            case 4: {
                PlayerManager.checkClick(view);
                SubtitleSettingsDialog dialog = this.dialog;
                // The label is parsed as seconds and lowered by 0.5: a label of 0.5 gives 0.0,
                // which is shown as 0, and -1.0 gives -1.5.
                double d2 = Float.parseFloat(dialog.delayText.getText().toString()) + -0.5;
                String delay = d2 == 0.0 ? "0" : Double.toString(d2);
                dialog.delayText.setText(delay);
                // Hawk keeps the running total in milliseconds, truncated toward zero by the int
                // cast, so -1.5 becomes -1500; the subtitle view receives only the step, -500.
                Hawk.put("subtitle_time_delay", (int) (d2 * 1000.0));
                dialog.playerHolder2.controller.binding.subtitleView.setSubtitleDelay(-500);
                return;
            }
            case 5: {
                PlayerManager.checkClick(view);
                SubtitleSettingsDialog dialog = this.dialog;
                // Mirrors code 4 with +0.5: a label of 0.5 becomes 1.0, Hawk stores 1000, and the
                // view receives the step, 500.
                double d2 = Float.parseFloat(dialog.delayText.getText().toString()) + 0.5;
                String delay = d2 == 0.0 ? "0" : Double.toString(d2);
                dialog.delayText.setText(delay);
                Hawk.put("subtitle_time_delay", (int) (d2 * 1000.0));
                dialog.playerHolder2.controller.binding.subtitleView.setSubtitleDelay(500);
                return;
            }
            case 6: {
                PlayerManager.checkClick(view);
                SubtitleSettingsDialog dialog = this.dialog;
                dialog.dismiss();
                ParseController parseController = dialog.playerHolder2.controller;
                BasePlayer mediaPlayer = parseController.videoView.getMediaPlayer();
                DataHolder tracks;
                // A player that implements both interfaces ends up with the text tracks from
                // getTextTracks. If it implements neither, tracks stays null and a short toast is
                // shown.
                if (mediaPlayer instanceof SubtitleTrackPlayer) {
                    tracks = ((SubtitleTrackPlayer) mediaPlayer).getSubtitleTracks();
                } else {
                    tracks = null;
                }
                if (mediaPlayer instanceof TextTrackPlayer) {
                    tracks = ((TextTrackPlayer) mediaPlayer).getTextTracks();
                }
                if (tracks == null) {
                    Toast.makeText(parseController.context, "\u6ca1\u6709\u5185\u7f6e\u5b57\u5e55", Toast.LENGTH_SHORT).show();
                } else {
                    ArrayList trackList = (ArrayList) tracks.value;
                    // An empty list opens nothing and shows no toast. Otherwise a SelectDialog
                    // lists the tracks through a SelectionHandler that holds the controller, list,
                    // player and dialog, and findSelectedIndex picks the row marked at start.
                    if (trackList.size() >= 1) {
                        SelectDialog selectDialog = new SelectDialog(parseController.activityContext);
                        selectDialog.setTip("\u5207\u6362\u5185\u7f6e\u5b57\u5e55");
                        SelectionHandler handler = new SelectionHandler();
                        handler.owner = parseController;
                        handler.data = trackList;
                        handler.source = mediaPlayer;
                        handler.target = selectDialog;
                        selectDialog.setAdapter(handler, new TrackItemDiffCallback(), trackList, DataHolder.findSelectedIndex(trackList, false));
                        selectDialog.show();
                    }
                }
                return;
            }
            case 7: {
                SubtitleSettingsDialog dialog = this.dialog;
                dialog.dismiss();
                // Codes 7 and 8 differ only in the style index, 0 or 1, passed to
                // playerHolder2.setStyle; both end with the same short toast.
                dialog.playerHolder2.setStyle(0);
                Toast.makeText(dialog.getContext(), "\u8bbe\u7f6e\u6837\u5f0f\u6210\u529f", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                SubtitleSettingsDialog dialog = this.dialog;
                dialog.dismiss();
                dialog.playerHolder2.setStyle(1);
                Toast.makeText(dialog.getContext(), "\u8bbe\u7f6e\u6837\u5f0f\u6210\u529f", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
