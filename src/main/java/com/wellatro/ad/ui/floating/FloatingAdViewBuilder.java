/*
 * Inflates the floating ad layout for one card and fills it with the card's cached image, either
 * through the animated image view or as a decoded bitmap sized to the screen. All the work runs in
 * the constructor through init, and build then hands back the root layout. That root is null when
 * the image file is not cached or cannot be read, so callers must check it. Taps on the image pass
 * the card to FloatingAdAction.jumpAndCloseAd, while taps on the mask or the close button call
 * closeAd.
 */
package com.wellatro.ad.ui.floating;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.BaseAdCardDbORMUtil;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;

public class FloatingAdViewBuilder {

    public Context mContext;
    public AdvertisementCard mAdvertisementCard;
    public FloatingAdAction mAction;
    public String mLocalPath;

    public RelativeLayout adRootLayout;//广告整体RootLayout
    public View adMask;//广告的Mask层
    public ImageView adImageView;//静态广告图片
    public YdNetworkImageView adGifView;//动态广告图
    public View adCloseView;//广告关闭按钮
    public View adLogo;//广告标签

    /**
     * Fixed width-to-height ratios the image box snaps to; calculateImageSize divides the box
     * width by the chosen ratio to get its height.
     */
    public double defRatio1 = 0.5625;
    public double defRatio2 = 0.8181818181818182;
    public double defRatio3 = 1.7777777777777777;

    public FloatingAdViewBuilder(Context context, AdvertisementCard advertisementCard, FloatingAdAction advertisementAction, String localPath) {
        mContext = context;
        mAdvertisementCard = advertisementCard;
        mAction = advertisementAction;
        mLocalPath = localPath;

        init();
    }

    public RelativeLayout build() {
        return adRootLayout;
    }

    public final void init() {
        adRootLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.ad_floating_layout, null);

        adMask = adRootLayout.findViewById(R.id.ad_floating_mask);
        adImageView = (ImageView) adRootLayout.findViewById(R.id.ad_floating_image);
        adGifView = (YdNetworkImageView) adRootLayout.findViewById(R.id.ad_floating_gif);
        adGifView.withStrokeWidth(0);
        adCloseView = adRootLayout.findViewById(R.id.ad_floating_close);
        adLogo = adRootLayout.findViewById(R.id.ad_floating_logo);

        FrameLayout.LayoutParams imgLP = (FrameLayout.LayoutParams) adImageView.getLayoutParams();
        // The initial size uses defRatio2, and the animated view receives this same params object.
        int[] imgH = calculateImageSize(defRatio2);
        imgLP.width = imgH[0];
        imgLP.height = imgH[1];
        adGifView.setLayoutParams(imgLP);
        String imageUrl = mAdvertisementCard.getImageUrl();

        // Templates 97 and 98 take the animated path; every other template is decoded as a still
        // bitmap.
        if (mAdvertisementCard.getTemplate() == 97 ||
                mAdvertisementCard.getTemplate() == 98) {      //gif广告

            adGifView.setVisibility(View.VISIBLE);
            adImageView.setVisibility(View.GONE);


            String image_path = BaseAdCardDbORMUtil.getImagePathForAdCard(imageUrl);
            // A non-empty local path passed to the constructor overrides the path derived from the
            // image URL.
            if(!TextUtils.isEmpty(mLocalPath)){
                image_path=mLocalPath;
            }


            // ensureValidGif rejects files whose bounds are under 10 pixels. A failed check nulls
            // the root, while an exception from build is only printed and leaves the root in
            // place.
            if (AdImageDownloadUtil.imageFileInCache(image_path) && ensureValidGif(image_path)) {
                try {

                    adGifView.withImageFile(image_path).build();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                adRootLayout = null;
            }

        } else {
            adImageView.setVisibility(View.VISIBLE);
            adGifView.setVisibility(View.GONE);

            String image_path = BaseAdCardDbORMUtil.getImagePathForAdCard(imageUrl);
            // Same local-path override as in the animated branch.
            if(!TextUtils.isEmpty(mLocalPath)){
                image_path=mLocalPath;
            }

            if (AdImageDownloadUtil.imageFileInCache(image_path)) {
                Bitmap bitmap = BitmapFactory.decodeFile(image_path);

                // Returning here also skips attaching the click listeners below, unlike the other
                // failure cases.
                if (bitmap == null) {
                    adRootLayout = null;
                    return;
                }
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                double adRatio = (double) w / (double) h;

                Log.d("FloatingAdLog", "ImageSize : " + w + ", " + h + ", adRatio = " + adRatio);

                double imageRatio;
                // The midpoints between the ratios, about 0.690 and 1.298, pick the snap ratio.
                // Example: a 1200x675 image has ratio 1.778, which is at or above 1.298, so
                // defRatio3 applies. A 600x800 image at 0.75 keeps defRatio2, as does any ratio
                // below 1.298.
                if (adRatio <= (defRatio1 + defRatio2) / 2) {
                    imageRatio = defRatio2;
                } else if (adRatio >= (defRatio2 + defRatio3) / 2) {
                    imageRatio = defRatio3;
                } else {
                    imageRatio = defRatio2;
                }

                FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) adImageView.getLayoutParams();
                int[] newImgH = calculateImageSize(imageRatio);

                Log.d("FloatingAdLog", "NewImageSize : " + newImgH[0] + ", " + newImgH[1] + ", imageRatio = " + imageRatio);

                imgParams.width = newImgH[0];
                imgParams.height = newImgH[1];
                adImageView.setLayoutParams(imgLP);

                adImageView.setImageBitmap(bitmap);
            } else {
                adRootLayout = null;
            }

        }

        // 广告点击
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAction != null) {
                    mAction.jumpAndCloseAd(mAdvertisementCard);
                }
            }
        });
        adGifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAction != null) {
                    mAction.jumpAndCloseAd(mAdvertisementCard);
                }
            }
        });
        // Tapping the mask closes the ad without the jump that image taps trigger.
        adMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAction != null) {
                    mAction.closeAd();
                }
            }
        });
        // 广告关闭
        adCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAction != null) {
                    mAction.closeAd();
                }
            }
        });
    }

    /**
     * Width is the shorter screen side minus twice the left-margin dimension, so the box fits
     * either orientation; height is width divided by ratio, truncated. Example: a shorter side of
     * 1080 px and a margin of 48 px give width 984, and defRatio2 then gives height 1202.
     */
    public static int[] calculateImageSize(double ratio) {
        int[] result = new int[2];
        result[0] = (int) (Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) - 2.0f * AdvertisementModule.getApplicationContext().getResources().getDimension(R.dimen.ad_floating_left_margin));
        result[1] = (int) ((double) result[0] / ratio);

        Log.d("FloatingAdLog", "calculateImageSize : " + result[0] + ", " + result[1]);
        return result;
    }

    public static boolean ensureValidGif(String image_path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the dimensions without allocating pixels. An unreadable
        // file leaves outWidth and outHeight at -1, which also fails the check below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image_path, options);
        if (options.outWidth < 10 || options.outHeight < 10) {
            LogUtils.e("AdvertisementLog", "Gif's width or height is < 10 ");
            return false;
        }
        return true;
    }

    /**
     * Callback supplied by the host; when mAction is null, taps do nothing.
     */
    public interface FloatingAdAction {
        void closeAd();

        void jumpAndCloseAd(AdvertisementCard advertisementCard);
    }

}
