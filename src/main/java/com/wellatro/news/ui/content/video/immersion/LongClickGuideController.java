/*
 * Runs a two-phase long-press guide overlay inside rootView. The constructor inflates the guide
 * and binds its views. startGuideAnimation shows the side hint and pulses the left and right
 * backgrounds; when that pulse ends, startMidGuideAnimation switches to the middle hint and pulses
 * the middle background. When that pulse ends, stopGuideAnimation hides everything. A tap on the
 * middle outer area jumps ahead one phase.
 */
package com.wellatro.news.ui.content.video.immersion;

import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.news.R;

public class LongClickGuideController implements View.OnClickListener {

    /**
     * Container searched for every guide view; init uses each lookup without a null check, so the
     * layout under it must hold either the stub or the already inflated guide views.
     */
    public View rootView;
    public View mGuideLongClickBgLeft;
    public View mGuideLongClickBgRight;
    public View mGuideLongClickBgMid;

    public LottieAnimationView mGuideLongClickMidAni;
    public LottieAnimationView mGuideLongClickSideAni;

    public RelativeLayout mGuideLongClickMid;
    public RelativeLayout mGuideLongClickSide;

    /**
     * Both pulses are created lazily on first use and then kept, so the listener that chains to
     * the next phase is attached only once and reused on every run.
     */
    public AlphaAnimation midBgAlphaAnimation;
    public AlphaAnimation sideBgAlphaAnimation;



    public LongClickGuideController(View rootView){
        this.rootView = rootView;
        init();
    }

    public final void init(){
        // An inflated stub replaces itself with its layout, so a later lookup returns null; the
        // check lets init run against an already inflated guide without failing.
        ViewStub vs = rootView.findViewById(R.id.guide_long_click_stub);
        if(vs != null){
            vs.inflate();
        }
        mGuideLongClickMidAni = rootView.findViewById(R.id.guide_long_click_mid_ani);
        mGuideLongClickMid = rootView.findViewById(R.id.guide_long_click_mid);

        mGuideLongClickSideAni = rootView.findViewById(R.id.guide_long_click_side_ani);
        mGuideLongClickSide = rootView.findViewById(R.id.guide_long_click_side);

        //中间的动画
        mGuideLongClickMidAni.setAnimation("anims/vine/tip_longclick/data.json");
        mGuideLongClickMidAni.setImageAssetsFolder("anims/vine/tip_longclick/images");
        // A repeat count of 1 plays the hint twice in total; both views load the same asset and
        // differ only in which container shows them.
        mGuideLongClickMidAni.setRepeatCount(1);


        //左右两边的动画
        mGuideLongClickSideAni.setAnimation("anims/vine/tip_longclick/data.json");
        mGuideLongClickSideAni.setImageAssetsFolder("anims/vine/tip_longclick/images");
        mGuideLongClickSideAni.setRepeatCount(1);


        mGuideLongClickBgLeft = rootView.findViewById(R.id.guide_long_click_bg_l);
        mGuideLongClickBgMid = rootView.findViewById(R.id.guide_long_click_bg_m);
        mGuideLongClickBgRight = rootView.findViewById(R.id.guide_long_click_bg_r);

        rootView.findViewById(R.id.guide_long_click_middle_out_area).setOnClickListener(this);
    }

    /**
     * Phase one: cancels the middle hint so the two hints cannot overlap, then pulses both side
     * backgrounds with one shared animation whose end moves to phase two.
     */
    public void startGuideAnimation() {
        mGuideLongClickSide.setVisibility(View.VISIBLE);
        mGuideLongClickSideAni.playAnimation();
        mGuideLongClickMid.setVisibility(View.GONE);
        mGuideLongClickMidAni.cancelAnimation();

        mGuideLongClickBgMid.setVisibility(View.INVISIBLE);
        mGuideLongClickBgMid.clearAnimation();
        mGuideLongClickBgLeft.setVisibility(View.VISIBLE);
        createSideAlphaAnimation(mGuideLongClickBgLeft);

        mGuideLongClickBgRight.setVisibility(View.VISIBLE);
        createSideAlphaAnimation(mGuideLongClickBgRight);
    }

    public void stopGuideAnimation() {
        mGuideLongClickSideAni.cancelAnimation();
        mGuideLongClickMidAni.cancelAnimation();

        mGuideLongClickBgLeft.clearAnimation();
        mGuideLongClickBgRight.clearAnimation();
        mGuideLongClickBgMid.clearAnimation();

        mGuideLongClickMid.setVisibility(View.GONE);
        mGuideLongClickSide.setVisibility(View.GONE);

        mGuideLongClickBgLeft.setVisibility(View.INVISIBLE);
        mGuideLongClickBgMid.setVisibility(View.INVISIBLE);
        mGuideLongClickBgRight.setVisibility(View.INVISIBLE);

        // Hiding the parent container ends the guide; startGuideAnimation does not make this
        // container visible again.
        rootView.findViewById(R.id.guide_long_click).setVisibility(View.GONE);
    }

    public final void createSideAlphaAnimation(final View view){
        if (sideBgAlphaAnimation == null) {
            // Alpha runs from 0.06 to 0.16 over 1000 ms; a repeat count of 3 with REVERSE gives
            // four passes (up, down, up, down), about 4 s, ending back at 0.06.
            sideBgAlphaAnimation = new AlphaAnimation(0.06f, 0.16f);
            sideBgAlphaAnimation.setDuration(1000);
            sideBgAlphaAnimation.setRepeatCount(3);
            sideBgAlphaAnimation.setRepeatMode(Animation.REVERSE);
            sideBgAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Side pulse finished, so hand over to the middle phase.
                    startMidGuideAnimation();
                }
            });
        }
        view.startAnimation(sideBgAlphaAnimation);
    }

    public final void createMidAlphaAnimation(final View view){
        if (midBgAlphaAnimation == null) {
            midBgAlphaAnimation = new AlphaAnimation(0.06f, 0.16f);
            midBgAlphaAnimation.setDuration(1000);
            midBgAlphaAnimation.setRepeatCount(3);
            midBgAlphaAnimation.setRepeatMode(Animation.REVERSE);

            midBgAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Middle pulse finished, so the guide ends.
                    stopGuideAnimation();
                }
            });
        }
        view.startAnimation(midBgAlphaAnimation);
    }

    /**
     * Phase two: hides and cancels the side hint, pulses the middle background, and clears both
     * side backgrounds so only the middle one shows.
     */
    public final void startMidGuideAnimation() {
        mGuideLongClickSide.setVisibility(View.GONE);
        mGuideLongClickSideAni.cancelAnimation();
        mGuideLongClickMid.setVisibility(View.VISIBLE);
        mGuideLongClickMidAni.playAnimation();

        createMidAlphaAnimation(mGuideLongClickBgMid);
        mGuideLongClickBgMid.setVisibility(View.VISIBLE);
        mGuideLongClickBgLeft.setVisibility(View.INVISIBLE);
        mGuideLongClickBgLeft.clearAnimation();
        mGuideLongClickBgRight.setVisibility(View.INVISIBLE);
        mGuideLongClickBgRight.clearAnimation();
    }


    @Override
    public void onClick(View v) {
        // The side hint is visible only in phase one, so a tap then skips to phase two; any other
        // tap, including one during phase two, ends the guide.
        if(mGuideLongClickSide.getVisibility() == View.VISIBLE){
            startMidGuideAnimation();
        }else{
            stopGuideAnimation();
        }
    }
}
