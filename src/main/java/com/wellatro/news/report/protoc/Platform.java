package com.wellatro.news.report.protoc;

/**
 * 包含Android，IOS 和web
 */
public interface Platform {
    /**
     * 0: Android
     */
    int Android = 0;


    /**
     * 1: IOS
     */
    int IOS = 1;


    /**
     * 3：web
     */
    int WEB = 3;


}
