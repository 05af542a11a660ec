/*
 * Builds ad background bitmaps sized to a container view and caches them in memory by ad id.
 * prepareBackground records the container's screen position and measured size in shared static
 * fields. It then runs on a background thread, where it skips ads already cached, decodes and
 * resizes a local image, or starts a download when no path is set. loadBackgroundBitmap reads
 * those static sizes, so they must be set before it runs. On success it stores the bitmap in
 * bitmapCache and posts an AdImageReadyEvent. bindTemplateBackgrounds applies this to each ad card
 * whose template is 37.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdImageDownloadUtil;
import com.wellatro.news.data.card.Card;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.thread.ThreadUtils;

/**
 * 将背景图预处理到正确的大小，选择一定的缩放并对不合适的区域进行裁切
 */
public final class AdBackgroundUtil {
    /**
     * Keyed by getAid(); in this class entries are only added, by loadBackgroundBitmap, and never
     * removed.
     */
    public static LongSparseArray<Bitmap> bitmapCache = new LongSparseArray<>();
    /**
     * Overwritten with the container's on-screen Y position on each prepareBackground call; it is
     * not read in this class.
     */
    public static int screenTop = 278;
    /**
     * Container width and height, zero until prepareBackground runs; a zero width makes
     * loadBackgroundBitmap return null.
     */
    public static int[] screenSize = {0, 0};

    public static int[] getImageSize(String imgPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static void prepareBackground(View containerView, final AdvertisementCard card) {
        if (containerView == null || card == null) {
            return;
        }
        int[] location = new int[2];
        // The size is captured on the calling thread because the later work runs on another thread
        // and reads these shared statics.
        containerView.getLocationOnScreen(location);
        screenTop = location[1];
        screenSize[0] = containerView.getMeasuredWidth();
        screenSize[1] = containerView.getMeasuredHeight();

        Runnable r = new Runnable() {
            @Override
            public void run() {
                // preload and resize the background
                if (!TextUtils.isEmpty(card.backgroundImagePath)) {
                    // A cached bitmap for this ad id means the work is already done, so the image
                    // is not decoded again.
                    Bitmap bitmap = bitmapCache.get(card.getAid());
                    if (bitmap != null) {
                        return;
                    }
                    loadBackgroundBitmap(card);
                } else {
                    // download the background image
                    AdImageDownloadUtil.downloadImage(card, null);
                }
            }
        };
        ThreadUtils.exec(r);
    }

    /**
     * 把背景图处理好缓存到内存，然后把处理后的bitmap返回.
     *
     * @param ad AdvertisementCard
     */
    @Nullable
    public static Bitmap loadBackgroundBitmap(AdvertisementCard ad) {
        if (ad == null) {
            return null;
        }

        String accImgPath = ad.backgroundImagePath;
        //create a bitmap from filePath
        Bitmap bitmap = BitmapFactory.decodeFile(accImgPath);
        // A failed decode returns null and leaves the cache untouched.
        if (bitmap == null) {
            return bitmap;
        }

        int screenWidth = screenSize[0];
        int screenHeight = screenSize[1];
        // These are the file's original dimensions, and the code below keeps using them even after
        // the bitmap is stretched.
        int[] bitmapWH = getImageSize(accImgPath);
        if (screenWidth == 0 || bitmapWH[0] == 0) {
            return null;
        }

        // Fits the width first, for example a 1080 wide container and a 720 wide image give s =
        // 1.5.
        float s = screenWidth / (bitmapWH[0] * 1.0f);//先宽度缩放
        // When the container is less than 1.35 times as tall as it is wide and wider than the
        // image, the image width is stretched by 10% if that stays below the container width, and
        // s is recomputed. For example, a 1080x1200 container and a 720 wide image give scaleW =
        // 792, so s = 1080/792 ≈ 1.36.
        if (screenHeight / (screenWidth * 1f) < 1.35 && screenWidth > bitmapWH[0]) {
            // 高宽比较小时，宽度先放大10%
            int scaleW = (int) (bitmapWH[0] * 1.1);
            if (scaleW < screenWidth) {
                bitmap = Bitmap.createScaledBitmap(bitmap, scaleW, bitmapWH[1], true);
                s = screenWidth / (scaleW * 1.0f);//先宽度缩放
            }
        }

        // A 720x1600 image with s = 1.5 gives 2400, which is taller than a 1920 container, so the
        // bitmap is scaled and cropped first.
        int newHeight = (int) (bitmapWH[1] * s);
        if (newHeight > screenHeight) {//图片高度超出容器时进行缩放裁切
            bitmap = BitmapScaler.scaleAndCrop(bitmap, s, screenWidth, screenHeight);
        }

        //使用createScaledBitmap适配屏幕，避免其他屏幕上显示变形
        bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
        // The last createScaledBitmap forces exactly the container size. The cache put happens
        // before the event is posted, so a lookup when the event arrives finds the bitmap.
        if (bitmap != null) {
            bitmapCache.put(ad.getAid(), bitmap);
            EventBus.getDefault().post(new AdImageReadyEvent(ad));
        }
        return bitmap;
    }

    /**
     * cards must not be null. Each matching ad card gets its own background task, and every task
     * writes the same container size.
     */
    public static void bindTemplateBackgrounds(View containerView, List<Card> cards) {
        for (Card card : cards) {
            if (card instanceof AdvertisementCard) {
                AdvertisementCard advCard = (AdvertisementCard) card;
                if (advCard.getTemplate() == 37) {
                    prepareBackground(containerView, advCard);
                }
            }
        }
    }
}
