/*
 * Static entry points that put one floating player widget on an activity through the FloatingView
 * singleton. Each show method does nothing if that widget type is already current or the player is
 * not initialized. Otherwise it removes the current floating view and builds a new one pinned to
 * the bottom-end corner. It then attaches the view and posts an event announcing it is shown.
 * packUpFloatingView collapses the audio widget's bar when that widget is current.
 */
package com.wellatro.news.voice.views;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.widgets.floatingview.FloatingMagnetView;
import com.wellatro.news.ui.widgets.floatingview.FloatingView;
import com.wellatro.news.ui.widgets.floatingview.MagnetViewListener;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.voice.event.AudioPlayFloatingViewEvent;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.ui.AiPlayActivity;

import org.greenrobot.eventbus.EventBus;

public class AudioPlayFloatingViewHelper {

    // Show audio play floating view
    // 语音帮你听
    public static void showAudioPlayFloating(@NonNull final Activity activity) {
        // The check is by type, so calling again while the audio widget shows keeps the existing
        // view and its expanded state.
        boolean isSameView = FloatingView.get().getView() instanceof AudioPlayFloatingView;
        if (!isSameView && PlayerManager.instance.isInited()) {
            //移除上一个view
            FloatingView.get().removeOnMain();
            //重新生成view
            AudioPlayFloatingView view = new AudioPlayFloatingView();
            //生成一个layoutParams
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Bottom-end corner, 200 px up from the bottom edge; the other margins keep their
            // current values.
            params.gravity = Gravity.BOTTOM | Gravity.END;
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 200);
            //设置参数
            FloatingView.get()
                    .customView(view)
                    .layoutParams(params)
                    .setTowable(false)
                    .attach(activity)
                    .listener(new MagnetViewListener() {
                        // Empty listener: the audio widget handles its own clicks.
                        // setTowable(false) keeps it fixed.
                        @Override
                        public void onClick(FloatingMagnetView magnetView) {
                        }
                    });
            EventBus.getDefault().post(new AudioPlayFloatingViewEvent(true));
        }
    }

    // Show ai play floating view
    // Ai主播播放器
    public static void showAiPlayFloating(@NonNull final Activity activity) {
        // Showing the AI widget replaces an audio widget, and showing the audio widget replaces
        // this one, since each checks only its own type.
        boolean isSameView = FloatingView.get().getView() instanceof AiPlayFloatingView;
        if (!isSameView && PlayerManager.instance.isInited()) {
            //移除上一个view
            FloatingView.get().removeOnMain();
            //重新生成view
            AiPlayFloatingView view = new AiPlayFloatingView();
            //生成一个layoutParams
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.END;
            // 15 dp from the end and 400 px from the bottom. Unlike the audio widget, this one can
            // be dragged.
            params.setMargins(params.leftMargin, params.topMargin,DensityUtil.dp2px(15), 400);
            //设置参数
            FloatingView.get()
                    .customView(view)
                    .layoutParams(params)
                    .setTowable(true)
                    .attach(activity)
                    .listener(new MagnetViewListener() {
                        @Override
                        public void onClick(FloatingMagnetView magnetView) {
                            // A tap on the whole widget opens the AI player screen over the
                            // current activity, if there is one.
                            if (FloatingView.get().getCurrentActivity() != null) {
                                AiPlayActivity.launch(FloatingView.get().getCurrentActivity(), false);
                            }
                        }
                    });
            EventBus.getDefault().post(new AudioPlayFloatingViewEvent(true));
        }
    }

    // Pack up floating view
    public static void packUpFloatingView() {
        // Acts only on a current audio widget; an AI widget or an empty slot is left as is.
        if (FloatingView.get().getView() != null && PlayerManager.instance.isInited()) {
            if (FloatingView.get().getView() instanceof AudioPlayFloatingView) {
                ((AudioPlayFloatingView) FloatingView.get().getView()).packUp();
            }
        }
    }

}
