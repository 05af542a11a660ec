package com.wellatro.news.ui.content.video.vine;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;

import java.util.List;

/**
 * View side of the vine page contract. As a LifecycleOwner it lets presenters bind their use cases
 * to the view's lifecycle, and isAlive reports whether the view is still usable.
 */
public interface VineContract$View extends LifecycleOwner {
    boolean isAlive();

    // 数据填充
    void showContent();

    // 加载中
    void showLoading();

    void setFirstPlayPosition(int position);

    VineContract$Presenter presenter();

    void setPresenter(VineContract$Presenter presenter);

    void onRefresh();

    void updateCurrentChild();

    void playCurrentVideo();

    void autoPlayNext();

    void updateData(List<Object> dataList);

    void switchFullScreen();

    void praise(float x, float y);

    void playVideo(int position);

    void subscribe(boolean success);

    void onPlayPauseClick();

    void showVideoCollection();

    void showAllComments();

    List<Object> getDataList();

    void showShareDialog(int position);

    void notifyItemRangeRemoved(int positionStart, int itemCount);

    void showIndicates(String content);

    void updateRangeData(int position);

    void setNewsCollectionResponse(NewsCollectionResponse mNewsCollectionResponse);
}
