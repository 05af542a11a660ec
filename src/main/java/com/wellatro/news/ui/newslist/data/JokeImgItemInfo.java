package com.wellatro.news.ui.newslist.data;

import java.io.Serializable;

/**
 * One picture of a joke card: its url, its size when the server gave one, and whether it is a
 * long picture shown cut.
 */
public class JokeImgItemInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String imgUrl;
    public PictureSize size;
    public boolean isLongImg;
}
