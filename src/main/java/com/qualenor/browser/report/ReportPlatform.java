package com.qualenor.browser.report;

/**
 * Values of a report: the platform, the events and where a page or an install came from.
 */
public enum ReportPlatform {
    PLAT_ANDROID("android"),
    INSTALL("install"),
    LAUNCH("launch"),
    CLICK("click"),
    MODESELECT("mode_select"),
    AD_EVENT("ad_event"),
    DEEP("deep"),
    NORMAL("normal");

    /**
     * Reports send this string, not the constant's name, so MODESELECT goes out as mode_select.
     */
    private final String keyName;

    ReportPlatform(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
