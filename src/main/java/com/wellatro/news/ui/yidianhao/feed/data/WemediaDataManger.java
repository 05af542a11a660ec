/*
 * Helpers that read a feed card only when it is a WeMediaHeader whose displayScope is "wemedia";
 * for any other card, including null, they return false or "". The channel comes from casting the
 * card to IWeMediaInfo, so such headers must also implement it or the cast throws.
 */
package com.wellatro.news.ui.yidianhao.feed.data;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.IWeMediaInfo;

public class WemediaDataManger {

    public static boolean showBookButton(Card card) {
        if (card instanceof WeMediaHeader && "wemedia".equals(card.displayScope)) {
            Channel mChannel = ((IWeMediaInfo)card).getWeMediaChannel();
            // The book button needs both the header's own flag and a non-empty channel fromId.
            return ((WeMediaHeader) card).showBookButtuon() && !TextUtils.isEmpty(mChannel.fromId);
        }
        return false;
    }

    public static boolean needShowWemediaChannelCommonHeader(Card card) {
        if (card instanceof WeMediaHeader && "wemedia".equals(card.displayScope)) {
            Channel channel = ((IWeMediaInfo)card).getWeMediaChannel();
            // The common header is shown only when the channel has both a name and an image.
            return !TextUtils.isEmpty(channel.name) && !TextUtils.isEmpty(channel.image);
        }
        return false;
    }

    public static String getWemediaDomain(Card card) {
        String domain = "";
        if (card instanceof WeMediaHeader && "wemedia".equals(card.displayScope)) {
            Channel channel = ((IWeMediaInfo)card).getWeMediaChannel();
            domain = channel.category;
        }
        // A null category is turned into "", so callers never get null.
        return !TextUtils.isEmpty(domain) ? domain : "";
    }

    public static boolean isWemediaScope(Card card) {
        return card != null && "wemedia".equals(card.displayScope);
    }

}
