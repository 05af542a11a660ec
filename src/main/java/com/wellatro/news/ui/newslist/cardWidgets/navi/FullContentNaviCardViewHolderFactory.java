/*
 * Picks the view holder class for a FullContentNaviCard from its display style, compared without
 * regard to case. "button", "icon" and "editor" each lead to their own holders, with cType checks,
 * displayType and item count refining the choice; any other style falls back to DummyViewHolder.
 * getViewHolderClassList names the eight non-dummy holders this choice can return.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

import java.util.ArrayList;

/**
 * 标签、分类、推荐主频道模块
 * 左右滑动
 */
@Verified
@ViewHolderFactory(category = "CoreCard")
public class FullContentNaviCardViewHolderFactory extends AbstractCardViewHolderFactory<FullContentNaviCard> {

    @Override
    public Class<?> getItemClass() {
        return FullContentNaviCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[] {
                FullContentNaviRecommendedChannelWithImageCardViewHolder.class,
                FullContentNaviCardViewHolder.class,
                FullContentNaviHitMovieCardViewHolder.class,
                FullContentNaviEditorSpecialCardViewHolder.class,
                FullContentNaviRecommendImageChannelCardMiniViewHolder.class,
                FullContentNaviRecommend3ItemCardViewHolder.class,
                FullContentNaviRecommend4or5ItemCardViewHolder.class,
                FullContentNaviRecommendMoreImageChannelCardViewHolder.class,
        };
    }

    @Override
    public Class<?> getViewHolderClass(FullContentNaviCard entity) {
        // Button style: the olympic_navigation cType gets the image channel holder, and all other
        // cTypes get the scrolling tab row.
        if ("button".equalsIgnoreCase(entity.mDisplayStyle)) {
            if (entity.cTypeIs("olympic_navigation")) {
                return FullContentNaviRecommendedChannelWithImageCardViewHolder.class;
            }

            return FullContentNaviCardViewHolder.class;
        }

        if ("icon".equalsIgnoreCase(entity.mDisplayStyle)) {
            if (entity.cTypeIs("movie_navigation")) {
                return FullContentNaviHitMovieCardViewHolder.class;
            } else if (entity.displayType == 155) {
                return FullContentNaviRecommendImageChannelCardMiniViewHolder.class;
            } else {
                return getDefaultFullContentNaviViewHolder(entity);
            }
        }

        if ("editor".equalsIgnoreCase(entity.mDisplayStyle)) {
            return FullContentNaviEditorSpecialCardViewHolder.class;
        }
        //should not reach here
        return DummyViewHolder.class;
    }

    /**
     * Chooses by item count: a null card or list, or up to two items, gives DummyViewHolder. Three
     * items give the 3-item holder, four or five the 4-or-5 holder, and six or more the holder for
     * longer lists; for example, 7 items reach the default branch.
     */
    public final Class<?> getDefaultFullContentNaviViewHolder(FullContentNaviCard entity) {
        Class<?> viewHolder = DummyViewHolder.class;
        if (null == entity || null == entity.contentList) {
            return viewHolder;
        }
        // Counts of 0 to 2 return here, so the switch only sees 3 or more.
        if (entity.contentList.size() <= 2) {
            return viewHolder;
        }
        switch (entity.contentList.size()) {
            case 3:
                viewHolder = FullContentNaviRecommend3ItemCardViewHolder.class;
                break;
            case 4:
            case 5:
                viewHolder = FullContentNaviRecommend4or5ItemCardViewHolder.class;
                break;
            default:
                viewHolder = FullContentNaviRecommendMoreImageChannelCardViewHolder.class;
        }
        return viewHolder;
    }
}
