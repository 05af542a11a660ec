/*
 * Picks the view holder class that renders a News card in the feed list. The display scope is
 * checked first, then the numeric display type, and within some types the sticky flags and
 * display_flag choose a variant. getItemClass binds this factory to News items,
 * getViewHolderClassList declares the candidate holder classes, and getViewHolderClass makes the
 * per-item choice.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.KuaiXunCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.video.FocusImageCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * NewsCard的ViewHolder工厂，创建指定类型的ViewHolder。
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class NewsViewHolderFactory extends AbstractCardViewHolderFactory<News> {

    @Override
    public Class<?> getItemClass() {
        return News.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{
                NewsSmallFrontViewHolder.class,
                NewsNoImageViewHolder.class,
                NewsNoImageLinkViewHolder.class,
                NewsNoImageSimpleViewHolder.class,
                NewsSmallImageViewHolder.class,
                NewsSmallImageSimpleViewHolder.class,
                NewsBigImageViewHolder.class,
                MultiImageNewsViewHolder.class,
                News2EqualSizeImageViewHolder.class,
                News3EqualSizeImageViewHolder.class,
                OnLeftPictureViewHolder.class,
                ThreeCardofOneLeftPictureViewHolder.class,
                FocusImageCardViewHolder.class,
                NewsVideoTopicCardViewHolder.class,
                KuaiXunCardViewHolder.class,
                NewsLikeJikeViewHolder.class,
                NewsNoImageWithCompactToppingViewHolder.class,
                NewsNoImageWithCompactToppingFirstViewHolder.class,
                NewsNoImageWithCompactToppingLastViewHolder.class,
        };
    }

    @Override
    public Class<?> getViewHolderClass(News item) {
        // The scope test runs before the switch, so an item whose displayScope is "internet_flash"
        // in any letter case gets KuaiXunCardViewHolder whatever its displayType. Calling
        // equalsIgnoreCase on the literal means a null scope simply fails the test.
        if ("internet_flash".equalsIgnoreCase(item.displayScope)) {
            return KuaiXunCardViewHolder.class;
        }

        switch (item.displayType) {
            case 0:
                // The sticky flags only matter for displayType 0 and are tested in the order
                // first, last, plain. An item with both hardStickyFirst and hardStickyLast set
                // therefore gets the First holder.
                if (item.hardStickyFirst) {
                    return NewsNoImageWithCompactToppingFirstViewHolder.class;
                } else if (item.hardStickyLast) {
                    return NewsNoImageWithCompactToppingLastViewHolder.class;
                } else if (item.hardSticky) {
                    return NewsNoImageWithCompactToppingViewHolder.class;
                }
                // For a non-sticky type 0 item, display_flag 8 wins over smallFront. So an item
                // with display_flag 8 and smallFront true gets the simple no-image holder.
                if (item.display_flag == 8) {
                    return NewsNoImageSimpleViewHolder.class;
                } else if (item.smallFront) {
                    return NewsSmallFrontViewHolder.class;
                } else {
                    return NewsNoImageViewHolder.class;
                }
            case 2:
            case 4:
                return NewsBigImageViewHolder.class;
            case 1:
            case 5:
            case 20:
                // Types 1, 5 and 20 share the small-image layout. As in case 0, display_flag 8
                // selects the simplified variant.
                return item.display_flag == 8
                        ? NewsSmallImageSimpleViewHolder.class
                        : NewsSmallImageViewHolder.class;
            case 80:
                // When image downloads are off, this returns DummyViewHolder in place of the focus
                // image card.
                if (ImageUtil.shouldDownloadImage()) {
                    return FocusImageCardViewHolder.class;
                } else {
                    return DummyViewHolder.class;
                }
            case 3:
                return MultiImageNewsViewHolder.class;
            case 47:
                return ThreeCardofOneLeftPictureViewHolder.class;
            case 41:
                return OnLeftPictureViewHolder.class;
            case 7:
                return NewsVideoTopicCardViewHolder.class;
            case 411:
                return NewsNoImageLinkViewHolder.class;
            case 43:
                return News3EqualSizeImageViewHolder.class;
            case 62:
                return NewsLikeJikeViewHolder.class;
            case 48:
                return News2EqualSizeImageViewHolder.class;
            // Any displayType not listed, for example 99, falls back to the plain no-image holder.
            default:
                return NewsNoImageViewHolder.class;
        }

    }
}
