package com.github.tvbox.osc.bean;

/**
 * One local video file: its path and name, and whether it is checked in the list's edit mode.
 */
public class VideoInfo {
    private String path;
    private String name;
    /**
     * Starts false, and only setChecked changes it, so a new entry is never checked.
     */
    private boolean checked;

    public VideoInfo(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
