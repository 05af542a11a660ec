// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// shows a splash ad's downloaded image over the activity for five seconds; the skip view ends
// it early. Without a downloaded image it reports error 211.
package com.mob.adsdk.msad.splash;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mob.adsdk.utils.AdCacheStore;

public class SplashAdShower {
    private static final int SHOW_SECONDS = 5;

    private final AdListener listener;
    private final View skipView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView imageView;
    private int secondsLeft = SHOW_SECONDS;
    private boolean dismissed;

    public SplashAdShower(Activity activity, SplashAdModel model, AdListener listener, View skipView) {
        this.listener = listener;
        this.skipView = skipView;
        String path = AdCacheStore.get(model.getData());
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (bitmap == null || content == null) {
            if (listener != null) {
                listener.onAdError(211, "内容加载出错");
            }
            return;
        }
        imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SplashAdShower.this.listener != null) {
                    SplashAdShower.this.listener.onADClicked();
                }
            }
        });
        content.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (skipView.getParent() == null) {
            content.addView(skipView);
        } else {
            skipView.bringToFront();
        }
        skipView.setVisibility(View.VISIBLE);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (listener != null) {
            listener.onADPresent();
        }
        tick();
    }

    private void tick() {
        if (dismissed) {
            return;
        }
        if (secondsLeft <= 0) {
            dismiss();
            return;
        }
        if (skipView instanceof SkipView) {
            ((SkipView) skipView).setSecondsLeft(secondsLeft);
        }
        secondsLeft--;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick();
            }
        }, 1000);
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacksAndMessages(null);
        if (imageView != null && imageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        skipView.setVisibility(View.GONE);
        if (listener != null) {
            listener.onADDismissed();
        }
    }
}
