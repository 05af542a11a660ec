package unnamed;

/**
 * Receives progress updates and a final success call; no failure callback is declared.
 */
public interface ProgressListener {
    void onProgress(int progress);

    void onSuccess();
}
