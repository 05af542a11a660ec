package com.wellatro.ad.ui.content.base;

import com.wellatro.ad.data.AdvertisementCard;

/**
 * An ad card shown in an article's content list.
 */
public interface ContentAdCard {
    void onBind(AdvertisementCard adCard, String channelId);

    void setDivider(boolean show);

    void setTopDivider(boolean show);
}
