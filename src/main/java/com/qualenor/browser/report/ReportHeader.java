package com.qualenor.browser.report;

/**
 * Field names of a report event and of the request headers the app sends to its server.
 */
public enum ReportHeader {
    CID("cid"),
    PLAT("plat"),
    TAG("tag"),
    TIME("time"),
    EVENT("event"),
    EVENT_TAG("event_tag"),
    SN("sn"),
    VERSION("version"),
    PACKAGE_NAME("package_name"),
    BUILD_MODEL("build_model"),
    BUILD_BRAND("build_brand"),
    BUILD_DEVICE("build_device"),
    BUILD_SERIAL("build_serial"),
    BUILD_VERSION_RELEASE("build_version_release");

    /**
     * Reports carry this key name, not the constant's name, so BUILD_VERSION_RELEASE is sent as
     * build_version_release.
     */
    private final String keyName;

    ReportHeader(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
