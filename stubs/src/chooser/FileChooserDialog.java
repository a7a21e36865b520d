// Stand-in for android-file-chooser's ChooserDialog (not served): lists the files of the start
// folder whose extension passes the filter; a tap hands the file to chosenListener.
package chooser;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class FileChooserDialog {
    public final Context context;
    private final int style;
    private List<String> extensions;
    private File startFile;
    private Dialog dialog;
    public OnChosenListener chosenListener;

    public interface OnChosenListener {
        void onChoosePath(String path, File file);
    }

    public FileChooserDialog(Context context, int style) {
        this.context = context;
        this.style = style;
    }

    public FileChooserDialog withFilter(String... extensions) {
        this.extensions = Arrays.asList(extensions);
        return this;
    }

    public FileChooserDialog withStartFile(String path) {
        startFile = new File(path);
        return this;
    }

    public FileChooserDialog build() {
        dialog = new Dialog(context, style);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        File[] files = startFile == null ? null : startFile.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
                if (!file.isFile() || extensions != null && !extensions.contains(extension)) continue;
                TextView row = new TextView(context);
                row.setText(name);
                row.setPadding(32, 24, 32, 24);
                row.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (chosenListener != null) chosenListener.onChoosePath(file.getAbsolutePath(), file);
                });
                list.addView(row);
            }
        }
        dialog.setContentView(list);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
