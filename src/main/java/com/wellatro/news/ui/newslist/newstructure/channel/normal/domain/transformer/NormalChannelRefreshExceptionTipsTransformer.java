/*
 * Rewrites the refresh and content tips on fetch failures for one channel, using flags about that
 * channel computed once in the constructor. Each hook only changes the tips on the exception
 * passed to it.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.transformer;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
import com.wellatro.thor.domain.exception.FetchDataFailException;
import com.wellatro.thor.domain.exception.NullDataException;

public class NormalChannelRefreshExceptionTipsTransformer extends GenericRefreshExceptionTipsTransformer<ChannelResponse> {
    private final boolean isYidianhaoChannel;
    private final boolean isInsightChannel;
    private final boolean isUnbookChannel;

    public NormalChannelRefreshExceptionTipsTransformer(Channel channel) {
        isYidianhaoChannel = Channel.isYidianhaoChannel(channel);
        isInsightChannel = Channel.isInsight(channel);
        // Booking state is read once here, so a channel booked or unbooked after construction
        // keeps the old flag.
        isUnbookChannel = !GroupDataManager.getInstance().isChannelBooked(channel);
    }

    @Override
    public void changeApiErrorMessage(int statusCode, FetchDataFailException exception) {
        // Only status code 46 on a Yidianhao channel is changed; both tips get the same string,
        // and every other API error keeps its tips.
        if (statusCode == 46 && isYidianhaoChannel) {
            exception.setRefreshTip(ResourceUtil.getString(2131886752) );
            exception.setContentTip(ResourceUtil.getString(2131886752));
        }
    }


    @Override
    public void changeAllMessage(BaseFetchDataFailException exception) {
        if (isUnbookChannel) {
            exception.setRefreshTip("");
        }
    }

    @Override
    public void changeNullDataErrorMessage(NullDataException exception) {
        // The base handling runs first, then both tips are overwritten, so any tips it set are
        // replaced.
        super.changeNullDataErrorMessage(exception);
        exception.setRefreshTip(ResourceUtil.getString(2131886891));
        exception.setContentTip(ResourceUtil.getString(2131886891));
    }
}
