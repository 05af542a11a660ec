package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.card.Card;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Turns the dislike feedback off on every card of the response.
 */
public class SetCardForbiddenFeedback<ChannelNewsListResponse extends INewsListResponse> implements Consumer<ChannelNewsListResponse> {
    @Override
    public void accept(ChannelNewsListResponse response) throws Exception {
        List<?> resultList = response.getResultList();
        if (resultList == null) {
            return;
        }
        for (Object item : resultList) {
            if (item instanceof Card) {
                ((Card) item).newsFeedBackFobidden = true;
            }
        }
    }
}
