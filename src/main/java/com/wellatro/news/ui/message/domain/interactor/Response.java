/*
 * Plain result holder shared by the message use cases, built through three factories. The first
 * two describe a page of messages: a list, a has-more flag, an update count and, optionally, one
 * message. The third carries counters, a tip text and a tip action for the update-count query. Any
 * field a factory does not set keeps its Java default of null, false or 0.
 */
package com.wellatro.news.ui.message.domain.interactor;

import com.wellatro.news.data.message.BaseMessage;

import java.util.List;

public class Response {
    public List<BaseMessage> mList;
    public boolean mbHasMore;
    public int mUpdateCount;

    public BaseMessage message;
    public String mTips;
    public int mTipMsgAction;
    public int mInteractiveCount;
    public int mNotificationCount;

    public static Response create(List<BaseMessage> list, boolean bHasMore, int count) {
        Response response = new Response();
        response.mList = list;
        response.mbHasMore = bHasMore;
        response.mUpdateCount = count;
        return response;
    }

    public static Response create(List<BaseMessage> list, boolean bHasMore, int count, BaseMessage message) {
        Response response = new Response();
        response.mList = list;
        response.mbHasMore = bHasMore;
        response.mUpdateCount = count;
        response.message = message;
        return response;
    }

    /**
     * Leaves mList null and mbHasMore false, so readers of this form should use only the count and
     * tip fields.
     */
    public static Response create(int count, int interactiveCount, int notificationCount, String tips, int tipMsgAction) {
        Response response = new Response();
        response.mTips = tips;
        response.mUpdateCount = count;
        response.mInteractiveCount = interactiveCount;
        response.mNotificationCount = notificationCount;
        response.mTipMsgAction = tipMsgAction;
        return response;
    }
}
