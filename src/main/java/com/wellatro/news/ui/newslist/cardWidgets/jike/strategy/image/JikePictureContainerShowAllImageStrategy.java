/*
 * Fills a picture container with every image of a card, putting one cover entry for each video
 * ahead of the card's own images. The single-image strategy passed to the constructor supplies
 * explicit dimensions only when the combined list holds exactly one item; otherwise the container
 * gets the list without dimensions. The card and an unlimited size cap are set on the container
 * before any data is passed.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image;

import android.graphics.PointF;

import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;
import com.wellatro.news.ui.newslist.data.JikeVideoItemInfo;
import com.wellatro.news.widget.JikePicContainer;

import java.util.ArrayList;
import java.util.List;

public class JikePictureContainerShowAllImageStrategy implements IJikePictureContainerShowStrategy {

    public final IJikeSingleImageCalculateStrategy singleImageCalculateStrategy;

    public JikePictureContainerShowAllImageStrategy(IJikeSingleImageCalculateStrategy singleImageCalculateStrategy) {
        this.singleImageCalculateStrategy = singleImageCalculateStrategy;
    }

    @Override
    public void showPictureContainer(JikePicContainer jikePicContainer, JikeCard jikeCard) {
        jikePicContainer.setCard(jikeCard);
        // Integer.MAX_VALUE removes any cap, so no item is cut from what is shown.
        jikePicContainer.setMaxSize(Integer.MAX_VALUE);

        if (jikeCard.jikeVideoUrls != null && jikeCard.jikeVideoUrls.size() > 0) {
            // 有视频
            List<JikeImgItemInfo> jikeImgItemInfos = new ArrayList<>();
            for (int i = 0; i < jikeCard.jikeVideoUrls.size(); i++) {
                JikeImgItemInfo jikeImgItemInfo = new JikeImgItemInfo();
                // Only the first image id of each video is used, as the cover's originalUrl.
                jikeImgItemInfo.originalUrl = jikeCard.jikeVideoUrls.get(i).getImage_ids().get(0);
                // 视频
                jikeImgItemInfo.type = 3;
                jikeImgItemInfos.add(jikeImgItemInfo);
            }
            if (jikeCard.jikeImgItemInfos != null) {
                jikeImgItemInfos.addAll(jikeCard.jikeImgItemInfos);
            }

            // Only a lone item, meaning one video and no images, gets computed dimensions.
            if (jikeImgItemInfos.size() == 1) {
                PointF pointF = singleImageCalculateStrategy.calculateSingleImageSize(jikeImgItemInfos.get(0));
                jikePicContainer.setData(jikeImgItemInfos, pointF.x, pointF.y);
            } else {
                jikePicContainer.setData(jikeImgItemInfos);
            }
        } else {
            // 无视频
            if (jikeCard.jikeImgItemInfos != null && jikeCard.jikeImgItemInfos.size() == 1) {
                PointF pointF = singleImageCalculateStrategy.calculateSingleImageSize(jikeCard.jikeImgItemInfos.get(0));
                jikePicContainer.setData(jikeCard.jikeImgItemInfos, pointF.x, pointF.y);
            } else if (jikeCard.jikeImgItemInfos != null) {
                // When jikeImgItemInfos is null, setData is never called; an empty list still
                // reaches this call.
                jikePicContainer.setData(jikeCard.jikeImgItemInfos);
            }
        }
    }
}
