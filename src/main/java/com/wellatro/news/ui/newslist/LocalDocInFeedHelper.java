/*
 * Scrolls a channel's feed to a requested document once that channel's list is loaded.
 * setChannelFromIdAndDocId stores the target and posts a LocalDocInFeedEvent with the channel id.
 * Later, scrollToDocPosition receives the channel's presenter and cards, checks that the channel
 * matches, and scrolls after a delay on the UI thread. The target is then cleared, so each request
 * scrolls only once. State lives in one shared instance created lazily.
 */
package com.wellatro.news.ui.newslist;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocalDocInFeedHelper {
    public String channelFromId;
    public String docId;

    public void setChannelFromIdAndDocId(String channelFromId, String docId) {
        this.channelFromId = channelFromId;
        this.docId = docId;
        EventBus.getDefault().post(new LocalDocInFeedEvent(channelFromId));
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile LocalDocInFeedHelper instance;

    public static LocalDocInFeedHelper getInstance() {
        if (instance == null) {
            synchronized (LocalDocInFeedHelper.class) {
                if (instance == null) {
                    instance = new LocalDocInFeedHelper();
                }
            }
        }
        return instance;
    }

    public void scrollToDocPosition(IRefreshPagePresenter<Card> mRefreshPagePresenter, final INewsListV2 iNewsListV2, final List<Card> list) {
        // After resetData both fields are empty, so further calls return here until a new target
        // is set.
        if (mRefreshPagePresenter == null || iNewsListV2 == null || list == null || list.isEmpty() || TextUtils.isEmpty(channelFromId) || TextUtils.isEmpty(docId)) {
            return;
        }
        // The presenter must be a BaseChannelPresenter. Its channel fromId is compared ignoring
        // case.
        if (!channelFromId.equalsIgnoreCase(((BaseChannelPresenter) mRefreshPagePresenter).getChannelData().channel.fromId)) {
            return;
        }
        final RecyclerView recyclerView = (RecyclerView) iNewsListV2;
        // Waits 1000 ms before reading the visible range, so the list has time to lay out its new
        // items.
        ThreadUtils.postDelayed2UI(iNewsListV2.getView().getContext(), new Runnable() {
            @Override
            public void run() {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = linearLayoutManager.findFirstVisibleItemPosition();
                int end = linearLayoutManager.findLastVisibleItemPosition();
                final int targetPosition = getDocPosition(list);
                // A target at or above the first visible row is scrolled to directly.
                if (targetPosition <= first) {
                    recyclerView.smoothScrollToPosition(targetPosition);
                } else if (targetPosition <= end) {
                    // A visible target maps to child index target minus first; for example, first
                    // 3 and target 5 gives child 2, and scrolling by its top brings it to the top
                    // edge.
                    int dy1 = recyclerView.getChildAt(targetPosition - first).getTop();
                    recyclerView.smoothScrollBy(0, dy1);
                } else {
                    // Target is below the screen: scroll to it, then align its top once scrolling stops
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // Recomputes the child index once scrolling stops. It only aligns
                                // when that index lies among the current children, and the
                                // listener removes itself on the first idle state either way.
                                int end = targetPosition - linearLayoutManager.findFirstVisibleItemPosition();
                                if (end < recyclerView.getChildCount() && end >= 0) {
                                    int newDy = recyclerView.getChildAt(end).getTop();
                                    recyclerView.smoothScrollBy(0, newDy);
                                }
                                recyclerView.removeOnScrollListener(this);
                            }
                        }
                    });
                    recyclerView.smoothScrollToPosition(targetPosition);
                }
                // The target is cleared as soon as the scroll starts, not when it finishes.
                resetData();
            }
        }, 1000);
    }

    public final void resetData() {
        channelFromId = "";
        docId = "";
    }

    /**
     * Linear search comparing doc ids ignoring case. A missing id or an empty list gives 0, which
     * scrolls to the top.
     */
    public final int getDocPosition(List<Card> list) {
        if (list == null || list.size() == 0) return 0;
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            if (docId.equalsIgnoreCase(list.get(i).docid)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Carries only the channel id, posted on the default EventBus when a target is set.
     */
    public static class LocalDocInFeedEvent implements IBaseEvent {
        public String channelFromId;

        public LocalDocInFeedEvent(String channelId) {
            this.channelFromId = channelId;
        }
    }

}
