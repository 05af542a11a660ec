package com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image;

import android.graphics.PointF;

import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;

/**
 * Computes the shown size of the single image of a jike card.
 */
public interface IJikeSingleImageCalculateStrategy {

    /**
     * @return the width (x) and height (y) to show the image with; (-1, -1) when unknown
     */
    PointF calculateSingleImageSize(JikeImgItemInfo jikeImgItemInfo);
}
