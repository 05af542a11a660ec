/*
 * Has the same contract as the in-news strategy, but gives items whose type is not 1 fixed
 * rectangle shapes instead of their native ratio. It returns (-1, -1) for unusable sizes and
 * writes singleImgShowType as a side effect.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image;

import android.graphics.PointF;

import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;

public class JikeSingleImageWithRectangleStrategy implements IJikeSingleImageCalculateStrategy {


    @Override
    public PointF calculateSingleImageSize(JikeImgItemInfo jikeImgItemInfo) {
        PointF pointF = new PointF();
        // (-1, -1) remains for a null item, a null size, or a width of 0 or less.
        pointF.set(-1, -1);

        if (jikeImgItemInfo != null && jikeImgItemInfo.size != null && jikeImgItemInfo.size.width > 0) {
            float widthRatio;
            float heightRatio = jikeImgItemInfo.size.height / (float) jikeImgItemInfo.size.width;

            if (jikeImgItemInfo.type == 1) {
                // Type 1 keeps its native height ratio at a width factor of 2/3.
                widthRatio = 2.0f / 3.0f;
                pointF.set(widthRatio, heightRatio);
            } else {
                // A 600×900 image gives 0.5 × 1.6.
                if (heightRatio > 1) {
                    widthRatio = 0.5f;
                    heightRatio = 1.6f;
                    jikeImgItemInfo.singleImgShowType = 3;
                    pointF.set(widthRatio, heightRatio);
                } else if (heightRatio <= 1) {
                    // Landscape and square images share one shape: 900×600 and 500×500 both give
                    // 2/3 × 3/4.
                    widthRatio = 2.0f / 3.0f;
                    heightRatio = 3.0f / 4;
                    jikeImgItemInfo.singleImgShowType = 1;
                    pointF.set(widthRatio, heightRatio);
                }
            }
        }
        return pointF;
    }
}
