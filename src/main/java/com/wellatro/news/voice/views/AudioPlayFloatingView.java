/*
 * Floating audio-player widget: a magnet view whose icon expands a control bar (pause/play, next,
 * speed, open article, close), forwards each tap to the shared PlayerManager and submits a click
 * report. While attached to a window it listens for night-mode broadcasts and, when the current
 * activity is a LifecycleOwner, observes the player's track-change and pause LiveData; detaching
 * undoes both. A track change resets the speed label, records the track id and card, and decides
 * whether the open-article button shows. A pause change swaps the pause and play buttons and
 * starts or stops the icon's spin.
 */
package com.wellatro.news.voice.views;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.widgets.floatingview.EnContext;
import com.wellatro.news.ui.widgets.floatingview.FloatingMagnetView;
import com.wellatro.news.ui.widgets.floatingview.FloatingView;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.event.AudioPlayFloatingViewEvent;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.ui.AudioPlayActivity;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.player.bean.dto.ChangeMusic;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;

//语音帮你听的内容
public class AudioPlayFloatingView extends FloatingMagnetView implements View.OnClickListener {

    public YdNetworkImageView btnCtrlIcon;
    public ImageView btnCtrlPause;
    public ImageView btnCtrlPlay;
    public ImageView btnNext;
    public TextView btnCtrlArticle;
    public ImageView btnPowerOff;
    public TextView btnCtrlSpeed;
    /**
     * Expandable control bar. It is hidden on construction, toggled by the icon and collapsed by
     * packUp.
     */
    public View linearLayout;
    public LinearLayout root_linearLayout;

    /**
     * Endless spin of the icon, started while playing and cleared while paused.
     */
    public RotateAnimation animation;
    /**
     * Card of the current track. It is replaced only when the track item is a news music entry, so
     * it can still hold an earlier track's card.
     */
    public Card mCard;
    /**
     * Id of the current track, set on each track change and used as the fallback docid when
     * opening the article.
     */
    public String docId = "";
    public Observer<Boolean> pauseObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isPause) {
            LogUtils.d("audioplay", "AudioPlayFloatingView Pause " + isPause);
            // true hides pause and shows play; false does the reverse, so only one of the two is
            // visible after each update.
            if (isPause) {
                btnCtrlPause.setVisibility(GONE);
                btnCtrlPlay.setVisibility(VISIBLE);
                if (animation != null) {
                    btnCtrlIcon.clearAnimation();
                }
            } else {
                btnCtrlPause.setVisibility(VISIBLE);
                btnCtrlPlay.setVisibility(GONE);
                if (animation != null) {
                    btnCtrlIcon.startAnimation(animation);
                }
            }
        }
    };
    public Observer<ChangeMusic> changeMusicObserver = new Observer<ChangeMusic>() {
        @Override
        public void onChanged(ChangeMusic changeMusic) {
            LogUtils.d("audioplay", "AudioPlayFloatingView ChangeMusic");
            btnCtrlIcon.withImageUrl(changeMusic.getImg()).build();
            // Each new track resets the label to ×1.0. The speed cycle in onClick reads this text,
            // so the label must match one of its entries.
            btnCtrlSpeed.setText("×1.0");
            docId = changeMusic.getMusicId();
            if (changeMusic.getMusicItem() instanceof NewsAlbum.NewsMusic) {
                mCard = ((NewsAlbum.NewsMusic) changeMusic.getMusicItem()).getCard();
            }
            Activity activity = FloatingView.get().getCurrentActivity();
            // With no card there is no rule for the article button, so its visibility stays as it
            // was.
            if (mCard == null) {
                return;
            }
            if (activity instanceof NewsActivity) {
                NewsActivity newsActivity = (NewsActivity) activity;
                // If the foreground article screen already shows this track's document, matched by
                // the card's docid or by the track id, there is nothing to open, so the button is
                // hidden.
                if (newsActivity.getDocId().equals(mCard.actionParamsDocid) || docId.equals(newsActivity.getDocId())) {
                    btnCtrlArticle.setVisibility(GONE);
                    return;
                }
            }
            // Quick-news cards that lack an action or its params have no article to open.
            if (mCard.cType.equals("quick_news")
                    && (TextUtils.isEmpty(mCard.action) || TextUtils.isEmpty(mCard.actionParams))) {
                btnCtrlArticle.setVisibility(GONE);
            } else {
                btnCtrlArticle.setVisibility(VISIBLE);
            }
        }
    };

    /**
     * Re-tints the controls whenever the night-mode broadcast arrives. It is registered and
     * unregistered with the window attach and detach.
     */
    public final BroadcastReceiver nightmodeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            setButtonColor();
        }
    };

    /**
     * Uses the context from EnContext rather than an activity. The layout is inflated into this
     * view, so findViewById on this view also finds its children.
     */
    public AudioPlayFloatingView() {
        super(EnContext.get(), null);
        initView(inflate(EnContext.get(), 2131558713, this));
    }

    public final void initView(View view) {

        linearLayout = view.findViewById(R.id.linearLayout);
        root_linearLayout = view.findViewById(R.id.root_linearLayout);
        linearLayout.setVisibility(GONE);
        btnCtrlIcon = view.findViewById(R.id.btnCtrlIcon);
        btnCtrlSpeed = view.findViewById(R.id.btnCtrlSpeed);
        btnCtrlPause = view.findViewById(R.id.btnCtrlPause);
        btnCtrlPlay = view.findViewById(R.id.btnCtrlPlay);
        btnNext = view.findViewById(R.id.btnNext);
        btnCtrlArticle = view.findViewById(R.id.btnCtrlArticle);
        btnPowerOff = (ImageView) findViewById(R.id.btn_power_off);

        btnCtrlIcon.setOnClickListener(this);
        btnCtrlPause.setOnClickListener(this);
        btnCtrlPlay.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnCtrlArticle.setOnClickListener(this);
        btnPowerOff.setOnClickListener(this);
        btnCtrlSpeed.setOnClickListener(this);

        // Rotates 0 to 360 degrees about the view's own center (0.5, 0.5 of its size) at a steady
        // rate, one turn per 2000 ms, repeating forever.
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        btnCtrlIcon.setAnimation(animation);

        // Applies the current night-mode colors at once, before any broadcast arrives. A display
        // report is then submitted on each construction.
        setButtonColor();
        new Report.Builder(2501).card(6674).submit();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), nightmodeReceiver);
        Activity activity = FloatingView.get().getCurrentActivity();
        // LiveData needs a LifecycleOwner, so the observers are bound to the current activity and
        // stop when it is destroyed. If that activity is not a LifecycleOwner, no player updates
        // reach this view.
        if (btnCtrlIcon != null && activity instanceof LifecycleOwner) {
            LogUtils.d("audioplay", "onAttachedToWindow currentActivity = " + activity.getClass().getSimpleName());
            PlayerManager.instance.getChangeMusicLiveData().observe((LifecycleOwner) activity, changeMusicObserver);
            PlayerManager.instance.getPauseLiveData().observe((LifecycleOwner) activity, pauseObserver);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), nightmodeReceiver);
        Activity activity = FloatingView.get().getCurrentActivity();
        if (activity instanceof LifecycleOwner) {
            LogUtils.d("audioplay", "onDetachedFromWindow currentActivity = " + activity.getClass().getSimpleName());
            // Observers are removed by instance, whichever activity they were bound to.
            PlayerManager.instance.getChangeMusicLiveData().removeObserver(changeMusicObserver);
            PlayerManager.instance.getPauseLiveData().removeObserver(pauseObserver);
        }
    }

    /**
     * Each icon is tinted with one of two colors chosen by the night-mode flag, which is read
     * again for each control. Text colors and the background drawable follow the same flag.
     */
    public final void setButtonColor() {
        btnCtrlPlay.setImageDrawable(ColorUtil.tintDrawable(2131232073,
                getResources().getColor(NightModeConfig.getInstance().getNightMode() ? 2131101366 : 2131099843)));
        btnCtrlPause.setImageDrawable(ColorUtil.tintDrawable(2131232072,
                getResources().getColor(NightModeConfig.getInstance().getNightMode() ? 2131101366 : 2131099843)));
        btnPowerOff.setImageDrawable(ColorUtil.tintDrawable(2131232075,
                getResources().getColor(NightModeConfig.getInstance().getNightMode() ? 2131101366 : 2131099843)));
        btnNext.setImageDrawable(ColorUtil.tintDrawable(2131232071,
                getResources().getColor(NightModeConfig.getInstance().getNightMode() ? 2131101366 : 2131099843)));
        btnCtrlArticle.setTextColor(NightModeConfig.getInstance().getNightMode() ? getResources().getColor(2131101239) : getResources().getColor(2131101238));
        btnCtrlSpeed.setTextColor(NightModeConfig.getInstance().getNightMode() ? getResources().getColor(2131101239) : getResources().getColor(2131101238));
        root_linearLayout.setBackground(NightModeConfig.getInstance().getNightMode() ? getResources().getDrawable(2131231202) : getResources().getDrawable(2131231201));
    }

    @Override
    public void onClick(View v) {
        if (v == btnCtrlIcon) {
            // The first tap on the icon expands the bar. A second tap opens the full player
            // screen, if an activity is current, and collapses the bar.
            if (linearLayout.getVisibility() == GONE) {
                float speed = PlayerManager.instance.getCurrentSpeed();
                // A speed of 0 is shown as 1. For example, an unset speed yields the label ×1.0,
                // which the speed cycle recognizes.
                speed = speed == 0 ? 1 : speed;
                LogUtils.d("audioplay", "getCurrentSpeed = " + speed);
                btnCtrlSpeed.setText("×" + speed);
                linearLayout.setVisibility(VISIBLE);
                clickReport(6674);
            } else {
                if (FloatingView.get().getCurrentActivity() != null) {
                    AudioPlayActivity.launch(FloatingView.get().getCurrentActivity());
                }
                linearLayout.setVisibility(GONE);
                clickReport(6679);
            }
        } else if (v == btnCtrlPause) {
            // Pause and play both toggle; pauseObserver, not this handler, decides which button is
            // visible.
            PlayerManager.instance.togglePlay();
            clickReport(6684);
        } else if (v == btnCtrlPlay) {
            PlayerManager.instance.togglePlay();
            clickReport(6685);
        } else if (v == btnNext) {
            PlayerManager.instance.playNext();
            clickReport(6676);
        } else if (v == btnCtrlArticle) {
            Activity mMainActivity = FloatingView.get().getCurrentActivity();
            if (mMainActivity != null && mCard != null) {
                Intent intent = new Intent(mMainActivity, NewsActivity.class);
                // Document cards that have a docid open that document. Any other card opens the
                // current track id instead.
                if (TextUtils.equals(mCard.action, "doc") && !TextUtils.isEmpty(mCard.actionParamsDocid)) {
                    intent.putExtra("docid", mCard.actionParamsDocid);
                } else {
                    intent.putExtra("docid", docId);
                }
                intent.putExtra("channel_from_id", mCard.channelFromId);
                // Reorder-to-front brings an existing article activity forward instead of stacking
                // a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                mMainActivity.startActivity(intent);
            }
            clickReport(6680);
        } else if (v == btnPowerOff) {
            // Removes the widget and clears the player, then posts an event telling listeners the
            // floating view is gone.
            FloatingView.get().remove(); //关闭语音帮你听浮标
            PlayerManager.instance.clear();//关闭播放器
            clickReport(6678);
            EventBus.getDefault().post(new AudioPlayFloatingViewEvent(false));
        } else if (v == btnCtrlSpeed) {
            // Speed cycles 0.75 → 1.0 → 1.25 → 1.5 → 2.0 → 0.75, keyed on the label text. A label
            // outside this list changes nothing, but the click is still reported.
            if ("×0.75".equals(btnCtrlSpeed.getText().toString())) {
                btnCtrlSpeed.setText("×1.0");
                PlayerManager.instance.setSpeed(1.0f);
            } else if ("×1.0".equals(btnCtrlSpeed.getText().toString())) {
                btnCtrlSpeed.setText("×1.25");
                PlayerManager.instance.setSpeed(1.25f);
            } else if ("×1.25".equals(btnCtrlSpeed.getText().toString())) {
                btnCtrlSpeed.setText("×1.5");
                PlayerManager.instance.setSpeed(1.5f);
            } else if ("×1.5".equals(btnCtrlSpeed.getText().toString())) {
                btnCtrlSpeed.setText("×2.0");
                PlayerManager.instance.setSpeed(2.0f);
            } else if ("×2.0".equals(btnCtrlSpeed.getText().toString())) {
                btnCtrlSpeed.setText("×0.75");
                PlayerManager.instance.setSpeed(0.75f);
            }
            clickReport(6677);
        }
    }

    /**
     * Submits a click report carrying the given card code.
     */
    public final void clickReport(int card) {
        new Report.Builder(2502).card(card).submit();
    }

    /**
     * Collapses the control bar only if it is expanded.
     */
    public void packUp() {
        if (linearLayout.getVisibility() == VISIBLE) {
            LogUtils.d("audioplay", "packUpFloatingView");
            linearLayout.setVisibility(GONE);
        }
    }
}
