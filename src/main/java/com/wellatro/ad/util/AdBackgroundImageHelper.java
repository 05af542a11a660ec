/*
 * Prepares full-screen background images for scroll ads in a news list. updateBackgroundAd picks
 * template-37 ad cards and hands each one to handleBackgroundAd. That method records the list
 * view's screen position and measured size in static fields, then, on the logic thread, either
 * downloads the image or decodes and fits the cached one. Finished bitmaps are kept in
 * backgroundAdMap by ad id, and ScrollAdScaleFinishEvent is posted. The size fields must be
 * recorded before handleBackgroundBitmap runs, because a width of 0 there returns null.
 */
package com.wellatro.ad.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.ScrollAdScaleFinishEvent;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.BitmapUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class AdBackgroundImageHelper {
    // 滚动广告相关 静态变量
    public static int mListViewStartH = 278;
    /**
     * Width and height of the list view, as last measured by handleBackgroundAd;
     * handleBackgroundBitmap scales every image to this size.
     */
    public static int[] mListViewWH = new int[]{0, 0};
    /**
     * Fitted bitmaps keyed by ad id; an entry here stops the same ad from being decoded again.
     */
    public static LongSparseArray<Bitmap> backgroundAdMap = new LongSparseArray<>();

    public static void updateBackgroundAd(View mListView, List<Card> newsList) {
        for (Card card : newsList) {
            if (card instanceof AdvertisementCard) {
                AdvertisementCard adCard = (AdvertisementCard) card;
                if (adCard.getTemplate() == 37) {
                    handleBackgroundAd(mListView, adCard);
                }
            }
        }
    }

    public static void handleBackgroundAd(View mListView, final AdvertisementCard backgroundAd) {
        if (mListView == null || backgroundAd == null) {
            return;
        }

        int[] location = new int[2];
        // 获取mListView的初始y值。
        mListView.getLocationOnScreen(location);
        // The y value is stored before the view's size so that scroll handling can read the list's
        // starting offset on screen.
        mListViewStartH = location[1];
        mListViewWH[0] = mListView.getMeasuredWidth();
        mListViewWH[1] = mListView.getMeasuredHeight();

        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                // With no local path yet, the image is only downloaded; the download callback sets
                // backgroundImagePath and posts its own event, and fitting happens on a later
                // call.
                if (!TextUtils.isEmpty(backgroundAd.backgroundImagePath)) {
                    if (backgroundAdMap.get(backgroundAd.getAid()) != null) {
                        return;
                    }

                    handleBackgroundBitmap(backgroundAd);
                } else {
                    AdImageDownloadUtil.downloadAdBackgroundImage(backgroundAd, null);
                }
            }
        });
    }

    @Nullable
    public static Bitmap handleBackgroundBitmap(AdvertisementCard backgroundAd) {
        if (backgroundAd == null) {
            return null;
        }

        String filePath = backgroundAd.backgroundImagePath;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap != null) {
            int listViewW = mListViewWH[0];
            int listViewH = mListViewWH[1];
            int[] bitmapWH = getImageWidthHeight(filePath);
            if (listViewW == 0 || bitmapWH[0] == 0) {
                return null;
            }

            // Worked example: list 1080x1200 (ratio 1.11, under 1.35) and image 900x1600. Because
            // 1080 > 900, fixW = 990 < 1080, so fixRatio = 1080/990 ≈ 1.09 and the bitmap is
            // stretched to 990x1600. Then bitmapH ≈ 1745 > 1200, so it is cropped and finally
            // scaled to 1080x1200.
            float fixRatio = listViewW / (float) bitmapWH[0]; // list宽度与图片宽度的缩放比例
            if ((listViewH / (float) listViewW) < 1.35 && listViewW > bitmapWH[0]) {
                // 设置最大1.1倍压缩
                int fixW = (int) (bitmapWH[0] * 1.1);
                if (fixW < listViewW) {
                    fixRatio = listViewW / (float) fixW;
                    bitmap = Bitmap.createScaledBitmap(bitmap, fixW, bitmapWH[1], true);
                }
            }

            // bitmapH uses the file's original height from getImageWidthHeight, not the height of
            // a bitmap scaled above.
            int bitmapH = (int) (bitmapWH[1] * fixRatio);
            if (bitmapH > listViewH) {
                bitmap = BitmapUtils.cutBitmapWithRect(bitmap, fixRatio, listViewW, listViewH);
            }

            // The final bitmap always matches the list view's exact size, whatever its aspect
            // ratio.
            bitmap = Bitmap.createScaledBitmap(bitmap, listViewW, listViewH, true);

            if (bitmap != null) {
                backgroundAdMap.put(backgroundAd.getAid(), bitmap);
                EventBus.getDefault().post(new ScrollAdScaleFinishEvent(backgroundAd));
            }
        }

        return bitmap;
    }

    /**
     * Reads only the image header through inJustDecodeBounds, so no pixels are loaded. It returns
     * {width, height}, and the values are not positive when the file can't be read.
     */
    public static int[] getImageWidthHeight(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        int[] hw = new int[]{opts.outWidth, opts.outHeight};
        return hw;
    }
}
