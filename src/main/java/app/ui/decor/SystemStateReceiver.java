/*
 * Receives system broadcasts and acts on the target given at construction, and type selects how
 * the intent is read. Types 0 and 1 behave the same way: they turn the battery level and scale
 * extras into a percentage and set it as the level of the target ImageView's drawable. Any other
 * type watches airplane-mode and connectivity changes and forwards each one as a message through
 * the target's h.
 */
package app.ui.decor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.K_2;
import com.squareup.picasso.k_2;

public final class SystemStateReceiver extends BroadcastReceiver {
    public final int type;
    public final Object target;

    public SystemStateReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override 
    public final void onReceive(Context context, Intent intent) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    ((ImageView) obj).getDrawable().setLevel((extras.getInt("level") * 100) / extras.getInt("scale"));
                    return;
                }
                return;
            case 1:
                Bundle extras2 = intent.getExtras();
                if (extras2 != null) {
                    ((ImageView) obj).getDrawable().setLevel((extras2.getInt("level") * 100) / extras2.getInt("scale"));
                    return;
                }
                return;
            default:
                if (intent != null) {
                    String action = intent.getAction();
                    if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(action)) {
                        if (intent.hasExtra("state")) {
                            ((k_2) obj).h.sendMessage(((k_2) obj).h.obtainMessage(10, intent.getBooleanExtra("state", false) ? 1 : 0, 0));
                            return;
                        }
                        return;
                    } else {
                        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                            StringBuilder keyBuilder = K_2.a;
                            ((k_2) obj).h.sendMessage(((k_2) obj).h.obtainMessage(9, ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo()));
                            return;
                        }
                        return;
                    }
                }
                return;
        }
    }
}
