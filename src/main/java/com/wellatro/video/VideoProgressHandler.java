/*
 * Refreshes playback progress on its looper and reschedules itself so that updates land on whole
 * seconds of playback. The chain continues while the video plays and is not being dragged, or
 * while it is switching. It is started by sending a message with what 2, and a stop in playback or
 * a drag ends it.
 */
package com.wellatro.video;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellatro.video.presenter.IVideoPresenter;

public class VideoProgressHandler extends Handler {

    public IVideoPresenter mVideoPresenter;

    public VideoProgressHandler(Looper looper, IVideoPresenter videoPresenter) {
        super(looper);
        mVideoPresenter = videoPresenter;
    }

    @Override
    public void handleMessage(Message msg) {
        // 2: refresh progress
        if (msg.what == 2) {
            // Progress is updated before the continue check, so the message that ends the chain
            // still performs one last refresh.
            long currentTime = mVideoPresenter.setProgress();
            try {
                if ((!mVideoPresenter.isDragging() && VideoManager.getInstance().isVideoPlaying()) || VideoManager.getInstance().isVideoSwitching()) {
                    Message msgNext = obtainMessage(2);
                    // schedule the next refresh at the next full second of playback
                    sendMessageDelayed(msgNext, 1000L - (currentTime % 1000L));
                }
            } catch (Exception e) {
                // Any exception from the presenter or VideoManager is printed, and no next message
                // is scheduled, which ends the chain.
                e.printStackTrace();
            }
        }
    }

}
