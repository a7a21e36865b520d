/*
 * Reacts to a permission result for a FileChooserDialog. When the given names include
 * READ_EXTERNAL_STORAGE, it loads entries if none exist yet, sets the dialog window's gravity from
 * the FileChooser theme attributes and shows the dialog. Without that name it returns at once, so
 * the dialog stays hidden.
 */
package app.ui;

import android.content.res.TypedArray;
import android.view.Window;

import com.obsez.android.lib.filechooser.R;

public final class StoragePermissionHandler
{
    public final FileChooserDialog chooser;
    
    public final void onPermissionsResult(final String[] array) {
        final int length = array.length;
        int i = 0;
        boolean b = false;
        while (i < length) {
            // Matching uses the exact string and stops at the first hit; a null element would
            // throw NullPointerException from equals.
            if (array[i].equals("android.permission.READ_EXTERNAL_STORAGE")) {
                b = true;
                break;
            }
            ++i;
        }
        if (!b) {
            return;
        }
        final FileChooserDialog chooser = this.chooser;
        if (!b) {
            return;
        }
        // Entries load only while the list is empty, so a repeated call shows the existing entries
        // without reloading.
        if (chooser.entries.isEmpty()) {
            chooser.loadEntries();
        }
        final Window window = chooser.dialog.getWindow();
        if (window != null) {
            final TypedArray obtainStyledAttributes = chooser.context.obtainStyledAttributes(R.styleable.FileChooser);
            // 17 is Gravity.CENTER, used when the theme sets no fileChooserDialogGravity; the
            // TypedArray is recycled right after reading because it is a pooled resource.
            window.setGravity(obtainStyledAttributes.getInt(R.styleable.FileChooser_fileChooserDialogGravity, 17));
            obtainStyledAttributes.recycle();
        }
        chooser.dialog.show();
    }
    
    public StoragePermissionHandler(final FileChooserDialog chooser) {
        this.chooser = chooser;
    }
}
