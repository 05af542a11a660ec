/*
 * Advances video autoplay to the next list item. playVideo increments currentPlayPosition and, if
 * that item is a VideoLiveCard, smooth-scrolls the ListView or RecyclerView to it and registers
 * playNextScrollListener. When scrolling settles to idle, the listener finds the on-screen card
 * view or view holder holding that same card object, starts its playback and unregisters itself. A
 * touch scroll unregisters it without playing anything. setCurrentPlayPosition should receive the
 * index of the video now playing before playVideo is called.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.video.VideoLiveBaseCardView;
import com.wellatro.news.ui.newslist.cardWidgets.video.VideoLiveBaseViewHolder;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

public class PlayNextVideoHelper {
    /**
     * -1 means nothing has played yet, so the first playVideo targets position 0.
     */
    public int currentPlayPosition = -1;
    public final INewsAdapter adapter;
    public RecyclerView.SmoothScroller smoothScroller;
    public final INewsListV2.OnScrollListener playNextScrollListener = new INewsListV2.OnScrollListener() {
        @Override
        public void onScroll(INewsListV2 newsList, int firstVisibleItem, int visibleItemCount, int totalItemCount, int firstRowTop, int firstRowBottom) {

        }

        @Override
        public void onScrollStateChanged(INewsListV2 newsList, int scrollState) {
            // 0: idle, 1: touch scroll
            if (scrollState == 0) {
                // The card is fetched at idle time and later matched by identity, not by equality.
                Object cardToPlay = adapter.getNewsItem(currentPlayPosition);

                // Only attached children are searched; if the target is off screen nothing plays,
                // but the listener is still removed.
                for (int i = 0; i < newsList.getChildCount(); i++) {
                    View child = newsList.getChildAt(i);
                    if (child instanceof VideoLiveBaseCardView) {
                        VideoLiveBaseCardView cardView = (VideoLiveBaseCardView) newsList.getChildAt(i);
                        if (cardView.getCard() == cardToPlay) {
                            cardView.playVideo(false);
                            break;
                        }
                    } else if (newsList instanceof RecyclerView) {
                        RecyclerView recycler = (RecyclerView) newsList;
                        if (recycler.getChildViewHolder(child) instanceof VideoLiveBaseViewHolder) {
                            VideoLiveBaseViewHolder viewHolder = (VideoLiveBaseViewHolder) recycler.getChildViewHolder(child);
                            if (viewHolder.getCard() == cardToPlay) {
                                viewHolder.playVideo(false, true);
                                break;
                            }
                        }
                    }
                }

                newsList.removeOnScrollListener(this);
            } else if (scrollState == 1) {
                // A user touch scroll cancels the pending autoplay by dropping the listener.
                newsList.removeOnScrollListener(this);
            }
        }
    };

    public PlayNextVideoHelper(INewsAdapter adapter) {
        this.adapter = adapter;
    }

    public void setCurrentPlayPosition(int position) {
        currentPlayPosition = position;
    }

    public void playVideo() {
        // The position advances even when the new index is out of range. For example, with 5 items
        // and position 4, it becomes 5, nothing plays and the position stays 5.
        currentPlayPosition += 1;
        if (currentPlayPosition >= 0 && currentPlayPosition < adapter.getNewsCount()) {
            Object cardToPlay = adapter.getNewsItem(currentPlayPosition);

            if (cardToPlay instanceof VideoLiveCard) {
                if (adapter.getNewsList() instanceof ListView) {
                    adapter.getNewsList().smoothScrollToPositionFromTop(currentPlayPosition, 0);
                } else if (adapter.getNewsList() instanceof RecyclerView) {
                    RecyclerView recycler = (RecyclerView) adapter.getNewsList();
                    // Null when the list is not a View, in which case no scroll happens but the
                    // listener is still added.
                    RecyclerView.SmoothScroller scroller = getSmoothScroller();
                    if (scroller != null) {
                        scroller.setTargetPosition(currentPlayPosition);
                        recycler.getLayoutManager().startSmoothScroll(scroller);
                    }
                }

                adapter.getNewsList().addOnScrollListener(playNextScrollListener);
            }
        }
    }

    /**
     * A single LinearSmoothScroller is created on first use and then reused; SNAP_TO_START aligns
     * the target with the top, matching the ListView offset of 0.
     */
    public final RecyclerView.SmoothScroller getSmoothScroller() {
        if (smoothScroller == null && adapter != null && adapter.getNewsList() instanceof View) {
            smoothScroller = new LinearSmoothScroller(((View) adapter.getNewsList()).getContext()) {
                @Override
                public int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
        }

        return smoothScroller;
    }
}
