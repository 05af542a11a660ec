/*
 * A styled text button placed near the bottom of a FrameLayout parent. Once bound to a card whose
 * click type is not -1, it shows a default tap hint. A tap posts an AdScaleClickEvent carrying
 * that card on the default EventBus.
 */
package com.wellatro.ad.ui.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.AdScaleClickEvent;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;

public class SplashScaleTabView extends YdTextView implements View.OnClickListener {

    public AdvertisementCard mCard;
    public SplashScaleTabView(Context context) {
        super(context);
        init();
    }

    public SplashScaleTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SplashScaleTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public final void init(){
        setBackgroundResource(R.drawable.ad_splash_click_tip_bg);
        setText(getResources().getString(R.string.ad_click_launch_tip_default_2));
        setTextColor(getResources().getColor(R.color.ad_white));
        setTextSize(17);
        setGravity(Gravity.CENTER);
        // The size is 312 by 48 and the bottom margin is 79, each passed through
        // DensityUtil.dp2px. The view sits at the bottom, centred horizontally. These are
        // FrameLayout params, so they assume a FrameLayout parent.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil.dp2px(312), DensityUtil.dp2px(48));
        lp.setMargins(0, 0, 0, DensityUtil.dp2px(79));
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        setLayoutParams(lp);
        // The view stays hidden until onBind decides its visibility, so an unbound view is never
        // shown.
        setVisibility(View.GONE);
        setOnClickListener(this);
    }

    public void onBind(AdvertisementCard card){
        this.mCard = card;

        // Type -1 means there is nothing to jump to, so the hint is hidden. Every other type shows
        // it.
        if(mCard.getType() == -1){
            setVisibility(View.GONE);
        }else {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Sends the card from the most recent onBind. What happens next is left to the event's
        // subscribers.
        EventBus.getDefault().post(new AdScaleClickEvent(mCard));
    }
}
