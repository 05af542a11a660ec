/*
 * A FrameLayout player view that hands playback events to a VR player inside the vrplug plugin,
 * reached through an IVrPlayer binder. Construction binds that binder, passes the host context to
 * the plugin by reflection, then runs the layout hooks. Lifecycle and playback callbacks forward
 * to the binder, skipping the call when no binder was found and printing any RemoteException
 * instead of throwing. Visibility is handled locally: shown on confirmation or show, hidden on
 * completion, error, failed confirmation or hide.
 */
package com.wellatro.news.view;

import android.content.Context;
import android.graphics.Color;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.plugexport.IVrPlayer;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReflectUtil;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.IBaseVideoView;

/**
 * vr 播放器
 */
public class VrVideoPlayerView extends FrameLayout implements IBaseVideoView {

    public static final String TAG = VrVideoPlayerView.class.getSimpleName();

    public IVideoPresenter mPresenter;
    /**
     * Null until initPlugin finds the plugin's binder; each forwarding method and getter checks it
     * before calling.
     */
    public IVrPlayer iVrPlayer;

    public VrVideoPlayerView(@NonNull Context context) {
        super(context);
        init();
    }

    public VrVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VrVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    public final void init() {
        // The hooks after binding are empty or only set a black background here, and they are
        // public so subclasses can override them.
        initPlugin();
        inflateLayout();
        inflateWidgets();
        initWidgets();
    }

    public final void initPlugin() {
        // Repeated calls are no-ops once bound. If no binder is found, iVrPlayer stays null. The
        // forwarding methods then skip the call, and getters return 0.
        if (iVrPlayer != null) {
            return;
        }
        IBinder binder = RePlugin.fetchBinder("vrplug", IVrPlayer.class.getSimpleName());
        if (binder != null) {
            iVrPlayer = IVrPlayer.Stub.asInterface(binder);
        }

        // Runs on each call that gets past the early return, even when no binder was found, so the
        // plugin gets the context whenever its class loader exists.
        setHostActivity(getContext());
    }

    public void inflateLayout() {
    }

    public void inflateWidgets() {
    }

    public void initWidgets() {
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void setPresenter(IVideoPresenter videoPresenter) {
        mPresenter = videoPresenter;
    }

    /**
     * A RemoteException also yields 0, the same value an unbound view returns.
     */
    public long getPosition()  {
        try {
            if (iVrPlayer == null) return 0;
            return iVrPlayer.getPosition();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long getDuration()  {
        try {
            if (iVrPlayer == null) return 0;
            return iVrPlayer.getDuration();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
    }

    @Override
    public void onVideoPrepared() {
        try {
            // Each forwarding method logs before the null check, so the log line appears even when
            // no binder is bound.
            LogUtils.d(TAG, "onVideoPrepared");
            if (iVrPlayer == null) return;
            iVrPlayer.onVideoPrepared();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {
        try {
            LogUtils.d(TAG, "onVideoPreparing");
            if (iVrPlayer == null) return;
            // Only the URL string from videoData crosses the binder; with no binder, videoData is
            // never touched.
            iVrPlayer.onVideoPreparing(videoData.getVideoUrl());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoSwitch(IVideoData videoData) {
    }

    @Override
    public void onVideoPlay(IVideoData videoData) {
    }

    @Override
    public void onVideoResume(IVideoData videoData) {
        try {
            LogUtils.d(TAG, "onVideoResume");
            if (iVrPlayer == null) return;
            iVrPlayer.onVideoResume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoPause() {
        try {
            LogUtils.d(TAG, "onVideoPause");
            if (iVrPlayer == null) return;
            iVrPlayer.onVideoPause();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoComplete(IVideoData videoData) {
        // Completion only hides the view; the plugin is not told, and release comes separately
        // through onVideoRelease or onDestroy.
        this.setVisibility(View.GONE);
    }

    @Override
    public void onVideoProgress(long progress, long duration, int what) {
    }

    @Override
    public void onVideoRelease() {
        try {
            LogUtils.d(TAG, "onVideoRelease");
            if (iVrPlayer == null) return;
            iVrPlayer.onVideoRelease();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoError() {
        this.setVisibility(View.GONE);
    }

    @Override
    public void onSingleTap() {
    }

    @Override
    public void onDoubleTap(MotionEvent e) {
    }

    @Override
    public void onVideoBufferStart() {
    }

    @Override
    public void onVideoBufferEnd(boolean isLast, boolean isLooping) {
    }

    @Override
    public void onVideoDragStart() {
    }

    @Override
    public void onVideoDragEnd(int position) {
        try {
            LogUtils.d(TAG, "onVideoDragEnd");
            if (iVrPlayer == null) return;
            iVrPlayer.onVideoDragEnd(position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoSeek(long position) {
        try {
            LogUtils.d(TAG, "onVideoSeek");
            if (iVrPlayer == null) return;
            iVrPlayer.onVideoSeek(position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBrightChangeStart() {
    }

    @Override
    public void onVolumeChangeStart() {
    }

    @Override
    public void onTouchProgressStart(String progress, String totalTime) {
    }

    @Override
    public void onTouchProgressChange(String deltaProgress) {
    }

    @Override
    public void onTouchProgressStop() {
    }

    @Override
    public void onVideoSizeChanged() {
    }

    @Override
    public void onConfirmed(IVideoData videoData) {
        // Confirmation makes the view visible again after completion, an error or a failed
        // confirmation hid it.
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfirmFailed() {
        this.setVisibility(View.GONE);
    }

    @Override
    public void canFullScreen(boolean fullScreen) {
    }

    @Override
    public void hide(boolean forceHide) {
        // Both arguments are ignored; hide and show reduce to the visibility helpers below.
        hideVideoView();
    }

    @Override
    public void show(boolean onlyUpdateUi, int progress) {
        showVideoView();
    }

    @Override
    public void hideVideoView() {
        this.setVisibility(View.GONE);
    }

    @Override
    public void showVideoView() {
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResume() {
        try {
            LogUtils.d(TAG, "onActivityResume");
            if (iVrPlayer == null) return;
            iVrPlayer.onActivityResume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityPause() {
        try {
            LogUtils.d(TAG, "onActivityPause");
            if (iVrPlayer == null) return;
            iVrPlayer.onActivityPause();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean isSeekPositionWhenPause) {
        try {
            // videoData and isSeekPositionWhenPause are not passed on to the plugin.
            LogUtils.d(TAG, "switchFullScreen");
            if (iVrPlayer == null) return;
            iVrPlayer.switchFullScreen();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean isSeekPositionWhenPause) {
        try {
            LogUtils.d(TAG, "switchNormalScreen");
            if (iVrPlayer == null) return;
            iVrPlayer.switchNormalScreen();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Destruction only releases the plugin player; the binder reference itself stays set.
        onVideoRelease();
    }

    /**
     * Checks installation only; binding happens later in the constructor, so a view created after
     * a true result can still end up with a null iVrPlayer.
     */
    public static boolean canPlay() {
        return RePlugin.isPluginInstalled("vrplug");
    }

    /**
     * Calls the plugin's static setActivity through its class loader; with no class loader nothing
     * is sent, and reflection exceptions are printed and swallowed.
     */
    public static void setHostActivity(Context activity) {
        ClassLoader loader = RePlugin.fetchClassLoader("vrplug");
        if (loader != null) {
            try {
                ReflectUtil.invokeStaticMethod(loader,
                        "com.wellatro.news.plugexport.imp.VrPlayerImp", "setActivity", new Class[]{Context.class},
                        activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
