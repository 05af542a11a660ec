/*
 * Floating ball that mirrors the AI audio player, showing a cover image over a blurred copy plus
 * pause, play and close buttons. While attached to a window it listens for night-mode broadcasts.
 * It also observes PlayerManager's track-change and pause LiveData, tied to the activity that the
 * floating manager reports as current, and removes them on detach. Track changes refresh the
 * images and store the track's id and card; pause updates swap which of the pause and play buttons
 * is visible. Button clicks toggle playback; the close button removes the ball, clears the player
 * and posts an event saying it is closed.
 */
package com.wellatro.news.voice.views;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.widgets.floatingview.EnContext;
import com.wellatro.news.ui.widgets.floatingview.FloatingMagnetView;
import com.wellatro.news.ui.widgets.floatingview.FloatingView;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.event.AudioPlayFloatingViewEvent;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.ui.AiPlayActivity;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.player.bean.dto.ChangeMusic;
import com.wellatro.report.ReportProxy;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AiPlayFloatingView extends FloatingMagnetView implements View.OnClickListener {

    public YdNetworkImageView ivAiBg, ivAiPic;
    public ImageView btnAiOff, btnAiPlay, btnAiPause;

    public String docId = "";
    public Card mCard;

    /**
     * Built on the context from EnContext rather than on an activity, and the layout is inflated
     * straight into this view.
     */
    public AiPlayFloatingView() {
        super(EnContext.get(), null);
        View view = View.inflate(EnContext.get(), R.layout.layout_ai_play_floating, this);

        initView(view);
    }

    public final void initView(View view) {
        ivAiPic = view.findViewById(R.id.iv_ai_image);
        ivAiBg = view.findViewById(R.id.iv_ai_bg_image);
        btnAiPause = view.findViewById(R.id.btn_ai_pause);
        btnAiPlay = view.findViewById(R.id.btn_ai_play);
        btnAiOff = view.findViewById(R.id.btn_ai_off);
        btnAiPause.setOnClickListener(this);
        btnAiPlay.setOnClickListener(this);
        btnAiOff.setOnClickListener(this);
        setButtonColor();
        // Logs a display event each time a ball is constructed.
        ReportProxy.logEvent(ContextUtil.getContext(), "show_aiplayback_floatingball");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), nightmodeReceiver);
        Activity currentActivity = FloatingView.get().getCurrentActivity();
        // Observers are added only when there is a current activity that is a LifecycleOwner and
        // the views are bound; otherwise only the night-mode receiver is registered.
        if (ivAiPic == null || !(currentActivity instanceof LifecycleOwner)) {
            return;
        }
        LogUtils.d("audioplay","onAttachedToWindow currentActivity = "+currentActivity.getClass().getSimpleName());
        // With the activity as owner, LiveData delivers only while that activity is started and
        // drops these observers when it is destroyed.
        PlayerManager.instance.getChangeMusicLiveData().observe((LifecycleOwner) currentActivity, changeMusicObserver);
        PlayerManager.instance.getPauseLiveData().observe((LifecycleOwner) currentActivity, pauseObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), nightmodeReceiver);
        Activity currentActivity = FloatingView.get().getCurrentActivity();
        // The receiver is unregistered on every detach; observer removal runs only when the
        // current activity is a LifecycleOwner, matching the check made on attach.
        if (!(currentActivity instanceof LifecycleOwner)) {
            return;
        }
        LogUtils.d("audioplay","onDetachedFromWindow currentActivity = "+currentActivity.getClass().getSimpleName());
        PlayerManager.instance.getChangeMusicLiveData().removeObserver(changeMusicObserver);
        PlayerManager.instance.getPauseLiveData().removeObserver(pauseObserver);
    }

    public Observer<Boolean> pauseObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            LogUtils.d("audioplay","AiPlayFloatingView Pause "+aBoolean);
            // true means playback is paused, so the play button is shown; false shows the pause
            // button.
            if (aBoolean) {
                btnAiPause.setVisibility(View.GONE);
                btnAiPlay.setVisibility(View.VISIBLE);
            } else {
                btnAiPause.setVisibility(View.VISIBLE);
                btnAiPlay.setVisibility(View.GONE);
            }
        }
    };

    public Observer<ChangeMusic> changeMusicObserver = new Observer<ChangeMusic>() {
        @Override
        public void onChanged(ChangeMusic changeMusic) {
            LogUtils.d("audioplay","AiPlayFloatingView ChangeMusic");
            // An empty or missing image URL falls back to the default album drawable for both the
            // blurred background and the cover.
            if (!TextUtils.isEmpty(changeMusic.getImg())) {
                ivAiBg.withImageUrl(changeMusic.getImg()).withBlurEffect(60, 24).build();
                ivAiPic.withImageUrl(changeMusic.getImg()).build();
            } else {
                ivAiBg.withImage(R.drawable.bg_album_default).withBlurEffect(60, 24).build();
                ivAiPic.withImage(R.drawable.bg_album_default).build();
            }
            // docId and mCard keep the latest track's data; mCard stays unchanged when the item is
            // not a NewsMusic.
            docId = changeMusic.getMusicId();
            if (changeMusic.getMusicItem() instanceof NewsAlbum.NewsMusic) {
                mCard = ((NewsAlbum.NewsMusic) changeMusic.getMusicItem()).getCard();
            }
        }
    };

    @Override
    public void onClick(View view) {
        if (view == ivAiPic) {
            if (FloatingView.get().getCurrentActivity() != null) {
                AiPlayActivity.launch(FloatingView.get().getCurrentActivity(), false);
            }
            clickReport(6679);
        } else if (view == btnAiPause) {
            PlayerManager.instance.togglePlay();
            HashMap<String, String> map = new HashMap<>();
            map.put("eventId", "2");
            ReportProxy.logEvent(ContextUtil.getContext(), "click_aiplayback_floatingball", map);
            clickReport(6684);
        } else if (view == btnAiPlay) {
            PlayerManager.instance.togglePlay();
            HashMap<String, String> map = new HashMap<>();
            map.put("eventId", "1");
            ReportProxy.logEvent(ContextUtil.getContext(), "click_aiplayback_floatingball", map);
            clickReport(6685);
        } else if (view == btnAiOff) {
            // Removes the floating ball, clears the player, logs the close, then posts false so
            // listeners learn that the floating player is gone.
            FloatingView.get().remove();
            PlayerManager.instance.clear();
            ReportProxy.logEvent(ContextUtil.getContext(), "click_floatingball_closure");
            clickReport(6678);
            EventBus.getDefault().post(new AudioPlayFloatingViewEvent(false));
        }
    }

    public final void clickReport(int itemType) {

    }

    public final void setButtonColor() {

    }

    /**
     * Reapplies the button colours whenever a night-mode broadcast arrives while the view is
     * attached.
     */
    public final BroadcastReceiver nightmodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setButtonColor();
        }
    };
}
