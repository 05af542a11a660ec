/*
 * Shows the short-video group as a pager page whose toolbar has a share button, an audio play
 * button and a video auto-play toggle. The share and audio buttons act on the pager's current
 * page, and the toggle flips a global setting. onCreateView wires these controls and builds the
 * common UI from AppBaseFragment with only the top info bar enabled. It also hides the tab strip
 * and stretches the toolbar over the status bar. The audio button's Lottie animation follows
 * PlayerManager: first its playing state when the view is created, then its pause LiveData. The
 * toggle flips GlobalConfig, posts VineAutoPlayEvent and reports the change, and onEventMainThread
 * refreshes the icon whenever that event arrives.
 */
package com.wellatro.news.ui.navibar.appfragments;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.vine.VineAutoPlayEvent;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.news.ui.navibar.infobar.TopInfoBar;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.voice.event.AudioPlayClickEvent;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.ui.AiPlayActivity;
import com.wellatro.news.voice.utils.AudioPlayConstants;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppGroupBoilingPointFragment extends AppBaseFragment {
    private static final String TAG = AppGroupBoilingPointFragment.class.getSimpleName();

    /**
     * Share button; it is hidden together with the audio button while video is full screen.
     */
    private View more;
    private View immersionToolbar;
    private ImageView autoPlay;
    private LottieAnimationView mAudioPlayButton;

    @Override
    public String getDetailedTag() {
        return TAG;
    }

    @Override
    public boolean dynamicSetBgColor() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageName = "uiNaviChn";
        View v = inflateView(inflater, container, 2131558684);
        v.setBackgroundColor(getResources().getColor(2131099782));
        more = v.findViewById(2131364774);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a VideoImmersionFragment page can share; clicks on any other page do
                // nothing.
                int position = mNaviPager.getCurrentItem();
                Fragment current = mPagerAdapter.getFragmentIn(position);
                if (current instanceof VideoImmersionFragment) {
                    ((VideoImmersionFragment) current).showShareDialog(31);
                }
            }
        });
        mAudioPlayButton = v.findViewById(2131362169);
        // A repeat count of -1 is Lottie's infinite repeat, so whichever animation is loaded keeps
        // looping.
        mAudioPlayButton.setProgress(0.0f);
        mAudioPlayButton.setRepeatCount(-1);
        PlayerManager instance = PlayerManager.instance;
        // The first animation matches whether audio is playing right now; later changes arrive
        // through the pause LiveData observed near the end of this method.
        if (instance.isPlaying()) {
            startAudioPlayButtonAni();
        } else {
            cancelAudioPlayButtonAni();
        }
        mAudioPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = mNaviPager.getCurrentItem();
                Fragment current = mPagerAdapter.getFragmentIn(position);
                if (current instanceof VideoImmersionFragment) {
                    Card card = ((VideoImmersionFragment) current).mCard;
                    // A page without a card has nothing to play, so the click is ignored.
                    if (card == null) {
                        return;
                    }
                    // Posts the click event, starts audio for the card's docid, opens the player
                    // screen, then logs the click.
                    EventBus.getDefault().post(new AudioPlayClickEvent(AudioPlayConstants.SOURCE_TOP_BAR, card.channelFromId, true));
                    instance.playAudio(card.docid);
                    AiPlayActivity.launch(getContext(), false);
                    HashMap<String, String> values = new HashMap<>();
                    values.put("eventId", "from_news");
                    ReportProxy.logEvent(ContextUtil.getContext(), "click_wellatro_aiplayback", values);
                }
            }
        });


        // Audio auto-play is switched off every time this view is created.
        GlobalConfig.getInstance().setAudioAutoPlay(false);
        autoPlay = v.findViewById(2131362187);
        setAutoPlaySrc();
        autoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String action;
                HashMap<String, String> clickMap = new HashMap<>();
                // Flips the stored flag. Example: when it is on, the click stores false, shows a
                // toast, sets the off icon, logs eventId "2" and reports CLOSE_CONTINUOUS_Play.
                // When it is off, the click stores true and uses the on icon, "1" and
                // OPEN_CONTINUOUS_Play.
                if (GlobalConfig.getInstance().getVideoAutoPlay()) {
                    GlobalConfig.getInstance().setVideoAutoPlay(false);
                    ToastUtils.showLong(getContext(), "已关闭自动连播");
                    autoPlay.setImageResource(2131234327);
                    clickMap.put("eventId", "2");
                    ReportProxy.logEvent(ContextUtil.getContext(), "click_wellatro_serial", clickMap);
                    action = "CLOSE_CONTINUOUS_Play";
                } else {
                    GlobalConfig.getInstance().setVideoAutoPlay(true);
                    ToastUtils.showLong(getContext(), "已开启自动连播");
                    autoPlay.setImageResource(2131234326);
                    clickMap.put("eventId", "1");
                    ReportProxy.logEvent(ContextUtil.getContext(), "click_wellatro_serial", clickMap);
                    action = "OPEN_CONTINUOUS_Play";
                }

                // The event carries the value read back after the flip; the icon for this fragment
                // was already set in the branch above.
                EventBus.getDefault().post(new VineAutoPlayEvent(GlobalConfig.getInstance().getVideoAutoPlay()));

                OnlineReport.newBuilder(3)
                        .destination(action)
                        .actionSrc(0)
                        .submit();
            }
        });

        // Only the top info bar is enabled. Its background is chosen by night mode each time it is
        // requested, so it follows the current mode.
        initCommonUI((FrameLayout) v, new TopInfoBar.TopInfoBarDescription() {
            @Override
            public boolean usingDefaultBGColor() {
                return false;
            }

            @Override
            public boolean needAppIcon() {
                return false;
            }

            @Override
            public boolean needFmNavi() {
                return false;
            }

            @Override
            public boolean needScan() {
                return false;
            }

            @Override
            public boolean needSearchBar() {
                return false;
            }

            @Override
            public boolean needSmallSearchButton() {
                return false;
            }

            @Override
            public boolean needTopInfoBar() {
                return true;
            }

            @Override
            public Drawable getBGDrawable() {
                return NightModeConfig.getInstance().getNightMode()
                        ? ResourceUtil.getColorDrawable(2131100874)
                        : ResourceUtil.getColorDrawable(2131100930);
            }
        });
        // INVISIBLE keeps the tab strip's space in the layout, whereas GONE would let the content
        // move up into it.
        mNaviTabs.setVisibility(View.INVISIBLE);

        immersionToolbar = v.findViewById(2131364001);
        // goImmerse adds to the current height, so it must run only once per created view; another
        // call would stretch the toolbar again.
        goImmerse();
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // never touches a stale button.
        instance.getPauseLiveData().observe(getViewLifecycleOwner(), isPaused -> {
            LogUtils.d("audioplay", "AppGroupBoilingPointFragment Pause = " + isPaused);
            if (isPaused) {
                cancelAudioPlayButtonAni();
            } else {
                startAudioPlayButtonAni();
            }
        });
        return v;
    }

    @Override
    public void onEventMainThread(IBaseEvent event) {
        super.onEventMainThread(event);

        // Re-reads the setting so the icon matches it, whichever code changed it.
        if (event instanceof VineAutoPlayEvent) {
            setAutoPlaySrc();
        }
    }

    /**
     * Uses autoPlay, which is only assigned in onCreateView, so this needs the view to exist.
     */
    private void setAutoPlaySrc() {
        if (GlobalConfig.getInstance().getVideoAutoPlay()) {
            autoPlay.setImageResource(2131234326);
        } else {
            autoPlay.setImageResource(2131234327);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkGroupDataValid(mBaseContentContainer);
    }

    @Override
    public boolean supportsApp(Group group) {
        // Accepts only groups whose fromId equals FROMID_SHORTVIDEO, ignoring case; a null group
        // is rejected.
        if (group == null) {
            return false;
        }
        return Group.FROMID_SHORTVIDEO.equalsIgnoreCase(group.fromId);
    }

    // Extends the toolbar height by the status bar height for the immersive layout.
    public void goImmerse() {
        // Example: a toolbar at 48 px with a 24 px status bar becomes 72 px, so its content sits
        // below the status bar.
        int height = SystemBarUtils.getStatusBarHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) immersionToolbar.getLayoutParams();
        params.height = params.height + height;
        immersionToolbar.setLayoutParams(params);
    }

    @Override
    public boolean needTranslucentBar() {
        return true;
    }

    @Override
    public boolean useBlackStatusBarTextColorInDayMode() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the visible page reacts. A null `more` means the view was never created; the audio
        // button is set in the same pass, so it is handled alongside.
        if (isVisible()) {
            if (more != null) {
                if (VideoManager.getInstance().isFullScreen()) {
                    more.setVisibility(View.GONE);
                    mAudioPlayButton.setVisibility(View.GONE);
                } else {
                    more.setVisibility(View.VISIBLE);
                    mAudioPlayButton.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public boolean isRemoveFloatingView() {
        return true;
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Back is delegated to a VideoImmersionFragment on the current page, whose result decides
        // whether the press is consumed; in every other case it is not consumed.
        Fragment fragment = null;
        if (mNaviPager != null && mPagerAdapter != null) {
            int pagerIndex = mNaviPager.getCurrentItem();
            fragment = mPagerAdapter.getFragmentIn(pagerIndex);
            if (fragment instanceof VideoImmersionFragment) {
                return ((VideoImmersionFragment) fragment).onBackPressed(false);
            }
        }
        return false;
    }


    @Override
    public void onVisibleToUser() {
        // Both show events are logged each time the page becomes visible to the user.
        super.onVisibleToUser();
        ReportProxy.logEvent(ContextUtil.getContext(), "show_wellatro_serial");
        HashMap<String, String> values = new HashMap<>();
        values.put("eventId", "from_news");
        ReportProxy.logEvent(ContextUtil.getContext(), "show_wellatro_aiplayback", values);
    }

    public void cancelAudioPlayButtonAni() {
        // The composition loads asynchronously; the button's composition and image folder are
        // swapped and played only when the listener fires.
        LottieCompositionFactory.fromAsset(getActivity(), "anims/ai_stop_news/data.json").addListener(composition -> {
            mAudioPlayButton.setComposition(composition);
            mAudioPlayButton.setImageAssetsFolder("anims/ai_stop_news/images");
            mAudioPlayButton.playAnimation();
        });
    }

    public void startAudioPlayButtonAni() {
        // Same asynchronous swap as cancelAudioPlayButtonAni, using the playing animation and its
        // images.
        LottieCompositionFactory.fromAsset(getActivity(), "anims/ai_playing_news/data.json").addListener(composition -> {
            mAudioPlayButton.setComposition(composition);
            mAudioPlayButton.setImageAssetsFolder("anims/ai_playing_news/images");
            mAudioPlayButton.playAnimation();
        });

    }
}
