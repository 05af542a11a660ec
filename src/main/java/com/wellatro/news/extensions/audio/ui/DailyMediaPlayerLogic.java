/*
 * Drives a native expandable player that reads daily news titles aloud. Each DailyEvent delivered
 * on the main thread by EventBus carries a bean of cards. The first playing event inflates the
 * player into frameLayout, shows the first card and hands its title to the speech helper, while
 * later events only forward play or pause to audioControlCallback. The public fields context,
 * frameLayout, textToMediaPlayerSpeech and both listeners must be set before events arrive.
 */
package com.wellatro.news.extensions.audio.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.extensions.audio.NewHeatAudioBean;
import com.wellatro.news.ui.newslist.cardWidgets.newheat.event.DailyEvent;
import com.wellatro.news.util.DensityUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyMediaPlayerLogic {
    public Context context;
    public FrameLayout frameLayout;
    public NativeExpandablePlayer nativeExpandablePlayer;
    public TextToMediaPlayerSpeech textToMediaPlayerSpeech;
    public String value;
    public TextToMediaPlayerSpeech.UttProgressListener uttProgressListener;
    public NativeExpandablePlayer.AudioControlCallback audioControlCallback;
    public List<Card> list;
    public int currentIndex;
    /**
     * True until the first event with audio status on; while it stays true, each event rebuilds
     * the player view.
     */
    public boolean begin;
    public String imageUrl;
    public String mediaTitle;
    public int duration;

    public void initNativeExpandablePlayer() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        lp.rightMargin = DensityUtil.dp2px(0);
        lp.bottomMargin = DensityUtil.dp2px(0);
        // Clears every child of frameLayout, not only an earlier player, before the new view is
        // added.
        frameLayout.removeAllViews();
        nativeExpandablePlayer = null;
        nativeExpandablePlayer = (NativeExpandablePlayer) LayoutInflater.from(context)
                .inflate(2131559847, null);
        nativeExpandablePlayer.setCallback(audioControlCallback);
        nativeExpandablePlayer.setVisibility(View.VISIBLE);
        frameLayout.addView(nativeExpandablePlayer, lp);
    }

    /**
     * Synthesis writes the text to a file that the speech helper plays once it is done, and the
     * listener receives that progress.
     */
    public void textToMediaPlayerSpeech(String value) {
        textToMediaPlayerSpeech.synthesizeToFileAndSpeech(value);
        textToMediaPlayerSpeech.setUttProgressListener(uttProgressListener);
    }

    public final void showPlaying(Card card) {
        value = card.title;
        // The bean's type description fills the title slot and the card title the text slot, with
        // an empty fourth argument.
        this.nativeExpandablePlayer.showPlaying(mediaTitle, imageUrl, card.title, "", duration);
        textToMediaPlayerSpeech(value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent baseEvent) {
        if (baseEvent instanceof DailyEvent) {
            DailyEvent event = (DailyEvent) baseEvent;

            if (event.getBean() == null || event.getBean().list == null
                    || event.getBean().list.isEmpty()) {
                return;
            }

            // Each event restarts at the first card.
            currentIndex = 0;

            if (begin) {
                initNativeExpandablePlayer();
            }
            NewHeatAudioBean bean = event.getBean();
            imageUrl = bean.backgroundImage;
            mediaTitle = bean.typeDesc;
            list = bean.list;
            duration = bean.duration;
            if (event.isAudioStatus()) {
                // Trace: when begin is true, list[0] is shown and speech starts. When begin is
                // false and a callback exists, play() is called. When begin is false and there is
                // no callback, it also falls back to showPlaying. begin stays true after a pause
                // event, so a later play event rebuilds the view.
                if (!begin && audioControlCallback != null) {
                    audioControlCallback.play();
                } else {
                    showPlaying(list.get(currentIndex));
                }
                begin = false;
            } else {
                if (audioControlCallback != null) {
                    audioControlCallback.pause();
                }
            }
        }
    }

}
