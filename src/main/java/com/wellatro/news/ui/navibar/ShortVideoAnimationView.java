/*
 * Plays a one-time Lottie animation above the short-video bottom tab, then fades it out and posts
 * ShowRedDotEvent. A ShowShortVideoAnimationEvent on the EventBus triggers play, which checks
 * stored settings and retries every 5 s while the home activity is not on top. It then places the
 * logo over the tab, adds the overlay to the content view and records that it was shown. End,
 * cancel or an animated value above 0.9 starts the fade, whose end removes the overlay; onDestroy
 * stops pending retries and unregisters from the bus.
 */
package com.wellatro.news.ui.navibar;

import com.jalrelia.wellatro.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewManager;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.ui.ShowRedDotEvent;
import com.wellatro.news.event.ui.ShowShortVideoAnimationEvent;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortVideoAnimationView implements View.OnClickListener {
    public View view;
    public final Activity activity;

    public LottieAnimationView logoView;
    public Handler mHandler;
    /**
     * The shorter screen side, so the tab math uses the portrait width in either orientation.
     */
    public final int SCREEN_WIDTH;
    /**
     * Makes the 0.9 trigger fire only once; this class does not reset it.
     */
    public boolean hadPostRedDotEvent;
    /**
     * Logo width of 245 dp in pixels, used to centre the logo on its tab.
     */
    public final int LOHOVIEW_WIDTH;//动画logo的宽度

    public ShortVideoAnimationView(Activity activity) {
        int w = DensityUtil.getScreenWidth();
        int h = DensityUtil.getScreenHeight();
        SCREEN_WIDTH = Math.min(w, h);
        LOHOVIEW_WIDTH = DensityUtil.dp2px(245.0F);
        this.activity = activity;
        init();
    }

    public final void init() {
        view = LayoutInflater.from(activity).inflate(R.layout.short_video_animation_layout, null);
        logoView = (LottieAnimationView) view.findViewById(R.id.ani_iv);
        logoView.setAnimation("anims/tab_short_video.json");
        logoView.setImageAssetsFolder("anims/tabshortvideo");
        logoView.loop(false);
        view.setOnClickListener(this);
        mHandler = new Handler(Looper.getMainLooper());

        // End and cancel both start the fade and post the event, as the 0.9 trigger also does.
        logoView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animFade();
                EventBus.getDefault().post(new ShowRedDotEvent());
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animFade();
                EventBus.getDefault().post(new ShowRedDotEvent());
            }
        });


        logoView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation == null || animation.getAnimatedValue() == null) {
                    logoView.removeUpdateListener(this);
                    return;
                }
                // The value is parsed from its string form, so any boxed number type works.
                float value = Float.parseFloat(animation.getAnimatedValue().toString());
                if (value > 0.9f && !hadPostRedDotEvent) {
                    hadPostRedDotEvent = true;
                    animFade();
                    EventBus.getDefault().post(new ShowRedDotEvent());
                }
            }
        });

        // The check stops a repeated init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    //计算动画 位置
    public final void refreshAnimationViewLayout(int tabPosition, int totalTabSize) {
        // At least four tabs are assumed. With a 1080 px screen and 5 tabs, tabW is 216; for
        // position 2 and a 735 px logo, x = 432 - (735 - 216) / 2 = 432 - 259 = 173, which centres
        // the logo on the tab.
        if (totalTabSize < 4) {
            totalTabSize = 4;
        }
        int tabW = SCREEN_WIDTH / totalTabSize;    //单个tab的宽度
        int x = tabPosition * tabW;
        x = x - (LOHOVIEW_WIDTH - tabW) / 2;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) logoView.getLayoutParams();
        params.leftMargin = x;
        logoView.setLayoutParams(params);
    }

    public final void play() {
        // A true result from prePlay means skip, or retry later.
        if (prePlay()) return;

        int tabPosition = BottomTabDataProvider.getInstance().getShortVideoPosition();
        // -1 means there is no short-video tab.
        if (tabPosition == -1) {
            return;
        }

        refreshAnimationViewLayout(tabPosition, BottomTabDataProvider.getInstance().getBottomTabList().size());
        ((ViewManager) activity.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        logoView.playAnimation();
        // The flag is written as soon as playing starts, so later events and retries do not play
        // it again.
        SettingsUtil.writeBoolean("has_shortvideoanimation_showed", true);
        new Report.Builder(3273).submit();
    }

    public final boolean prePlay() {
        if (SettingsUtil.readBoolean("has_shortvideoanimation_showed", false)) {   //如果已经显示过了 就不展示了
            return true;
        }

        if (SettingsUtil.readBoolean("has_click_shortvideo_tab", false)) {       //如果已经点击过tab 就也不展示了
            return true;
        }

        Activity topActivity = AppStateObservable.getInstance().getTopActivity();
        // The home activity is matched by its simple class name.
        if (topActivity != null && "NavibarHomeActivity".equals(topActivity.getClass().getSimpleName())) {  //在首页时直接显示动画
            return false;
        }
        // 不在首页时 5秒后重试
        mHandler.removeCallbacksAndMessages(null);
        // Earlier retries are removed first so only one is pending; the retry calls play, which
        // runs every check again.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                play();
            }
        },5 * 1000);
        return true;
    }

    @Override
    public void onClick(View v) {
        // Cancelling triggers the cancel listener's fade and red-dot event, while hide removes the
        // overlay right away.
        if (logoView != null) {
            logoView.cancelAnimation();
        }
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event == null) {
            return;
        }

        if (event instanceof ShowShortVideoAnimationEvent) {
            play();
        }
    }

    public final void animFade() {
        // When the fade ends or is cancelled, the overlay is set GONE and removed from the content
        // view.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                view.setVisibility(View.GONE);
                hide();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                hide();
            }
        });
        alpha.start();
    }

    public final void hide() {
        // Any error from the lookup or the removal is only logged, so hide can be called more than
        // once.
        try {
            ((ViewManager) activity.findViewById(android.R.id.content)).removeView(view);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Cancels the animation, drops pending retries and unregisters from the bus.
     */
    public void onDestroy() {
        if (logoView != null) {
            logoView.cancelAnimation();
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        EventBus.getDefault().unregister(this);
    }
}
