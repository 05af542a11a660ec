/*
 * Builds the floating reward-ad view from a JiLiAdCard while the object is constructed. init_2
 * inflates one of two layouts, fills the reward label, description and image, wires taps to the
 * BuoyAdAction, and starts a one-off attention animation. The card's pattern picks the layout and
 * its animationEffect picks the animation. getView only returns the rootView built here, so all
 * setup is finished when the constructor returns.
 */
package com.wellatro.ad.JiLi;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.buoy.BuoyAd;
import com.wellatro.ad.data.JiLiAdCard;
import com.wellatro.news.image.YdNetworkImageView;

public class JiLiIconAd extends BuoyAd {

    public Context mContext;
    public JiLiAdCard mJiLiAdCard;
    public View rootView;
    public BuoyAdAction mAction;
    public YdNetworkImageView adJiLiImage;
    public View closeView;
    public View adLogo;
    public TextView jiLiTitle;
    public TextView jiLiDescription;
    public boolean isHome;

    /**
     * The fields are assigned before init_2 runs because init_2 reads mContext, mJiLiAdCard and
     * mAction, which would still be null otherwise.
     */
    public JiLiIconAd(Context context, JiLiAdCard jiLiAdCard, BuoyAdAction action, boolean isHome) {
        super(context, jiLiAdCard, action, isHome);
        this.mContext = context;
        this.mJiLiAdCard = jiLiAdCard;
        this.mAction = action;
        this.isHome = isHome;
        init_2();
    }

    /**
     * 创建view
     */
    private void init_2(){
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Pattern 2 selects the box layout, and every other value, including unknown ones, uses
        // the icon layout. Both are inflated with no parent, so rootView is not attached to
        // anything yet.
        if (mJiLiAdCard.getPattern() == 2) {
            rootView = inflater.inflate(R.layout.ad_jili_box_layout, null);
        } else {
            rootView = inflater.inflate(R.layout.ad_jili_icon_layout, null);
        }

        // Both layouts need these ids, because findViewById returns null for a missing id and the
        // code below uses adJiLiImage, closeView, adLogo and jiLiTitle without null checks.
        adJiLiImage = (YdNetworkImageView) rootView.findViewById(R.id.jili_image);
        closeView = rootView.findViewById(R.id.ad_close_area);
        adLogo = rootView.findViewById(R.id.ad_logo);
        jiLiTitle = (TextView) rootView.findViewById(R.id.jili_title);
        jiLiDescription = (TextView) rootView.findViewById(R.id.jili_description);

        GradientDrawable gd = (GradientDrawable)rootView.getResources().getDrawable(R.drawable.ad_dynamic_tag); //定义一个背景
        gd.setStroke(1, rootView.getResources().getColor(R.color.ad_tag_text));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            adLogo.setBackground(gd);
        } else {
            adLogo.setBackgroundDrawable(gd);
        }

        // The label is "+", then the points, then a unit: reward type 1 gives "元" and any other
        // type gives "金币". For example, points "5" with type 1 gives "+5元", and empty or null
        // points with type 0 give "+0金币".
        String jiLiTitleStr = mJiLiAdCard.getRewardPoint();
        String jiLiTitleUnit = mJiLiAdCard.getRewardType() == 1 ? "元" : "金币";
        jiLiTitleStr = TextUtils.isEmpty(jiLiTitleStr) ? "0" : jiLiTitleStr;
        jiLiTitleStr = String.format("+%s%s", jiLiTitleStr, jiLiTitleUnit);
        jiLiTitle.setText(jiLiTitleStr);
        jiLiDescription.setText(mJiLiAdCard.title);

        String jiLiImgUrl = mJiLiAdCard.getImageUrl();
        adJiLiImage.withImageUrl(jiLiImgUrl).withDirectUrl(true).build();

        // A tap on the image and a tap elsewhere on the root both report clickAd with the same
        // card. When the action is null, taps do nothing.
        adJiLiImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mAction != null){
                    mAction.clickAd(mJiLiAdCard);
                }
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mAction != null){
                    mAction.clickAd(mJiLiAdCard);
                }
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mAction != null){
                    mAction.clickClose(mJiLiAdCard);
                }
            }
        });

        //动画: 2 文字缩放, 3 无动画, 其他 震动
        switch (mJiLiAdCard.animationEffect) {
            case 2:
                animationTextBtn();
                break;
            case 3:
                break;
            default:
                animationShake();
                break;
        }
    }

    /**
     * 震动动画
     */
    public final void animationShake(){

        // Four rotation animators run in sequence: 300 ms held at 0, a 600 ms wobble between -5
        // and 5 degrees, 5000 ms held at 0, then a second 600 ms wobble, for 6500 ms in all. The
        // held steps only create pauses, and the set plays once.
        ObjectAnimator stopAnimation1 = ObjectAnimator.ofFloat(rootView, View.ROTATION, 0, 0, 0, 0);
        stopAnimation1.setDuration(300);
        ObjectAnimator shakeAnimation1 = ObjectAnimator.ofFloat(rootView, View.ROTATION, 0, -5f, 0f, 5f, 0, -5f, 0, 5f, 0);
        shakeAnimation1.setDuration(600);
        ObjectAnimator stopAnimation2 = ObjectAnimator.ofFloat(rootView, View.ROTATION, 0, 0, 0, 0);
        stopAnimation2.setDuration(5000);
        ObjectAnimator shakeAnimation2 = ObjectAnimator.ofFloat(rootView, View.ROTATION, 0, -5f, 0f, 5f, 0, -5f, 0, 5f, 0);
        shakeAnimation2.setDuration(600);

        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.playSequentially(stopAnimation1, shakeAnimation1, stopAnimation2, shakeAnimation2);
        animatorSet1.start();
    }

    /**
     * 文字闪一下动画
     */
    public final void animationTextBtn(){

        // findViewById gives null when the layout has no jili_description, so in that case the
        // pulse is skipped instead of failing.
        if(jiLiDescription == null){
            return;
        }
        // Each scale animator goes from 1 to 1.1 and back in 600 ms and repeats twice, so one
        // pulse group lasts 1800 ms.
        ObjectAnimator textXAnim = ObjectAnimator.ofFloat(jiLiDescription, View.SCALE_X, 1f, 1.1f, 1f);
        textXAnim.setDuration(600);
        textXAnim.setRepeatCount(2);
        ObjectAnimator textYAnim = ObjectAnimator.ofFloat(jiLiDescription, View.SCALE_Y, 1f, 1.1f, 1f);
        textYAnim.setDuration(600);
        textYAnim.setRepeatCount(2);

        ObjectAnimator stopAnimation = ObjectAnimator.ofFloat(jiLiDescription, View.SCALE_X, 1f, 1f);
        stopAnimation.setDuration(5000);

        ObjectAnimator textXAnim2 = ObjectAnimator.ofFloat(jiLiDescription, View.SCALE_X, 1f, 1.1f, 1f);
        textXAnim2.setDuration(600);
        textXAnim2.setRepeatCount(2);
        ObjectAnimator textYAnim2 = ObjectAnimator.ofFloat(jiLiDescription, View.SCALE_Y, 1f, 1.1f, 1f);
        textYAnim2.setDuration(600);
        textYAnim2.setRepeatCount(2);

        // The two playTogether calls pair each X animator with its Y animator. playSequentially
        // then orders the first X pulse, the 5000 ms hold on scaleX, and the second X pulse, and
        // each Y animator follows its X partner, for about 1800 + 5000 + 1800 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(textXAnim, textYAnim);
        animatorSet.playTogether(textXAnim2, textYAnim2);
        animatorSet.playSequentially(textXAnim, stopAnimation, textXAnim2);
        animatorSet.start();
    }

    @Override
    public View getView() {
        return rootView;
    }
}
