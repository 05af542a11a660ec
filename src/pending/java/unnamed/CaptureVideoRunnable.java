/*
 * Runs off the main thread after a video capture. It reads the recording's duration and size and
 * rejects, with a dialog, clips shorter than 3 s, longer than 600 s or larger than the size cap.
 * Otherwise it sends the file through the helper's video prepare, thumbnail and upload steps,
 * handing on the retriever already opened here.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaMetadataRetriever;

public class CaptureVideoRunnable implements Runnable {

    public final CaptureVideoCallback callback;

    public CaptureVideoRunnable(CaptureVideoCallback captureVideoCallback) {
        this.callback = captureVideoCallback;
    }

    @Override
    public void run() {

        MediaMetadataRetriever myRetriever = new MediaMetadataRetriever();
        String absolutePath = callback.videoFile.getAbsolutePath();
        myRetriever.setDataSource(absolutePath);
        String duration = myRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Milliseconds become whole seconds by truncation. "2999" gives 2 and is rejected, while
        // "600999" gives 600 and passes.
        long videoTime = (int) ((Integer.parseInt(duration) * 1.0f) / 1000.0f);
        if (videoTime < 3L) {
            callback.helper.showDialog(callback.context, "视频时长少于3s，请重新选择上传素材~");
            return;
        } else if (videoTime > 600L) {
            callback.helper.showDialog(callback.context, "视频时长大于10分钟，请重新选择上传素材~");
            return;
        } else if (MediaUploadHelper.fileLength(absolutePath) > 838860800L) {
            callback.helper.showDialog(callback.context, "视频文件大于800MB，请裁剪后上传~");
            return;
        }

        MediaUploadItem mediaUploadItem = new MediaUploadItem(absolutePath);
        mediaUploadItem.type = "video";
        mediaUploadItem.localPath = absolutePath;
        if (MediaUploadHelper.prepareVideo(callback.helper, (Activity) callback.context, mediaUploadItem, myRetriever)) {
            MediaUploadHelper.processVideo(callback.helper, (Activity) callback.context, mediaUploadItem, myRetriever);
            MediaUploadHelper.uploadItem(callback.helper, (Activity) callback.context, mediaUploadItem);
        }
    }
}
