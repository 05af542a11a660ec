package com.wellatro.customwidgets.dialogframent.keyboardpanelswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place of the soft keyboard for panels that replace it (emoji, gif): while showing it is as
 * high as the keyboard was, otherwise it takes no height.
 */
public class PanelFrameLayout extends FrameLayout {
    private int panelHeight;
    private boolean showing;

    public PanelFrameLayout(Context context) {
        super(context);
    }

    public PanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPanelHeight(int heightPx) {
        if (panelHeight != heightPx) {
            panelHeight = heightPx;
            requestLayout();
        }
    }

    public void setShowing(boolean showing) {
        if (this.showing != showing) {
            this.showing = showing;
            requestLayout();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!showing) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), 0);
            return;
        }
        if (panelHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(panelHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
