/*
 * Builds a floating ad overlay from an inflated layout. The constructor stores the card, the
 * listener and an optional local image path, then initViews does the rest. For templates 97 and 98
 * it uses the animated image view, and for any other template the still image view. It loads the
 * cached file into that view, sizes it from the screen's shorter side and a fixed aspect ratio,
 * and wires clicks to the listener. When the file is missing, cannot be decoded or is too small,
 * rootLayout becomes null, so callers must check getRootLayout for null before showing it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

public class FloatingAdView {

    public Context context;
    /**
     * Ratios are width divided by height, so smaller values mean taller images.
     */
    public double minRatio = 0.5625;       // 9 / 16
    public double defaultRatio = 0.8181818181818182;     //9 / 11
    public double maxRatio = 1.7777777777777777;     //16 / 9
    public AdvertisementCard card;
    public FloatingAdListener listener;
    public View maskView;
    public ImageView imageView;
    public YdNetworkImageView gifView;
    public View closeView;
    public View logoView;
    public RelativeLayout rootLayout;
    /**
     * Optional path supplied by the caller. When non-empty it replaces the cache lookup for the
     * card's image URL.
     */
    public String localPath;

    public interface FloatingAdListener {
        void onAdClick(AdvertisementCard card);
        void onCloseClick();
    }

    public FloatingAdView(Context context, AdvertisementCard card, FloatingAdListener listener, String imagePath) {
        this.context = context;
        this.card = card;
        this.listener = listener;
        this.localPath = imagePath;
        // initViews runs inside the constructor, so card must already be non-null and context must
        // be able to inflate layouts.
        initViews();
    }

    public static int[] calculateImageSize(double ratio) {
        // Width is the shorter screen side minus the margin on both sides, and height follows from
        // the ratio. For example, a 1080-pixel side and a 30-pixel margin give a width of 1020;
        // with ratio 0.818 the height is 1246 after truncation.
        int adWidth = (int) (Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) - 2 * AdSplashManager.getAppContext().getResources().getDimension(R.dimen.ad_floating_left_margin));
        int adHeight = (int)(adWidth / ratio);
        LogUtils.d("FloatingAdLog", "calculateImageSize : " + adWidth + ", " + adHeight);
        return new int[]{adWidth, adHeight};
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public final void initViews() {
        // Inflated without a parent, so the caller decides where the root is attached.
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.ad_floating_layout, null);
        maskView = rootLayout.findViewById(R.id.ad_floating_mask);
        imageView = rootLayout.findViewById(R.id.ad_floating_image);
        gifView = rootLayout.findViewById(R.id.ad_floating_gif);
        // 禁用占位图
        gifView.setPlaceholderResId(0);
        closeView = rootLayout.findViewById(R.id.ad_floating_close);
        logoView = rootLayout.findViewById(R.id.ad_floating_logo);

        // 默认广告大小
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // This default size is applied to the animated view. The still image view is sized later
        // from the decoded bitmap.
        int[] adSize = calculateImageSize(defaultRatio);
        layoutParams.width = adSize[0];
        layoutParams.height = adSize[1];
        gifView.setLayoutParams(layoutParams);

        // 设置广告图或者gif
        String imageUrl = card.getImageUrl();
        if (card.getTemplate() == 97 || card.getTemplate() == 98) {
            // gif图
            gifView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            String localCachePath = AdCacheManager.findLocalCachePath(imageUrl);
            // A non-empty caller path takes priority over the path found in the cache.
            if (!TextUtils.isEmpty(this.localPath)) {
                localCachePath = this.localPath;
            }
            // The file must be cached and its decoded bounds must be at least 10 by 10 pixels.
            // Otherwise rootLayout is nulled to signal that the ad cannot be shown.
            if (AdImageDownloadUtil.imageFileInCache(localCachePath) && isGifSizeValid(localCachePath)) {
                try {
                    // Load errors are only printed, and rootLayout stays in place.
                    gifView.withLocalPath(localCachePath).build();
                } catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                rootLayout = null;
            }
        } else {
            // 单图
            imageView.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
            String localCachePath = AdCacheManager.findLocalCachePath(imageUrl);
            if (!TextUtils.isEmpty(this.localPath)) {
                localCachePath = this.localPath;
            }
            if (AdImageDownloadUtil.imageFileInCache(localCachePath)) {
                Bitmap image = BitmapFactory.decodeFile(localCachePath);
                // A null bitmap means the file is not a readable image. initViews then returns
                // early, before any click listener is installed.
                if (image == null) {
                    rootLayout = null;
                    return;
                }
                int imageWidth = image.getWidth();
                int imageHeight = image.getHeight();
                double adRatio = (double) imageWidth / imageHeight;          // 广告宽高比
                LogUtils.d("FloatingAdLog", "ImageSize : " + imageWidth + ", " + imageHeight + ", adRatio = " + adRatio);

                double imageRatio = defaultRatio;
                // Only ratios at or above the midpoint of the default and maximum, about 1.30,
                // switch to the wide ratio; everything else keeps the default. A 1280x720 image
                // (1.78) becomes wide, while a 720x1280 one (0.5625) stays at 0.818.
                if (!(adRatio <= (minRatio + defaultRatio) / 2) && adRatio >= (defaultRatio + maxRatio) / 2) {
                    imageRatio = maxRatio;
                }
                FrameLayout.LayoutParams imageViewLayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                int[] newImageSize = calculateImageSize(imageRatio);
                LogUtils.d("FloatingAdLog", "NewImageSize : " + newImageSize[0] + ", " + newImageSize[1] + ", imageRatio = " + imageRatio);
                imageViewLayoutParams.width = newImageSize[0];
                imageViewLayoutParams.height = newImageSize[1];
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(image);
            } else {
                rootLayout = null;
            }
        }

        // 设置点击事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(card);
                }
            }
        });
        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(card);
                }
            }
        });
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
    }

    public static boolean isGifSizeValid(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Decodes only the header bounds, without allocating pixels. On a decode failure outWidth
        // and outHeight are -1, so the check fails.
        BitmapFactory.decodeFile(imagePath, options);
        int adWidth = options.outWidth;
        int adHeight = options.outHeight;
        boolean valid = adWidth >= 10 && adHeight >= 10;
        if (!valid) {
            LogUtils.d("AdvertisementLog", "Gif's width or height is < 10 ");
        }
        return valid;
    }
}
