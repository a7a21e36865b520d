/*
 * The download callback for the plug-in archive; it reports the outcome through the listener's
 * dialog and context.
 */
package playback;

import android.widget.Toast;

import com.github.tvbox.osc.ui.dialog.XWalkDownloadClickListener;

import java.io.File;

import request.FileCallback;

/**
 * Saves the web engine plug-in archive in the cache folder; a failure lets the user try again.
 */
public class XWalkFileCallback extends FileCallback {
    public final XWalkDownloadClickListener listener;

    public XWalkFileCallback(XWalkDownloadClickListener listener, String destDir, String destName) {
        super(destDir, destName);
        this.listener = listener;
    }

    @Override
    public void onSuccess(File file) {
        // On success the dialog closes first, then the saved file's name is shown.
        listener.dialog.dismiss();
        Toast.makeText(listener.context, file.getName(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable error) {
        // Turns the listener's controls back on so the download can be started again.
        listener.setEnabledState(true);
        // String.valueOf turns a null message into the text "null".
        Toast.makeText(listener.context, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
