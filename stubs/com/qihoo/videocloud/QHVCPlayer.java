// Stand-in for the 360 live-cloud video SDK (com.qihoo.videocloud), which no registry serves:
// the player. It plays one url through a PlayerControl (android.media.MediaPlayer), renders to
// the surface texture it is given, and switches to another resolution's url by opening it in a
// second player and handing over when that one is ready (the helpers beside it in this package).
package com.qihoo.videocloud;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.play.callback.ILiveCloudDisplay;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.videocloud.resolution.QHVCResolutionMgr;

import java.util.concurrent.atomic.AtomicInteger;

public class QHVCPlayer {
    private static final String TAG = "QHVCPlayer";
    private static final AtomicInteger NEXT_PLAYER_ID = new AtomicInteger(1);
    private static final long SWITCH_OPEN_TIMEOUT_MS = 10000;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_STOPPED = 4;

    final Handler mEventHandler = new Handler(Looper.getMainLooper());
    final Runnable switchResolutionRunable = new SwitchResolutionRunnable(this);
    PlayerControl mPlayerControl;
    QHVCResolutionMgr mResolutionMgr;
    String mSessionId;
    ILiveCloudDisplay mCurrentDisplay;
    volatile boolean mInBackground;
    int mSeekTo;
    Surface mSurfaceRead;
    int mPlayerId = NEXT_PLAYER_ID.getAndIncrement();
    IQHVCPlayer.OnInfoListener mOnInfoListener;

    private IQHVCPlayer.OnErrorListener mOnErrorListener;
    private IQHVCPlayerAdvanced.QHVCSwitchResolutionListener mSwitchListener;
    private SurfaceTextureCallback mSurfaceCallback;
    private String mUrl;
    private String mSwitchUrl;
    private int mDecoderMode = IQHVCPlayerAdvanced.LIVECLOUD_SMART_DECODE_MODE;
    private boolean mRenderDisabled;
    private int mState = STATE_IDLE;

    private final PlayerControl.Callback mControlCallback = new PlayerControl.Callback() {
        @Override
        public void onPrepared(PlayerControl control) {
            if (control != mPlayerControl) {
                return;
            }
            control.setSurface(mRenderDisabled ? null : mSurfaceRead);
            if (mSeekTo > 0) {
                control.seekTo(mSeekTo);
                mSeekTo = 0;
            }
            control.start();
            mState = STATE_PLAYING;
            notifyInfo(IQHVCPlayer.INFO_PLAYER_OPEN_SUCCESS, IQHVCPlayer.INFO_EXTRA_EMPTY);
        }

        @Override
        public void onFirstFrame(PlayerControl control) {
            if (control != mPlayerControl) {
                return;
            }
            if (mSurfaceCallback != null) {
                mSurfaceCallback.onFirstFrameAvailable();
            } else {
                notifyInfo(IQHVCPlayer.INFO_DEVICE_RENDER_FIRST_FRAME, 0);
            }
        }

        @Override
        public void onCompletion(PlayerControl control) {
            if (control == mPlayerControl) {
                mState = STATE_STOPPED;
                notifyInfo(IQHVCPlayer.INFO_PLAYER_CLOSE, IQHVCPlayer.INFO_EXTRA_EMPTY);
            }
        }

        @Override
        public void onError(PlayerControl control, int what, int extra) {
            if (control != mPlayerControl) {
                return;
            }
            PlayerLogger.d(TAG, "player error " + what + "/" + extra);
            if (extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED
                    && mDecoderMode != IQHVCPlayerAdvanced.LIVECLOUD_SOFT_DECODE_MODE) {
                mEventHandler.post(new SoftDecodeFallbackRunnable(QHVCPlayer.this));
                return;
            }
            int error = mState == STATE_PREPARING ? IQHVCPlayer.ERROR_PREPARE_FAILED : IQHVCPlayer.ERROR_START_PLAY_FAILED;
            stop(IQHVCPlayerAdvanced.PLAY_ERROR);
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mPlayerId, error, IQHVCPlayer.ERROR_EXTRA_UNKNOW);
            }
        }
    };

    public int getPlayerId() {
        return mPlayerId;
    }

    public void setDataSource(int playType, String url, String sessionId) {
        mUrl = url;
        mSessionId = sessionId;
    }

    public void setDisplay(ILiveCloudDisplay display) {
        mCurrentDisplay = display;
    }

    /** The surface texture to render to; null when it is gone. */
    public void setSurface(String from, SurfaceTexture surfaceTexture) {
        if (surfaceTexture != null) {
            mSurfaceCallback = new SurfaceTextureCallback(this, from);
            mSurfaceCallback.onSurfaceTextureCreated(surfaceTexture);
            if (mRenderDisabled) {
                disableRender(true);
            }
        } else if (mSurfaceCallback != null) {
            mSurfaceCallback.onSurfaceTextureDestroyed(null);
        }
    }

    public void setOnInfoListener(IQHVCPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnErrorListener(IQHVCPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setInBackground(boolean inBackground) {
        mInBackground = inBackground;
        disableRender(inBackground);
    }

    public void setDecoderMode(int decoderMode) {
        mDecoderMode = decoderMode;
    }

    public void disableRender(boolean disable) {
        mRenderDisabled = disable;
        if (mPlayerControl != null) {
            mPlayerControl.setSurface(disable ? null : mSurfaceRead);
        }
    }

    public void start() {
        if (mPlayerControl != null) {
            if (mState == STATE_PAUSED) {
                mPlayerControl.start();
                mState = STATE_PLAYING;
            }
            return;
        }
        if (mUrl == null) {
            throw new IllegalStateException("no data source");
        }
        PlayerControl control = new PlayerControl(mPlayerId, mDecoderMode);
        mPlayerControl = control;
        mState = STATE_PREPARING;
        try {
            control.open(mUrl, mControlCallback);
        } catch (Exception e) {
            PlayerLogger.d(TAG, "open failed: " + e);
            mControlCallback.onError(control, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public void pause() {
        if (mPlayerControl != null && mState == STATE_PLAYING) {
            mPlayerControl.pause();
            mState = STATE_PAUSED;
        }
    }

    public void stop(int reason) {
        mEventHandler.removeCallbacks(switchResolutionRunable);
        if (mResolutionMgr != null) {
            mEventHandler.post(new ResetResolutionRunnable(this));
        }
        PlayerControl control = mPlayerControl;
        mPlayerControl = null;
        if (control != null) {
            control.close(reason);
            mState = STATE_STOPPED;
            notifyInfo(IQHVCPlayer.INFO_PLAYER_CLOSE, IQHVCPlayer.INFO_EXTRA_EMPTY);
        }
    }

    public void release() {
        stop(IQHVCPlayerAdvanced.USER_CLOSE);
        setSurface(null, null);
        mOnInfoListener = null;
        mOnErrorListener = null;
        mSwitchListener = null;
    }

    public boolean isPlaying() {
        return mPlayerControl != null && mState == STATE_PLAYING;
    }

    public boolean isPaused() {
        return mPlayerControl != null && mState == STATE_PAUSED;
    }

    public int getCurrentPosition() {
        return mPlayerControl != null && mPlayerControl.isPrepared() ? mPlayerControl.getCurrentPosition() : mSeekTo;
    }

    /** Switches to url (another resolution of the stream) while playing or paused. */
    public void switchResolution(String url, IQHVCPlayerAdvanced.QHVCSwitchResolutionListener listener) {
        if (!isPlaying() && !isPaused()) {
            if (listener != null) {
                listener.onError(IQHVCPlayerAdvanced.QHVCSwitchResolutionError.NOT_SUPPORT_STATUS, "not playing");
            }
            return;
        }
        mSwitchListener = listener;
        mSwitchUrl = url;
        if (mResolutionMgr == null) {
            mResolutionMgr = new QHVCResolutionMgr(mEventHandler, new ResolutionSwitchListener(this));
        }
        if (listener != null) {
            listener.onStart();
        }
        mResolutionMgr.open(NEXT_PLAYER_ID.getAndIncrement(), url, mDecoderMode, getCurrentPosition(), SWITCH_OPEN_TIMEOUT_MS);
    }

    public void switchResolutionStop(String reason) {
        mEventHandler.removeCallbacks(switchResolutionRunable);
        if (mResolutionMgr != null) {
            mEventHandler.post(new ResetResolutionRunnable(this));
        }
        IQHVCPlayerAdvanced.QHVCSwitchResolutionListener listener = mSwitchListener;
        mSwitchListener = null;
        if (listener != null) {
            listener.onError(IQHVCPlayerAdvanced.QHVCSwitchResolutionError.FAILED, reason);
        }
    }

    /** Hands playback over to the second player, then closes the first one. */
    void switchResolutionRunWrap() {
        PlayerControl second = mResolutionMgr == null ? null : mResolutionMgr.takeSecondPlayer();
        if (second == null || !second.isPrepared()) {
            if (second != null) {
                second.close(IQHVCPlayerAdvanced.USER_CLOSE);
            }
            switchResolutionRunError(IQHVCPlayerAdvanced.QHVCSwitchResolutionError.FAILED, "second player not ready");
            return;
        }
        PlayerControl first = mPlayerControl;
        if (first != null) {
            first.setSurface(null);
        }
        second.setCallback(mControlCallback);
        mPlayerControl = second;
        mPlayerId = second.getPlayerId();
        mUrl = mSwitchUrl;
        second.setSurface(mRenderDisabled ? null : mSurfaceRead);
        second.start();
        mState = STATE_PLAYING;
        mEventHandler.post(new ReleaseFirstPlayerRunnable(this, first));
        IQHVCPlayerAdvanced.QHVCSwitchResolutionListener listener = mSwitchListener;
        mSwitchListener = null;
        if (listener != null) {
            listener.onSuccess(second.getVideoWidth(), String.valueOf(second.getVideoHeight()));
        }
    }

    void switchResolutionRunError(int code, String message) {
        if (mResolutionMgr != null) {
            mEventHandler.post(new ResetResolutionRunnable(this));
        }
        IQHVCPlayerAdvanced.QHVCSwitchResolutionListener listener = mSwitchListener;
        mSwitchListener = null;
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    private void notifyInfo(final int what, final int extra) {
        final int playerId = mPlayerId;
        mEventHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnInfoListener != null) {
                    mOnInfoListener.onInfo(playerId, what, extra);
                }
            }
        });
    }
}
