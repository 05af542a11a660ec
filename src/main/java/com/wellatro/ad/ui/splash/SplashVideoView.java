/*
 * Plays a muted splash video from a local file into a TextureView and reports start, finish and
 * end events for the ad configuration. playSplashVideo either rewinds a live player or builds one
 * (from playerProvider if set, else VideoManager's IJK player), prepares it asynchronously and
 * starts it once the initial seek completes. The surface is attached right away if the texture
 * already exists, or later from onSurfaceTextureAvailable, and video-size callbacks drive a scale
 * matrix on the TextureView. The flags mHasReleased, mHasComplete and mHasEventSent are shared by
 * playback, release and reporting: release runs once per player, and reportEvent sends at most one
 * finish or end event until a play, replay or pause clears mHasEventSent. Starting playback mutes
 * the device music stream, and releaseVideo unmutes it.
 */
package com.wellatro.ad.ui.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.thread.NamedRunnable;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.BlurUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.video.VideoManager;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Each player this view creates gets this object as its completion, buffering, error and
 * video-size listener, so those callbacks drive release and event reporting.
 */
public class SplashVideoView extends FrameLayout implements IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnVideoSizeChangedListener {
    /**
     * Created in init to fill this layout; scaling is done through its transform matrix, not by
     * resizing the view.
     */
    public TextureView mVideoView;

    /**
     * Kept after releaseVideo, so reuse must check mHasReleased rather than null alone.
     */
    public IMediaPlayer mMediaPlayer;
    /**
     * Lazily created by getSurface and released when the texture is destroyed, so one Surface
     * wraps the current texture at a time.
     */
    public Surface mSurface;

    public SplashScreenConfig mConfig;

    public boolean mHasReleased;
    public boolean mHasComplete;
    public boolean mHasEventSent;

    /**
     * Last size reported by onVideoSizeChanged, reused when the texture is resized; both stay 0
     * until the first report, which makes updateVideoViewSize return early.
     */
    public int mVideoWidth, mVideoHeight;

    /**
     * When non-null, this both supplies the player and releases it in place of VideoManager and
     * the direct release call.
     */
    public SplashVideoPlayerProvider playerProvider;

    public SplashVideoView(Context context) {
        this(context, null);
    }

    public SplashVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SplashVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from the two- and three-argument constructors; the one-argument constructor reaches it
     * through the two-argument one.
     */
    public final void init() {
        mVideoView = new TextureView(getContext());
        mVideoView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mVideoView);

        mVideoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The texture can become ready after playSplashVideo has built the player, so the
                // surface is attached here in that case.
                if(mMediaPlayer != null && !mHasReleased) {
                    mMediaPlayer.setSurface(getSurface(surface));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                updateVideoViewSize(mVideoWidth, mVideoHeight, width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if(mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                // Returning false leaves the SurfaceTexture unreleased by the TextureView itself;
                // only the wrapping Surface is released above.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * Reuses the cached Surface until onSurfaceTextureDestroyed clears it, so repeated calls do
     * not wrap the same texture twice.
     */
    public final Surface getSurface(@NonNull SurfaceTexture surface) {
        if(mSurface == null) {
            mSurface = new Surface(surface);
        }
        return mSurface;
    }

    /**
     * 针对视频尺寸与view的宽高比来缩放view，京东广告类似centerInside的效果，其他类似centerCrop的效果
     * @param vw 视频宽
     * @param vh 视频高
     * @param viewWidth view宽
     * @param viewHeight view高
     */
    public final void updateVideoViewSize(int vw, int vh, int viewWidth, int viewHeight) {
        // Any zero size means the video or layout size is not known yet, and it would also make
        // the ratios below divide by zero.
        if(vw == 0 || vh == 0 || viewHeight == 0 || viewWidth == 0) {
            return;
        }

        if (SplashScreenFragment.isJDAd(mConfig)) {
            centerInSideVideo(vw, vh, viewWidth, viewHeight);
        } else {
            centerCropVideo(vw, vh, viewWidth, viewHeight);
        }
    }

    /**
     * TextureView stretches frames to fill the view, so one axis is enlarged to restore the
     * video's aspect ratio and the overflow is cut off. Example: video 1920x1080 gives 1.778, view
     * 1080x1920 gives 0.5625; the view ratio is smaller, so scaleX = 1.778 / 0.5625 ≈ 3.16 and the
     * sides are cropped.
     */
    public final void centerCropVideo(float vw, int vh, int viewWidth, int viewHeight) {
        float scaleX = 1.0f;
        float scaleY = 1.0f;

        float videoProportion = vw / vh;
        float appProportion = (float) viewWidth / viewHeight;

        if (appProportion > videoProportion) {
            scaleY = appProportion / videoProportion;
        } else {
            scaleX = videoProportion / appProportion;
        }

        // Scaling about the view centre keeps the cropped or shrunk frame centred.
        int px = viewWidth / 2;
        int py = viewHeight / 2;

        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, px, py);
        mVideoView.setTransform(matrix);
    }

    /**
     * Shrinks one axis instead of enlarging the other, so the whole frame stays visible. Same
     * example: scaleX stays 1 and scaleY = 0.5625 / 1.778 ≈ 0.316, leaving bands above and below.
     */
    public final void centerInSideVideo(float vw, int vh, int viewWidth, int viewHeight) {
        float scaleX = 1.0f;
        float scaleY = 1.0f;

        float videoProportion = vw / vh;
        float appProportion = (float) viewWidth / viewHeight;

        if (appProportion > videoProportion) {
            scaleX = videoProportion / appProportion;
        } else {
            scaleY = appProportion / videoProportion;
        }

        int px = viewWidth / 2;
        int py = viewHeight / 2;

        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, px, py);
        mVideoView.setTransform(matrix);
    }

    /**
     * 播放开屏视频。
     * 方式一：直接使用VideoManager中的播放器播放，则{@code playerProvider}为空
     * 方法二：使用外部封装的播放器播放，则设置{@code playerProvider}，并由{@code playerProvider.provide}返回该播放器
     *
     * @param cfg cfg
     * @param videoPath videoPath
     * @return 是否成功，有无播放异常可能，还有其他异常情况
     */
    public boolean playSplashVideo(SplashScreenConfig cfg, String videoPath) throws IOException {
        if(TextUtils.isEmpty(videoPath)) {
            return false;
        }
        // Turns a bare file path into a file URI for Uri.parse.
        if (!videoPath.startsWith("file://")) {
            videoPath = "file://" + videoPath;
        }

        try {
            // Replaying with a player that is still live only rewinds it; the seek-complete
            // listener set when it was built restarts it.
            if(mMediaPlayer != null && !mHasReleased) {
                // 多图开屏点击，重播复用播放器
                mMediaPlayer.seekTo(0);
                setVolumeMute();
            } else {
                if(playerProvider != null) {
                    mMediaPlayer = playerProvider.provide();
                } else {
                    mMediaPlayer = VideoManager.getInstance().newVideoPlayer(VideoManager.PlayerType.IJK_PLAYER);
                }
                // Muted before the data source is set, so audio is muted by the time playback
                // begins.
                setVolumeMute();
                mMediaPlayer.setDataSource(getContext(), Uri.parse(videoPath));
                // If the texture is not ready yet, onSurfaceTextureAvailable attaches the surface
                // later.
                if (mVideoView.isAvailable()) {
                    mMediaPlayer.setSurface(getSurface(mVideoView.getSurfaceTexture()));
                }
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setOnCompletionListener(this);
                mMediaPlayer.setOnBufferingUpdateListener(this);
                mMediaPlayer.setOnErrorListener(this);
                mMediaPlayer.setOnVideoSizeChangedListener(this);
                // prepareAsync returns before the player is ready, so playback is started from the
                // seek-complete callback rather than here.
                mMediaPlayer.prepareAsync();
                mMediaPlayer.seekTo(0);
                mMediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
                        mMediaPlayer.start();
                    }
                });
            }
        } catch (IllegalStateException e) {
            LogUtils.printStackTrace(e);
            LogUtils.v("AdvertisementLog", "Show Videof Splash meet exception, " + e.getMessage());
            return false;
        }

        // State is updated only after the player was set up or rewound without error.
        mConfig = cfg;
        mHasReleased = false;
        mHasComplete = false;
        mHasEventSent = false;

        AdvertisementUtil.reportEvent(cfg, "video_start", true);
        return true;
    }

    public final void setVolumeMute() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }

        // From Android M the stream is muted with ADJUST_MUTE; older versions use setStreamMute.
        // Either way the device-wide music stream is affected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    public final void setVolumeUnMute() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }

    /**
     * 设置播放器提供者，为空时使用VideoManager中的播放器
     * @param playerProvider playerProvider
     */
    public void setPlayerProvider(SplashVideoPlayerProvider playerProvider) {
        this.playerProvider = playerProvider;
    }

    /**
     * Release comes first, so the event is reported after the player is torn down.
     */
    public void releaseVideoAndReportEvent(boolean isComplete) {
        releaseVideo();
        reportEvent(isComplete);
    }

    /**
     * Reports finish for the loop that just ended, then rewinds and clears the flags so the next
     * loop can send its own start and finish events.
     */
    public final void replayVideo() {
        reportEvent(true);
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.seekTo(0);
                mHasReleased = false;
                mHasComplete = false;
                mHasEventSent = false;

                AdvertisementUtil.reportEvent(mConfig, "video_start", true);
            }
        } catch (IllegalStateException e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * With a provider the provider does the release; otherwise listeners are cleared before
     * release so no callback reaches this view. Audio is unmuted in both cases.
     */
    public final void releaseVideo() {
        if (mMediaPlayer != null && !mHasReleased) {
            if(playerProvider != null) {
                playerProvider.releaseVideo(mMediaPlayer);
            } else {
                mMediaPlayer.setOnBufferingUpdateListener(null);
                mMediaPlayer.setOnCompletionListener(null);
                mMediaPlayer.setOnErrorListener(null);
                mMediaPlayer.setOnVideoSizeChangedListener(null);

                mMediaPlayer.release();
            }
            setVolumeUnMute();
            mHasReleased = true;
        }
    }

    /**
     * Clears the flags so a later reportEvent(false) sends video_end; report=false pauses
     * silently.
     */
    public void pause(boolean report) {
        try {
            if(mMediaPlayer != null) {
                mMediaPlayer.pause();
                mHasReleased = false;
                mHasComplete = false;
                mHasEventSent = false;
            }
        } catch (IllegalStateException e) {
            LogUtils.printStackTrace(e);
        }

        if(report) {
            reportEvent(false);
        }
    }

    /**
     * complete=true sends video_finish, false sends video_end; mHasEventSent blocks any further
     * event until a play, replay or pause clears it.
     */
    public final void reportEvent(boolean complete) {
        if (!mHasEventSent) {
            if (complete) {
                AdvertisementUtil.reportEvent(mConfig, "video_finish", true);
            } else {
                AdvertisementUtil.reportEvent(mConfig, "video_end", true);
            }
            mHasEventSent = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        mHasComplete = true;
        // Template 86 loops the video through replayVideo; any other template releases the player
        // and reports finish.
        if(mConfig.getTemplate() == 86) {
            replayVideo();
        } else {
            releaseVideoAndReportEvent(true);
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Template 86 pauses and reports end; otherwise the player is released and reports finish
        // only if completion had already been seen.
        if(mConfig.getTemplate() == 86) {
            pause(true);
        } else {
            releaseVideoAndReportEvent(mHasComplete);
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int vw, int vh, int sarNum, int sarDen) {
        mVideoWidth = vw;
        mVideoHeight = vh;
        // Uses the texture view's measured size; if it has not been measured, the zero check skips
        // scaling until onSurfaceTextureSizeChanged supplies a size.
        updateVideoViewSize(vw, vh, mVideoView.getMeasuredWidth(), mVideoView.getMeasuredHeight());
    }

    /**
     * A null or empty path leaves the background unchanged.
     */
    public void showBlurBg(String localImagePath) {
        if (localImagePath == null || localImagePath.isEmpty()) {
            return;
        }
        processBlurBitmapAndSetBg(localImagePath, mVideoView);
    }

    /**
     * Decoding and blurring run on the IO pool and the view is added on the UI thread; any blur
     * exception or null result leaves no background.
     */
    public final void processBlurBitmapAndSetBg(String localImagePath, final View videoView) {
        ThreadUtils.post2IoThreadPool(new NamedRunnable("blur") {
            @Override
            public void execute() {
                Bitmap bitmap = BitmapFactory.decodeFile(localImagePath);
                Bitmap blurBitmap = null;
                try {
                    blurBitmap = BlurUtil.doBlur(bitmap, 2, 25);
                } catch (Exception e) {
                }
                if (blurBitmap == null) {
                    return;
                }
                final Bitmap finalBitmap = blurBitmap;
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        // Skips adding the image if the player was released while the blur was
                        // running.
                        if (videoView == null || mHasReleased) {
                            return;
                        }
                        ImageView imageView = new YdImageView(getContext());
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setImageBitmap(finalBitmap);
                        // Index 0 puts the blurred image behind the TextureView, filling the area
                        // the video does not cover.
                        addView(imageView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    }
                });
            }
        });
    }
}
