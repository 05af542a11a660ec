// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// an express ad drawn by the SDK: the template layout (if any), then the title and a row of the
// ad's images, sized and padded as asked. It tells its listener once every image is loaded
// (onRenderSuccess) or one fails (error 211).
package com.mob.adsdk.msad.nativ.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mob.adsdk.R;
import com.mob.adsdk.msad.nativ.ExpressAdListener;
import com.mob.adsdk.msad.nativ.NativeAdModel;
import com.mob.adsdk.nativ.express.ExpressAdPadding;
import com.mob.adsdk.nativ.express.MobADSize;
import com.mob.adsdk.network.ThreadPools;
import com.mob.tools.utils.BitmapHelper;
import com.mob.tools.utils.ResHelper;

import java.util.List;

public class ExpressAdView {
    private final Activity activity;
    private final NativeAdModel adModel;
    private final ExpressAdListener listener;
    private final LinearLayout adView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int imagesLeft;
    private boolean failed;

    public ExpressAdView(Activity activity, NativeAdModel adModel, MobADSize size, ExpressAdPadding padding, ExpressAdListener listener) {
        this(activity, adModel, size, padding, listener, 0, true, 1);
    }

    protected ExpressAdView(Activity activity, NativeAdModel adModel, MobADSize size, ExpressAdPadding padding,
                            ExpressAdListener listener, int layoutId, boolean showTitle, int imageCount) {
        this.activity = activity;
        this.adModel = adModel;
        this.listener = listener;
        adView = new LinearLayout(activity);
        adView.setOrientation(LinearLayout.VERTICAL);
        if (size != null) {
            adView.setLayoutParams(new ViewGroup.LayoutParams(toPx(size.getWidth()), toPx(size.getHeight())));
        }
        if (padding != null) {
            adView.setPadding(ResHelper.dipToPx(activity, padding.getLeft()), ResHelper.dipToPx(activity, padding.getTop()),
                    ResHelper.dipToPx(activity, padding.getRight()), ResHelper.dipToPx(activity, padding.getBottom()));
        }
        if (layoutId != 0) {
            LayoutInflater.from(activity).inflate(layoutId, adView, true);
        }
        if (showTitle) {
            TextView title = (TextView) adView.findViewById(R.id.titleTv);
            if (title == null) {
                title = new TextView(activity);
                adView.addView(title);
            }
            title.setText(adModel.getTitle());
        }
        loadImages(Math.min(imageCount, adModel.getImageUrls().size()));
    }

    private int toPx(int dp) {
        return dp < 0 ? dp : ResHelper.dipToPx(activity, dp);
    }

    private void loadImages(int count) {
        imagesLeft = count;
        if (count == 0) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRenderSuccess(ExpressAdView.this);
                    }
                }
            });
            return;
        }
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        adView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        List<String> urls = adModel.getImageUrls();
        for (int i = 0; i < count; i++) {
            final ImageView image = new ImageView(activity);
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            final String url = urls.get(i);
            ThreadPools.executor.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapHelper.getBitmap(activity, url);
                    } catch (Throwable th) {
                        bitmap = null;
                    }
                    final Bitmap loaded = bitmap;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onImage(image, loaded);
                        }
                    });
                }
            });
        }
    }

    private void onImage(ImageView image, Bitmap bitmap) {
        if (failed) {
            return;
        }
        if (bitmap == null) {
            failed = true;
            if (listener != null) {
                listener.onAdError(211, "内容加载出错");
            }
            return;
        }
        image.setImageBitmap(bitmap);
        if (--imagesLeft == 0 && listener != null) {
            listener.onRenderSuccess(this);
        }
    }

    public View getAdView() {
        return adView;
    }

    public NativeAdModel getAdModel() {
        return adModel;
    }
}
