/*
 * Runs off the main thread after a photo capture. It turns the file into an image item, then sends
 * it through the helper's prepare, thumbnail and upload steps. Files that are too small are
 * rejected.
 */
package unnamed;

public class CaptureImageRunnable implements Runnable {

    public final CaptureImageCallback callback;

    public CaptureImageRunnable(CaptureImageCallback captureImageCallback) {
        this.callback = captureImageCallback;
    }

    @Override
    public void run() {

        String absolutePath = callback.imageFile.getAbsolutePath();
        // Below 1024 bytes a dialog is shown and nothing is uploaded. A missing file also lands
        // here, because File.length reports 0 for it.
        if (MediaUploadHelper.fileLength(absolutePath) < 1024L) {
            callback.helper.showDialog(callback.activity, "图片过小，请重新选择上传素材~");
            return;
        }

        MediaUploadItem mediaUploadItem = new MediaUploadItem(absolutePath);
        mediaUploadItem.type = "image";
        mediaUploadItem.coverUrl = absolutePath;
        if (MediaUploadHelper.prepareImage(callback.helper, callback.activity, mediaUploadItem)) {
            MediaUploadHelper.processImage(callback.helper, callback.activity, mediaUploadItem);
            callback.helper.uploadImage(callback.activity, mediaUploadItem);
        }
    }
}
