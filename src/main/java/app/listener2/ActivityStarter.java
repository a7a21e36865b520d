package app.listener2;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a movie screen from a row.
 */
public class ActivityStarter {
    public Context context;

    /**
     * context must be set before this is called.
     */
    public void jumpActivity(Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
