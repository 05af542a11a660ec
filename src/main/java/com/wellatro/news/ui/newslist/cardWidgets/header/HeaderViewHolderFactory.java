/*
 * Chooses the view holder for a CommonHeaderCard by matching its cType string against six fixed
 * values. getViewHolderClassList names every holder class this factory can produce, and
 * getViewHolderClass picks one of them for each item. A cType that matches none of the cases, such
 * as "fake_unknown", falls through to CommonHeaderViewHolder, the same holder as
 * "fake_common_header".
 */
package com.wellatro.news.ui.newslist.cardWidgets.header;

import com.wellatro.news.ui.newslist.cardWidgets.olympic.OlympicNewsListHeaderViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.CommonHeaderCard;
import com.wellatro.news.ui.newslist.themechannel.ThemeChannelCommonHeaderViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class HeaderViewHolderFactory extends AbstractCardViewHolderFactory<CommonHeaderCard> {

    @Override
    public Class<?> getItemClass() {
        return CommonHeaderCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Holds the same six classes that getViewHolderClass can return, so each holder it picks
        // is in this list.
        return new Class<?>[]{
                CommonHeaderViewHolder.class,
                ThemeListHeaderViewHolder.class,
                AdThemeListHeaderViewHolder.class,
                ThemeChannelCommonHeaderViewHolder.class,
                OlympicNewsListHeaderViewHolder.class,
                XiMaFMHeaderViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(CommonHeaderCard item) {
        // cType must not be null, because a Java switch on a null String throws
        // NullPointerException instead of reaching default.
        switch (item.cType) {
            case "fake_theme_list_header":
                return ThemeListHeaderViewHolder.class;
            case "fake_common_header":
                return CommonHeaderViewHolder.class;
            case "fake_ad_theme_header":
                return AdThemeListHeaderViewHolder.class;
            case "fake_xima_fm_header":
                return XiMaFMHeaderViewHolder.class;
            case "fake_theme_channel_header":
                return ThemeChannelCommonHeaderViewHolder.class;
            case "fake_olympic_header":
                return OlympicNewsListHeaderViewHolder.class;
            default:
                return CommonHeaderViewHolder.class;
        }
    }
}
