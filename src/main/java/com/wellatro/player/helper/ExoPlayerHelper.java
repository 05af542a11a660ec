/*
 * Wraps an ExoPlayer behind IPLayerHelper and turns its events into PlayerHelperCallBack calls.
 * The play methods clear the video surface, load a URL, an asset URI or a MediaSource fed from a
 * CacheManager, prepare the player and call start, which plays and schedules a repeating Handler
 * tick. Each tick reports percent progress while playing and counts the current timer Cmd down by
 * whole elapsed seconds, swapping in a NoTimerCmd once it ends. SurfaceHolder callbacks attach or
 * detach the video surface, Player.Listener callbacks report ready, playing and pause, and release
 * stops the tick and frees the player.
 */
package com.wellatro.player.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.wellatro.news.util.LogUtils;
import com.wellatro.player.bean.timer.Cmd;
import com.wellatro.player.bean.timer.NoTimerCmd;
import com.wellatro.player.contract.IPLayerHelper;
import com.wellatro.player.contract.PlayerHelperCallBack;

import java.io.File;

public class ExoPlayerHelper implements IPLayerHelper , SurfaceHolder.Callback , Player.Listener {
    private static final String TAG = "ExoPlayerHelper";
    /**
     * Shared by all instances; the null check in the constructor builds it once, keeping up to 10
     * MB in the app cache's exo_media folder and evicting the least recently used data.
     */
    public static SimpleCache cache;
    public ExoPlayer mPlayer;
    public SurfaceHolder mSurfaceHolder;
    public SurfaceView mSurfaceView;
    /**
     * A NoTimerCmd reports ended, so ticks skip the countdown until setTimerCmd installs a running
     * timer.
     */
    public Cmd timerCmd = new NoTimerCmd("定时关闭");
    public PlayerHelperCallBack playerHelperCallBack = null;
    /**
     * Delay in milliseconds passed to postDelayed; a new value set through setProgressInterval
     * applies from the next repost.
     */
    public int delaySecondTime = 1000;
    /**
     * Wall-clock time of the previous tick, moved back by any leftover milliseconds; it is -1
     * until the first tick, which therefore only records the time.
     */
    public long lastProgressTs = -1;
    public Handler refress_time_handler;
    public Runnable refress_time_Thread;

    public ExoPlayerHelper(Context context) {

        // A Handler built without a Looper argument binds to the constructing thread's Looper, so
        // that thread must have one and all ticks run on it.
        refress_time_handler = new Handler();

        refress_time_Thread = new Runnable() {
            @Override
            public void run() {
                // Dropping pending copies first merges a tick posted by start with the one
                // reposted here, so repeated start calls do not multiply ticks.
                refress_time_handler.removeCallbacks(refress_time_Thread);
                if (mPlayer != null) {
                    if(mPlayer.isPlaying()){
                        if(mPlayer.getDuration() > 0){
                            // Integer percent from long division, e.g. position 30000 ms of a
                            // 120000 ms duration gives 25; the positive-duration check skips
                            // unknown durations and avoids dividing by zero.
                            ExoPlayerHelper.this.callBack(CallBackState.PROGRESS, 100 * mPlayer.getCurrentPosition() / mPlayer.getDuration());
                        }
                    }
                }

                // Reposting happens before the timer step and regardless of play state, so the
                // countdown keeps going while paused until release removes the tick.
                refress_time_handler.postDelayed(refress_time_Thread, delaySecondTime);

                long now = System.currentTimeMillis();
                long carryMs = 0;
                // When the timer has ended or this is the first tick, carryMs stays 0 and only the
                // timestamp is refreshed.
                if (!ExoPlayerHelper.this.timerCmd.isEnd() && lastProgressTs > 0) {
                    // Converts elapsed milliseconds to whole seconds, so 2400 ms gives 2. The
                    // leftover milliseconds carry over to the next tick.
                    long elapsedMs = now - lastProgressTs;
                    carryMs = elapsedMs % 1000;
                    ExoPlayerHelper.this.timerCmd.decreaseTime((int) (elapsedMs / 1000));
                    if(timerCmd.isEnd()){
                        LogUtils.d(TAG, "定时关闭时间到");
                        // Swapping in a NoTimerCmd stops later countdowns; TIMER_PROGRESS carries
                        // 0 when the timer has just ended and 1 while it is still running.
                        ExoPlayerHelper.this.timerCmd = new NoTimerCmd("定时关闭");
                        callBack(CallBackState.TIMER_PROGRESS, 0);
                    }else{
                        callBack(CallBackState.TIMER_PROGRESS, 1);
                    }
                }

                // Backdating by the carry keeps the leftover: after 2400 ms elapsed, this becomes
                // now minus 400, so a tick 1000 ms later measures 1400 ms and takes one more
                // second.
                lastProgressTs = now - carryMs;
            }
        };

        mPlayer = new ExoPlayer.Builder(context).build();

        // Registering this helper drives onPlaybackStateChanged and onPlayWhenReadyChanged below.
        mPlayer.addListener(this);

        // 初始化媒体缓存
        if (cache == null) {
            ExoDatabaseProvider databaseProvider = new ExoDatabaseProvider(context);
            cache = new SimpleCache(new File(context.getCacheDir(), "exo_media"), new LeastRecentlyUsedCacheEvictor(10 * 1024 * 1024),databaseProvider);
        }

    }

    @Override
    public boolean isPlaying() {
        if(mPlayer != null){
            return mPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public boolean isStop() {
        // ExoPlayer is in STATE_IDLE before the first prepare and after stop, so both count as
        // stopped.
        if(mPlayer == null || mPlayer.getPlaybackState() == Player.STATE_IDLE){
            return true;
        }
        return false;
    }

    @Override
    public boolean play(String privateurl) {
        // The surface is cleared before loading, and setSurfaceView or surfaceCreated attaches one
        // later; only exceptions thrown during these calls send ERROR and return false, since load
        // failures after prepare arrive asynchronously.
        try {
            // 构建 MediaItem
            MediaItem mediaItem = MediaItem.fromUri(privateurl);
            // Set the media item(s) to be played.
            mPlayer.setVideoSurface(null);
            mPlayer.setMediaItem(mediaItem);
            // Prepare the player.
            mPlayer.prepare();
            start();
            return true;
        }catch (Exception e){
            LogUtils.d(TAG, "play error" +  e.getMessage());
            callBack(CallBackState.ERROR);
            return false;
        }
    }

    @Override
    public boolean playAsset(Context context, String assetsPath) {
        try {
            // 构建 MediaItem
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse("file:///android_asset/" + assetsPath));
            // Set the media item(s) to be played.
            mPlayer.setVideoSurface(null);
            mPlayer.setMediaItem(mediaItem);
            // Prepare the player.
            mPlayer.prepare();
            start();
            return true;
        }catch (Exception e){
            LogUtils.d(TAG, "play error" +  e.getMessage());
            callBack(CallBackState.ERROR);
            return false;
        }
    }

    @Override
    public boolean playStreaming(Context context, CacheManager cacheManager, String musicId) {
        try {
            // Every data source the player opens is built over this same cacheManager, so the
            // track's bytes come from it rather than from the URI.
            DataSource.Factory dataSourceFactory = () -> {
                BufferedDataSource bufferedDataSource = new BufferedDataSource(cacheManager);
                return bufferedDataSource;
            };

            ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            // 定义虚拟的 URI（自定义 scheme）
            ProgressiveMediaSource mediaSource = factory.createMediaSource(MediaItem.fromUri("stream://cache_data/"+musicId));
            LogUtils.d(TAG, "play uri = stream://cache_data/"+musicId );
            // Set the media item(s) to be played.
            mPlayer.setVideoSurface(null);
            mPlayer.setMediaSource(mediaSource);
            // Prepare the player.
            mPlayer.prepare();
            start();
            return true;
        }catch (Exception e){
            LogUtils.d(TAG, "play error" +  e.getMessage());
            callBack(CallBackState.ERROR);
            return false;
        }
    }

    @Override
    public void seekTo(int progress) {
        // ExoPlayer takes this as a position in milliseconds, not the percent sent in PROGRESS
        // callbacks.
        mPlayer.seekTo(progress);
    }

    @Override
    public void pause() {
        if(mPlayer != null){
           mPlayer.pause();
        }
    }

    @Override
    public void stop() {
        if(mPlayer != null){
            mPlayer.stop();
        }
    }

    @Override
    public void start() {
        if(mPlayer != null){
            mPlayer.play();
        }
        refress_time_handler.postDelayed(refress_time_Thread, delaySecondTime);
    }

    @Override
    public void release() {
        LogUtils.d(TAG, "release");
        if(mPlayer != null){
            mPlayer.clearMediaItems();
            mPlayer.release();
        }
        // Removing the tick stops it from calling the released player on later runs.
        refress_time_handler.removeCallbacks(refress_time_Thread);
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition() ;
    }


    @Override
    public long getDuration() {
        // ExoPlayer returns C.TIME_UNSET, a negative value, while the duration is unknown, which
        // is why the tick checks for a positive duration.
        return mPlayer.getDuration();
    }

    @Override
    public Cmd getTimerCmd() {
        return timerCmd;
    }

    @Override
    public void setTimerCmd(Cmd timerCmd) {
        // A new timer takes effect at the next tick, which charges it the whole seconds elapsed
        // since the previous tick.
        this.timerCmd = timerCmd;
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        if (mSurfaceView == surfaceView) {
           LogUtils.d(TAG,"setSurfaceView uiHolder.surfaceView == surfaceView return");
        }
        // Detaching the old holder's callback first means surface events come from only one view
        // at a time.
        if (mSurfaceHolder != null && mSurfaceView != null) {
            mSurfaceHolder.removeCallback(this);
            mSurfaceHolder = null;
            mSurfaceView = null;
            LogUtils.d(TAG,"setSurfaceView null");
        }
        if (surfaceView == null) {
            // A null view only leaves the previous one detached and reports SURFACEVIEW_NULL to
            // the listener.
            callBack(CallBackState.SURFACEVIEW_NULL);
        } else {
            mSurfaceView = surfaceView;
            mSurfaceHolder = surfaceView.getHolder();
            mSurfaceHolder.addCallback(this);
            LogUtils.d(TAG,"setSurfaceView " + surfaceView);

        }
        // Attaches now only when the surface already exists and is valid; otherwise surfaceCreated
        // attaches it once the view creates its surface.
        if (mPlayer != null && mSurfaceHolder != null && mSurfaceHolder.getSurface() != null && mSurfaceHolder.getSurface().isValid()) {
            LogUtils.d(TAG,"setSurfaceView setDisplay");
            //设置视频的Surface
            mPlayer.setVideoSurface(mSurfaceHolder.getSurface());
        }
    }

    @Override
    public void setProgressInterval(int delaySecondTime) {
        this.delaySecondTime =  delaySecondTime;
    }

    @Override
    public void setMediaPlayerHelperCallBack(PlayerHelperCallBack playerHelperCallBack) {
        this.playerHelperCallBack = playerHelperCallBack;
    }

    @Override
    public float getCurrentSpeed() {
        // Reports 0 when there is no player, not the normal speed of 1.
        float speed = 0;
        if(mPlayer != null){
          PlaybackParameters playbackParameters =  mPlayer.getPlaybackParameters();
          speed = playbackParameters.speed;
        }
        return speed;
    }

    @Override
    public void setSpeed(float speed) {
        if(mPlayer != null){
            // The one-argument PlaybackParameters keeps pitch at 1, so only the speed changes.
            PlaybackParameters playbackParameters = new PlaybackParameters(speed);
            mPlayer.setPlaybackParameters(playbackParameters);
        }
    }


    /**
     * Every event passes through here; with no listener set, events are dropped.
     */
    public final void callBack(CallBackState callBackState,Object... obj) {
        if (playerHelperCallBack != null) {
            playerHelperCallBack.onCallBack(callBackState, obj);
        }
    }

    //## SurfaceHolder.Callback 监听相关 START ##

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtils.d(TAG, "surfaceCreated");
        if (mPlayer != null && holder != null) {
            LogUtils.d(TAG, "surfaceCreated setDisplay");
            //设置视频的Surface
            mPlayer.setVideoSurface(holder.getSurface());
        }
        callBack(CallBackState.SURFACEVIEW_CREATE);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtils.d(TAG, "surfaceChanged");
        // Forwards format, width and height, in that order, as the varargs.
        callBack(CallBackState.SURFACEVIEW_CHANGE, format, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.d(TAG, "surfaceDestroyed");
        // Clearing the surface stops the player from rendering into one that has been destroyed.
        mPlayer.setVideoSurface(null);
        callBack(CallBackState.SURFACEVIEW_DESTROY);
    }
    //## SurfaceHolder.Callback 监听相关 END ##

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Only STATE_READY reaches the listener, as PREPARE, and it fires each time the state
        // becomes ready, e.g. again after buffering; ended and idle states are only logged.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                LogUtils.d(TAG, "STATE_BUFFERING");
                break;
            case Player.STATE_READY:
                LogUtils.d(TAG, "STATE_READY");
                callBack(CallBackState.PREPARE);
                break;
            case Player.STATE_ENDED:
                LogUtils.d(TAG, "STATE_ENDED");
                break;
            case Player.STATE_IDLE:
                LogUtils.d(TAG, "STATE_IDLE");
                break;
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Reports the play or pause request rather than actual playback, so PLAYING can arrive
        // while still buffering, and it fires only when playWhenReady changes.
        if (playWhenReady) {
            callBack(CallBackState.PLAYING);
            LogUtils.d(TAG, "STATE_PLAYING");
        } else {
            callBack(CallBackState.PAUSE);
            LogUtils.d(TAG, "STATE_PAUSE");
        }
    }

}
