/*
 * Shows a collapsible back button on an activity's decor view that returns the user to the link
 * stored in DeepLinkBackUtil. showBackView checks canShowBtn, sizes the button to its label, adds
 * it expanded, and posts autoMinRunnable to collapse it after 3 seconds. Tapping a collapsed
 * button expands it and restarts the timer. Tapping an expanded one calls openBackUrl and then
 * either removes the button or collapses it and shows a failure prompt. expend, runnableWorking
 * and hasAddView track the expanded state, the posted timer and whether the view is attached.
 */
package com.wellatro.news.ui;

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
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.RomUtil;

/**
 * DeepLinkBackViewEntry is responsible for adding connect-back button to activity's decorView.
 */

public class DeepLinkBackViewEntry {
    public View backView;
    public TextView textView;
    public View textContainer;
    public FrameLayout decorView;
    public String buttonName;
    public Activity context;
    /**
     * True only while backView has been added to decorView, so clearBtnView removes it at most
     * once.
     */
    public boolean hasAddView;

    public DeepLinkBackViewEntry(Activity context) {
        this.context = context;
        // The name is read once here, so a later setButtonName does not change this entry's label.
        buttonName = DeepLinkBackUtil.getButtonName();
        init();
    }

    /**
     * Set when autoMinRunnable is posted, so taps and clearBtnView cancel the task only then.
     */
    public boolean runnableWorking;
    public Runnable autoMinRunnable = new Runnable() {
        @Override
        public void run() {
            expend = false;
            minAnimation();
        }
    };

    /**
     * Starts expanded, and showBackView resets it to true on every showing.
     */
    public boolean expend = true;

    public final void init() {
        // Inflated with no parent; its layout params are set in showBackView once the label width
        // is known.
        backView = LayoutInflater.from(context).inflate(R.layout.deeplink_back_view, null);
        textContainer = backView.findViewById(R.id.text_container);
        textView = backView.findViewById(R.id.button_text);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap stops the pending auto-collapse, so the timer cannot undo the change
                // this tap makes.
                if (runnableWorking) {
                    runnableWorking = false;
                    ThreadUtils.cancelUITask(autoMinRunnable);
                }
                if (expend) {
                    // handle click event
                    expend = false;
                    // expend is already false here, so a failed return leaves the button collapsed
                    // to match the collapse animation.
                    if (DeepLinkBackUtil.openBackUrl(context)) {
                        clearBtnView();
                    } else {
                        minAnimation();
                        CustomizedToastUtil.showPrompt("返回失败", false);
                    }
                } else {
                    // handle layout changes
                    expend = true;
                    maxAnimation();
                    // auto min in 3 seconds if there are no actions
                    runnableWorking = true;
                    ThreadUtils.postDelayed2UI(autoMinRunnable, 3000);
                }
            }
        });
        // The decor view is cast to FrameLayout so the button can use FrameLayout.LayoutParams
        // with bottom gravity.
        decorView = (FrameLayout) context.getWindow().getDecorView();
    }

    public final void maxAnimation() {
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        // Slides the container from an offset where only 26dp stays visible back to 0; e.g. a
        // 100px container at density 2 starts at -(100 - 52) = -48px. The label shows only once
        // the slide ends.
        Animation animation = new TranslateAnimation(-(textContainer.getWidth() - DensityUtil.dp2px(26)), 0, 0, 0);
        animation.setAnimationListener(animationListener);
        // Fill-after keeps the container at the end offset, since a TranslateAnimation moves only
        // the drawing and not the layout.
        animation.setFillAfter(true);
        animation.setDuration(300);
        textContainer.startAnimation(animation);

    }


    public final void minAnimation() {
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The label hides as soon as the slide starts, so text never shows in the
                // collapsed strip.
                textView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        Animation animation = new TranslateAnimation(0, -(textContainer.getWidth() - DensityUtil.dp2px(26)), 0, 0);
        animation.setAnimationListener(animationListener);
        animation.setFillAfter(true);
        animation.setDuration(300);
        textContainer.startAnimation(animation);

    }

    /**
     * Show back button when navigate to APP from external activities by set origin url  of {@link DeepLinkBackUtil}.
     */
    public void showBackView() {
        if (!DeepLinkBackUtil.canShowBtn()) {
            return;
        }
        // Removes any earlier button and cancels its timer first, so repeated calls never add
        // backView twice.
        clearBtnView();
        if (backView != null && decorView != null) {
            if (!TextUtils.isEmpty(buttonName)) {
                textView.setText(buttonName);
            } else if(RomUtil.isVivo()) {
                textView.setText("返回媒体");
            } else {
                textView.setText("返回");
            }
            int textViewWidth = (int) textView.getPaint().measureText(textView.getText().toString());
            // Width is the measured label plus 32dp of fixed extra space; e.g. a 60px label at
            // density 2 gives 64 + 60 = 124px.
            int viewWidth = DensityUtil.dp2px(10 + 13 + 8 + 1) + textViewWidth;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, DensityUtil.dp2px(26));
            // Bottom gravity with no horizontal gravity puts the button at the left edge, lifted
            // 100dp above the window bottom.
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = DensityUtil.dp2px(100);
            backView.setLayoutParams(params);
            expend = true;
            // Drops any fill-after collapsed offset left from an earlier showing, so the button
            // appears fully expanded.
            textContainer.clearAnimation();
            textView.setVisibility(View.VISIBLE);
            decorView.addView(backView);
            hasAddView = true;
            runnableWorking = true;
            ThreadUtils.postDelayed2UI(autoMinRunnable, 3000);
        }

    }

    /**
     * Remove back button from decorView
     */
    public void clearBtnView() {
        // Cancels the pending collapse before removal, so the task does not animate a detached
        // view.
        if (runnableWorking) {
            runnableWorking = false;
            ThreadUtils.cancelUITask(autoMinRunnable);
        }
        if (decorView != null && backView != null) {
            if (hasAddView) {
                decorView.removeView(backView);
                hasAddView = false;
            }
        }
    }

}
