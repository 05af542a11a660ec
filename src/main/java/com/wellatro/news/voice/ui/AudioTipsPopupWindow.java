/*
 * Shows a small popup holding one guide image, sized to the image's natural size, below an anchor
 * view and shifted left by the image width, then closes it after five seconds.
 */
package com.wellatro.news.voice.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.jalrelia.wellatro.R;
import com.wellatro.news.util.ResourceUtil;

public class AudioTipsPopupWindow extends PopupWindow {
    public Context context;
    public ImageView imageView;

    public AudioTipsPopupWindow(Context context) {
        this.context = context;

        imageView = new ImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.tts_guide));
        int width = imageView.getDrawable().getIntrinsicWidth();
        int height = imageView.getDrawable().getIntrinsicHeight();

        setContentView(imageView);
        // The window takes the drawable's intrinsic pixel size, since the wrap-content layout
        // params alone do not size a popup.
        setWidth(width);
        setHeight(height);
        // Touches outside the popup dismiss it.
        setOutsideTouchable(true);
    }


    public void show(final View anchor,final int offX,final int offY) {
        // Posting to the anchor runs after the anchor's pending layout work, so it has a position
        // to drop down from.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                // Example: a 300 px wide image with offX 40 gives xoff -260, moving the popup 260
                // px left of the anchor's left edge.
                int xoff = -imageView.getDrawable().getIntrinsicWidth()+offX;
                anchor.getHeight();
                // A failure to show is ignored and the close timer is still scheduled; it
                // dismisses only if the popup is showing.
                try {
                    showAsDropDown(anchor, xoff, 0);
                } catch (Exception e) {
                }
                autoClose(5);
            }
        });
    }

    /**
     * Built without a Looper argument, so it uses the looper of the thread that constructs the
     * popup.
     */
    public Handler handler = new Handler();

    public final void autoClose(int sec) {
        // Zero or negative seconds schedule nothing, leaving the popup open until touched outside.
        if (sec <= 0) {
            return;
        }
        handler.postDelayed(()->{
            if (isShowing()) {
                dismiss();
            }
            // After running, any other callbacks still queued on this handler are removed too.
            handler.removeCallbacksAndMessages(null);
        }, sec * 1000L);
    }
}
