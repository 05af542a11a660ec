/*
 * Moves player events onto the handler's looper and forwards each to the VideoHandlerManager.
 * msg.what selects the event, arg1 carries the hash code passed to every handler, obj carries
 * video data for release, and the message bundle carries the size for size changes. Pause, resume,
 * switching, preparing and prepared are forwarded only when VideoManager's status still matches,
 * so a message handled after the state has moved on is dropped. Each message is logged both when
 * it is queued and when it is handled.
 */
package com.wellatro.video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellatro.news.util.LogUtils;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.NullableVideoData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoUIHandler extends Handler {

    public final VideoHandlerManager mVideoHandlerManager;

    public VideoUIHandler(Looper looper, VideoHandlerManager videoHandlerManager) {
        super(looper);
        mVideoHandlerManager = videoHandlerManager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        printLog(getEventString(msg.what));

        int hashCode = msg.arg1;
        Object obj = msg.obj;
        // Codes -1 and 8 have names in getEventString but no branch here. Such messages, like any
        // unlisted code, are logged and otherwise ignored.
        switch (msg.what) {
            case 0:
                onVideoUnknown(hashCode);
                break;
            case 1:
                onVideoError(hashCode);
                break;
            case 2:
                onVideoPrepared(hashCode);
                break;
            case 3:
                onVideoComplete(hashCode);
                break;
            case 4:
                onVideoPreparing(hashCode);
                break;
            case 5:
                onVideoPlay(hashCode);
                break;
            case 6:
                onVideoPause(hashCode);
                break;
            case 7:
                onVideoResume(hashCode);
                break;
            case 9:
                onVideoRelease(hashCode, obj);
                break;
            case 10:
                onVideoSizeChanged(msg, hashCode);
                break;
            case 11:
                onAudioFocusLoss(hashCode);
                break;
            case 12:
                onVideoDragStart(hashCode);
                break;
            case 13:
                onVideoDragEnd(hashCode);
                break;
            case 14:    //switch video
                onVideoSwitching(hashCode);
                break;
            case 15:
                onVideoBufferStart(hashCode);
                break;
            case 16:
                onVideoBufferEnd(hashCode);
                break;
        }
    }

    /**
     * sendMessage, sendMessageDelayed and sendEmptyMessage all reach this method, so each queued
     * message is logged with its event name before insertion. The queue's result is returned
     * unchanged.
     */
    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        printLog(getEventString(msg.what));
        return super.sendMessageAtTime(msg, uptimeMillis);
    }

    public final void onVideoPlay(int hashCode) {
        printLog("onVideoPlay");
        mVideoHandlerManager.onVideoPlay(hashCode);
    }

    public final void onVideoPause(int hashCode) {
        // The status is checked when the message is handled, not when it is sent. If a pause is
        // queued and playback resumes before it runs, the status is PLAYING and the pause is not
        // forwarded.
        if(VideoManager.getInstance().getVideoStatus() == VideoManager.Status.PAUSED) {
            printLog("onVideoPause");
            mVideoHandlerManager.onVideoPause(hashCode);
        }
    }

    public final void onVideoResume(int hashCode) {
        if(VideoManager.getInstance().getVideoStatus() == VideoManager.Status.PLAYING) {
            printLog("onVideoResume");
            mVideoHandlerManager.onVideoResume(hashCode);
        }
    }

    public final void onVideoSwitching(int hashCode) {
        if(VideoManager.getInstance().getVideoStatus() == VideoManager.Status.SWITCHING) {
            printLog("onVideoSwitching");
            mVideoHandlerManager.onVideoSwitching(hashCode);
        }
    }

    public final void onVideoPreparing(int hashCode) {
        if(VideoManager.getInstance().getVideoStatus() == VideoManager.Status.PREPARING) {
            printLog("onVideoPreparing");
            mVideoHandlerManager.onVideoPreparing(hashCode);
        }
    }

    public final void onVideoPrepared(int hashCode) {
        // This uses the same gate as the other lifecycle events: a prepared message handled after
        // the status has left PREPARED is dropped.
        if(VideoManager.getInstance().getVideoStatus() == VideoManager.Status.PREPARED) {
            printLog("onVideoPrepared");
            mVideoHandlerManager.onVideoPrepared(hashCode);
        }
    }

    public final void onVideoRelease(int hashCode,  Object obj) {
        printLog("onVideoRelease");
        // Defaults to the shared NullableVideoData instance, so the manager receives an object
        // rather than null when obj is missing or of another type.
        IVideoData videoData = NullableVideoData.getInstance();
        if (obj instanceof IVideoData) {
            videoData = (IVideoData) obj;
        }
        mVideoHandlerManager.onVideoRelease(hashCode, videoData);
    }

    /**
     * Complete, error, release, audio focus, buffer, drag, size and unknown events are forwarded
     * without any status check.
     */
    public final void onVideoComplete(int hashCode) {
        printLog("onVideoComplete");
        mVideoHandlerManager.onVideoComplete(hashCode);
    }

    public final void onVideoError(int hashCode) {
        printLog("onVideoError");
        mVideoHandlerManager.onVideoError(hashCode);
    }

    public final void onAudioFocusLoss(int hashCode) {
        printLog("onAudioFocusLoss");
        mVideoHandlerManager.onAudioFocusLoss(hashCode);
    }

    public final void onVideoSizeChanged(Message msg, int hashCode) {
        printLog("onVideoSizeChanged");
        int videoWidth = 0;
        int videoHeight = 0;
        // Message.getData creates an empty bundle when none was set, and getInt returns 0 for
        // absent keys. A message without size data therefore yields 0 by 0.
        Bundle bundle = msg.getData();
        if (bundle != null) {
            videoWidth = bundle.getInt("width");
            videoHeight = bundle.getInt("height");
        }
        mVideoHandlerManager.onVideoSizeChanged(videoWidth, videoHeight, hashCode);
    }

    public final void onVideoUnknown(int hashCode) {
        printLog("onVideoUnknown");
        mVideoHandlerManager.onVideoUnknown(hashCode);
    }

    public final void onVideoBufferStart(int hashCode) {
        printLog("onVideoBufferStart");
        mVideoHandlerManager.onVideoBufferStart(hashCode);
    }

    public final void onVideoBufferEnd(int hashCode) {
        printLog("onVideoBufferEnd");
        mVideoHandlerManager.onVideoBufferEnd(hashCode);
    }

    public final void onVideoDragStart(int hashCode) {
        printLog("onVideoDragStart");
        mVideoHandlerManager.onVideoDragStart(hashCode);
    }

    public final void onVideoDragEnd(int hashCode) {
        printLog("onVideoDragEnd");
        mVideoHandlerManager.onVideoDragEnd(hashCode);
    }

    /**
     * Shorthand for the two-argument form with isForce false, logged under the VideoPlay tag.
     */
    public static void printLog(String logInfo) {
        printLog(logInfo, false);
    }

    public static void printLog(String logInfo, boolean isForce) {
        LogUtils.i("VideoPlay", logInfo, isForce);
    }


    /**
     * Maps an event code to a readable name for logging only. Unlisted codes return UNDEFINED, and
     * nothing here affects dispatch.
     */
    public static String getEventString(int event) {
        switch (event) {
            case -1:
                return "ON_VIDEO_IGNORE";
            case 1:
                return "ON_VIDEO_ERROR";
            case 3:
                return "ON_VIDEO_COMPlETE";
            case 4:
                return "ON_VIDEO_PREPARING";
            case 2:
                return "ON_VIDEO_PREPARED";
            case 5:
                return "ON_VIDEO_PLAY";
            case 6:
                return "ON_VIDEO_PAUSE";
            case 7:
                return "ON_VIDEO_RESUME";
            case 8:
                return "ON_VIDEO_RESET";
            case 9:
                return "ON_VIDEO_RELEASE";
            case 10:
                return "ON_VIDEO_SIZE_CHANGED";
            case 11:
                return "ON_AUDIO_FOCUS_LOSS";
            case 0:
                return "ON_VIDEO_UNKNOWN";
            case 12:
                return "ON_VIDEO_DRAG_START";
            case 13:
                return "ON_VIDEO_DRAG_END";
            case 14:
                return "ON_VIDEO_SWITCHING";
            case 15:
                return "ON_VIDEO_BUFFER_START";
            case 16:
                return "ON_VIDEO_BUFFER_END";
            default:
                return "UNDEFINED";
        }
    }

    /**
     * Video Event
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoViewEvent {
    }
}
