/*
 * Plays a local video file muted through an IJK IMediaPlayer inside a TextureView, crops it to
 * fill the view, and shows a replay view in a separate container when playback ends.
 * playSplashVideo creates the player, and the surface listener set up in init attaches the player
 * to the surface once the texture is available. switchToThis lets this view render another
 * instance's player. Clicks on non-splash cards, and AdScaleClickEvent on the default EventBus for
 * splash cards, open the landing page, then after one second release the player and hide the view.
 * mHasReleased and mHasEventSent make release and event reporting happen once per playback.
 */
package com.wellatro.ad.ui.feed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.ui.event.AdScaleClickEvent;
import com.wellatro.ad.ui.widget.AdVideoReplyView;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.ScaleViewUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.video.VideoManager;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 缩小化展示的视频view
 * playSplashVideo调用后播放视频，播放完成后展示重播view
 */
public class ScaleVideoView extends FrameLayout implements IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnVideoSizeChangedListener, View.OnClickListener {

    /**
     * The only child view; its transform matrix is what updateVideoViewSize changes.
     */
    public TextureView mVideoView;
    /**
     * Last size from onVideoSizeChanged, 0 until then, so an earlier surface resize returns
     * without scaling.
     */
    public int mVideoWidth;
    public int mVideoHeight;

    /**
     * The texture the current mSurface wraps; initSurface compares by identity so it does not
     * rebuild the Surface for the same texture.
     */
    public SurfaceTexture mSurfaceTexture;
    public Surface mSurface;

    /**
     * Container that receives the replay view; when null, onCompletion shows no replay view.
     */
    public FrameLayout mVideoContainer;

    public AdVideoReplyView replayView;
    public View.OnClickListener onReplayClickListener;

    public IMediaPlayer mMediaPlayer;
    public AdvertisementCard mConfig;
    /**
     * Set by the first reportEvent call so only one of video_finish or video_end is sent per
     * playback; playSplashVideo clears it.
     */
    public boolean mHasEventSent;
    public boolean mHasComplete;
    /**
     * Shared by both releaseVideo overloads, so whichever runs first blocks the other;
     * playSplashVideo and switchToThis clear it.
     */
    public boolean mHasReleased;
    /**
     * The player the delayed click handlers release; after switchToThis it can be another view's
     * player.
     */
    public IMediaPlayer currentMediaPlayer;
    /**
     * True only while mSurface wraps a live texture.
     */
    public boolean surfacePrepared;
    /**
     * Blocks a second AdScaleClickEvent from opening the landing page again until playSplashVideo
     * resets it.
     */
    public boolean launched;

    public ScaleVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public ScaleVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScaleVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor.
     */
    public void init() {
        mVideoView = new TextureView(getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(mVideoView);
        mVideoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                initSurface(surface);
                // The player may be created before the texture exists; it is attached here when
                // the texture arrives, unless it was already released.
                if (mMediaPlayer != null && !mHasReleased) {
                    mMediaPlayer.setSurface(getSurface(surface));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                // Re-crops with the last known video size when the view resizes.
                updateVideoViewSize(mVideoWidth, mVideoHeight, width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Clearing surfacePrepared makes playSplashVideo and switchToThis skip attaching
                // until a new texture arrives.
                releaseSurface();
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 把mediaPlayer丢给当前scaleview，进行视频播放
     */
    public void switchToThis(final ScaleVideoView view) {
        // From here on, clicks reach onClick, which playSplashVideo had disabled.
        this.setOnClickListener(this);
        // When this view's surface is not ready, nothing is handed over and currentMediaPlayer
        // stays unchanged.
        if (view != null && view.mMediaPlayer != null && surfacePrepared) {
            view.mMediaPlayer.setSurface(mSurface);
            currentMediaPlayer = view.mMediaPlayer;
            // Cleared so the delayed release in the click handlers will actually release the
            // handed-over player.
            mHasReleased = false;
        }
    }

    public final void initSurface(@NonNull SurfaceTexture surface) {
        // A different texture releases the old Surface first, so at most one Surface is held.
        if (mSurfaceTexture != surface) {
            releaseSurface();
            mSurfaceTexture = surface;
            mSurface = new Surface(mSurfaceTexture);
            surfacePrepared = true;
        }
    }

    public final Surface getSurface(@NonNull SurfaceTexture surfaceTexture) {
        initSurface(surfaceTexture);
        return mSurface;
    }

    public final void releaseSurface() {
        if (mSurface != null) {
            mSurface.release();
        }

        mSurface = null;
        mSurfaceTexture = null;
        surfacePrepared = false;
    }

    public void setVideoContainer(FrameLayout container) {
        this.mVideoContainer = container;
    }

    public void detach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            setVisibility(GONE);
        }
    }

    // 按宽高比放大视频以铺满view，超出部分裁掉
    public final void updateVideoViewSize(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
        // Any zero size, for example before the video size or layout is known, leaves the
        // transform untouched.
        if (viewHeight == 0 || viewWidth == 0 || videoHeight == 0 || videoWidth == 0) {
            return;
        }
        float videoAspectRatio = (float) videoWidth / videoHeight;
        float viewAspectRatio = (float) viewWidth / viewHeight;

        float scaleX = 1;
        float scaleY = 1;
        // The TextureView first stretches the video to the view, and the smaller ratio is then
        // scaled up to restore its shape. Example: video 1920x1080 (1.778) in a 1080x1080 view
        // (1.0) gives scaleX 1.778 and scaleY 1, so the width overflows and is cropped. Video
        // 720x1280 (0.5625) in a 1080x608 view (1.776) gives scaleY about 3.16.
        if (viewAspectRatio > videoAspectRatio) {
            scaleY = viewAspectRatio / videoAspectRatio;
        } else {
            scaleX = videoAspectRatio / viewAspectRatio;
        }
        // Scaling about the center crops equal amounts from both sides.
        int px = viewWidth / 2;
        int py = viewHeight / 2;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, px, py);
        mVideoView.setTransform(matrix);
    }

    /* 这里用IMediaPlayer(IjkPlayer)播放 */
    public boolean playSplashVideo(AdvertisementCard config, String videoPath) throws IOException {
        launched = false;
        // Clicks do nothing during splash playback until switchToThis sets the listener again.
        setOnClickListener(null);
        if (TextUtils.isEmpty(videoPath) || !fileIsValid(videoPath)) {
            return false;
        } else if (!videoPath.startsWith("file://")) {
            videoPath = "file://" + videoPath;
        }
        mMediaPlayer = VideoManager.getInstance().newVideoPlayer(VideoManager.PlayerType.IJK_PLAYER);
        // Mutes the device's whole music stream, not only this player; releaseVideo unmutes it.
        setVolumeMute();
        mMediaPlayer.setDataSource(getContext(), Uri.parse(videoPath));
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        // When the surface is not ready yet, the texture listener attaches it later.
        if (surfacePrepared) {
            mMediaPlayer.setSurface(mSurface);
        }
        mMediaPlayer.prepareAsync();
        mMediaPlayer.seekTo(0);
        // Playback starts from the seek-complete callback, not right after prepareAsync.
        mMediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer iMediaPlayer) {
                mMediaPlayer.start();
            }
        });
        // Per-playback state is reset only after the player is fully set up.
        currentMediaPlayer = mMediaPlayer;
        mConfig = config;
        mHasReleased = false;
        mHasComplete = false;
        mHasEventSent = false;
        return true;
    }

    public final boolean fileIsValid(String videoPath) {
        File file = new File(videoPath);
        return file.exists();
    }

    public void bindAdCard(AdvertisementCard card) {
        mConfig = card;
    }

    public final void setVolumeMute() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        // API 23 and later use ADJUST_MUTE; older versions fall back to setStreamMute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        } else {
            am.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    public final void setVolumeUnMute() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        } else {
            am.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }

    public void releaseVideoAndReportEvent(boolean isComplete) {
        releaseVideo();
        reportEvent(isComplete);
    }

    public final void releaseVideo() {
        // Listeners are cleared before release so no callback reaches this view afterwards.
        if (mMediaPlayer != null && !mHasReleased) {
            mMediaPlayer.setOnBufferingUpdateListener(null);
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.setOnVideoSizeChangedListener(null);
            mMediaPlayer.release();
            setVolumeUnMute();
            mHasReleased = true;
        }
    }

    public final void releaseVideo(IMediaPlayer player, boolean isComplete) {
        // Releases whichever player is passed, usually currentMediaPlayer, while sharing
        // mHasReleased with mMediaPlayer. It reports the event even when nothing was released,
        // relying on reportEvent to send it only once.
        if (player != null && !mHasReleased) {
            player.setOnBufferingUpdateListener(null);
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.setOnVideoSizeChangedListener(null);
            player.release();
            setVolumeUnMute();
            mHasReleased = true;
        }
        reportEvent(isComplete);
    }

    public final void reportEvent(boolean isComplete) {
        // true sends video_finish and false sends video_end, only for the first call per playback.
        if (!mHasEventSent) {
            if (isComplete) {
                AdvertisementUtil.reportVideoEvent(mConfig, "video_finish", null);
            } else {
                AdvertisementUtil.reportVideoEvent(mConfig, "video_end", null);
            }
            mHasEventSent = true;
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (mVideoContainer != null) {
            // The earlier replay view is removed, so the container never holds more than one
            // replay view from this view.
            if (replayView != null) {
                mVideoContainer.removeView(replayView);
            }
            replayView = ScaleViewUtil.newInstance().getScaleVideoReplayView(getContext());
            replayView.setOnReplayClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setOnReplayClickListener still takes
                    // effect after the replay view is shown.
                    if (onReplayClickListener != null) {
                        onReplayClickListener.onClick(v);
                    }
                }
            });
            mVideoContainer.addView(replayView);
            replayView.setVisibility(VISIBLE);
        }
        mHasComplete = true;
        // Sends video_finish unless an event was already reported for this playback.
        reportEvent(true);
    }

    public void setOnReplayClickListener(View.OnClickListener onReplayClickListener) {
        this.onReplayClickListener = onReplayClickListener;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Passing mHasComplete means an error after completion would report finish; since
        // completion already reported, the usual result is video_end.
        releaseVideoAndReportEvent(mHasComplete);
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {

    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int
            sar_num, int sar_den) {
        mVideoWidth = width;
        mVideoHeight = height;
        // Measured size can be 0 before layout; then nothing is scaled here and the texture size
        // callback applies the stored video size later.
        updateVideoViewSize(width, height, mVideoView.getMeasuredWidth(), mVideoView
                .getMeasuredHeight());
    }

    @Override
    public void onClick(View view) {
        // Splash cards ignore direct clicks; they act only through AdScaleClickEvent.
        if (mConfig instanceof SplashScreenConfig) {
            return;
        }

        boolean openLandingPage = AdActionHelper.newInstance(mConfig).openLandingPage(getContext());
        // Only after the landing page opens is the click reported and, 1000 ms later, the player
        // released with video_end, the animation stopped and the view hidden.
        if (openLandingPage) {
            AdvertisementUtil.reportVideoClickEvent(mConfig, DeviceInfoUtil.getYdUUID());
            ThreadUtils.postDelayed2UI(new Runnable() {
                @Override
                public void run() {
                    releaseVideo(currentMediaPlayer, false);
                    ScaleViewUtil.newInstance().stopAnimation(ScaleViewUtil.STOP_CLICK_H5);
                    setVisibility(GONE);
                }
            }, 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final AdScaleClickEvent event) {
        // The event's card drives the action and the report; mConfig only decides whether this
        // view acts.
        final AdvertisementCard adCard = event.mAdCard;
        if (!(mConfig instanceof SplashScreenConfig) || launched) {
            return;
        } else {
            // Set before the open is attempted, so a failed open still blocks later events until
            // the next playSplashVideo.
            launched = true;
        }

        boolean openLandingPage = AdActionHelper.newInstance(adCard).openLandingPage(getContext());
        if (openLandingPage) {
            AdvertisementUtil.reportVideoClickEvent(adCard, DeviceInfoUtil.getYdUUID());
            ThreadUtils.postDelayed2UI(new Runnable() {
                @Override
                public void run() {
                    releaseVideo(currentMediaPlayer, false);
                    ScaleViewUtil.newInstance().stopAnimation(ScaleViewUtil.STOP_CLICK_H5);
                    setVisibility(GONE);
                }
            }, 1000);
        }
    }
}
