/*
 * Shows one reward node in a progress row. A label's background and text reflect the reward type
 * and status, and a caption under it is styled by status. The owning LoveRewardProgressView feeds
 * node data through setPointImage and setPointText and sets a click listener. Taps on the inner
 * point layout are forwarded to that listener when one is set.
 */
package com.wellatro.news.ui.lovereward.presentation.rewardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.news.R;

import java.math.BigDecimal;

public class LoveRewardPointView extends LinearLayout {

    public TextView textPoint;
    public TextView imagePoint;
    public Context mContext;
    public LoveRewardPointListener mLoveRewardPointListener;
    public ConstraintLayout constraintLayout;

    public LoveRewardPointView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LoveRewardPointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public LoveRewardPointView(Context mContext, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        initView();
    }


    public void initView() {
        // The inflater is taken from the system service. Inflating with this view as root adds the
        // layout as children before the lookups below run.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_love_reward_point_view, this);
        textPoint = (TextView) findViewById(R.id.point_text);
        imagePoint = (TextView) findViewById(R.id.point_image);
        constraintLayout = (ConstraintLayout) findViewById(R.id.point_layout);

        // The click target is the inner ConstraintLayout, not this view, so taps outside
        // point_layout do nothing.
        constraintLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets a point be tapped before its owner assigns a listener,
                // without throwing.
                if (mLoveRewardPointListener != null) {
                    mLoveRewardPointListener.onLoveRewardPointListener();
                }
            }
        });
    }

    /**
     * isShowBottom only toggles the caption's visibility; the caption is still restyled by status
     * even while it is gone.
     */
    public void setPointText(int tacitValue, int status, boolean isShowBottom) {

        if (isShowBottom) {
            textPoint.setVisibility(View.VISIBLE);
        } else {
            textPoint.setVisibility(View.GONE);
        }

        // Status 0 shows the raw tacitValue at 12sp, so 30 becomes "30". A status outside 0 to 3
        // leaves the caption's text and style unchanged.
        if (status == 0) {
            textPoint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textPoint.setTextColor(Color.parseColor("#B88B3D"));
            textPoint.setText(String.valueOf(tacitValue));
        } else if (status == 1) {
            textPoint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textPoint.setTextColor(Color.parseColor("#FFFFFF"));
            textPoint.setBackgroundResource(R.drawable.shape_love_reward_yellow);
            textPoint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textPoint.setText("领取");
        } else if (status == 2) {
            // Status 2 shows a fixed label in the same size and color as status 0.
            textPoint.setText("已领取");
            textPoint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textPoint.setTextColor(Color.parseColor("#B88B3D"));
        } else if (status == 3) {
            // Status 3 is a bold 10sp label on the white shape, with a darker text color than
            // statuses 0 and 2.
            textPoint.setText("去获取");
            textPoint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textPoint.setTextColor(Color.parseColor("#93640A"));
            textPoint.setBackgroundResource(R.drawable.shape_love_reward_white);
            textPoint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }


    }

    /**
     * Type 1 is money in hundredths, e.g. num 100 shows "¥1.00" with two decimal places.
     * Types 2 to 4 pick icons. Status 0 is gray and any other status
     * is yellow.
     */
    public void setPointImage(int num, int status, int type) {
        // Money needs a non-zero num. Type 1 with num 0 falls through the type 2 to 4 checks,
        // matches none of them, and leaves the label untouched.
        if (num != 0 && type == 1) {
            // BigDecimal.valueOf(num, 2) divides by 100 exactly, so 1234 gives "12.34" and 5 gives
            // "0.05". toPlainString keeps exponent notation out of the text.
            String v = BigDecimal.valueOf(num, 2).toPlainString();
            imagePoint.setText("¥" + v);
            if (status == 0) {
                imagePoint.setBackgroundResource(R.mipmap.icon_point_money_gray);
            } else {
                imagePoint.setBackgroundResource(R.mipmap.icon_point_money_yellow);
            }
        } else if (type == 2) {
            if (status == 0) {
                imagePoint.setBackgroundResource(R.mipmap.icon_point_pill_gray);
            } else {
                imagePoint.setBackgroundResource(R.mipmap.icon_point_pill_yellow);
            }
        } else if (type == 3) {
            if (status == 0) {
                imagePoint.setBackgroundResource(R.mipmap.icon_point_novel_gray);
            } else {
                imagePoint.setBackgroundResource(R.mipmap.icon_point_novel_yellow);
            }
        } else if (type == 4){
            if (status == 0) {
                imagePoint.setBackgroundResource(R.mipmap.icon_point_shadow_gray);
            } else {
                imagePoint.setBackgroundResource(R.mipmap.icon_point_shadow_yellow);
            }
        }
    }

    public void setLoveRewardPointListener(LoveRewardPointListener listener) {
        mLoveRewardPointListener = listener;
    }

    /**
     * Single callback fired by a tap on point_layout.
     */
    public interface LoveRewardPointListener {
        void onLoveRewardPointListener();
    }
}
