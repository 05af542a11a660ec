/*
 * Process-wide presenter that picks a random decoded festival image for the refresh header.
 * fetchImage checks the config's show rules and a retry limit. It then either serves a cached
 * bitmap or starts a background decode, reporting failure for the current call. Results of the
 * decode are shared through volatile flags, so images appear from the next fetch on. setView must
 * be called before fetching, and destroy clears the view.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.thread.NamedRunnable;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.longscreenshot.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class FestivalRefreshHeaderPresenter implements IRefreshHeaderWithImagePresenter {
    /**
     * After five decode runs that yield no bitmap, fetchImage stops trying and always reports
     * failure.
     */
    private static final int MAX_DECODE_TRY_COUNT = 5;
    private static volatile FestivalRefreshHeaderPresenter mInstance;
    private FestivalRefreshHeaderConfig festivalRefreshHeaderConfig;
    private List<Bitmap> bitmaps;
    private Random random;
    private IRefreshHeaderWithImageView view;
    /**
     * isImagesDecoding keeps two decodes from running at once; isImagesDecodedSuccess is set only
     * once bitmaps holds at least one image.
     */
    private volatile boolean isImagesDecoding;
    private volatile boolean isImagesDecodedSuccess;
    private AtomicInteger decodeTryCount;

    public static FestivalRefreshHeaderPresenter getInstance() {
        if (mInstance == null) {
            synchronized (FestivalRefreshHeaderPresenter.class) {
                if (mInstance == null) {
                    mInstance = new FestivalRefreshHeaderPresenter(FestivalRefreshHeaderConfig.getInstance());
                }
            }
        }
        return mInstance;
    }

    private FestivalRefreshHeaderPresenter(FestivalRefreshHeaderConfig festivalRefreshHeaderConfig) {
        this.festivalRefreshHeaderConfig = festivalRefreshHeaderConfig;
        bitmaps = new ArrayList<>();
        random = new Random();
        decodeTryCount = new AtomicInteger();
    }

    public void setView(IRefreshHeaderWithImageView view) {
        this.view = view;
    }

    @Override
    public void fetchImage() {
        // Without a view there is nothing to notify, so no decode starts either.
        if (view == null) {
            return;
        }
        if (!festivalRefreshHeaderConfig.shouldShowImage()) {
            view.onImageFetchFail();
            return;
        }
        if (decodeTryCount.get() >= MAX_DECODE_TRY_COUNT) {
            view.onImageFetchFail();
            return;
        }
        if (isImagesDecodedSuccess) {
            // A random decoded bitmap is chosen; with three bitmaps nextInt(3) returns 0, 1 or 2.
            // Each successful show then increments the daily count.
            view.onImageFetchSuccess(bitmaps.get(random.nextInt(bitmaps.size())));
            festivalRefreshHeaderConfig.increaseAndCommitShowCountOneDay();
        } else if (!isImagesDecoding) {
            // The flag is set on the calling thread before posting, so a second fetch arriving
            // before the worker starts falls into the failure branch.
            isImagesDecoding = true;
            ThreadUtils.post2IoThreadPool(new NamedRunnable("FestivalRefreshHeaderImageDecode") {
                @Override
                public void execute() {
                    // Clearing first means a repeated decode does not keep bitmaps from an earlier
                    // run.
                    bitmaps.clear();
                    for (String imagePath : festivalRefreshHeaderConfig.getImageLocalPaths()) {
                        if (new File(imagePath).exists()) {
                            // Decoding uses the configured pixel width and height from the config.
                            Bitmap bitmap = BitmapUtil.decodeBitmapFromPath(imagePath, festivalRefreshHeaderConfig.getImageWidth(), festivalRefreshHeaderConfig.getImageHeight());
                            if (bitmap != null) {
                                bitmaps.add(bitmap);
                            }
                        }
                    }
                    if (bitmaps.isEmpty()) {
                        // Only a run with no usable bitmap counts toward the retry limit.
                        decodeTryCount.incrementAndGet();
                    } else {
                        isImagesDecodedSuccess = true;
                    }
                    isImagesDecoding = false;
                }
            });
            // The current call cannot wait for the worker, so it reports failure and the view
            // shows no image this time.
            view.onImageFetchFail();
        } else {
            view.onImageFetchFail();
        }
    }

    @Override
    public void fetchBackgroundColor() {
        if (view != null) {
            view.onBackgroundColorFetch(SkinLoaderProvider.getInstance().getPrimaryColor());
        }
    }

    @Override
    public void destroy() {
        // Only the view is dropped. Decoded bitmaps and flags stay on the singleton for the next
        // header that attaches.
        view = null;
    }

    @Override
    public void create() {
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
