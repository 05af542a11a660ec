/*
 * String load callback that ignores both cancellation and results.
 */
package unnamed;

public class NoOpCallback2 implements LoadCallback<String> {
    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(String desc) {
    }
}
