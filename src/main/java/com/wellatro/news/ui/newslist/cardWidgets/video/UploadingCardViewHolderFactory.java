/*
 * Chooses the holder for an UploadVideoCard from the uploaded video's dimensions: a width no
 * greater than the height gives the narrow holder, otherwise the wide one.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import com.wellatro.news.ugcvideo.UploadVideoCard;
import com.wellatro.news.ugcvideo.mediainfo.MediaInfo;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * 上传视频卡片ViewHolderFactory
 */
@ViewHolderFactory(category = "CoreCard")
@Verified
public class UploadingCardViewHolderFactory extends AbstractCardViewHolderFactory<UploadVideoCard> {

    @Override
    public Class<?> getItemClass() {
        return UploadVideoCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                UploadingVideoCardNarrowViewHolder.class, //竖版
                UploadingVideoCardWideViewHolder.class,   //横版
        };
    }

    @Override
    public Class<?> getViewHolderClass(UploadVideoCard uploadVideoCard) {
        MediaInfo mediaInfo = uploadVideoCard.getPublishVideoInfo();
        // Square videos count as narrow: 720x1280 and 1080x1080 both pick the narrow holder, while
        // 1920x1080 picks the wide one.
        if (mediaInfo.getWidth() <= mediaInfo.getHeight()) {
            return UploadingVideoCardNarrowViewHolder.class;
        } else {
            return UploadingVideoCardWideViewHolder.class;
        }
    }
}
