/*
 * Chooses the tip shown after a channel list refresh, replacing the generic tip set by the parent
 * transformer; every path through changeRefreshSuccessTip assigns refreshTip. The choice depends
 * on the sourceType given at construction and on how many items the refresh brought. There are
 * separate texts for a count below one and for a positive count, and most positive-count texts are
 * formatted with that count.
 */
package com.wellatro.news.ui.newslist.newstructure.common.domain.transformer;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.common.util.ResponseListUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.domain.bean.RefreshResponse;

/**
 * 频道流刷新成功的提示语变换
 */
public class ChannelRefreshSuccessTipsTransformer<Response extends RefreshResponse> extends GenericRefreshSuccessTipsTransformer<Response> {

    /**
     * Fixed per instance and compared against literal values to pick the tip text.
     */
    public final int sourceType;

    public ChannelRefreshSuccessTipsTransformer(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void changeRefreshSuccessTip(Response response) {
        // This source type gets one fixed tip whatever the count, so the counting below is
        // skipped.
        if (sourceType == 29) {
            response.refreshTip = ResourceUtil.getString(2131887943);
            return;
        }
        int list_count = 0;
        ResponseListUtils utils = new ResponseListUtils();
        boolean isChannelResponse = (response instanceof ChannelResponse);
        if (isChannelResponse) {
            ChannelResponse channelResponse = (ChannelResponse) response;
            list_count = channelResponse.refreshCount;
            // A server count of zero or less while items are present is reported as an event. For
            // example, refreshCount 0 with three cards in itemList logs the event, and the count
            // then falls back to calculateRealCount on the list.
            if (channelResponse.refreshCount <= 0 && !channelResponse.itemList.isEmpty()) {
                ReportProxy.logEvent(null, "apiReturnDataButCountEqualsZero");
            }
            if (list_count <= 0) {
                // 如果后台没给,就自己计算
                list_count = utils.calculateRealCount(response.itemList);
            }
        } else {
            // Responses that are not a ChannelResponse carry no server count, so here the count
            // always comes from the list.
            list_count = utils.calculateRealCount(response.itemList);
        }

        // A count of zero or less picks an empty-result tip; the source types listed below get an
        // empty string instead.
        if (list_count < 1) {
            if (sourceType == 5) {
                response.refreshTip = ResourceUtil.getString(2131886853);
            } else if (sourceType == 10018) {
                response.refreshTip = ResourceUtil.getString(2131886891);
            } else if (sourceType == 10019) {
                // For this source type the text also depends on haSubscribed, which only a
                // ChannelResponse carries; other responses use the same text as the previous
                // branch.
                if (isChannelResponse && ((ChannelResponse) response).haSubscribed) {
                    response.refreshTip = ResourceUtil.getString(2131886892);
                } else {
                    response.refreshTip = ResourceUtil.getString(2131886891);
                }
            } else if (sourceType == 36 ||
                    sourceType == 4 ||
                    sourceType == 37 ||
                    sourceType == 15 ||
                    sourceType == 16 ||
                    sourceType == 26 ||
                    sourceType == 14) {
                response.refreshTip = "";
            } else {
                response.refreshTip = ResourceUtil.getString(2131887615);
            }
        } else {
            // With a count of one or more, most branches pass list_count as a format argument, so
            // a count of 4 puts 4 into the tip. The 10014, 10015 and 10016 branches use fixed
            // text.
            if (sourceType == 10018) {
                response.refreshTip = ResourceUtil.getString(2131886825, list_count);
            } else if (sourceType == 10019) {
                if (isChannelResponse && ((ChannelResponse) response).haSubscribed) {
                    response.refreshTip = ResourceUtil.getString(2131886826, list_count);
                } else {
                    response.refreshTip = ResourceUtil.getString(2131886825, list_count);
                }
            } else if (sourceType == 10014) {
                response.refreshTip = ResourceUtil.getString(2131887627);
            } else if (sourceType == 10015 || sourceType == 10016) {
                response.refreshTip = ResourceUtil.getString(2131887617);
            } else if (sourceType == 32) {
                response.refreshTip = ResourceUtil.getString(2131886829, list_count);
            } else {
                response.refreshTip = ResourceUtil.getString(2131886828, list_count);
            }
        }
    }
}
