package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Fails the stream with NullDataException when the server sent no cards.
 */
public class CheckIfServerListIsEmpty<ChannelNewsListResponse extends INewsListResponse> implements Consumer<ChannelNewsListResponse> {
    @Override
    public void accept(ChannelNewsListResponse serverResponse) throws Exception {
        List<?> serverList = serverResponse.getResultList();
        if (serverList == null || serverList.isEmpty()) {
            throw new NullDataException("server list is empty");
        }
    }
}
