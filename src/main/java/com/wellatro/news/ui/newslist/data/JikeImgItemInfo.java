package com.wellatro.news.ui.newslist.data;

import java.io.Serializable;

/**
 * One picture of a jike card: its url, its size when the server gave one, and how it is shown
 * (0 static, 1 GIF, 2 long picture shown cut).
 */
public class JikeImgItemInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String originalUrl;
    public PictureSize size;
    public int type;
    /** How a lone image is shown, set by the single image strategies (e.g. 1 or 3). */
    public int singleImgShowType;
}
