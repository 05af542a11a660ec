/*
 * Tells whether a stream holds JPEG, PNG or WebP data; any read may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamFormatChecker {
    boolean isJpeg(InputStream inputStream) throws IOException;

    boolean isPng(InputStream inputStream) throws IOException;

    boolean isWebp(InputStream inputStream) throws IOException;
}
