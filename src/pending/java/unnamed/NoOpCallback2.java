package unnamed;

/**
 * Ignores both cancel and result.
 */
public class NoOpCallback2 implements ActionCallback {
    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(String desc) {
    }
}
