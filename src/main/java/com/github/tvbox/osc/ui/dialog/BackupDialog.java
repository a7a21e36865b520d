package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The movie module's backup and restore dialog; a backup is a folder under tvbox_backup/ holding
 * the database copy "sqlite".
 */
public class BackupDialog extends BaseDialog {
    public BackupDialog(Context context) {
        super(context);
    }

    /** The names of the backup folders, in name (date) order. */
    public static List<String> listBackups() {
        ArrayList<String> result = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/tvbox_backup/").listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && new File(file, "sqlite").exists()) {
                    result.add(file.getName());
                }
            }
        }
        Collections.sort(result);
        return result;
    }
}
