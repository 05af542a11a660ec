/*
 * Shows a small button near the bottom of the activity window whose tap calls
 * DeeplinkBackHelper.goBack. show adds it expanded with a title and queues hideRunnable. After 3
 * seconds that runnable slides the text container left until only a 26dp strip remains. Tapping
 * the collapsed button slides it back in and restarts the timer. Tapping the expanded one tries
 * goBack and removes the view on success. isExpanded, isAttached and hideScheduled are shared by
 * these paths so queued collapses are cancelled and the view is added at most once.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellatro.news.common.R;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;

public class DeeplinkBackView {
    public View rootView;
    public View textContainer;
    public TextView buttonText;
    public FrameLayout decorView;
    public String title;
    public Activity activity;
    /**
     * Starts true and is reset by show, so the first tap after show is handled as a back action.
     */
    public boolean isExpanded = true;
    public boolean isAttached;
    /**
     * True while hideRunnable is queued; each path that cancels or reposts it updates this first,
     * so an earlier collapse does not fire after the button is reopened or removed.
     */
    public boolean hideScheduled;

    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            isExpanded = false;
            slideOut();
        }
    };

    public DeeplinkBackView(Activity activity) {
        this.activity = activity;
        this.title = DeeplinkBackHelper.getBackTitle();
        initViews();
    }

    /**
     * Cancels any queued collapse and removes the view only if it was added, so calling it before
     * show or twice has no further effect.
     */
    public void detach() {
        if(hideScheduled) {
            hideScheduled = false;
            ThreadUtils.cancelUITask(hideRunnable);
        }
        if(decorView != null && rootView != null && isAttached) {
            decorView.removeView(rootView);
            isAttached = false;
        }
    }

    public final void initViews() {
        // Inflated with a null parent, so the layout params set in show decide the button's size
        // and place.
        rootView = LayoutInflater.from(activity).inflate(R.layout.deeplink_back_view, null);
        textContainer = rootView.findViewById(R.id.text_container);
        buttonText = (TextView) rootView.findViewById(R.id.button_text);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hideScheduled) {
                    hideScheduled = false;
                    ThreadUtils.cancelUITask(hideRunnable);
                }

                if(isExpanded) {
                    isExpanded = false;
                    // isExpanded is cleared before goBack so that, on failure, the slideOut that
                    // follows matches the collapsed state; a toast then reports the failure.
                    if(DeeplinkBackHelper.goBack(activity)) {
                        detach();
                    } else {
                        slideOut();
                        CustomizedToastUtil.showPrompt("返回失败", false);
                    }
                } else {
                    isExpanded = true;
                    slideIn();
                    hideScheduled = true;
                    // Reopened by a tap, the button collapses again 3000 ms later unless it is
                    // tapped or detached first.
                    ThreadUtils.postDelayed2UI(hideRunnable, 3000);
                }
            }
        });
        // The decor view is used as a FrameLayout so show can place the button over the content
        // with FrameLayout.LayoutParams.
        decorView = (FrameLayout)activity.getWindow().getDecorView();
    }

    public final void slideIn() {
        Animation.AnimationListener animationListener =  new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                buttonText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        // Starts shifted left by container width minus 26dp and ends at 0. On a 3x screen 26dp is
        // 78px, so a 120px container starts 42px off to the left.
        TranslateAnimation translateAnimation = new TranslateAnimation(0 - (textContainer.getWidth() - DensityUtil.dp2px(26)),
                0, 0, 0);
        translateAnimation.setAnimationListener(animationListener);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(300);
        textContainer.startAnimation(translateAnimation);
    }

    public final void slideOut() {
        Animation.AnimationListener animationListener =  new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The text is hidden as soon as the slide begins, leaving only the visible strip.
                buttonText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        // Mirror of slideIn: ends shifted left by width minus 26dp, and setFillAfter keeps it
        // there after the animation.
        TranslateAnimation translateAnimation = new TranslateAnimation(0,
                0 - (textContainer.getWidth() - DensityUtil.dp2px(26)), 0, 0);
        translateAnimation.setAnimationListener(animationListener);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(300);
        textContainer.startAnimation(translateAnimation);
    }

    public void show() {
        // Nothing is shown unless the helper reports back navigation as enabled.
        if(!DeeplinkBackHelper.isBackEnabled()) {
            return;
        }
        // Detaching first means repeated show calls cancel the old timer and never add the view
        // twice.
        detach();
        if(rootView != null && decorView != null) {
            // Falls back to a default label when no title was given, with a longer one on
            // media-version devices.
            if (!TextUtils.isEmpty(title)) {
                buttonText.setText(title);
            } else {
                if(DeviceTypeUtil.isMediaVersion()) {
                    buttonText.setText("返回媒体");
                } else {
                    buttonText.setText("返回");
                }
            }
            // The width is the measured text plus 32dp of padding and the height is a fixed 26dp.
            // For example, 90px of text on a 3x screen gives 90 + 96 = 186px.
            float width = buttonText.getPaint().measureText(buttonText.getText().toString());
            int widthPX = (int)width + DensityUtil.dp2px(32);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(widthPX, DensityUtil.dp2px(26));
            lp.gravity = Gravity.BOTTOM;
            lp.bottomMargin = DensityUtil.dp2px(100);
            rootView.setLayoutParams(lp);
            isExpanded = true;
            // Clears any offset kept by an earlier slide's fillAfter so the text starts fully
            // expanded.
            textContainer.clearAnimation();
            buttonText.setVisibility(View.VISIBLE);
            decorView.addView(rootView);
            isAttached = true;
            hideScheduled = true;
            ThreadUtils.postDelayed2UI(hideRunnable, 3000);
        }
    }
}
