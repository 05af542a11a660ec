/*
 * Runs video command messages on the given looper's thread. Each request's what code selects an
 * action on the VideoHandlerManager. A reply message is then posted back through the manager's
 * sendVideoViewMessage. The reply's what is the int that the manager returned, and obj and arg1
 * are copied unchanged from the request. As a result, the view side sees both the result code and
 * the original payload.
 */
package com.wellatro.video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description: 视频事件消息处理类，用于处理一些视频事件
 *
 */
public class VideoEventHandler extends Handler {

    public final VideoHandlerManager mVideoHandlerManager;

    public VideoEventHandler(Looper looper,
                             VideoHandlerManager videoHandlerManager) {
        super(looper);
        mVideoHandlerManager = videoHandlerManager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A new Message is built because the Looper recycles the incoming one after handleMessage
        // returns, so it cannot be forwarded itself.
        Message message = new Message();
        switch (msg.what) {
            case VideoEvent.DO_VIDEO_PAUSE:
                message.what = doVideoPause();
                break;
            case VideoEvent.DO_VIDEO_PLAY:
                message.what = doVideoPlay();
                break;
            case VideoEvent.DO_VIDEO_RESET:
                message.what = doVideoReset();
                break;
            case VideoEvent.DO_VIDEO_RELEASE:
                message.what = doVideoRelease();
                break;
            case VideoEvent.DO_VIDEO_LOAD:
                message.what = doVideoLoad(msg);
                break;
            case VideoEvent.DO_VIDEO_RESUME:
                message.what = doVideoResume();
                break;
            // Unknown codes still send a reply, with what left at its default 0.
            default:
                break;
        }
        message.obj = msg.obj;
        message.arg1 = msg.arg1;
        mVideoHandlerManager.sendVideoViewMessage(message);
    }

    public final int doVideoPlay() {
       return mVideoHandlerManager.doVideoPlay();
    }

    public final int doVideoPause() {
        return  mVideoHandlerManager.doVideoPause();
    }

    public final int doVideoResume() {
        return mVideoHandlerManager.doVideoResume();
    }

    public final int doVideoLoad(Message msg) {
        Bundle bundle = msg.getData();
        // getData returns an empty Bundle when none was attached, so if the videoUrl key is
        // absent, getString gives null and that null is passed on.
        String videoUrl = "";
        if (bundle != null) {
            videoUrl = bundle.getString("videoUrl");
        }
        return mVideoHandlerManager.doVideoLoad(videoUrl);
    }

    public final int doVideoReset() {
        return mVideoHandlerManager.doVideoReset();
    }

    public final int doVideoRelease() {
        return mVideoHandlerManager.doVideoRelease();
    }

    /**
     * Codes for msg.what. With SOURCE retention the annotation is dropped at compile time, and
     * only the int constants remain.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoEvent {
        int DO_VIDEO_PLAY = 0x2;
        int DO_VIDEO_PAUSE = 0x1;
        int DO_VIDEO_RESUME = 0X6;
        int DO_VIDEO_RELEASE = 0x4;
        int DO_VIDEO_LOAD = 0x5;
        int DO_VIDEO_RESET = 0X3;
    }
}
