/*
 * Contract for a video list view driven by an IVideoPresenter. It receives items, visible-range
 * layout updates and load-state changes, and it follows pause and resume. It can also be bound to
 * a refresh layout and released.
 */
package unnamed;

import android.view.View;

import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.video.presenter.IVideoPresenter;

import java.util.List;

public interface VideoPlayerView {
    void setPresenter(IVideoPresenter mPresenter);

    /**
     * Receives both the edge views of the visible range and their adapter positions.
     */
    void updateLayout(View first, View last, int firstVisibleItemPosition, int lastVisibleItemPosition);

    void setListener(VideoView2 mVideoItemListener2);

    void bindRefreshLayout(RefreshLayout refreshLayout);

    void release();

    void onLoadStateChanged(boolean isLoading, int pageCount, int currentIndex);

    void setItems(List<VideoPlayerView2> videoList);

    void onPause();

    void onResume();

    void setOnDispatchTouchEvent(DispatchTouchEventListener listener);

    void setVisibility(int visibility);
}
