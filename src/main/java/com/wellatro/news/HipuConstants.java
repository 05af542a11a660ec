package com.wellatro.news;

/** Constants of this build of the app. */
public final class HipuConstants {
    /** The app's id towards the server (its OEM app id). */
    public static final String OEM_APPID = "wellatro";
    /** This build is the news app itself, not its "zixun" variant. */
    public static final boolean ZIXUN_VERSION = false;
    /** The xiaomi push SDK is not part of this build. */
    public static final boolean USING_XIAOMI_PUSH = false;
    /** The server of the app's H5 pages. */
    public static final String H5_PAGE_SERVER = "http://m.newsapp.example/";

    private HipuConstants() {
    }
}
