package unnamed;

public interface ProgressListener {
    /**
     * Reports progress and speed; completion comes only through onComplete.
     */
    void onProgress(float progress, float speed);

    void onComplete();
}
