package com.wellatro.news.push.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A news bar laid over the bottom of the home screen: the picture and text of one news item and a
 * close button. A tap on the bar opens the item, the close button only dismisses it.
 */
public class NaviBottomNewsPopupView extends LinearLayout {

    public interface ActionListener {
        void onClose();

        void onClick();
    }

    /**
     * What the bar shows: 1 a news item of the popular channel's hint, 2 a push that came while
     * the app was in front.
     */
    private int purpose;
    private final ImageView imageView;
    private final TextView textView;
    private final TextView closeView;

    public NaviBottomNewsPopupView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(10);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(0xF2FFFFFF);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(dp(48), dp(48)));

        textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.leftMargin = padding;
        textParams.rightMargin = padding;
        addView(textView, textParams);

        closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        closeView.setPadding(padding, 0, 0, 0);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPurpose(int purpose) {
        this.purpose = purpose;
    }

    /**
     * Shows the text and the picture (hidden when there is none) and routes the taps to the
     * listener.
     */
    public void setContent(String content, String image, final ActionListener listener) {
        textView.setText(content);
        if (TextUtils.isEmpty(image)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            Glide.with(getContext()).load(image).into(imageView);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
