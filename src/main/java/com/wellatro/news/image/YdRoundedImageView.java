package com.wellatro.news.image;

import android.content.Context;
import android.util.AttributeSet;

/** A network image view drawn as an oval (a circle) or with a border. */
public class YdRoundedImageView extends YdNetworkImageView {

    public YdRoundedImageView(Context context) {
        super(context);
    }

    public YdRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YdRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOval(boolean oval) {
        withRoundAsCircle(oval);
    }

    public void setRounded(boolean rounded) {
        withRoundAsCircle(rounded);
    }

    public void setBorderWidth(int width) {
        withStrokeWidth(width);
    }

    public void setBorderColor(int color) {
        withStrokeColor(color);
    }
}
