package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listeners.ClickHandler;
import widgets.RefreshableView;

/**
 * The movie module's backup dialog: its button backs the movie data up (ClickHandler LOCAL_BACKUP)
 * into a folder under tvbox_backup/ holding the database copy "sqlite", and its list shows the
 * backups there.
 */
public class BackupDialog extends BaseDialog {
    public BackupDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 16, 32, 16);
        TextView title = new TextView(getContext());
        title.setText("Backup");
        title.setTextSize(18);
        root.addView(title);
        BackupList list = new BackupList(getContext());
        TextView backup = new TextView(getContext());
        backup.setText("Back up now");
        backup.setPadding(0, 16, 0, 16);
        backup.setTextColor(0xFF1E88E5);
        backup.setOnClickListener(new ClickHandler(ClickHandler.ClickAction.LOCAL_BACKUP, this, list));
        root.addView(backup);
        root.addView(list);
        // The list is filled once when the dialog is shown.
        list.refresh(listBackups());
        setContentView(root);
    }

    /** The names of the backup folders, in name (date) order. */
    public static List<String> listBackups() {
        ArrayList<String> result = new ArrayList<>();
        // A folder under the storage root. listFiles gives null while it does not exist yet, and
        // the result is then empty.
        File[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/tvbox_backup/").listFiles();
        if (files != null) {
            for (File file : files) {
                // Only folders that hold a "sqlite" file count as backups; plain files and other
                // folders are skipped.
                if (file.isDirectory() && new File(file, "sqlite").exists()) {
                    result.add(file.getName());
                }
            }
        }
        // Plain string order: "b10" sorts before "b9", so names only sort by date when their
        // fields have a fixed width.
        Collections.sort(result);
        return result;
    }

    /** The list of backups: one row a backup folder's name. */
    public static class BackupList extends LinearLayout implements RefreshableView {
        public BackupList(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        @Override
        public void refresh(List<?> data) {
            // Every refresh rebuilds all rows, so repeated calls never stack duplicates.
            removeAllViews();
            for (Object name : data) {
                TextView row = new TextView(getContext());
                row.setText(String.valueOf(name));
                row.setPadding(0, 8, 0, 8);
                addView(row);
            }
        }
    }
}
