/*
 * Filters a channel response in place before later stream stages see it. For a
 * MiguChannelResponse, it walks the classify list and removes every long-video category when the
 * zhiboplug plugin check reports a low version. Other response types, a null classify list and
 * entries that are not MiguClassify pass through untouched.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.apidatasource.api.channel.response.MiguChannelResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.plugin.YdPluginManager;
import com.wellatro.news.ui.migu.MiguClassify;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

public class CheckMiguInValidCategory<ChannelNewsListResponse extends INewsListResponse> implements Consumer<ChannelNewsListResponse> {
    @Override
    public void accept(ChannelNewsListResponse response) throws Exception {
        if (response instanceof MiguChannelResponse) {
            MiguChannelResponse miguChannelResponse = (MiguChannelResponse) response;
            if (miguChannelResponse.miguClassifyList != null) {
                // An explicit Iterator is used so that entries can be removed during the walk
                // without a ConcurrentModificationException.
                Iterator<Card> iterator = miguChannelResponse.miguClassifyList.iterator();
                while (iterator.hasNext()) {
                    Card next = iterator.next();
                    if (next instanceof MiguClassify) {
                        if(canFilterInValidCategory((MiguClassify)next)){
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Both conditions must hold. A category that is not long-video is kept whatever the plugin
     * check returns.
     */
    public final boolean canFilterInValidCategory(MiguClassify next) {
        return next.isLongVideoType() && YdPluginManager.isLowVersion("zhiboplug", 177, false);
    }
}
