/*
 * Builds a floating ad view from an AdvertisementCard, using only images already in the local
 * cache. The constructor runs init, which inflates the layout, styles the ad tag and chooses
 * between the GIF view and the static image view based on the card's template. If the cached image
 * is missing, too small or cannot be decoded, frameLayout is set to null, so getView returns null.
 * Taps on either image view are sent to BuoyAdAction.clickAd, and taps on the close button are
 * sent to clickClose.
 */
package com.wellatro.ad.buoy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.BaseAdCardDbORMUtil;
import com.wellatro.ad.db.IconDbORMUtil;
import com.wellatro.ad.ui.AdResourceDownloadManager;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.LogUtils;

import java.io.File;

public class BuoyAd {


    public Context mContext;
    public RelativeLayout frameLayout;
    public ImageView adImageView;
    public YdNetworkImageView adGifView;
    public AdvertisementCard mAdvertisementCard;
    public View closeView;// close按钮
    public View adLogo;// 广告标签
    public BuoyAdAction mAction;
    public boolean isHome;

    /**
     * init runs at the end because it reads mContext, mAdvertisementCard and isHome, so these must
     * be assigned first.
     */
    public BuoyAd(Context context, AdvertisementCard ad, BuoyAdAction action, boolean isHome) {
        mContext = context;
        mAdvertisementCard = ad;
        mAction = action;
        this.isHome = isHome;
        init();
    }

    public final void init() {

        frameLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.ad_buoy_layout, null);
        adImageView = frameLayout.findViewById(R.id.ad_image);
        adGifView = frameLayout.findViewById(R.id.buoy_gif);
        closeView = frameLayout.findViewById(R.id.ad_close);
        adLogo = frameLayout.findViewById(R.id.ad_logo);
        // Gives the tag drawable a 1-pixel border in the ad_tag_text colour before it is set as
        // the logo background.
        GradientDrawable gradientDrawable = (GradientDrawable) frameLayout.getResources().getDrawable(R.drawable.ad_dynamic_tag);
        gradientDrawable.setStroke(1, frameLayout.getResources().getColor(R.color.ad_tag_text));
        // setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            adLogo.setBackground(gradientDrawable);
        } else {
            adLogo.setBackgroundDrawable(gradientDrawable);
        }
        final String imagePath = mAdvertisementCard.getImageUrl();
        // Cards with template 38 are shown through the GIF view, and all other cards through the
        // plain ImageView.
        if (mAdvertisementCard.getTemplate() == 38) {
            adGifView.setVisibility(View.VISIBLE);
            adImageView.setVisibility(View.GONE);
            adGifView.withStrokeWidth(0);
            String localPath = BaseAdCardDbORMUtil.getImagePathForAdCard(imagePath);
            // Both checks must pass: the file must exist in the cache and be at least 10×10.
            // Otherwise no view is offered, although listeners are still attached below.
            if (!(AdImageDownloadUtil.imageFileInCache(localPath) && ensureValidGif(localPath))) {
                frameLayout = null;
            } else {
                // On home, the cached file plays once. Elsewhere, Glide loads the remote URL and
                // shows only the first frame as a still image.
                if (isHome) {
                    adGifView.withImageFile(localPath).withGifLoopCount(1).build();
                } else {
                    /**
                     *  首次进来不循环播放动画
                     */
                    Glide.with(mContext).load(imagePath).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (resource instanceof GifDrawable) {
                                adGifView.setImageBitmap(((GifDrawable) resource).getFirstFrame());
                            }
                        }
                    });
                }
            }
        } else {
            adImageView.setVisibility(View.VISIBLE);
            adGifView.setVisibility(View.GONE);
            String localPath = BaseAdCardDbORMUtil.getImagePathForAdCard(imagePath);
            if (AdImageDownloadUtil.imageFileInCache(localPath)) {
                File image = new File(localPath);
                Bitmap bitmap = BitmapFactory.decodeFile(localPath);
                // A cached file that will not decode is deleted and downloaded again to the same
                // path. This call shows nothing and returns before any click listeners are set.
                if (bitmap == null) {
                    try {
                        image.delete();
                        AdResourceDownloadManager.getInstance().enqueueDownloadRequest(imagePath, localPath,
                                new AdResourceDownloadManager.AdResourceDownloadListener() {
                                    @Override
                                    public void onDownloadFinished(String url, String localPath) {
                                        // The icon database is updated only when the new file is
                                        // actually present, so a failed or partial download leaves
                                        // no record.
                                        if (AdImageDownloadUtil.imageFileInCache(localPath)) {
                                            IconDbORMUtil.getInstance().updateImageLocalCacheFileInfo(url, localPath);
                                        }
                                    }

                                    @Override
                                    public void onDownloadFailed(String url) {

                                    }
                                });
                    } catch (Exception e) {

                    }
                    frameLayout = null;
                    return;
                }
                adImageView.setImageBitmap(bitmap);
            } else {
                frameLayout = null;
            }
        }
        // Both image views report the same card, so whichever one is visible handles the tap.
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAction != null) {
                    mAction.clickAd(mAdvertisementCard);
                }
            }
        });

        adGifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAction != null) {
                    mAction.clickAd(mAdvertisementCard);
                }
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAction != null) {
                    mAction.clickClose(mAdvertisementCard);
                }
            }
        });
    }


    /**
     * Returns null when init found no usable image, so callers must check the result before adding
     * it to a layout.
     */
    public View getView() {
        return frameLayout;
    }

    public boolean isHome() {
        return isHome;
    }

    /**
     * Decodes only the image header to read its size, without loading pixels. A 200×8 file returns
     * false. An unreadable file also returns false, because the decoder reports -1 for both sizes.
     */
    public static boolean ensureValidGif(String image_path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只获取图片的尺寸信息，不获取具体的图片内容
        BitmapFactory.decodeFile(image_path, options);
        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        if (imgWidth < 10 || imgHeight < 10 ) {
            String msg = "Gif's width or height is < 10 ";
            LogUtils.e("AdvertisementLog", msg);
            return false;
        }
        return true;
    }

    /**
     * Receives the card for ad taps and close taps. A null action makes all three listeners do
     * nothing.
     */
    public interface BuoyAdAction {
        void clickAd(AdvertisementCard mAdvertisementCard);

        void clickClose(AdvertisementCard mAdvertisementCard);
    }
}
