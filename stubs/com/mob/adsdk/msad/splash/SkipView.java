// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// the "skip" button of a splash ad, showing the seconds left.
package com.mob.adsdk.msad.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SkipView extends TextView {

    public SkipView(Context context) {
        super(context);
    }

    public SkipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSecondsLeft(int seconds) {
        setText("跳过 " + seconds);
    }
}
