/*
 * OutputStream that keeps none of its bytes and feeds each one into a MessageDigest, producing the
 * hash when the stream is closed. Writes after close throw IOException, and getDigest returns null
 * until close has run.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;

public class DigestOutputStream extends OutputStream {
    public final MessageDigest messageDigest;
    public boolean closed;
    public byte[] digest;

    public DigestOutputStream(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
        // Reset drops any data the digest already held, so the hash covers only bytes written to
        // this stream.
        messageDigest.reset();
    }

    @Override
    public void close() throws IOException {
        if (!this.closed) {
            this.closed = true;
            // digest() completes the hash and resets the MessageDigest. The closed flag turns a
            // second close into a no-op that keeps the first result.
            this.digest = this.messageDigest.digest();
            super.close();
        }

    }

    public byte[] getDigest() {
        return this.digest;
    }

    @Override
    public void write(int b) throws IOException {
        if (this.closed) {
            throw new IOException("Stream has been already closed");
        } else {
            this.messageDigest.update((byte) b);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        if (this.closed) {
            throw new IOException("Stream has been already closed");
        } else {
            this.messageDigest.update(buffer, offset, length);
        }
    }
}
