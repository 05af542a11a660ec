/*
 * Callbacks for reporting integer or float progress with speed, success and completion.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(int progress);

    void onSuccess();

    void onProgress(float progress, float speed);

    void onComplete();
}
