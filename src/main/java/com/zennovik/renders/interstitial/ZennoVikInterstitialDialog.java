package com.zennovik.renders.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennovik.R;
import com.zennovik.infos.ZennoVikAdInfo;
import com.zennovik.interfaces.XhChapingDialogInterface;
import com.zennovik.main.info.ZennoVikMobiAD;

/**
 * The original interstitial style: the ad image centred on a dimmed screen with a close button in
 * its corner. A tap on the image is a click that jumps; the close button closes.
 */
public class ZennoVikInterstitialDialog extends Dialog {
    public final Bitmap bitmap;
    public final ZennoVikMobiAD zennoVikMobiAD;
    public final ZennoVikAdInfo zennoVikAdInfo;
    public final int width;
    public final int height;
    public final String videoPath;
    public final String url;
    public final Context adContext;
    public XhChapingDialogInterface mgChapingDialogInterface;

    public ZennoVikInterstitialDialog(@NonNull Context context, int themeResId,
                                      Bitmap bitmap,
                                      ZennoVikMobiAD zennoVikMobiAD,
                                      ZennoVikAdInfo zennoVikAdInfo,
                                      int width, int height,
                                      String path, String url,
                                      Context adContext) {
        super(context, themeResId);
        this.bitmap = bitmap;
        this.zennoVikMobiAD = zennoVikMobiAD;
        this.zennoVikAdInfo = zennoVikAdInfo;
        this.width = width;
        this.height = height;
        this.videoPath = path;
        this.url = url;
        this.adContext = adContext;
    }

    public void setInterface(XhChapingDialogInterface dialogInterface) {
        this.mgChapingDialogInterface = dialogInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xh_chaping_info);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        }
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        float density = getContext().getResources().getDisplayMetrics().density;

        FrameLayout card = new FrameLayout(getContext());
        int cardWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        int cardHeight = width > 0 && height > 0 ? cardWidth * height / width : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(cardWidth, cardHeight, Gravity.CENTER);
        root.addView(card, cardParams);

        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setAdjustViewBounds(true);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        }
        image.setOnClickListener(v -> {
            if (mgChapingDialogInterface != null) {
                mgChapingDialogInterface.onClick(true);
            }
        });
        card.addView(image, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView close = new TextView(getContext());
        close.setText("\u00D7");
        close.setTextColor(Color.WHITE);
        close.setTextSize(20);
        close.setGravity(Gravity.CENTER);
        close.setBackgroundColor(Color.parseColor("#66000000"));
        int closeSize = (int) (28 * density);
        close.setOnClickListener(v -> {
            if (mgChapingDialogInterface != null) {
                mgChapingDialogInterface.onClose();
            } else {
                dismiss();
            }
        });
        card.addView(close, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));
    }
}
