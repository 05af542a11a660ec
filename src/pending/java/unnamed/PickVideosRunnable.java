/*
 * Runs off the main thread after a pickVideos result and sends each picked item through the
 * pipeline for its type. Images go through prepareImage, processImage and uploadImage. Videos go
 * through prepareVideo, processVideo and uploadItem.
 */
package unnamed;

import android.content.Intent;

import java.util.List;

public class PickVideosRunnable implements Runnable {

    public final PickVideosCallback callback;
    public final Intent intent;

    public PickVideosRunnable(PickVideosCallback callback, Intent intent) {
        this.callback = callback;
        this.intent = intent;
    }

    @Override
    public void run() {

        for (MediaUploadItem mediaUploadItem : (List<MediaUploadItem>) MediaUploadHelper.collectItems(callback.helper, intent.getExtras())) {

            // An image refused by prepareImage falls through to the else-if, fails its type check
            // there and is skipped.
            if (("image").equalsIgnoreCase(mediaUploadItem.type) && MediaUploadHelper.prepareImage(callback.helper, callback.activity, mediaUploadItem)) {
                MediaUploadHelper.processImage(callback.helper, callback.activity, mediaUploadItem);
                callback.helper.uploadImage(callback.activity, mediaUploadItem);
            } else if ("video".equalsIgnoreCase(mediaUploadItem.type)) {
                // No retriever exists yet, so null makes fillVideoInfo and generateVideoThumb each
                // create their own.
                if (MediaUploadHelper.prepareVideo(callback.helper, callback.activity, mediaUploadItem, null)) {
                    MediaUploadHelper.processVideo(callback.helper, callback.activity, mediaUploadItem, null);
                    MediaUploadHelper.uploadItem(callback.helper, callback.activity, mediaUploadItem);
                }
            }

        }
    }
}
