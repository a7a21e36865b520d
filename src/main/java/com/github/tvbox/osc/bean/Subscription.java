package com.github.tvbox.osc.bean;

/**
 * A source configuration the user subscribed to: its name, its address (a URL or a local file's
 * path) and whether it is the one in use (checked).
 */
public class Subscription {
    public String name;
    public String url;
    /**
     * Stored exactly as given. This class does not uncheck any other subscription.
     */
    public boolean checked;

    public Subscription(String name, String url, boolean checked) {
        this.name = name;
        this.url = url;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
