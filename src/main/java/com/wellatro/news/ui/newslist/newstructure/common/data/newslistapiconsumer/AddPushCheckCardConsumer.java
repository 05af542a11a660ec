/*
 * Keeps a push-check card at the head of the list in step with the push settings. If system
 * notifications or the app's push setting is off, a new check card goes to index 0 unless one is
 * already there. If both are on and a check card sits at index 0, that card is removed.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.ui.newslist.data.PushHistoryCheckCard;
import com.wellatro.news.util.PushHelper;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AddPushCheckCardConsumer<ChannelNewsListResponse extends INewsListResponse<Item>, Item> implements Consumer<ChannelNewsListResponse> {

    /**
     * Every branch reads index 0, so the list is expected to hold at least one element.
     */
    public final List<Item> localList;
    /**
     * This is the card type given to every check card built here.
     */
    public final String PUSH_CHECK = "push_check";
    /**
     * Holds the last check card created; it is not cleared when the card is removed from the list.
     */
    public PushHistoryCheckCard pushHistoryCheckCard;

    public AddPushCheckCardConsumer(List<Item> localList) {
        this.localList = localList;
    }

    @Override
    public void accept(ChannelNewsListResponse channelNewsListResponse) throws Exception {

        // push关闭时, 插入推送检测卡片
        if (!YdPushUtil.isNotificationsEnabled() && localList != null && !(localList.get(0) instanceof PushHistoryCheckCard)) {
            pushHistoryCheckCard = new PushHistoryCheckCard.Builder().setCardType(PUSH_CHECK).build();
            // This is an unchecked cast, so the caller's Item type must accept a
            // PushHistoryCheckCard.
            localList.add(0, (Item) pushHistoryCheckCard);
        } else if (!PushHelper.getInstance().isPushEnabled() && localList != null && !(localList.get(0) instanceof PushHistoryCheckCard)) {
            pushHistoryCheckCard = new PushHistoryCheckCard.Builder().setCardType(PUSH_CHECK).build();
            localList.add(0, (Item) pushHistoryCheckCard);
        } else if (localList.get(0) instanceof PushHistoryCheckCard
                && PushHelper.getInstance().isPushEnabled()
                && YdPushUtil.isNotificationsEnabled()) {
            // 用户已经开启 但是列表仍然有卡片，删除掉卡片
            localList.remove(0);
        }
    }
}
