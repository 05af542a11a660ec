/*
 * Contract for an HTTP message body: its content stream, length, type and encoding, whether it is
 * chunked, repeatable or streaming, and writing it to an output stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface HttpEntity {
    @Deprecated
    void consumeContent() throws IOException;

    InputStream getContent() throws IOException, UnsupportedOperationException;

    ElementsResult getContentEncoding();

    long getContentLength();

    ElementsResult getContentType();

    boolean isChunked();

    boolean isRepeatable();

    boolean isStreaming();

    void writeTo(OutputStream outputStream) throws IOException;
}
