/*
 * Hooks for starting a MediaUploadItem, which returns a boolean, and for reporting its result and
 * progress.
 */
package unnamed;

public interface UpdateCallback {
    boolean startUpdate(MediaUploadItem item);
    void updateResult(MediaUploadItem item);
    void updateProgress(MediaUploadItem item);
}
