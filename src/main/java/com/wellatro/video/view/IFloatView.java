/*
 * Contract for the floating player overlay: placing it over a thumbnail, switching full-screen,
 * pausing position tracking, binding to a refresh layout and swapping the hosted video and
 * controller views. FloatView implements it, and setVisibility matches View's signature, so an
 * inherited View method fulfils it.
 */
package com.wellatro.video.view;

import android.view.View;

import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.IBaseVideoControllerView;
import com.wellatro.video.view.controller.OnDispatchTouchEvent;

import java.util.List;

public interface IFloatView {

    /**
     * 进入全屏模式
     */
    void switchScreen(boolean fullScreen, int width, int height);

    /**
     * 在开始准备播放的时候调用
     *
     * @param thumb url image  主要的作用是传递位置参数
     * @param videoW 视频宽
     * @param videoH 视频高
     */
    void prepareForPlay(View thumb, View controller, int videoW, int videoH);

    /**
     * In FloatView these two set the flag that gates thumbnail tracking; listeners stay registered
     * while paused.
     */
    void onResume();

    void onPause();

    // 去除移除 全局变化
    void removeGlobalLayoutListener();

    // 绑定RefreshLayout
    void attachToRefreshLayout(RefreshLayout refreshLayout);




    /**
     * 设置触控事件分发
     *
     * @param listener
     */
    void setOnDispatchTouchEvent(OnDispatchTouchEvent listener);

    void addVideoView(IBaseVideoView view);

    void addControllerViews(List<IBaseVideoControllerView> views);

    void addPresenter(IVideoPresenter presenter);

    void setVisibility(int visibility);
}
