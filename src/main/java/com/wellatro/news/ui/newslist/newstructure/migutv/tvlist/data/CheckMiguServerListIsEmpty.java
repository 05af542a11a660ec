package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.data;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.apidatasource.api.channel.response.MiguChannelResponse;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Fails the stream with NullDataException when the server sent neither cards nor, for a migu
 * channel, any category.
 */
public class CheckMiguServerListIsEmpty<ChannelNewsListResponse extends INewsListResponse> implements Consumer<ChannelNewsListResponse> {
    @Override
    public void accept(ChannelNewsListResponse serverResponse) throws Exception {
        List<?> serverList = serverResponse.getResultList();
        if (serverList != null && !serverList.isEmpty()) {
            return;
        }
        if (serverResponse instanceof MiguChannelResponse) {
            List<?> classifyList = ((MiguChannelResponse) serverResponse).miguClassifyList;
            if (classifyList != null && !classifyList.isEmpty()) {
                return;
            }
        }
        throw new NullDataException("server list is empty");
    }
}
