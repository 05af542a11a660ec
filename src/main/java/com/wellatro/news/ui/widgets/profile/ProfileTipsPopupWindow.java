/*
 * Tip popup whose content is a single image sized to the drawable's intrinsic dimensions. show
 * places it below an anchor view once the anchor's queued work runs, then schedules it to close
 * itself after five seconds.
 */
package com.wellatro.news.ui.widgets.profile;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;

public class ProfileTipsPopupWindow extends PopupWindow {
    public Context context;

    public ImageView imageView;

    public Handler handler = new Handler();

    /**
     * Width and height come from the drawable, since the popup has no other size source.
     * setOutsideTouchable(true) lets touches outside the popup reach it.
     */
    public ProfileTipsPopupWindow(Context context){
        this.context = context;
        imageView = new ImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageDrawable(ResourceUtil.getDrawable(2131231275));
        int width = imageView.getDrawable().getIntrinsicWidth();
        int height = imageView.getDrawable().getIntrinsicHeight();
        this.setContentView(imageView);
        this.setWidth(width);
        this.setHeight(height);
        this.setOutsideTouchable(true);
    }

    public void show(View anchor){
        // Posting to the anchor defers showing until the anchor's message queue runs. The popup
        // sits 9 dp left of the anchor, and any exception from showAsDropDown is swallowed, with
        // autoClose still scheduled.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                try {
                    showAsDropDown(anchor, -DensityUtil.dp2px(9.0F), 0);
                } catch (Exception e){
                }
                autoClose(5);
            }
        });
    }

    /**
     * Zero or negative seconds mean no auto-close. A value of 5, for example, dismisses the popup
     * after 5000 ms if it is still showing, then clears every pending callback on this handler.
     */
    public final void autoClose(int second){
        if (second <= 0){
            return;
        }
        handler.postDelayed(() -> {
            if (isShowing()) {
                dismiss();
            }
            handler.removeCallbacksAndMessages(null);
        }, second * 1000L);
    }


}
