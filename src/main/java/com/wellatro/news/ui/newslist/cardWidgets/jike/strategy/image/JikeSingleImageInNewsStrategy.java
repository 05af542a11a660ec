/*
 * Returns a width factor and a height-to-width ratio for a lone image, or (-1, -1) when its size
 * is unusable. For items whose type is not 1, it also writes singleImgShowType on the item.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image;

import android.graphics.PointF;

import com.wellatro.news.ui.newslist.cardWidgets.jike.JikeCardUtils;
import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;

public class JikeSingleImageInNewsStrategy implements IJikeSingleImageCalculateStrategy {


    @Override
    public PointF calculateSingleImageSize(JikeImgItemInfo jikeImgItemInfo) {
        PointF pointF = new PointF();
        // (-1, -1) is kept for a null item, a null size, or a width of 0 or less; the width check
        // also prevents division by zero.
        pointF.set(-1, -1);

        if (jikeImgItemInfo != null && jikeImgItemInfo.size != null && jikeImgItemInfo.size.width > 0) {
            float widthRatio;
            // A 600×900 image gives 1.5.
            float heightRatio = jikeImgItemInfo.size.height / (float) jikeImgItemInfo.size.width;

            if (jikeImgItemInfo.type == 1) {
                // Type 1 keeps the native ratio at a width factor of 2/3 and leaves
                // singleImgShowType untouched.
                widthRatio = 2.0f / 3.0f;
                pointF.set(widthRatio, heightRatio);
            } else {
                widthRatio = 1;
                if (heightRatio > 1) {
                    // Portrait ratios above 1 are reshaped by the JikeCardUtils helper, so a
                    // 600×900 image passes 1.5 to it.
                    heightRatio = JikeCardUtils.Companion.JikeSinglePortraitImageRatioInNews(heightRatio);
                    jikeImgItemInfo.singleImgShowType = 3;
                    pointF.set(widthRatio, heightRatio);
                } else if (heightRatio <= 1) {
                    jikeImgItemInfo.singleImgShowType = 1;
                    pointF.set(widthRatio, heightRatio);
                }
            }
        }
        return pointF;
    }
}
