package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.domain;

import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The themes the user subscribed to.
 */
public class MyDiscoveryResponse extends RefreshResponse<ThemeSubscribedChannel> {

    public MyDiscoveryResponse(List<ThemeSubscribedChannel> itemList, boolean hasMore) {
        super(itemList, hasMore);
    }
}
