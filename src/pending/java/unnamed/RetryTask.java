/*
 * Replays an album request by calling playAlbum again with the arguments stored in the callback,
 * with no Activity and preferNewPage false, so the in-place request path runs.
 */
package unnamed;

public class RetryTask implements Runnable {
    private final AlbumDetailCallback callback;

    public RetryTask(AlbumDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.playAlbum(null, false,
                callback.albumId, callback.isPaid, callback.trackId, callback.trackOrder, callback.pageSize, callback.docId, callback.contentType, null, callback.reportElement);
    }
}
