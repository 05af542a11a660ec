/*
 * Declares the callbacks a player view receives: show and hide, destroy, activity pause and
 * resume, and playback states from preparing through play, pause, buffering, completion, error and
 * release. It also covers progress and seek updates, touch gestures for seek, brightness and
 * volume, and switching between full and normal screen; it extends INullable.
 * FloatView.addVideoView hosts an implementation only if it is also a View, and otherwise ignores
 * it.
 */
package com.wellatro.video.view;

import android.view.MotionEvent;
import android.view.View;

import com.wellatro.video.INullable;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

public interface IBaseVideoView extends INullable {

    /**
     * Same signature as ViewGroup.addView(View), so a ViewGroup-based implementation satisfies it
     * through the inherited method; removeView works the same way.
     */
    void addView(View view);

    void removeView(View view);

    void canFullScreen(boolean fullScreen);

    void setPresenter(IVideoPresenter presenter);

    void hide(boolean forceHide);

    void show(boolean onlyUpdateUi, int progress);

    void onDestroy();

    void onConfirmed(IVideoData videoData);

    void onConfirmFailed();

    /**
     * 预处理视频url, 准备播放前
     */
    void onPreProcessVideoUrl(IVideoData videoData);

    /**
     * 视频切换
     */
    void onVideoSwitch(IVideoData videoData);

    /**
     * 视频准备中
     */
    void onVideoPreparing(IVideoData videoData);

    /**
     * 视频准备好，但还不能播放，就是准备中到准备好需要多久，就是多久
     */
    void onVideoPrepared();

    /**
     * 视频可以播放
     */
    void onVideoPlay(IVideoData videoData);

    /**
     * 视频开始播放
     */
    void onVideoResume(IVideoData videoData);

    /**
     * 视频停止播放
     */
    void onVideoPause();

    /**
     * 视频播放完成，不能call
     */
    void onVideoComplete(IVideoData videoData);

    /**
     * 视频进度
     *
     * @param position
     * @param duration
     * @param bufferProgress
     */
    void onVideoProgress(long position, long duration, int bufferProgress);

    /**
     * 视频拖动到
     *
     * @param position
     */
    void onVideoSeek(long position);

    /**
     * 开始拖动
     */
    void onVideoDragStart();

    /**
     * 拖动结果，1：success， 0：fail
     *
     * @param result
     */
    void onVideoDragEnd(int result);

    /**
     * 触控改变视频进度开始
     */
    void onTouchProgressStart(String touchText, String touchSpeed);

    void onTouchProgressChange(String touchText);

    /**
     * 触控改变视频进度结束，调用 seekTo
     */
    void onTouchProgressStop();

    /**
     * 改变亮度开始
     */
    void onBrightChangeStart();

    /**
     * 改变声音开始
     */
    void onVolumeChangeStart();

    /**
     * 强制释放可用资源
     */
    void onVideoRelease();

    /**
     * 视频SizeChanged和rotation，这里只能获取到meta的值，不一定是实际的
     */
    void onVideoSizeChanged();

    /**
     * 视频error
     */
    void onVideoError();

    /**
     * 视频开始缓冲，播放=false代表紧接着会进入暂停状态
     */
    void onVideoBufferStart();

    /**
     * 视频缓冲结束,
     *
     * @param isPlaying 是否是播放中, true表示 即将 进入 播放状态, false 表示进入暂停状态
     * @param isSeeking 是否是在拖动中
     */
    void onVideoBufferEnd(boolean isPlaying, boolean isSeeking);

    /**
     * 切换成全屏
     */
    void switchFullScreen(IVideoData videoData, boolean shouldResume);

    /**
     * 切换成小屏
     */
    void switchNormalScreen(IVideoData videoData, boolean shouldResume);

    /**
     * 单击屏幕
     */
    void onSingleTap();

    /**
     * 双击屏幕
     */
    void onDoubleTap(MotionEvent e);

    /**
     * Activity-level pause and resume, separate from onVideoPause and onVideoResume, which report
     * player state.
     */
    void onActivityPause();

    void onActivityResume();

    /**
     * 隐藏VideoView
     */
    void hideVideoView();

    /**
     * 展示VideoView
     */
    void showVideoView();
}
