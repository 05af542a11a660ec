/*
 * Maps MoviePreviewCard items to view holders. Only displayType 225 gets
 * KuaiShouVideoTwoItemViewHolder; every other value falls back to DummyViewHolder.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.MoviePreviewCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * 合集卡片类型Factory
 */

@ViewHolderFactory(category = "CoreCard")
@Verified
public class MoviePreviewViewHolderFactory extends AbstractCardViewHolderFactory<MoviePreviewCard> {

    @Override
    public Class<?> getItemClass() {
        return MoviePreviewCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Lists the one real holder class; DummyViewHolder, returned for every other display type,
        // is not in this list.
        return new Class[]{
                KuaiShouVideoTwoItemViewHolder.class, //视频合集，底部添加跳转快手入口

        };
    }

    @Override
    public Class<?> getViewHolderClass(MoviePreviewCard videoLiveCard) {
        if (videoLiveCard.displayType != 225) {
            return DummyViewHolder.class;
        }

        //视频合集，底部添加跳转快手入口
        return KuaiShouVideoTwoItemViewHolder.class;
    }
}
