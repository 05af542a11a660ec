package com.zennovik.main;

/**
 * The app an ad downloads, as shown to the user before download: name, version, icon, package,
 * developer, and the addresses of its permission list and introduction.
 */
public class AppInfo {
    private final String appName;
    private final String appVersion;
    private final String appIconUrl;
    private final String appPackageName;
    private final String corporationName;
    private final String permissionInfoUrl;
    private final String introductionInfoUrl;

    public AppInfo(String appName, String appVersion, String appIconUrl, String appPackageName,
                   String corporationName, String permissionInfoUrl, String introductionInfoUrl) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.appIconUrl = appIconUrl;
        this.appPackageName = appPackageName;
        this.corporationName = corporationName;
        this.permissionInfoUrl = permissionInfoUrl;
        this.introductionInfoUrl = introductionInfoUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public String getPermissionInfoUrl() {
        return permissionInfoUrl;
    }

    public String getIntroductionInfoUrl() {
        return introductionInfoUrl;
    }
}
