/*
 * Shows at most a capped number of a card's images and passes the total and the hidden count in a
 * Bundle. Video URLs are not read here. The cap is clamped once in the constructor, and trimming
 * is done by this class before setData.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image;

import android.graphics.PointF;
import android.os.Bundle;

import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.widget.JikePicContainer;

public class JikePictureContainerShowPartImageStrategy implements IJikePictureContainerShowStrategy {


    public final IJikeSingleImageCalculateStrategy singleImageCalculateStrategy;
    public int mMaxSize;

    public JikePictureContainerShowPartImageStrategy(IJikeSingleImageCalculateStrategy singleImageCalculateStrategy,
                                                     int maxSize) {
        this.singleImageCalculateStrategy = singleImageCalculateStrategy;
        // Clamps the cap to the range 1 to 9: 12 becomes 9, while 0 or a negative value becomes 1.
        mMaxSize = Math.min(maxSize, 9);
        mMaxSize = Math.max(mMaxSize, 1);
    }

    @Override
    public void showPictureContainer(JikePicContainer jikePicContainer, JikeCard jikeCard) {
        jikePicContainer.setCard(jikeCard);
        // With a null image list nothing is passed to the container, not even the extra info.
        if (jikeCard.jikeImgItemInfos != null) {
            Bundle extraInfo = new Bundle();
            int pic_count = jikeCard.jikeImgItemInfos.size();
            extraInfo.putInt("pic_count", pic_count);

            // With 7 images and a cap of 4, left_count is 3; it never goes below 0.
            extraInfo.putInt("left_count", Math.max(pic_count - mMaxSize, 0));
            jikePicContainer.setExtraInfo(extraInfo);

            // The container's own cap is fixed at 9, the upper bound of mMaxSize, so the real
            // limit comes from the subList below.
            jikePicContainer.setMaxSize(9);
            if (jikeCard.jikeImgItemInfos.size() == 1) {
                PointF pointF = singleImageCalculateStrategy.calculateSingleImageSize(jikeCard.jikeImgItemInfos.get(0));
                jikePicContainer.setData(jikeCard.jikeImgItemInfos, pointF.x, pointF.y);
            } else if ((jikeCard.jikeImgItemInfos.size()) <= mMaxSize) {
                jikePicContainer.setData(jikeCard.jikeImgItemInfos);
            } else {
                // subList returns a view backed by the card's list, not a copy.
                jikePicContainer.setData(jikeCard.jikeImgItemInfos.subList(0, mMaxSize));
            }
        }
    }
}
