package app.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.github.tvbox.osc.player.MyVideoView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The movie module's players: the built-in one and external apps (types 10 and up).
 */
public final class PlayerManager {
    public static String getPlayerName(int type) {
        return type >= 10 ? "外部播放器" : "系统播放器";
    }

    public static boolean runExternalPlayer(int type, Activity activity, String url, String title,
                                            String subtitle, HashMap<String, String> headers, long progress) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "video/*");
            intent.putExtra("title", title);
            // External players read the request headers as key, value pairs, the subtitles as
            // addresses and where to start in milliseconds.
            if (headers != null) {
                ArrayList<String> pairs = new ArrayList<>();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    pairs.add(header.getKey());
                    pairs.add(header.getValue());
                }
                intent.putExtra("headers", pairs.toArray(new String[0]));
            }
            if (subtitle != null) intent.putExtra("subs", new Uri[]{Uri.parse(subtitle)});
            intent.putExtra("position", (int) progress);
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void applyPlayerConfig(MyVideoView videoView, JSONObject config) {
    }

    /** The click guard under the name the settings' confirm uses: records the tap on view. */
    public static void handleView(View view) {
        app.tools.ClickGuard.check(view);
    }
}
