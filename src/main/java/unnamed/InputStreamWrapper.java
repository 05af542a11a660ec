/*
 * Mutable holder for one InputStream, read and replaced through its public field.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamWrapper {
    public InputStream stream;

    public InputStreamWrapper(InputStream inputStream) {
        this.stream = inputStream;
    }
}
