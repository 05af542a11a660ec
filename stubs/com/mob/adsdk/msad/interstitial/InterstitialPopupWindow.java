// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// the popup that shows an interstitial ad in the middle of the activity.
package com.mob.adsdk.msad.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.mob.adsdk.R;

public class InterstitialPopupWindow extends PopupWindow {
    private final Activity activity;

    public InterstitialPopupWindow(Activity activity, int width, int height) {
        super(LayoutInflater.from(activity).inflate(R.layout.mob_banner_ad_layout, null), width, height, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
    }

    public static void bindClick(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public View findView(int id) {
        return getContentView().findViewById(id);
    }

    public void show() {
        if (!activity.isFinishing() && !isShowing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
