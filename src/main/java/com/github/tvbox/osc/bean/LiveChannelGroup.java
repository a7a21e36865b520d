package com.github.tvbox.osc.bean;

/**
 * One group of live channels; a group with a password is locked until it is entered.
 */
public class LiveChannelGroup {
    public String groupName;
    public String groupPassword;

    public String getGroupPassword() {
        return groupPassword;
    }
}
