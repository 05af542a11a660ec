/*
 * Holds one log uploader with its id and upload callback, plus an enabled flag. setUploader must
 * run before isReady or upload, which otherwise throw a RuntimeException, while uploadData
 * silently skips null data or a missing uploader. The enabled flag is only stored and returned
 * here; no upload path in this class checks it.
 */
package unnamed;

public class LogUploadManager {
    public TaskListener uploader;
    public TaskListener.UploadCallback uploadCallback;
    public String uploaderId;
    public boolean enabled = true;

    public boolean isReady() {
        if (uploader == null) {
            throw new RuntimeException("Make sure set Log Uploader first");
        }
        return uploader.isAvailable();
    }

    public String getUploaderId() {
        return uploaderId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void uploadData(byte[] data) {
        if (data == null) {
            return;
        }
        if (uploader != null) {
            uploader.uploadBytes(data);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUploader(TaskListener uploader) {
        this.uploader = uploader;
        this.uploaderId = uploader.getId();
    }

    public void setUploadCallback(TaskListener.UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    public void upload(String filePath) {
        if (uploader == null) {
            throw new RuntimeException("Make sure set Log Uploader first");
        }
        uploader.upload(filePath, uploadCallback);
    }
}
