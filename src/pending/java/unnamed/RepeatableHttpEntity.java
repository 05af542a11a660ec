/*
 * Wraps an HTTP entity so it can always be read again. At construction, an entity that is not
 * repeatable or reports a negative length is drained into a byte array, and the read methods then
 * serve that copy. Otherwise content stays null and every call goes to the wrapped entity.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RepeatableHttpEntity extends yq6 {
    public final byte[] content;


    public RepeatableHttpEntity(final ul6 entity) throws IOException {
        super(entity);
        // Writing a non-repeatable entity uses up its one stream, so the copy becomes the only way
        // to read the body again; the whole body is held in memory.
        if (!entity.isRepeatable() || entity.getContentLength() < 0) {
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            entity.writeTo(stream);
            stream.flush();
            this.content = stream.toByteArray();
        } else {
            this.content = null;
        }
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public boolean isChunked() {
        // A buffered body has a known length, so it reports neither chunked nor streaming.
        return this.content == null && super.isChunked();
    }

    @Override
    public boolean isStreaming() {
        return this.content == null && super.isStreaming();
    }

    @Override
    public long getContentLength() {
        // For example, a 1,024-byte buffered body reports 1024 even when the wrapped entity
        // reported -1.
        return this.content != null ? this.content.length : super.getContentLength();
    }

    @Override
    public InputStream getContent() throws IOException {
        // Each call gets a new stream over the same bytes, which is what allows repeated reads.
        return this.content != null ? new ByteArrayInputStream(this.content) : super.getContent();
    }

    @Override
    public void writeTo(final OutputStream outputStream) throws IOException {
        ex6.i(outputStream, "Output stream");
        if (this.content != null) {
            outputStream.write(this.content);
        } else {
            super.writeTo(outputStream);
        }
    }

}
