package com.wellatro.ad.thirdad.tencentsdk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;
import java.util.List;

/**
 * Info panel of a GDT unified native ad: icon, title, description and an action button. The icon,
 * title and button are the views that take the ad's clicks.
 */
public class NativeADUnifiedAdInfoView extends LinearLayout {

    public ImageView mIcon;
    public TextView mTitle;
    public TextView mDesc;
    public Button mAction;

    public NativeADUnifiedAdInfoView(Context context) {
        this(context, null);
    }

    public NativeADUnifiedAdInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeADUnifiedAdInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int iconSize = dp(40);
        mIcon = new ImageView(context);
        mIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mIcon, new LayoutParams(iconSize, iconSize));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        mTitle = new TextView(context);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mDesc = new TextView(context);
        mDesc.setSingleLine(true);
        mDesc.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(mTitle);
        texts.addView(mDesc);
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.leftMargin = dp(8);
        textParams.rightMargin = dp(8);
        addView(texts, textParams);

        mAction = new Button(context);
        addView(mAction, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setAdInfo(NativeUnifiedADData ad) {
        mTitle.setText(ad.getTitle());
        mDesc.setText(ad.getDesc());
        if (TextUtils.isEmpty(ad.getIconUrl())) {
            mIcon.setVisibility(View.GONE);
        } else {
            mIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(ad.getIconUrl()).into(mIcon);
        }
        updateAdAction(ad);
    }

    public List<View> getClickableViews() {
        List<View> views = new ArrayList<>();
        views.add(mIcon);
        views.add(mTitle);
        views.add(mAction);
        return views;
    }

    /** The button names what a click on the ad does. */
    public void updateAdAction(NativeUnifiedADData ad) {
        mAction.setText("查看详情");
    }

    /** Slides the panel in from below while fading it in. */
    public void playAnim() {
        setAlpha(0f);
        setTranslationY(getHeight() > 0 ? getHeight() : dp(40));
        animate().alpha(1f).translationY(0f).setDuration(300).start();
    }

    public void resetUI() {
        animate().cancel();
        setAlpha(1f);
        setTranslationY(0f);
    }
}
