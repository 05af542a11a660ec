/*
 * Shows a one-time Lottie guide over the short video bottom tab and removes it near its end, on
 * end or cancel, or on a tap. showGuide runs on a ShowShortVideoGuideEvent delivered on the main
 * thread or from its own retry five seconds later; checkAndScheduleGuide decides whether to show
 * now, positionGuide places the animation over the tab, and a saved setting stops any later
 * showing. The constructor inflates the view, wires the listeners and registers with EventBus, so
 * release must be called to unregister and drop a pending retry.
 */
package unnamed;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.SettingsUtil;

public class ShortVideoTabGuide implements View.OnClickListener {
    public final Activity activity;
    public Handler handler;
    /**
     * Set by the progress listener so that the fade and dismiss event fire once, the first time
     * progress passes 0.9.
     */
    public boolean nearEnd;
    /**
     * Uses the shorter screen side, so the slot width matches the portrait width in either
     * orientation.
     */
    public final int screenWidth = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
    public final int guideWidth = DensityUtil.dp2px(245.0f);
    public LottieAnimationView animationView;
    public View guideView;

    public ShortVideoTabGuide(Activity activity) {
        this.activity = activity;
        initAnimation();
    }

    /**
     * Several paths can call this: the near-end progress check, animation end and cancel. Each run
     * removes the guide again when it finishes, and removeGuideView logs rather than throws if
     * that fails.
     */
    public final void fadeOutGuide() {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.guideView, "alpha", new float[]{1.0f, 0.0f});
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                ShortVideoTabGuide.this.guideView.setVisibility(View.GONE);
                ShortVideoTabGuide.this.removeGuideView();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ShortVideoTabGuide.this.guideView.setVisibility(View.GONE);
                ShortVideoTabGuide.this.removeGuideView();
            }
        });
        alphaAnimator.start();
    }

    /**
     * A failed cast or removal is caught and logged, so a second removal never crashes the caller.
     */
    public final void removeGuideView() {
        try {
            ((ViewManager) this.activity.findViewById(android.R.id.content)).removeView(this.guideView);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public final void initAnimation() {
        // Inflated with no parent; showGuide sets its size when it adds the view to the content
        // frame.
        this.guideView = LayoutInflater.from(this.activity).inflate(2131560112, null);
        this.animationView = (LottieAnimationView) this.guideView.findViewById(2131364478);
        this.animationView.setAnimation("anims/tab_short_video.json");
        this.animationView.setImageAssetsFolder("anims/tabshortvideo");
        this.animationView.r(false);
        this.guideView.setOnClickListener(this);
        // Bound to the main looper, so the delayed retry runs showGuide on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        // End and cancel both start the fade and tell other listeners the guide is gone through a
        // ShortVideoGuideDismissEvent.
        this.animationView.e(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                ShortVideoTabGuide.this.fadeOutGuide();
                EventBus.getDefault().post(new ShortVideoGuideDismissEvent());
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                ShortVideoTabGuide.this.fadeOutGuide();
                EventBus.getDefault().post(new ShortVideoGuideDismissEvent());
            }
        });
        this.animationView.f(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // On a null animator or value the listener passes itself to u and returns without
                // fading.
                if (valueAnimator == null || valueAnimator.getAnimatedValue() == null) {
                    ShortVideoTabGuide.this.animationView.u(this);
                    return;
                }
                // Start fading out shortly before the animation finishes, only once
                if (Float.parseFloat(valueAnimator.getAnimatedValue().toString()) > 0.9f && !ShortVideoTabGuide.this.nearEnd) {
                    ShortVideoTabGuide.this.nearEnd = true;
                    ShortVideoTabGuide.this.fadeOutGuide();
                    EventBus.getDefault().post(new ShortVideoGuideDismissEvent());
                }
            }
        });
        // EventBus throws when an object registers twice, so the check keeps a second call of
        // initAnimation from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * After this, ShowShortVideoGuideEvent no longer reaches showGuide and no pending retry is
     * left to run.
     */
    public void release() {
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.i();
        }
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    public final void showGuide() {
        // A true result means skip for now: already shown, tab already clicked, or a retry was
        // just scheduled.
        if (!checkAndScheduleGuide()) {
            int shortVideoIndex = BottomTabManager3.getInstance().getShortVideoIndex();
            // With no short video tab the guide is not added and the setting is not written, so a
            // later event can still show it.
            if (shortVideoIndex != -1) {
                positionGuide(shortVideoIndex, BottomTabManager3.getInstance().getTabs().size());
                ((ViewManager) this.activity.findViewById(android.R.id.content)).addView(this.guideView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                this.animationView.t();
                // Written as soon as the guide appears, not when it finishes, so one cut short is
                // still never shown again.
                SettingsUtil.writeBoolean("has_shortvideoanimation_showed", true);
                new UserActionReporter.Builder(3273).send();
            }
        }
    }

    // Returns false only when the guide may be shown right now; retries after 5 s while another activity is in front
    public final boolean checkAndScheduleGuide() {
        if (SettingsUtil.readBoolean("has_shortvideoanimation_showed", (Boolean) false)) {
            return true;
        }
        if (SettingsUtil.readBoolean("has_click_shortvideo_tab", (Boolean) false)) {
            return true;
        }
        Activity currentActivity = AppLifecycleTracker2.getInstance().getCurrentActivity();
        // Only an activity whose simple class name is NavibarHomeActivity lets it show now; a null
        // current activity falls through to the retry.
        if (currentActivity != null && "NavibarHomeActivity".equals(currentActivity.getClass().getSimpleName())) {
            return false;
        }
        // Drops any earlier pending retry, so at most one is waiting at a time.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ShortVideoTabGuide.this.showGuide();
            }
        }, 5000);
        return true;
    }

    /**
     * tabIndex is the tab index and tabCount the tab count, floored at 4. The guide is centred over the tab
     * slot. Example: width 1080, 5 tabs gives a 216 px slot; with a 735 px guide, index 2 gives
     * 432 - 259 = 173. The margin can be negative for the first tab.
     */
    public final void positionGuide(int tabIndex, int tabCount) {
        if (tabCount < 4) {
            tabCount = 4;
        }
        int slotWidth = this.screenWidth / tabCount;
        int leftMargin = (tabIndex * slotWidth) - ((this.guideWidth - slotWidth) / 2);
        // The cast expects the animation view's parent in the inflated layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.animationView.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        this.animationView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        // A tap calls i on the animation and removes the guide at once, skipping fadeOutGuide and
        // posting no dismiss event here.
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.i();
        }
        removeGuideView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent iBaseEvent) {
        if (iBaseEvent != null && (iBaseEvent instanceof ShowShortVideoGuideEvent)) {
            showGuide();
        }
    }
}
