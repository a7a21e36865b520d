// Stand-in for com.github.tvbox.osc.player.MyVideoView, which the first commit names but does not
// contain: the local player's video surface, drawn black; its player plays nothing and offers no
// tracks. It keeps the address (and headers) it was last given to play.
package com.github.tvbox.osc.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MyVideoView extends FrameLayout {
    public MyVideoView(Context context) {
        this(context, null);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
    }

    public media.BasePlayer getMediaPlayer() {
        return new media.BasePlayer() {
        };
    }

    public void release() {
    }

    public void setProgressKey(String key) {
    }

    public String url;
    public java.util.Map<String, String> headers;

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, java.util.Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void start() {
    }
}
