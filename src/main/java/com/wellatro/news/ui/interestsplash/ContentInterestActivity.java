/*
 * A first-run interest picker with six animated image cards. onCreate starts the entrance
 * animations, arms a ten-second timer, and creates a ContentPresenter that is asked to load data;
 * setData applies the item images to the cards. Tapping a card toggles its selection in the
 * presenter, swaps its image, switches its looping animation, updates the selection count and
 * cancels the timer. Reaching three selections, or pressing OK, opens the home screen and sends
 * the answer. If the timer fires with nothing selected, it opens the home screen as an automatic
 * entry. onDestroy stops the animators and sends a final answer.
 */
package com.wellatro.news.ui.interestsplash;

import com.jalrelia.wellatro.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.ui.interestsplash.presenter.ContentPresenter;
import com.wellatro.news.ui.interestsplash.util.InterestAnimationUtils;
import com.wellatro.news.util.ResourceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentInterestActivity extends BaseInterestActivity implements View.OnClickListener {

    private TextView btnOK;
    private ContentPresenter mPresenter;
    private Handler mHandler;
    /**
     * Counts the currently selected cards; it changes only for cards that have an animator in
     * animatorMap.
     */
    private int maxChoice;
    private static final int MAX_CHOICE_COUNT = 3;
    private static final int VIEW_COUNT = 6;
    /**
     * 10 * 1000 ms, so the auto-enter check runs ten seconds after onCreate.
     */
    private long autoEnterTime = 10 * 1000;
    private ImageView rightOne, leftOne;
    private ImageView[] imageViews = new ImageView[VIEW_COUNT];
    private Map<View, Animator> animatorMap = new HashMap<>();
    /**
     * startPoint and clockwise are indexed by card position 0 to 5 and passed to getAnimator to
     * set up each card's looping animation.
     */
    private static final int[] startPoint = new int[]{3, 3, 1, 2, 0, 1};
    private static final boolean[] clockwise = new boolean[]{false, false, true, false, true, false};

    /**
     * The activity is always started; the transition is overridden only for a non-finishing
     * Activity, with no enter animation and anim_interest_alpha as the exit.
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ContentInterestActivity.class);
        context.startActivity(intent);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                activity.overridePendingTransition(0, R.anim.anim_interest_alpha);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_interest);
        initWidgets();
        mHandler = new Handler();
        // 未选择时超时自动进入首页
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null && !mPresenter.hasSelection()) {
                    mPresenter.launchNavibarHomeActivty(ContentInterestActivity.this);
                    mPresenter.sendAnswer(true, "autoEnter", getWaitTime());
                }
                clearTimeout();
            }
        }, autoEnterTime);
        mPresenter = new ContentPresenter(this);
        mPresenter.loadData(null);
        mPresenter.setQuestion(ResourceUtil.getString(R.string.interest_content_title));
        mPresenter.reportOnlineViewLog("contentInterest");
    }

    private void initWidgets() {
        btnOK = (TextView) findViewById(R.id.btn_okay);
        btnOK.setOnClickListener(this);
        btnOK.setVisibility(View.INVISIBLE);
        leftOne = (ImageView) findViewById(R.id.iv_interest_card_one);
        rightOne = (ImageView) findViewById(R.id.iv_interest_card_four);
        imageViews[0] = leftOne;
        imageViews[1] = (ImageView) findViewById(R.id.iv_interest_card_two);
        imageViews[2] = (ImageView) findViewById(R.id.iv_interest_card_three);
        imageViews[3] = rightOne;
        imageViews[4] = (ImageView) findViewById(R.id.iv_interest_card_five);
        imageViews[5] = (ImageView) findViewById(R.id.iv_interest_card_six);
        initAnimator();
        // index is copied to a final local so each listener keeps its own card position; taps on a
        // card with no item at that index are ignored.
        for (int i = 0; i < VIEW_COUNT; i++) {
            final int index = i;
            imageViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPresenter != null && mPresenter.getItem(index) != null) {
                        // The new state is the inverse of the current one, so a second tap on the
                        // same card deselects it.
                        boolean con = !mPresenter.getItem(index).isSelected();
                        mPresenter.select(index, con);
                        updateItemSelected(v, mPresenter.getItem(index));
                        btnOK.setVisibility(View.VISIBLE);
                        // Any tap, even a deselect, cancels the auto-enter timer permanently,
                        // because clearTimeout nulls mHandler.
                        clearTimeout();
                    }

                }
            });
        }

    }

    private void updateItemSelected(View v, InterestBean bean) {
        if (v instanceof ImageView && bean != null) {
            ImageView iv = (ImageView) v;
            changeDrawable(iv, bean);
            InterestAnimationUtils.clickAnimation(v);
            // The animator is switched to state 2 on select and state 1 on deselect, and the
            // counter moves with it.
            if (animatorMap.get(iv) != null) {
                Animator animator = animatorMap.get(iv);
                if (bean.isSelected()) {
                    InterestAnimationUtils.changeAnimatorState(2, animator);
                    maxChoice++;
                } else if (!bean.isSelected()) {
                    InterestAnimationUtils.changeAnimatorState(1, animator);
                    maxChoice--;
                }
            }
            // The OK button gets its selector background only while the presenter reports a
            // selection; null removes the background.
            btnOK.setBackground(mPresenter.hasSelection() ?
                    ResourceUtil.getDrawable(R.drawable.interest_confirm_bg_selector) : null);
            // Entry happens exactly at the moment the count reaches three. For example, selecting
            // a third card raises maxChoice from 2 to 3 and immediately enters with position
            // "sectedThree".
            if (maxChoice == MAX_CHOICE_COUNT) {
                enterNextPageAndChoice("sectedThree");
            }

        }

    }

    /**
     * Per-card animators are built before the entrance set, so the end listener's
     * changeAnimatorState(0) finds one for each card. The entrance set plays six scale animations
     * together, one per card.
     */
    private void initAnimator() {
        AnimatorSet allAnimator = new AnimatorSet();
        for (int i = 0; i < VIEW_COUNT; i++) {
            if (imageViews[i] != null) {
                animatorMap.put(imageViews[i], InterestAnimationUtils.getAnimator(imageViews[i], startPoint[i], clockwise[i]));
            }
        }
        allAnimator.playTogether(
                InterestAnimationUtils.scaleAnimator(rightOne, 400, 0),
                InterestAnimationUtils.scaleAnimator(imageViews[1], 200, 50),
                InterestAnimationUtils.scaleAnimator(imageViews[5], 200, 100),
                InterestAnimationUtils.scaleAnimator(leftOne, 200, 150),
                InterestAnimationUtils.scaleAnimator(imageViews[4], 200, 200),
                InterestAnimationUtils.scaleAnimator(imageViews[2], 200, 250)

        );
        allAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                changeAnimatorState(0);
            }
        });
        allAnimator.start();
    }

    /**
     * Applies the same state to every card's animator; a card without a map entry passes null
     * through.
     */
    private void changeAnimatorState(int type) {
        for (int i = 0; i < VIEW_COUNT; i++) {
            InterestAnimationUtils.changeAnimatorState(type, animatorMap.get(imageViews[i]));
        }

    }

    private void changeDrawable(ImageView iv, InterestBean bean) {
        // Both the normal and the highlighted resource ids must be non-zero; otherwise the image
        // is left unchanged.
        if (bean == null || iv == null || bean.getResId() == 0 || bean.getResHighId() == 0) {
            return;
        }
        if (bean.isSelected()) {
            iv.setImageResource(bean.getResHighId());
        } else {
            iv.setImageResource(bean.getResId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Removes every pending callback and nulls the handler, so the timer can be cancelled only
     * once and later calls are no-ops.
     */
    private void clearTimeout() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Animators are stopped with state 3 and the timer is cancelled before the final answer is
        // sent.
        changeAnimatorState(3);
        clearTimeout();
        if (mPresenter != null) {
            // This answer uses position "black" and the time since the last getWaitTime call, and
            // it is sent before the presenter is released.
            mPresenter.sendAnswer(true, "black", getWaitTime());
            mPresenter.onDestroy();
        }
    }


    @Override
    public String pageName() {
        return "ContentInterest";
    }

    @Override
    public void setData(List<InterestBean> beans) {
        // Images are assigned by position, so the list may hold at most VIEW_COUNT items; each
        // index addresses imageViews directly.
        if (beans != null) {
            int size = beans.size();
            for (int i = 0; i < size; i++) {
                imageViews[i].setImageResource(beans.get(i).getResId());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_okay) {
            enterNextPageAndChoice("button");
        }
    }

    /**
     * The argument is sent as the position of the answer, for example "button" or "sectedThree",
     * together with the seconds elapsed since the last reset.
     */
    private void enterNextPageAndChoice(String umengPoistion) {
        if (mPresenter != null) {
            mPresenter.launchNavibarHomeActivty(this);
            mPresenter.sendAnswer(false, umengPoistion, getWaitTime());
        }
    }
}
