package unnamed;

/**
 * The channel that the offline report log goes out through: LogUploadManager hands it single
 * records (uploadBytes) and finished log files (upload), and asks it whether it can send now.
 */
public interface TaskListener {
    /**
     * Names the uploader; the offline logger keeps its files in a directory of this name.
     */
    String getId();

    boolean isAvailable();

    void uploadBytes(byte[] data);

    /**
     * Sends the file at filePath and tells the callback, with the same path, how it went.
     */
    void upload(String filePath, UploadCallback callback);

    interface UploadCallback {
        void onSuccess(String filePath);

        void onFailure(String filePath);
    }
}
