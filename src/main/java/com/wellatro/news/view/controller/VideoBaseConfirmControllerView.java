/*
 * Overlay that decides before playback whether a video may play, based on its URL and the network
 * state, and warns once about playing without Wi-Fi. onConfirmBeforePlay returns the decision.
 * onConfirmFailed shows the view only while a network is up, and onConfirmed hides it. Completion,
 * errors and hideVideoView also hide it, and hideVideoView additionally dismisses a showing
 * dialog. Subclasses can change the non-Wi-Fi notice by overriding showFlowPlayToast.
 */
package com.wellatro.news.view.controller;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.video.R;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.IBaseVideoControllerView;

public abstract class VideoBaseConfirmControllerView extends LinearLayout implements IBaseVideoControllerView {
    public TextView mMessage;
    public TextView llAlwaysAllowPlay;
    public Dialog mDialog;
    public IVideoPresenter mPresenter;
    public TextView currentMonthNoWifiAlert;

    public VideoBaseConfirmControllerView(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoBaseConfirmControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoBaseConfirmControllerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The constructors inflate the layout first, so initWidgets can find the views from
     * video_confirm_controller_view.
     */
    public final void init() {
        inflateLayout();
        initWidgets();
    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public boolean onConfirmBeforePlay(IVideoData videoData) {
        // Checks run in order and the first match decides. Nullable data, an empty URL and a local
        // file URL all play without any network check.
        if (videoData.isNullable()) {
            return true;
        }
        //确认播放的判断包括 视频文件类型的判断，网络状态的判断等等
        String videoUrl = videoData.getVideoUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            return true;
        }
        //当前视频是本地文件
        if (videoUrl.startsWith("file:")) {
            return true;
        }
        //1 没有网络，提示无网络
        if (!NetworkUtil.isNetworkAvailable()) {
            // With no network the user gets a prompt and play is refused. This is the only false
            // result.
            CustomizedToastUtil.showPrompt(R.string.video_network_error, false);
            return false;
        }
        //2 不在 wifi 网络环境中弹出提示
        boolean isWifi = "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType());
        VideoManager manager = VideoManager.getInstance();
        // Example: the first video on a cellular network with the global alert on shows the toast
        // and sets the play-without-Wi-Fi flag. The next video skips the toast because the flag is
        // set. Play goes ahead in both cases.
        if (!isWifi
                && !manager.isPlayNoWifi()
                && manager.isNoWifiPlayAlertGlobal()) {
            //只提示一次
            manager.setPlayNoWifi(true);
            showFlowPlayToast(videoData);
        }
        return true;
    }


    /**
     * 提示当前为非wifi状态
     */
    public void showFlowPlayToast(IVideoData videoData) {
        Context context = getContext();
        if (context != null) {
            // Shows the no-Wi-Fi toast, passing 2000 as the duration to ToastUtils.
            ToastUtils.show(context, R.string.no_wifi_toast, 2000);
        }
    }


    @Override
    public void onConfirmFailed() {
        // Shown after a failed confirm only while a network is available; with no network it stays
        // gone.
        setVisibility(NetworkUtil.isNetworkAvailable() ? VISIBLE : GONE);
    }

    @Override
    public void onConfirmed(IVideoData videoData) {
        setVisibility(GONE);
    }

    @Override
    public void setPresenter(IVideoPresenter videoPresenter) {
        this.mPresenter = videoPresenter;
    }

    public void inflateLayout() {
        inflate(getContext(), R.layout.video_confirm_controller_view, this);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void onVideoPlay(IVideoData videoData) {

    }

    @Override
    public void onVideoResume(IVideoData videoData) {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoComplete(IVideoData videoData) {
        setVisibility(GONE);
    }

    @Override
    public void hideVideoView() {
        // Also dismisses a showing dialog, so it does not outlive the hidden video view.
        setVisibility(GONE);
        recycleDialog();
    }

    @Override
    public void showVideoView() {

    }

    @Override
    public void onVideoRelease() {

    }

    public void initWidgets() {
        // Starts gone. In this class only onConfirmFailed makes it visible.
        setVisibility(GONE);
        mMessage = (TextView) findViewById(R.id.flowMessage);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.color.black_cc000000);
        llAlwaysAllowPlay = (TextView) findViewById(R.id.llAlwaysAllow);
        currentMonthNoWifiAlert = (TextView) findViewById(R.id.CurrentMonthNoWifiAlert);
    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean isComplete) {

    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean isComplete) {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void onVolumeChangeStart() {

    }

    public final void recycleDialog() {
        // Only a showing dialog is dismissed and cleared. A dialog that is not showing stays
        // referenced.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {

    }

    @Override
    public void canFullScreen(boolean canFullScreen) {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd(boolean isControllerViewShowing, boolean isVideoComplete) {

    }

    @Override
    public void onVideoProgress(long currentProgress, long duration, int videoBufferPercent) {

    }

    @Override
    public void onVideoError() {
        setVisibility(GONE);
    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public void onVideoSeek(long seekPos) {

    }

    @Override
    public void onTouchProgressStart(String currentPostion, String totalPosition) {

    }

    @Override
    public void onTouchProgressChange(String position) {
    }

    @Override
    public void onTouchProgressStop() {

    }

    @Override
    public void onVideoVolumeMute() {

    }

    @Override
    public void onVideoVolumeUnMute() {

    }

    @Override
    public void show(boolean isAnimation, int timeout) {

    }

    @Override
    public void hide(boolean isAnimation) {

    }

    @Override
    public void showQualities() {

    }

    @Override
    public void hideQualities() {

    }

    @Override
    public void showSpeedList() {

    }

    @Override
    public void hideSpeedList() {

    }

    @Override
    public void onVideoSwitch(IVideoData videoData) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onVideoDragStart() {

    }

    @Override
    public void onVideoDragEnd(int progress) {

    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {

    }
}
