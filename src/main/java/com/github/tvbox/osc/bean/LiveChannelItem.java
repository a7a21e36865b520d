package com.github.tvbox.osc.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One live channel: its name and its sources (urls), sourceIndex the one played.
 */
public class LiveChannelItem {
    public String channelName;
    public List<String> urls = new ArrayList<>();
    public int sourceIndex;

    public String getChannelName() {
        return channelName;
    }

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    public String getUrl() {
        // Throws IndexOutOfBoundsException unless sourceIndex is within 0 to urls.size() - 1.
        // setSourceIndex does not check the range.
        return urls.get(sourceIndex);
    }
}
