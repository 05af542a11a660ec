/*
 * Hosts a video TextureView beneath a gesture overlay with seek, volume and brightness bars, and
 * keeps both in step with the shared player that VideoManager exposes. Construction inflates the
 * overlay, reads the scale-type attribute, wires the bars and inserts the video layers underneath.
 * Surface callbacks store the SurfaceTexture, wrap it in one cached Surface handed to the player,
 * and set a transform matrix that fits and rotates the frame inside the view. Touches are taken
 * over in dispatchTouchEvent and fed to the bars, whose listeners call back into mVideoPresenter.
 * That presenter must be set through setPresenter before surface or touch callbacks run, since
 * most uses do not null-check it.
 */
package com.wellatro.video.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.video.GestureSeekBar;
import com.wellatro.video.R;
import com.wellatro.video.VideoHandlerManager;
import com.wellatro.video.VideoManager;
import com.wellatro.video.VideoTextureView;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class BaseVideoPlayerView extends FrameLayout implements
        IBaseVideoView, TextureView.SurfaceTextureListener {
    public static final String TAG = BaseVideoPlayerView.class.getSimpleName();

    public RelativeLayout mForwardContainer;

    public RelativeLayout mForwardLayout;

    public GestureSeekBar mForwardSeekBar;

    public TextView mForwardTime, mDivider;

    public ImageView mLoadingError;
    public TextView mForwardDuration;

    public ImageView mForwardImage;

    public RelativeLayout mVolumeContainer;

    public ImageView mVolumeImage, mBrightImage;

    public GestureSeekBar mVolumeSeekBar;

    public GestureSeekBar mBrightSeekBar;

    public RelativeLayout mBrightContainer;

    /**
     * Last direction reported by the horizontal seek gesture, so the forward or backward icon is
     * swapped only when the direction changes.
     */
    public GestureSeekBar.DIRECTION mPreForwardDirection = GestureSeekBar.DIRECTION.NONE;

    public GestureSeekBar.DIRECTION mPreVolumeDirection = GestureSeekBar.DIRECTION.NONE;

    /**
     * Raw coordinates of the latest ACTION_DOWN; every later event of the same gesture is routed
     * by where it started, not where it is now.
     */
    public float startX, startY;

    /**
     * Holds the TextureView. It sits above mBackView, whose colour shows around a letterboxed
     * frame.
     */
    public FrameLayout mVideoViewContainer;
    public VideoTextureView mVideoSurface;
    public View mBackView;
    public TextView mStatement;

    public IVideoPresenter mVideoPresenter;

    /**
     * Brightness applied when switching screens, on the 0–255 scale; -1 means unset, and
     * updateBrightness ignores negative values.
     */
    public int mBrightness = -1;

    /**
     * Set when the current texture becomes available and cleared when that same texture is
     * destroyed; onVideoPlay needs it to attach the player.
     */
    public SurfaceTexture mSurfaceTexture;

    /**
     * One Surface wrapping mSurfaceTexture, created lazily by getSurface and released in
     * onSurfaceTextureDestroyed.
     */
    public Surface mSurface;

    /**
     * Reading taken from the system brightness setting, or -1 if it could not be read.
     */
    public int mOriginBrightness = -1;

    /**
     * The video_scaleType attribute value is used as an index into this array, so the order must
     * match the declared attribute values.
     */
    public static final ScaleType[] sScaleTypeArray = {
            ScaleType.FIT_XY,
            ScaleType.CENTER_CROP,
            ScaleType.FIT_CENTER,
            ScaleType.MATRIX
    };

    public enum ScaleType {
        /**
         * Each constant's nativeInt equals its position in sScaleTypeArray.
         */
        FIT_XY(0), CENTER_CROP(1), FIT_CENTER(2), MATRIX(3);
        public final int nativeInt;

        private ScaleType(int ni) {
            nativeInt = ni;
        }
    }

    public ScaleType mScaleType;

    public BaseVideoPlayerView(@NonNull Context context) {
        super(context);
        // The no-attrs path passes null, so initAttributes falls back to FIT_CENTER.
        initComponents(null);
    }

    public BaseVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initComponents(attrs);
    }

    public BaseVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initComponents(attrs);
    }

    /**
     * Applies a fit-and-rotate matrix to the TextureView instead of resizing it. Missing video
     * dimensions are filled in from the player, and if any size is still zero, the current
     * transform is left as it is.
     */
    public final void updateVideoViewSizeAccordingToScaleType(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
        printLog("updateVideoViewSizeAccordingToScaleType: videoWidth = " + videoWidth);
        printLog("updateVideoViewSizeAccordingToScaleType: videoHeight" + videoHeight);
        printLog("updateVideoViewSizeAccordingToScaleType: viewWidth = " + viewWidth);
        printLog("updateVideoViewSizeAccordingToScaleType: viewHeight = " + viewHeight);

        if (videoWidth == 0 || videoHeight == 0) {
            videoWidth = VideoManager.getInstance().getVideoPlayer().getVideoWidth();
            videoHeight = VideoManager.getInstance().getVideoPlayer().getVideoHeight();
        }

        if (videoWidth == 0 || videoHeight == 0 || viewHeight == 0 || viewWidth == 0) {
            // there is some data that isn't correct
            // just return
            return;
        }

        Matrix matrix = getScaleMatrix(videoWidth, videoHeight, viewWidth, viewHeight);
        mVideoSurface.setTransform(matrix);
    }

    /**
     * Returns a matrix that shrinks the view-filling texture along one axis so the frame keeps its
     * aspect ratio, then rotates it about the centre. For 1920x1080 video in a 1080x1920 view with
     * no rotation, videoRatio is about 1.778 and viewRatio 0.5625, so scaleH = 0.5625 / 1.778 ≈
     * 0.316. The 1920px height becomes about 607px, and 1080/607 keeps 16:9.
     */
    public Matrix getScaleMatrix(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
        float videoRotate = mVideoPresenter.getVideoRotate();
        // Only quarter turns swap the frame's axes, so only they invert the ratio and need the
        // pre-scale below.
        boolean rotate = videoRotate == 90 || videoRotate == 270;
        float videoRatio = (float) videoWidth / videoHeight;
        if (rotate) {
            videoRatio = 1 / videoRatio;
        }

        float viewRatio = (float) viewWidth / viewHeight;

        float scaleW = 1;
        float scaleH = 1;
        if (viewRatio > videoRatio) {
            // video is higher
            scaleW = videoRatio / viewRatio;
        } else {
            // video is fatter
            scaleH = viewRatio / videoRatio;
        }

        // Integer division, so an odd width or height puts the pivot half a pixel off the true
        // centre.
        float centerX = viewWidth / 2;
        float centerY = viewHeight / 2;
        Matrix matrix = new Matrix();
        // For a 90° turn, the texture is first stretched to the unrotated shape so the rotation
        // lands upright. Example: 1920x1080 at 90° in a 1080x1920 view gives videoRatio 0.5625,
        // equal to viewRatio, so no fit scaling happens. postScale(1.778, 0.5625) makes a
        // 1920x1080 box, and the 90° rotation turns it into 1080x1920.
        if (rotate) {
            matrix.postScale(1 / videoRatio, videoRatio, centerX, centerY);
        }
        matrix.postScale(scaleW, scaleH, centerX, centerY);
        matrix.postRotate(videoRotate, centerX, centerY);
        return matrix;
    }


    /**
     * Order matters: the layout must be inflated before inflateWidgets can find its children, and
     * initVideoView runs last so its layers are inserted at index 0 under the inflated overlay.
     */
    public final void initComponents(AttributeSet attrs) {
        inflateLayout();
        initAttributes(attrs);
        inflateWidgets();
        initWidgets();
        initVideoView();
    }

    /**
     * An absent attribute yields index -1, which selects FIT_CENTER.
     */
    public final void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VideoPlayerView);
        int index = getScaleTypeIndex(typedArray);
        if (index >= 0) {
            mScaleType = sScaleTypeArray[index];
        } else {
            mScaleType = ScaleType.FIT_CENTER;
        }

        typedArray.recycle();
    }

    public int getScaleTypeIndex(TypedArray typedArray) {
        return typedArray.getInt(R.styleable.VideoPlayerView_video_scaleType, -1);
    }

    /**
     * Each view is added at index 0, so mBackView ends up lowest, the video container next, and
     * the gesture overlay on top. No texture listener is attached here; that happens only in
     * resetVideoView.
     */
    public final void initVideoView() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        mVideoViewContainer = new FrameLayout(getContext());
        mVideoSurface = new VideoTextureView(getContext());
        mVideoSurface.setClickable(false);
        mBackView = new View(getContext());
        mBackView.setBackgroundColor(Color.TRANSPARENT);
        addView(mVideoViewContainer, 0, layoutParams);
        addView(mBackView, 0, layoutParams);

        mVideoViewContainer.addView(mVideoSurface, layoutParams);
    }

    /**
     * Swaps in a brand-new TextureView so the next video gets a fresh SurfaceTexture. Once the old
     * view is removed, its destroy callback can release the cached Surface, letting getSurface
     * build a new one for the new texture.
     */
    public final void resetVideoView() {
        printLog("resetVideoView");

        mVideoViewContainer.removeView(mVideoSurface);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mVideoSurface = new VideoTextureView(getContext());
        mVideoViewContainer.addView(mVideoSurface, layoutParams);
        // Without this, the new view would never report its texture, and playback would never get
        // a surface.
        setVideoViewListener();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A null texture leaves nothing to render into, so the whole video view is hidden and
        // released through VideoManager.
        if (surface == null) {
            VideoManager.getInstance().hideAndReleaseVideoView();
            return;
        }

        printLog("onSurfaceTextureAvailable");
        mSurfaceTexture = surface;

        // if we call this when pause or resume, it would lead to a restart, which is not we want
        VideoManager.Status status = VideoManager.getInstance().getVideoStatus();
        // Starts playback only when the player is not already paused, playing or switching. A
        // texture that appears again in those states, for example after the view is re-shown, just
        // gets the new surface below.
        if (status != VideoManager.Status.PAUSED && status != VideoManager.Status.PLAYING && status != VideoManager.Status.SWITCHING) {
            VideoHandlerManager.getInstance().sendPlayVideoEvent();
        }

        // we decide the video size ourselves because the video size might have changed.
        updateVideoViewSizeAccordingToScaleType(
                mVideoPresenter.getVideoWidth(), mVideoPresenter.getVideoHeight(),
                width, height);
        // An IllegalStateException from setSurface is swallowed, so a player in the wrong state
        // does not crash this callback.
        try {
            VideoManager.getInstance().getVideoPlayer().setSurface(getSurface(mSurfaceTexture));
        } catch (IllegalStateException e) {
            // ignore: the player is not in a state to accept a surface
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // we also should decide the video size ourselves here because the video size might have changed.
        updateVideoViewSizeAccordingToScaleType(
                mVideoPresenter.getVideoWidth(), mVideoPresenter.getVideoHeight(),
                width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Releasing here pairs with getSurface's lazy creation, so the next available texture gets
        // a new wrapper.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Clears the field only if it still refers to this texture, so a newer texture already
        // stored is kept.
        if (mSurfaceTexture == surface) {
            mSurfaceTexture = null;
        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onConfirmed(IVideoData videoData) {
        setVisibility(VISIBLE);
    }

    @Override
    public void onConfirmFailed() {
        setVisibility(GONE);
    }

    @SuppressLint("NewApi")
    public final void setVideoViewListener() {
        mVideoSurface.setSurfaceTextureListener(this);
    }

    /**
     * Attaches the overlay layout directly to this view, which is why inflateWidgets can search
     * with findViewById on this.
     */
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.video_gesture_controller_view, this, true);
    }

    public void inflateWidgets() {
        mForwardContainer = (RelativeLayout) findViewById(R.id.video_forward_container);
        mForwardSeekBar = (GestureSeekBar) findViewById(R.id.video_forward_seek_bar);

        mForwardTime = (TextView) findViewById(R.id.video_forward_time);
        mForwardDuration = (TextView) findViewById(R.id.video_forward_duration);
        mForwardImage = (ImageView) findViewById(R.id.video_forward_image);

        mVolumeContainer = (RelativeLayout) findViewById(R.id.video_volume_container);
        mBrightContainer = (RelativeLayout) findViewById(R.id.video_bright_container);
        mVolumeSeekBar = (GestureSeekBar) findViewById(R.id.video_volume_seek_bar);

        mForwardLayout = (RelativeLayout) findViewById(R.id.video_forward_layout);
        mVolumeImage = (ImageView) findViewById(R.id.video_volume_image);
        mBrightImage = (ImageView) findViewById(R.id.video_bright_image);

        mForwardSeekBar = (GestureSeekBar) findViewById(R.id.video_forward_seek_bar);
        mBrightSeekBar = (GestureSeekBar) findViewById(R.id.video_bright_seek_bar);

        mDivider = (TextView) findViewById(R.id.video_forward_divider);
        mStatement = (TextView) findViewById(R.id.statement);
    }

    /**
     * Switches the overlay between large full-screen and compact sizes. The three containers share
     * one LayoutParams instance, and the three seek bars share another, so they always end up the
     * same size as each other.
     */
    public final void updateViewLayoutParams(boolean isFullScreen) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mForwardContainer.getLayoutParams();
        RelativeLayout.LayoutParams seekbarlayout = (RelativeLayout.LayoutParams) mForwardSeekBar.getLayoutParams();
        RelativeLayout.LayoutParams video_forward_layout = (RelativeLayout.LayoutParams) mForwardLayout.getLayoutParams();
        RelativeLayout.LayoutParams video_volume_image = (RelativeLayout.LayoutParams) mVolumeImage.getLayoutParams();
        RelativeLayout.LayoutParams video_bright_image = (RelativeLayout.LayoutParams) mBrightImage.getLayoutParams();

        if (isFullScreen) {
            layoutParams.width = DensityUtil.dp2px(240);
            layoutParams.height = DensityUtil.dp2px(76);
            seekbarlayout.height = DensityUtil.dp2px(4);
            seekbarlayout.bottomMargin = DensityUtil.dp2px(18);
            seekbarlayout.leftMargin = DensityUtil.dp2px(41);
            seekbarlayout.rightMargin = DensityUtil.dp2px(35);
            mForwardTime.setTextSize(20);
            mForwardDuration.setTextSize(20);
            mDivider.setTextSize(20);
            video_forward_layout.bottomMargin = DensityUtil.dp2px(10);
            video_volume_image.bottomMargin = DensityUtil.dp2px(10);
            video_bright_image.bottomMargin = DensityUtil.dp2px(10);

            mVolumeImage.setImageResource(R.drawable.video_voice_big);
            mBrightImage.setImageResource(R.drawable.video_brightness);
            mForwardImage.setImageResource(R.drawable.video_forward_big);
        } else {
            layoutParams.width = DensityUtil.dp2px(140);
            layoutParams.height = DensityUtil.dp2px(50);
            seekbarlayout.height = DensityUtil.dp2px(2);
            seekbarlayout.bottomMargin = DensityUtil.dp2px(13);
            seekbarlayout.leftMargin = DensityUtil.dp2px(21);
            seekbarlayout.rightMargin = DensityUtil.dp2px(14);
            mForwardTime.setTextSize(12);
            mForwardDuration.setTextSize(12);
            mDivider.setTextSize(12);
            video_forward_layout.bottomMargin = DensityUtil.dp2px(6);
            video_volume_image.bottomMargin = DensityUtil.dp2px(6);
            video_bright_image.bottomMargin = DensityUtil.dp2px(6);

            mVolumeImage.setImageResource(R.drawable.video_volum_normal);
            mBrightImage.setImageResource(R.drawable.video_bright_normal);
            mForwardImage.setImageResource(R.drawable.video_forward_normal);
        }

        mForwardContainer.setLayoutParams(layoutParams);
        // The same FrameLayout params object is assigned to all three containers, so later changes
        // to one container's params affect all three.
        mBrightContainer.setLayoutParams(layoutParams);
        mVolumeContainer.setLayoutParams(layoutParams);
        mForwardSeekBar.setLayoutParams(seekbarlayout);
        mBrightSeekBar.setLayoutParams(seekbarlayout);
        mVolumeSeekBar.setLayoutParams(seekbarlayout);
        mBrightImage.setLayoutParams(video_bright_image);
        mVolumeImage.setLayoutParams(video_volume_image);
    }

    /**
     * Configures the seek, volume and brightness bars and sets how each one maps gesture progress
     * onto the player, the audio stream or the window brightness.
     */
    public void initWidgets() {
        /**
         * Initialize ffwding controler bar
         */
        mForwardContainer.setVisibility(GONE);
        mVolumeContainer.setVisibility(GONE);

        mForwardSeekBar.setFactor(0.5f);
        // With a maximum of 1000, progress is a per-mille fraction of the duration, which the
        // presenter turns back into a position.
        mForwardSeekBar.setMax(1000);
        mForwardSeekBar.setDirection(GestureSeekBar.ORIENTATION.HORIZONTAL);
        mForwardSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The positive-max check guards the division that a progress fraction implies.
                if (mForwardSeekBar.getMax() > 0) {
                    mVideoPresenter.onTouchProgressChange(progress, mForwardSeekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                printLog("onStartTrackingTouch: ForwardSeekbar");
                doFadeInAnimation(mForwardContainer);
                // Syncs the bar to the real playback position before dragging, so the gesture
                // starts from where the video is.
                updateForwardSeekBarProgress();

                mVideoPresenter.onTouchProgressStart();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                printLog("tonStopTrackingTouch: ForwardSeekbar");
                doFadeOutAnimation(mForwardContainer);

                if (mForwardSeekBar.getMax() > 0) {
                    mVideoPresenter.onTouchProgressStop(mForwardSeekBar.getProgress(), mForwardSeekBar.getMax());
                }
            }
        });

        /**
         * Initialize volume controler bar
         */
        final AudioManager audioManager = VideoManager.getInstance().getAudioManager();
        if (audioManager != null) {
            try {
                // The volume bar uses 100 steps per stream volume step for smoother dragging. With
                // a stream maximum of 15, the bar maximum is 1500.
                this.mVolumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100);
                this.mVolumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100);

            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }

        }

        mVolumeSeekBar.setFactor(0.5f);

        mVolumeSeekBar.setDirection(GestureSeekBar.ORIENTATION.VERTICAL);
        mVolumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (VideoManager.getInstance().isVolumeMute()) {
                    // do not update when the volume is 0 (NOTE: we use a seekbar as part UI of volume bar in fact)
                    return;
                }

                // Integer division maps bar steps back to stream steps; progress 749 gives volume
                // 7, and anything below 100 gives 0. The flag 0 shows no system volume UI.
                int volume = progress / 100;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (VideoManager.getInstance().isVolumeMute()) {
                    // do not update when the volume is 0 (NOTE: we use a seekbar as part UI of volume bar in fact)
                    return;
                }

                printLog("onStartTrackingTouch: VolumeSeekbar");
                doFadeInAnimation(mVolumeContainer);
                // Re-reads the stream volume at drag start, so changes made elsewhere (for example
                // with hardware keys) are not overwritten by stale bar progress.
                mVolumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100);

                mVideoPresenter.onVolumeChangeStart();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (VideoManager.getInstance().isVolumeMute()) {
                    // do not update when the volume is 0 (NOTE: we use a seekbar as part UI of volume bar in fact)
                    return;
                }

                printLog("onStopTrackingTouch: VolumeSeekBar");
                doFadeOutAnimation(mVolumeContainer);
            }
        });

        /** Initialize brightness controler bar
         *
         */
        mOriginBrightness = getBrightness();
        mBrightContainer = (RelativeLayout) findViewById(R.id.video_bright_container);
        mBrightContainer.setVisibility(GONE);

        mBrightSeekBar = (GestureSeekBar) findViewById(R.id.video_bright_seek_bar);
        // The maximum of 255 matches the usual 0–255 range of the system brightness setting, so
        // bar progress can be passed to updateBrightness unchanged.
        mBrightSeekBar.setMax(255);
        mBrightSeekBar.setProgress(mOriginBrightness);
        mBrightSeekBar.setFactor(0.5f);
        mBrightSeekBar.setDirection(GestureSeekBar.ORIENTATION.VERTICAL);
        mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar already holds this progress, so it is not written back.
                updateBrightness(progress, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                printLog("onStartTrackingTouch: BrightSeekBar");
                doFadeInAnimation(mBrightContainer);

                mVideoPresenter.onBrightChangeStart();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                printLog("onStopTrackingTouch: BrightSeekBar");
                doFadeOutAnimation(mBrightContainer);
            }
        });

    }

    @Override
    public void onActivityPause() {
        // do nothing now
    }

    @Override
    public void onActivityResume() {
        // do nothing now
    }

    @Override
    public void onDestroy() {
        // do nothing now
    }

    /**
     * Sets the bar from the player position as a fraction of mForwardSeekBar's maximum, using long
     * arithmetic to avoid overflow. Position 30000 ms of 120000 ms with max 1000 gives 250. A
     * duration of zero or less (unknown or live) gives 0.
     */
    public final void updateForwardSeekBarProgress() {
        IMediaPlayer videoPlayer = VideoManager.getInstance().getVideoPlayer();
        printLog("onStartTrackingTouch: videoPlayer.getCurrentPosition()" + videoPlayer.getCurrentPosition());
        printLog("onStartTrackingTouch: videoPlayer.getDuration()" + videoPlayer.getDuration());
        printLog("onStartTrackingTouch: max" + mForwardSeekBar.getMax());

        long duration = videoPlayer.getDuration();
        long currentPosition = videoPlayer.getCurrentPosition();
        int progress = duration > 0 ? (int) (currentPosition *
                mForwardSeekBar.getMax() / duration) : 0;

        printLog("onStartTrackingTouch: progress" + progress);

        mForwardSeekBar.setProgress(progress);
    }

    /**
     * While the gesture conditions hold, every event is given to the bars and consumed, so child
     * views receive no touches. Otherwise normal dispatch runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            printLog("dispatchTouchEvent: startX" + startX);
        }

        // Gestures starting in the 50px strip at the right edge or the top 100px are left to
        // normal dispatch, as are all touches during an inter ad.
        if ((VideoManager.getInstance().isSuportVideoFunction()
                || VideoManager.getInstance().isFullScreen())
                && !mVideoPresenter.isInterAd()
                && startX < DensityUtil.getScreenWidth() - 50  // 避开右边屏幕滑动
                && startY > 100) {
            // The same event feeds the horizontal seek bar and one vertical bar. Each
            // GestureSeekBar is set to its own orientation, so a mainly horizontal drag seeks and
            // a mainly vertical one adjusts.
            GestureSeekBar.DIRECTION direction = mForwardSeekBar.scrollWith(ev);
            if (direction != mPreForwardDirection) {
                if (direction == GestureSeekBar.DIRECTION.RIGHT) {
                    if (VideoManager.getInstance().isFullScreen()) {
                        mForwardImage.setImageResource(R.drawable.video_forward_big);
                    } else {
                        mForwardImage.setImageResource(R.drawable.video_forward_normal);
                    }
                } else if (direction == GestureSeekBar.DIRECTION.LEFT) {
                    if (VideoManager.getInstance().isFullScreen()) {
                        mForwardImage.setImageResource(R.drawable.video_backward_big);
                    } else {
                        mForwardImage.setImageResource(R.drawable.video_backward_normal);
                    }
                }
            }
            mPreForwardDirection = direction;

            // Drags that start in the left half of the screen change brightness; drags in the
            // right half change volume.
            if (startX < DensityUtil.getScreenWidth() / 2) {
                mBrightSeekBar.scrollWith(ev);
            } else {
                mVolumeSeekBar.scrollWith(ev);
            }

            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Sets only this Activity window's brightness, as brightness / 255. Results above 1 are capped
     * at 1, and small non-zero values are raised to 0.1, so 10 gives 0.039 and becomes 0.1. An
     * input of 0 stays 0. Negative input, or a context that is not an Activity, changes nothing.
     */
    public void updateBrightness(int brightness, boolean needUpdateProgress) {
        if (brightness < 0 || !(getContext() instanceof Activity))
            return;

        Activity activity = (Activity) (getContext());
        WindowManager.LayoutParams layoutParams = ((Activity) getContext()).getWindow().getAttributes();
        layoutParams.screenBrightness = brightness / 255f;
        if (layoutParams.screenBrightness > 1) {
            layoutParams.screenBrightness = 1;
        } else if (layoutParams.screenBrightness > 0 && layoutParams.screenBrightness < 0.1) {
            layoutParams.screenBrightness = (float) 0.1;
        }
        activity.getWindow().setAttributes(layoutParams);

        // The brightness bar's own listener passes false, so its progress is not set again from
        // inside its own callback.
        if (needUpdateProgress)
            mBrightSeekBar.setProgress(brightness);
    }

    /**
     * 获得当前的Brightness
     */
    public int getBrightness() {
        // Reads the system-wide brightness setting, not the window override, and returns -1 when
        // the context is not an Activity or the read throws.
        if (getContext() instanceof Activity) {
            try {
                return Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            } catch (Exception e) {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Returns the cached Surface whatever texture is passed, until onSurfaceTextureDestroyed
     * clears it. resetVideoView relies on that reset to get a wrapper for a new texture.
     */
    public final Surface getSurface(@NonNull SurfaceTexture surfaceTexture) {
        if (mSurface == null) {
            printLog("new surface created");
            mSurface = new Surface(surfaceTexture);
        }
        return mSurface;
    }

    /**
     * This helper and the two below accept null and skip setVisibility when the view is already in
     * the target state.
     */
    public static void doGoneView(View v) {
        if (v != null && v.getVisibility() != GONE) {
            v.setVisibility(GONE);
        }
    }

    public static void doInvisibleView(View v) {
        if (v != null && v.getVisibility() != INVISIBLE) {
            v.setVisibility(INVISIBLE);
        }
    }

    public static void doShowView(View v) {
        if (v != null && v.getVisibility() != VISIBLE) {
            v.setVisibility(VISIBLE);
        }
    }

    public static void doFadeInAnimation(View v) {
        AnimationUtil.doFadeInAnimation(v);
    }

    public static void doFadeOutAnimation(View v) {
        AnimationUtil.doFadeInvisibleAnimation(v);
    }

    @Override
    public void onSingleTap() {
        mVideoPresenter.toggleControllerView();
    }

    @Override
    public void onDoubleTap(MotionEvent e) {
        // do nothing
    }

    @Override
    public abstract void setPresenter(IVideoPresenter presenter);

    /**
     * Hides the overlays, rewinds the seek bar and hides the video container, then replaces the
     * TextureView so the next URL renders into a new texture.
     */
    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
        doInvisibleView(mForwardContainer);
        doInvisibleView(mVolumeContainer);
        doInvisibleView(mBrightContainer);
        mForwardSeekBar.setProgress(0);
        doGoneView(mLoadingError);
        doGoneView(mVideoViewContainer);

        //reset videoview when first use
        resetVideoView();
    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean isVideoComplete) {
        updateViewLayoutParams(true);
        mVolumeContainer.setVisibility(View.GONE);
        mForwardContainer.setVisibility(View.GONE);
        mBrightContainer.setVisibility(View.GONE);

        mBackView.setClickable(true);
        mOriginBrightness = getBrightness();
        updateBrightness(mBrightness, true);
    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean isVideoComplete) {
        updateViewLayoutParams(false);
        mVolumeContainer.setVisibility(View.GONE);
        mForwardContainer.setVisibility(View.GONE);
        mBrightContainer.setVisibility(View.GONE);

        // In normal screen the back layer is not clickable, so touches it receives are not
        // consumed there.
        mBackView.setClickable(false);
        updateBrightness(mBrightness, true);
    }

    @Override
    public void onVolumeChangeStart() {
        // nothing
    }

    @Override
    public void onBrightChangeStart() {
        // nothing
    }

    @Override
    public void onVideoProgress(long position, long duration, int bufferPercent) {
        // do nothing
    }

    /**
     * Replaces the texture and shows the container over a black backdrop, so the area around the
     * new video is black while it loads.
     */
    @Override
    public void onVideoSwitch(IVideoData videoData) {
        //reset videoview when switch video
        resetVideoView();

        setVisibility(VISIBLE);
        doShowView(mVideoViewContainer);
        mBackView.setBackgroundColor(Color.BLACK);
    }

    @Override
    public void onVideoResume(IVideoData videoData) {

    }

    @Override
    public void onVideoRelease() {
        doGoneView(mVideoViewContainer);
    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {
        // A black backdrop is kept for replay or inter switching; otherwise it is transparent so
        // whatever lies beneath this view shows until playback draws.
        boolean showBlack = mVideoPresenter != null && (mVideoPresenter.isReplay() || mVideoPresenter.isInterSwitching());
        // remove the cover
        mBackView.setBackgroundColor(showBlack ? Color.BLACK : Color.TRANSPARENT);
    }

    @Override
    public void onVideoPlay(IVideoData videoData) {
        // show surface
        if (mSurfaceTexture == null) {
            VideoManager.getInstance().hideAndReleaseVideoView();
            return;
        }

        VideoManager manager = VideoManager.getInstance();
        // If the player rejects the surface, the view is released, but the rest of this method
        // still runs.
        try {
            manager.getVideoPlayer().setSurface(getSurface(mSurfaceTexture));
        } catch (IllegalStateException e) {
            VideoManager.getInstance().hideAndReleaseVideoView();
        }

        mBackView.setBackgroundColor(Color.BLACK);

        // show statement if needed
        IVideoData.VideoType type = videoData.getVideoType();
        Card card = videoData.getCard();

        // The source statement is shown only for IMMERSE videos whose card has a non-empty
        // contentSource; only hideVideoView hides it again.
        if (card != null && type == IVideoData.VideoType.IMMERSE && !TextUtils.isEmpty(card.contentSource)) {
            mStatement.setVisibility(VISIBLE);
            mStatement.setText(card.contentSource);
        }
    }

    @Override
    public void onVideoPause() {
        // do nothing
    }

    @Override
    public void onVideoPrepared() {
        setVisibility(VISIBLE);
        doShowView(mVideoViewContainer);
    }

    @Override
    public void onVideoComplete(IVideoData videoData) {
        IVideoData.VideoType type = videoData.getVideoType();

        // During a replay the view stays visible so the next pass can reuse it.
        if (mVideoPresenter.isReplay()) {
            return;
        }

        // Only the listed ad and flow types hide the view when they finish; other types stay
        // visible on their last frame.
        if (type == IVideoData.VideoType.AD_FLOW
                || type == IVideoData.VideoType.AD_LARGE
                || type == IVideoData.VideoType.AD_ARTICLE
                || type == IVideoData.VideoType.FLOW
                || type == IVideoData.VideoType.AD_CONTENT
                || type == IVideoData.VideoType.AD_FLOW_SCALE_CHANGE
                || type == IVideoData.VideoType.AD_FLOW_VINE) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onVideoBufferStart() {
        // do nothing
    }

    @Override
    public void onVideoBufferEnd(boolean isControllerViewShowing, boolean isVideoComplete) {
        // do nothing
    }

    @Override
    public void onVideoError() {
        setVisibility(GONE);
    }

    @Override
    public void onVideoSizeChanged() {
        // Measured sizes are 0 before the first layout pass, and the update then returns without
        // changing the transform.
        int viewWidth = mVideoSurface.getMeasuredWidth();
        int viewHeight = mVideoSurface.getMeasuredHeight();

        updateVideoViewSizeAccordingToScaleType(
                mVideoPresenter.getVideoWidth(),
                mVideoPresenter.getVideoHeight(),
                viewWidth,
                viewHeight);
    }

    @Override
    public void onVideoSeek(long position) {
        // do nothing
    }

    public static void printLog(String logContent) {
        // Debug output is written only at log level 2 or lower.
        if (Log.getLogLevel() <= 2) {
            android.util.Log.d(TAG, logContent);
        }
    }

    @Override
    public void onVideoDragStart() {
        // The TextureView is re-shown only if it was GONE, so an INVISIBLE view stays as it is.
        if (mVideoSurface != null && mVideoSurface.getVisibility() == GONE) {
            mVideoSurface.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onVideoDragEnd(int progress) {
        // do nothing
    }

    @Override
    public void onTouchProgressStart(String currentPosition, String duration) {
        // Both labels are filled at the start of a seek drag; later progress updates change only
        // the time label.
        mForwardTime.setText(currentPosition);
        mForwardDuration.setText(duration);
    }

    @Override
    public void onTouchProgressChange(String seekTime) {
        mForwardTime.setText(seekTime);
    }

    @Override
    public void onTouchProgressStop() {
        // do nothing
    }

    @Override
    public void hideVideoView() {
        // Clears the statement text as well as hiding it, so a later video does not briefly show
        // the previous card's source.
        setVisibility(View.GONE);
        mBackView.setBackgroundColor(Color.TRANSPARENT);
        mStatement.setVisibility(GONE);
        mStatement.setText("");
    }

    @Override
    public void showVideoView() {
        setVisibility(View.VISIBLE);
    }

    /**
     * The player view has no controls of its own (the controller views have): show and hide
     * make the view itself visible or gone.
     */
    @Override
    public void show(boolean onlyUpdateUi, int progress) {
        // Both parameters are ignored.
        showVideoView();
    }

    @Override
    public void hide(boolean forceHide) {
        // forceHide is ignored; hiding always goes through hideVideoView.
        hideVideoView();
    }

    /**
     * The full-screen switch is offered by the controller views; the player view has none.
     */
    @Override
    public void canFullScreen(boolean fullScreen) {
    }

}
