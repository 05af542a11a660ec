package com.wellatro.news.ui.newslist.data;

import java.io.Serializable;

/**
 * Width and height of a picture in a card, and whether it is a GIF (type 1) or a static picture
 * (type 0). A picture more than three times as tall as it is wide is a long picture, shown cut.
 */
public class PictureSize implements Serializable {
    private static final long serialVersionUID = 1L;

    public int width;
    public int height;
    public int type;

    public boolean isNeedCut() {
        return width > 0 && height > width * 3;
    }
}
