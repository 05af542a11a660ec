/*
 * Steps the news list to the next live-video card and starts playback once the list settles.
 * scrollToNextVideo advances targetPosition, and when that item is a VideoLiveCard it scrolls a
 * ListView directly or a RecyclerView through a cached LinearSmoothScroller, then registers
 * scrollListener. When scrolling stops, the listener finds the child showing that card and plays
 * it; a touch scroll ends the step without playing. Both outcomes remove the listener, so it
 * serves one scroll only.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.video.VideoLiveBaseCardView;
import com.wellatro.news.ui.newslist.cardWidgets.video.VideoLiveBaseViewHolder;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

public class VideoLiveScrollHelper {

    /**
     * Starts at -1 so that the first scrollToNextVideo targets position 0.
     */
    public int targetPosition = -1;
    public final NewsAdapter host;

    public VideoLiveScrollHelper(NewsAdapter host) {
        this.host = host;
    }

    public RecyclerView.SmoothScroller smoothScroller;

    public final RecyclerView.SmoothScroller getSmoothScroller() {
        // Built lazily and reused. It needs the list to be a View to get a Context; otherwise null
        // is returned and the RecyclerView branch does not scroll.
        if (smoothScroller == null && host != null && host.getNewsList() instanceof View) {
            smoothScroller = new LinearSmoothScroller(((View) host.getNewsList()).getContext()) {
                @Override
                public int getVerticalSnapPreference() {
                    // SNAP_TO_START lines the target item's top up with the list's top, matching
                    // the zero offset used in the ListView branch.
                    return SNAP_TO_START;
                }
            };
        }
        return smoothScroller;
    }

    public void scrollToNextVideo() {
        // The position advances even when the new item is out of range or not a video card. For
        // example, from 3 with item 4 a plain card, nothing scrolls and the next call tries 5.
        targetPosition++;
        if (targetPosition >= 0 && targetPosition < host.getNewsCount()) {
            if (host.getNewsItem(targetPosition) instanceof VideoLiveCard) {
                if (host.getNewsList() instanceof ListView) {
                    host.getNewsList().smoothScrollToPositionFromTop(targetPosition, 0);
                } else if (host.getNewsList() instanceof RecyclerView) {
                    RecyclerView rcv = (RecyclerView) host.getNewsList();
                    RecyclerView.SmoothScroller smoothScroller = getSmoothScroller();
                    if (smoothScroller != null) {
                        smoothScroller.setTargetPosition(targetPosition);
                        rcv.getLayoutManager().startSmoothScroll(smoothScroller);
                    }
                }
                host.getNewsList().addOnScrollListener(scrollListener);
            }
        }
    }

    public final ScrollableListView.OnScrollListener scrollListener = new ScrollableListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(ScrollableListView view, int scrollState) {
            // 0: scrolling stopped, 1: scrolling by touch
            if (scrollState == 0) {
                // Views are matched to the target card by identity, and the loop stops at the
                // first match, so only one view plays.
                Object card = host.getNewsItem(targetPosition);
                for (int i = 0; i < view.getChildCount(); i++) {
                    View child = view.getChildAt(i);
                    if (child instanceof VideoLiveBaseCardView) {
                        VideoLiveBaseCardView card2 = (VideoLiveBaseCardView) view.getChildAt(i);
                        if (card2.getCard() == card) {
                            card2.playVideo(false);
                            break;
                        }
                    } else if (view instanceof RecyclerView) {
                        RecyclerView rcv = (RecyclerView) view;
                        if (rcv.getChildViewHolder(child) instanceof VideoLiveBaseViewHolder) {
                            VideoLiveBaseViewHolder holder = (VideoLiveBaseViewHolder) rcv.getChildViewHolder(child);
                            if (holder.getCard() == card) {
                                holder.playVideo(false, true);
                                break;
                            }
                        }

                    }
                }
                view.removeOnScrollListener(this);
            } else if (scrollState == 1) {
                view.removeOnScrollListener(this);
            }
        }

        @Override
        public void onScroll(ScrollableListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int firstVisibleTop, int firstVisibleBottom) {

        }
    };

    public void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
    }
}
