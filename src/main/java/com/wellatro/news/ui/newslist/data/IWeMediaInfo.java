package com.wellatro.news.ui.newslist.data;

import com.wellatro.news.data.Channel;

/**
 * A card from a we-media account, with the account's channel.
 */
public interface IWeMediaInfo extends IAdmirable {
    Channel getWeMediaChannel();
}
