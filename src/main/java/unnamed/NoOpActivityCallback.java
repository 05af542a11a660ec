package unnamed;

import android.app.Activity;

/**
 * A NoOp {@link ActivityCallback}.
 */
public final class NoOpActivityCallback implements ActivityCallback {
  /**
   * Ignores every attached activity; usable wherever an ActivityCallback is required.
   */
  @Override
  public void onActivityAttached(Activity activity) {
    // Do nothing.
  }
}
