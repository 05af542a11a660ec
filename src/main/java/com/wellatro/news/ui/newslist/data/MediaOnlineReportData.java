package com.wellatro.news.ui.newslist.data;

import java.io.Serializable;

/**
 * How a video came to be played, for the online play report: where the action came from, the
 * play method and mode, and the source type.
 */
public class MediaOnlineReportData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String actionSrc;
    public String playMethod;
    public String playMode;
    public String srcType;
}
