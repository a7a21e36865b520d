package app.listener2;

import android.view.View;

/**
 * The download confirmation; binding.actionView is the button that starts the download.
 */
public class DownloadConfirmCallback {
    public Views binding;

    public static class Views {
        /**
         * The button that starts the download. It is set together with the binding before use.
         */
        public View actionView;
    }
}
