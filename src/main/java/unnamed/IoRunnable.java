/*
 * An action that may throw IOException, plus a NoOp implementation whose run does nothing.
 */
package unnamed;

import java.io.IOException;

public interface IoRunnable {
    void run() throws IOException;

    final class NoOp implements IoRunnable {
        @Override
        public void run() {
        }
    }
}
