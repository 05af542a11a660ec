package com.wellatro.news.ui.yidianhao.feed.data;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.data.IWeMediaInfo;

/**
 * A card that shows the header of the self-media account it comes from: the account's channel
 * (name and logo), and whether a follow button goes with it.
 */
public interface WeMediaHeader extends IWeMediaInfo {
    @Override
    Channel getWeMediaChannel();

    boolean showBookButtuon();
}
