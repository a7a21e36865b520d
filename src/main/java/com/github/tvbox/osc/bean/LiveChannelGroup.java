package com.github.tvbox.osc.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of live channels; a group with a password is locked until it is entered.
 */
public class LiveChannelGroup {
    public String groupName;
    public String groupPassword;
    /**
     * Starts as an empty list, so a group without channels never holds null.
     */
    public List<LiveChannelItem> channels = new ArrayList<>();

    public String getGroupPassword() {
        return groupPassword;
    }
}
