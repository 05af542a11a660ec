/*
 * Full-screen overlay that draws an arrow image at a target point and fades itself in and out. It
 * starts GONE. show() fades it in and schedules hide() after 3000 ms, and a tap anywhere on the
 * overlay hides it earlier.
 */
package com.wellatro.news.ui.content.guide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.wellatro.news.util.AnimationUtil;

/**
 * 普通新闻页 - 订阅号弹窗
 */
public class UserProfileBubbleGuide extends FrameLayout {

    public UserProfileBubbleGuide(@NonNull Context context, int targetViewX, int targetViewY) {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(getResources().getColor(2131099792));
        ImageView arrow = new ImageView(getContext());
        Drawable arrowDrawable = getResources().getDrawable(2131234292);
        LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.leftMargin = targetViewX;
        // Subtracting half the drawable's intrinsic height centres the arrow vertically on
        // targetViewY; e.g. a 40 px arrow with targetViewY 500 gets a top margin of 480.
        param.topMargin = targetViewY - arrowDrawable.getIntrinsicHeight() / 2;

        arrow.setLayoutParams(param);
        arrow.setImageDrawable(arrowDrawable);
        addView(arrow);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        setVisibility(View.GONE);
    }

    public void show() {
        AnimationUtil.doFadeInAnimation(this);
        // The delayed hide is not cancelled by an earlier tap, so hide() can run a second time on
        // an overlay that is already fading out.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, 3000);
    }

    public void hide() {
        AnimationUtil.doFadeOutAnimation(this);
    }
}
