/*
 * Contract for a media player wrapper: playback from a URL, an app asset or a streamed
 * CacheManager, transport controls, position and duration queries, a sleep-timer Cmd, a video
 * SurfaceView, a progress-tick interval, playback speed and a PlayerHelperCallBack that receives
 * state events.
 */
package com.wellatro.player.contract;

import android.content.Context;
import android.view.SurfaceView;

import com.wellatro.player.bean.timer.Cmd;
import com.wellatro.player.helper.CacheManager;

public interface IPLayerHelper {

    boolean play(String privateurl);

    boolean playAsset(Context context, String assetsPath);

    boolean playStreaming(Context context, CacheManager cacheManager, String musicId);

    void stop();

    void pause();

    void start();

    void release();

    long getCurrentPosition();

    long getDuration();

    Cmd getTimerCmd();

    void seekTo(int progress);

    void setTimerCmd(Cmd timerCmd);

    void setSurfaceView(SurfaceView surfaceView);

    boolean isStop();

    boolean isPlaying();

    void setProgressInterval(int delaySecondTime);

    void setMediaPlayerHelperCallBack(PlayerHelperCallBack playerHelperCallBack);

    float getCurrentSpeed();

    void setSpeed(float speed);
}
