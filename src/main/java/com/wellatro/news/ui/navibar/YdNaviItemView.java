/*
 * Navigation bar item whose children come from a layout that the caller passes to inflateLayout.
 * That layout may contain a red point image, a title and an optional wave point. setDrawable
 * chooses the indicator: when the layout has a wave point it starts the wave animation and ignores
 * the drawable, and otherwise it sets the drawable as the red point's background. The static
 * sWaveShown flag is shared by every instance, so the first-wave effect is not per item.
 */
package com.wellatro.news.ui.navibar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.ui.widgets.imageview.WaveCircleView;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * This is a navigation item view.
 * Consisted of redpoint / text.
 */
public class YdNaviItemView extends ConstraintLayout {
    private Context context;
    private ImageView redPointView;
    private YdTextView titleView;
    private WaveCircleView wavePoint;
    /**
     * Static, so one item playing the first wave stops every other item from playing it.
     */
    private static volatile boolean sWaveShown = false;

    public YdNaviItemView(Context context) {
        super(context);
        this.context = context;
    }

    public YdNaviItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public YdNaviItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Must be called before setDrawable, getTextView or getImageView, because until then the child
     * fields are null. Inflating with this as root attaches the layout's children directly to this
     * view.
     */
    public void inflateLayout(@LayoutRes int layoutInflateId) {
        View v = LayoutInflater.from(context).inflate(layoutInflateId, this);
        redPointView = v.findViewById(R.id.red_point);
        titleView = v.findViewById(R.id.navi_title);
        wavePoint = v.findViewById(R.id.wave_point);
    }

    /**
     * 波动动画
     */
    private void startWaveAnimation() {
        // With no wave point in the layout, the call does nothing.
        if (wavePoint != null) {
            wavePoint.setVisibility(VISIBLE);
            wavePoint.setStyle(Paint.Style.FILL);
            wavePoint.setColor(Color.parseColor("#FF684F"));
            wavePoint.setInterpolator(new LinearOutSlowInInterpolator());
            wavePoint.start();
            if (!sWaveShown) {//Only on the first call in this process.
                wavePoint.playFirstWave();
                sWaveShown = true;
            }
        }
    }


    /**
     * set background for redPointView, or start the wave animation when a wave point exists
     */
    public void setDrawable(Drawable result) {
        // The wave point takes priority; if the layout has no red_point and no wave_point,
        // redPointView is null and the next branch throws.
        if (wavePoint != null) {
            startWaveAnimation();//Wave point
            return;
        }
        redPointView.setBackgroundDrawable(result);
    }

    /**
     * @return titleView
     */
    public TextView getTextView() {
        return titleView;
    }

    /**
     * Returns the red point view, or null before inflateLayout or when the layout has no
     * red_point.
     */
    public ImageView getImageView() {
        return redPointView;
    }
}
