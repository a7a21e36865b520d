package app.sheet;

import android.view.View;

/**
 * A sheet's hide animation: its end hides the host's dim layer (CallbackAnimatorListener type 8).
 */
public class SheetCallback {
    /**
     * Fixed at construction, so one callback always hides the same host's dim layer.
     */
    public final Host host;

    public SheetCallback(Host host) {
        this.host = host;
    }

    /** The view the sheet opens over, with the dim layer behind the sheet if it has one. */
    public static class Host {
        public View dimView;
    }
}
