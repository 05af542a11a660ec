/*
 * Wraps a player object behind the MediaPlayerController interface and reports its events to one
 * PlayerCallback2 listener as CallBackState values. open, prepare and isSupportedUrl each load a
 * source and then call start, which plays and posts progressTask on a Handler bound to the
 * constructing thread's looper. That task reposts itself every progressIntervalMs, reports the
 * played percentage and counts down the sleep timer held in sleepTimer. Play/pause and state
 * changes arrive through h0 and G, and the SurfaceHolder callbacks pass the display surface to the
 * player. Only release removes progressTask, so until it is called the task keeps repeating.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.Player;
import com.wellatro.player.helper.CallBackState;

import java.io.File;
import com.wellatro.news.util.LogUtils;

public class ExoPlayerHelper implements MediaPlayerController, SurfaceHolder.Callback,Player.d {
    private static final String LOG_TAG = "ExoPlayerHelper";
    /**
     * Shared by every instance, and created only by a constructor call that finds it still null.
     */
    public static yl0 cache;
    /**
     * Swapped by setDataSource, and replaced with a new DefaultSleepTimer when it runs out.
     */
    public CardActions sleepTimer = new DefaultSleepTimer("定时关闭");
    public PlayerCallback2 listener = null;
    public pu player;
    /**
     * Period of progressTask in milliseconds; setScalingMode overwrites it, and a new value
     * applies from the next post.
     */
    public int progressIntervalMs = 1000;
    /**
     * Wall-clock time in milliseconds that the sleep timer counts from; it stays -1 until a tick
     * records a baseline.
     */
    public long lastTickTime = -1;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;
    public Handler handler = new Handler();
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Removing other pending posts of this task first leaves at most one queued, even when
            // start was called several times before it ran.
            handler.removeCallbacks(progressTask);
            if (player != null && player.isPlaying() && player.getDuration() > 0) {
                // Played percentage computed in long arithmetic, e.g. 30000 ms of 120000 ms gives
                // 25; the duration check avoids dividing by zero or by a negative value.
                notifyListener(CallBackState.PROGRESS, player.getCurrentPosition() * 100 / player.getDuration());
            }
            // The task is reposted before the timer logic runs, so ticks continue whether or not
            // media is playing.
            handler.postDelayed(progressTask, progressIntervalMs);
            // The first tick, and every tick while the timer is finished, only records the current
            // time, so a newly set timer counts from the latest tick and not from -1.
            if (!sleepTimer.isFinished() && lastTickTime > 0) {//未执行完
                // Only whole seconds are consumed, and lastTickTime advances by the same amount,
                // so the sub-second remainder carries into the next tick, e.g. 1500 ms counts as
                // 1 s and the other 500 ms is kept.
                long elapsedSeconds = (System.currentTimeMillis() - lastTickTime) / 1000;
                sleepTimer.consume((int) elapsedSeconds);
                lastTickTime += elapsedSeconds * 1000;
                // On expiry the listener gets TIMER_PROGRESS with 0 and the timer is replaced;
                // while it is still running, each tick sends 1.
                if (sleepTimer.isFinished()) {
                    LogUtils.d(LOG_TAG, "定时关闭时间到");
                    sleepTimer = new DefaultSleepTimer("定时关闭");
                    notifyListener(CallBackState.TIMER_PROGRESS, 0);
                } else {
                    notifyListener(CallBackState.TIMER_PROGRESS, 1);
                }
            } else {
                lastTickTime = System.currentTimeMillis();
            }
        }
    };

    public ExoPlayerHelper(Context context) {
        player = new pu.b(context).a();
        player.Q(this);
        // The cache lives in the exo_media folder of the app cache directory and is built only
        // once per process.
        if (cache == null) {
            c00 databaseProvider = new c00(context);
            cache = new yl0(new File(context.getCacheDir(), "exo_media"), new wl0(10 * 1024 * 1024), databaseProvider);
        }
    }

    @Override
    public boolean isSupportedUrl(String url) {
        try {
            // Loads the URL and starts playback rather than only checking it: true means nothing
            // threw, and false follows an ERROR callback.
            yu mediaItem = yu.d(url);
            player.e(null);
            player.E(mediaItem);
            player.prepare();
            start();
            return true;
        } catch (Exception e) {
            LogUtils.d(LOG_TAG, "play error" + e.getMessage());
            notifyListener(CallBackState.ERROR);
            return false;
        }
    }

    @Override
    public float getSpeed() {
        return player != null ? player.b().e : 0f;
    }

    @Override
    public void G(int playbackState) {
        // Only STATE_READY reaches the listener, as PREPARE; ended, idle and buffering are only
        // logged.
        switch (playbackState) {
            case Player.STATE_ENDED:
                LogUtils.d(LOG_TAG, "STATE_ENDED");
                break;
            case Player.STATE_IDLE:
                LogUtils.d(LOG_TAG, "STATE_IDLE");
                break;
            case Player.STATE_BUFFERING:
                LogUtils.d(LOG_TAG, "STATE_BUFFERING");
                break;
            case Player.STATE_READY:
                LogUtils.d(LOG_TAG, "STATE_READY");
                notifyListener(CallBackState.PREPARE);
                break;
        }
    }

    @Override
    public void h0(boolean playWhenReady, int reason) {
        // The reason argument is ignored; every change maps to either PLAYING or PAUSE.
        if (playWhenReady) {
            notifyListener(CallBackState.PLAYING);
            LogUtils.d(LOG_TAG, "STATE_PLAYING");
        } else {
            notifyListener(CallBackState.PAUSE);
            LogUtils.d(LOG_TAG, "STATE_PAUSE");
        }
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        if (this.surfaceView == surfaceView) {
            LogUtils.d(LOG_TAG, "setSurfaceView uiHolder.surfaceView == surfaceView return");
        }
        // Unregisters from the previous holder before taking the new one, so this object stays a
        // callback of one holder at a time.
        if (surfaceHolder != null && this.surfaceView != null) {
            surfaceHolder.removeCallback(this);
            surfaceHolder = null;
            this.surfaceView = null;
            LogUtils.d(LOG_TAG, "setSurfaceView null");
        }
        if (surfaceView != null) {
            this.surfaceView = surfaceView;
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            LogUtils.d(LOG_TAG, "setSurfaceView " + surfaceView);
        } else {
            // Passing null leaves no view attached and sends SURFACEVIEW_NULL.
            notifyListener(CallBackState.SURFACEVIEW_NULL);
        }
        // The surface is handed to the player at once only when it is already valid; otherwise
        // surfaceCreated hands it over later.
        if ((player != null) && (surfaceHolder != null) && (surfaceHolder.getSurface() != null) && surfaceHolder.getSurface().isValid()) {
            LogUtils.d(LOG_TAG, "setSurfaceView setDisplay");
            player.e(surfaceHolder.getSurface());
        }
    }

    @Override
    public boolean open(Context context, String url) {
        try {
            yu mediaItem = yu.c(Uri.parse("file:///android_asset/" + url));
            player.e(null);
            player.E(mediaItem);
            player.prepare();
            start();
            return true;
        } catch (Exception e) {
            LogUtils.d(LOG_TAG, "play error" + e.getMessage());
            notifyListener(CallBackState.ERROR);
            return false;
        }
    }

    @Override
    public boolean prepare(Context context, PipedAudioBuffer pipedAudioBuffer, String url) {
        try {
            ca0.b factory = new ca0.b(() -> new CacheDataSource(pipedAudioBuffer));
            ca0 mediaSource = factory.a(yu.d("stream://cache_data/" + url));
            LogUtils.d(LOG_TAG, "play uri = stream://cache_data/" + url);
            player.e(null);
            player.a(mediaSource);
            player.prepare();
            start();
            return true;
        } catch (Exception e) {
            LogUtils.d(LOG_TAG, "play error" + e.getMessage());
            notifyListener(CallBackState.ERROR);
            return false;
        }
    }

    @Override
    public CardActions getDataSource() {
        // These accessors read and replace the sleep timer.
        return sleepTimer;
    }

    @Override
    public void setDataSource(CardActions sleepTimer) {
        this.sleepTimer = sleepTimer;
    }

    @Override
    public void setScalingMode(int scalingMode) {
        // The argument becomes the tick period in milliseconds for both progress reports and the
        // sleep timer.
        this.progressIntervalMs = scalingMode;
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player != null ? player.isPlaying() : false;
    }

    public final void notifyListener(CallBackState state, Object... data) {
        // With no listener set, events are dropped.
        if (listener != null) {
            listener.onCallback(state, data);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void release() {
        LogUtils.d(LOG_TAG, "release");
        if (player != null) {
            player.h();
            player.release();
        }
        // Removing progressTask stops the ticks that start scheduled; without this they would keep
        // reposting themselves.
        handler.removeCallbacks(progressTask);
    }

    @Override
    public void seekTo(int currentPos) {
        player.seekTo(currentPos);
    }

    @Override
    public void setPlayerListener(PlayerCallback2 listener) {
        this.listener = listener;
    }

    @Override
    public void setSpeed(float speed) {
        if (player != null) {
            gv playbackParameters = new gv(speed);
            player.d(playbackParameters);
        }
    }

    @Override
    public void start() {
        if (player != null) {
            player.play();
        }
        // Posted even when there is no player; repeated posts collapse through the removeCallbacks
        // at the top of each run.
        handler.postDelayed(progressTask, progressIntervalMs);
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtils.d(LOG_TAG, "surfaceChanged");
        // Format, width and height are passed on as callback data in that order.
        notifyListener(CallBackState.SURFACEVIEW_CHANGE, format, width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtils.d(LOG_TAG, "surfaceCreated");
        if ((player != null) && (holder != null)) {
            LogUtils.d(LOG_TAG, "surfaceCreated setDisplay");
            // Passes the new surface to player.e, the same call setSurfaceView makes when the
            // surface is already valid.
            player.e(holder.getSurface());
        }
        notifyListener(CallBackState.SURFACEVIEW_CREATE);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.d(LOG_TAG, "surfaceDestroyed");
        // The player gets null here, the same value open and prepare pass to it before they load.
        player.e(null);
        notifyListener(CallBackState.SURFACEVIEW_DESTROY);
    }
}
