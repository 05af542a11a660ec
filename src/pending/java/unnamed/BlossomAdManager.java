/*
 * Shows a blossom ad as a view added to an activity's decor view and preloads the images its
 * configs need. The static flowerView and isShowing hold the running blossom; show sets them and
 * removeFlower clears isShowing, each also telling FloatingAdManager. preloadImages stores configs
 * through BlossomConfigUtils and queues downloads into the folder buildImagePath builds, and show
 * later looks up an active config for a category from that store.
 */
package unnamed;

import com.wellatro.news.common.util.StorageUtil;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.BlosoomConfig;
import com.wellatro.ad.ui.blossoms.FlowerView;
import com.wellatro.news.util.PopupTipsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.LogUtils;

/**
 * One moment, there may be only one blossom running in the app.
 */
public class BlossomAdManager {
    public static FlowerView flowerView;
    public static boolean isShowing = false;
    public static List<String> shownImageUrls = new ArrayList<>();

    public static void removeFlowerForContext(Context context) {
        // Contexts that are not activities are ignored, with no state reset.
        if (context instanceof Activity) {
            removeFlower((Activity) context);
        }
    }

    public static void removeFlower(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            if (flowerView != null && isShowing) {
                flowerView.setVisibility(View.GONE);
                final ViewManager manager = (ViewManager) activity.getWindow().getDecorView();
                manager.removeView(flowerView);
            }
        }
        // These run even when the activity is null or finishing and the view was not detached, so
        // isShowing is cleared in every case.
        isShowing = false;
        FloatingAdManager.getInstance().hideBlossom();
    }

    public static void hideAll(Activity activity) {
        removeFlower(activity);
    }

    public static void preloadImages(List<BlosoomConfig> items) {
        // A null list only clears the URL list and returns; an empty list also wipes every saved
        // config.
        shownImageUrls.clear();
        if (items == null || items.isEmpty()) {
            if (items != null && items.isEmpty()) {
                BlossomConfigUtils.clearAll();
            }
            return;
        }

        BlossomConfigUtils.dropOutdatedData();

        for (BlosoomConfig config : items) {
            // A null config is skipped, and a config with no images is saved with nothing to
            // download; either way the loop goes on to the next config.
            if (config == null) continue;
            // Any exception inside this block is swallowed, so one failing config does not stop
            // the others from being saved and downloaded.
            try {
                BlossomConfigUtils.saveConfig(config);
                String[] images = config.image_urls;
                if (images == null || images.length == 0) continue;
                for (String image : images) {
                    if (TextUtils.isEmpty(image)) continue;
                    AdDownloadManager.getInstance().enqueueSmall(image, buildImagePath(image, "blossom"), new AdDownloadManager.DownloadCallback() {
                        @Override
                        public void onSuccess(@NonNull String url, String file) {
                            LogUtils.i("BlossomAdLog", "Download image succeed for url " + url);
                        }

                        @Override
                        public void onFailure(@NonNull String url) {
                            LogUtils.i("BlossomAdLog", "Download image failed for url " + url);
                        }
                    });
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static String buildImagePath(String imageUrl, String folder) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        // The file name comes from StorageUtil.getImageDigestName of the URL; for folder blossom
        // the path is the cache directory, then /blossom/, then that name.
        String imageName = StorageUtil.getImageDigestName(imageUrl, 0, null);
        String folderPath = AppUtils2.getCacheDir() + "/" + folder;
        File fm = new File(folderPath);
        if (!fm.exists()) {
            // mkdir creates only the last folder level, and a failure is just logged while the
            // path is still returned.
            boolean create = fm.mkdir();
            if (!create) {
                LogUtils.w("AdvertisementLog", "Create splash image temp folder failed.");
            }
        }
        return folderPath + "/" + imageName;
    }

    public static void show(Activity activity, String category) {
        if (activity.isFinishing()) return;
        if (isShowing) return;
        // flowerView is cleared before the lookup, so when no config matches the category it stays
        // null and nothing is shown.
        flowerView = null;
        final BlosoomConfig config = BlossomConfigUtils.findActiveConfig(category);
        if (config == null) return;
        // Closing and finishing both go through hideAll with the activity captured here.
        flowerView = new FlowerView(activity, config, new FlowerView.OnHideListener() {
            @Override
            public void onClose() {
                hideAll(activity);
            }

            @Override
            public void onFinish() {
                hideAll(activity);
            }
        });
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(flowerView);
        AdEventReporter.reportViewEvent(config);
        recordImpression(config);
        // isShowing is set only after the view is added, and removeFlower needs it true to take
        // the view off again.
        isShowing = true;
        FloatingAdManager.getInstance().showBlossom();
        PopupTipsManager.getInstance().record();
    }

    public static void recordImpression(BlosoomConfig config) {
        if (config == null) return;
        BlossomConfigUtils.updateLastShowTime(config);
    }
}
