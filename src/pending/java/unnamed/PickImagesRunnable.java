/*
 * Runs off the main thread after an image pick. It turns the picker's extras into items and, for
 * each image that prepareImage accepts, starts its thumbnail and upload. Videos in the selection
 * are skipped.
 */
package unnamed;

import android.content.Intent;

import java.util.List;

public class PickImagesRunnable implements Runnable {

    public final PickImagesCallback callback;
    public final Intent intent;

    public PickImagesRunnable(PickImagesCallback callback, Intent intent) {
        this.callback = callback;
        this.intent = intent;
    }

    @Override
    public void run() {

        for (MediaUploadItem mediaUploadItem : (List<MediaUploadItem>) MediaUploadHelper.collectItems(callback.helper, intent.getExtras())) {

            // Because of &&, an image goes on only when prepareImage returns true, meaning the
            // activity agreed through startUpdate.
            if (("image").equalsIgnoreCase(mediaUploadItem.type) && MediaUploadHelper.prepareImage(callback.helper, callback.activity, mediaUploadItem)) {
                MediaUploadHelper.processImage(callback.helper, callback.activity, mediaUploadItem);
                callback.helper.uploadImage(callback.activity, mediaUploadItem);
            }

        }
    }
}
