/*
 * Provides the top info bar's audio playback button: a Lottie animation that mirrors whether the
 * player is running, and a click that starts AI news playback. init inflates the layout and
 * applies the skin. While the view is attached, EventBus delivers skin, channel-selection and
 * news-mode events to onEventMainThread, which refreshes the button. The channel field, set by
 * setChannel or by default-group channel events, gates onClick, and lastIsSpecial keeps skin
 * events from redrawing while a special channel is selected. Attaching also logs an impression and
 * shows a tips popup when PopupTipsManager allows it.
 */
package com.wellatro.news.ui.navibar.infobar.child;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieTask;
import com.google.android.material.R;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.doc.SkinLoaderEvent;
import com.wellatro.news.event.ui.NewsModeChangeEvent;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.event.ChangeSelectedChannelEvent;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.voice.event.AudioPlayClickEvent;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.ui.AiPlayActivity;
import com.wellatro.news.voice.ui.AudioTipsPopupWindow;
import com.wellatro.news.voice.utils.AudioPlayConstants;
import com.wellatro.news.voice.views.AudioPlayFloatingViewHelper;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.report.ReportProxy;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopInfoBarPlayIcon extends YdFrameLayout implements View.OnClickListener {
    public LinearLayout layout;
    public LottieAnimationView mAudioPlayButton;
    /**
     * Null until setChannel or a default-group ChangeSelectedChannelEvent supplies one; onClick
     * refuses to play while it is null.
     */
    public Channel channel;
    public boolean lastIsSpecial;

    public TopInfoBarPlayIcon(Context context) {
        super(context);
        init();
    }

    public TopInfoBarPlayIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopInfoBarPlayIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(2131560402, this);
        setOnClickListener(this);
        layout = (LinearLayout) findViewById(R.id.container);
        mAudioPlayButton = (LottieAnimationView) rootView.findViewById(2131362169);
        changeSkin();
    }

    @Override
    public void onClick(View view) {
        // A null channel, or the one fromId listed here, gets a toast instead of playback. The
        // null check also keeps channel.fromId below from throwing.
        if (channel == null || "u13746".equals(channel.fromId)) {
            ToastUtils.showLong(getContext(), "视频暂不支持语音播报");
            return;
        }

        // The click is broadcast with the channel's fromId before playback starts and the player
        // screen launches.
        EventBus.getDefault().post(new AudioPlayClickEvent(AudioPlayConstants.SOURCE_TOP_BAR, channel.fromId, true));
        PlayerManager.instance.playAudio();
        AiPlayActivity.launch(getContext());
        // The floating view helper takes the home activity, so it runs only when this view's
        // context is that activity; any other host gets just the launched screen.
        if (getContext() instanceof NavibarHomeActivity) {
            AudioPlayFloatingViewHelper.showAiPlayFloating((NavibarHomeActivity) getContext());
        }


        LogUtils.d("audioplay","onPlayClicked -- TopInfoBarPlayIcon");

        // Logged on every successful click, after playback has been started.
        HashMap<String, String> attr = new HashMap<>();
        attr.put("eventId", "from_frontpage");
        ReportProxy.logEvent(ContextUtil.getContext(), "click_wellatro_aiplayback", attr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof SkinLoaderEvent) {
            if (!lastIsSpecial) {
                changeSkin();
            }
        } else if (event instanceof ChangeSelectedChannelEvent) {
            ChangeSelectedChannelEvent changeSelectedChannelEvent = (ChangeSelectedChannelEvent) event;
            // As in the other top-bar icons, only default-group selections update the channel and
            // the styling.
            if (changeSelectedChannelEvent.isDefaultGroup) {
                this.channel = changeSelectedChannelEvent.channel;
                if (Channel.isWinterOlympic(channel)) {
                    lastIsSpecial = true;
                    changeBackgroundColor(2131101351);
                } else if (Channel.isWorldCup(channel)) {
                    lastIsSpecial = true;
                    changeBackgroundColor(2131101434);
                } else {
                    lastIsSpecial = false;
                    changeSkin();
                }
            }
        } else if (event instanceof NewsModeChangeEvent) {
            changeSkin();
        }

    }

    public void changeBackgroundColor(@ColorRes int gray_winter_olympic) {
    }

    public void changeSkin() {
        String mode = SkinLoaderProvider.getInstance().getType();
        // The animated button is used on light top bars, or when news mode is 1 and the skin type
        // is "local"; otherwise a static drawable is shown. Example: a dark skin of type "local"
        // animates in mode 1, but the same skin in any other mode shows the static image.
        if (SkinLoaderProvider.getInstance().isTopInfoBarLightBackground() || (GlobalConfig.getInstance().getCurrentNewsMode() == 1 && "local".equals(mode))) {
            // Progress is reset to 0 and looping set to infinite before a composition is loaded,
            // so each new animation starts at its first frame and repeats.
            mAudioPlayButton.setProgress(0);
            mAudioPlayButton.setRepeatCount(LottieDrawable.INFINITE);
            // The player's current state picks the playing or stopped animation.
            if (PlayerManager.instance.isPlaying()) {
                startAudioPlayButtonAni();
            } else {
                cancelAudioPlayButtonAni();
            }
        } else {
            // Cancelling first stops any running loop so it does not keep drawing over the static
            // image.
            mAudioPlayButton.cancelAnimation();
            mAudioPlayButton.setImageDrawable(mAudioPlayButton.getResources().getDrawable(2131234037));
        }
    }

    /**
     * Same branching as changeSkin, but the caller picks the animation through isCancel instead of
     * asking PlayerManager: true shows the stopped animation, false the playing one.
     */
    public void updateAudioPlayButton(boolean isCancel) {
        String mode = SkinLoaderProvider.getInstance().getType();
        if (SkinLoaderProvider.getInstance().isTopInfoBarLightBackground() || (GlobalConfig.getInstance().getCurrentNewsMode() == 1 && "local".equals(mode))) {
            mAudioPlayButton.setProgress(0);
            mAudioPlayButton.setRepeatCount(LottieDrawable.INFINITE);
            if (isCancel) {
                cancelAudioPlayButtonAni();
            } else {
                startAudioPlayButtonAni();
            }
        } else {
            mAudioPlayButton.cancelAnimation();
            mAudioPlayButton.setImageDrawable(mAudioPlayButton.getResources().getDrawable(2131234037));
        }
    }

    /**
     * Loads the stopped-state composition from assets asynchronously. The listener sets it, points
     * image lookups at its images folder and starts it, so the swap happens once loading finishes
     * rather than when this method returns.
     */
    public final void cancelAudioPlayButtonAni() {
        LottieTask<LottieComposition> task = LottieCompositionFactory.fromAsset(getContext(), "anims/ai_stop_news/data.json");
        task.addListener(result -> {
            mAudioPlayButton.setComposition(result);
            mAudioPlayButton.setImageAssetsFolder("anims/ai_stop_news/images");
            mAudioPlayButton.playAnimation();
        });
    }

    /**
     * Counterpart for the playing state, using the ai_playing_news assets.
     */
    public final void startAudioPlayButtonAni() {
        LottieTask<LottieComposition> task = LottieCompositionFactory.fromAsset(getContext(), "anims/ai_playing_news/data.json");
        task.addListener(result -> {
            mAudioPlayButton.setComposition(result);
            mAudioPlayButton.setImageAssetsFolder("anims/ai_playing_news/images");
            mAudioPlayButton.playAnimation();
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);

        HashMap<String, String> attr = new HashMap<>();
        attr.put("eventId", "from_frontpage");
        ReportProxy.logEvent(ContextUtil.getContext(), "show_wellatro_aiplayback", attr);

        // The tip is shown against this view with offsets of 85dp converted to pixels and 0. Its
        // show count and launch date are recorded immediately after, so PopupTipsManager can
        // decide whether later attaches may show it again.
        if (PopupTipsManager.getInstance().allowTopBarShowAiTip()) {
            AudioTipsPopupWindow audioTipsPopupWindow = new AudioTipsPopupWindow(getContext());
            audioTipsPopupWindow.show(this, DensityUtil.dp2px(85), 0);

            PopupTipsManager.getInstance().setTopBarAiTipCount();
            PopupTipsManager.getInstance().setTopBarAiTipLaunchDate();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering before the superclass detach stops events from reaching a view that is
        // leaving the window.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();

    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }
}
