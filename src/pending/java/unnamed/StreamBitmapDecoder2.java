/*
 * Decodes a Bitmap from an InputStream through the Downsampler by stacking wrappers on the source:
 * a buffered stream, a PooledInputStream and a LimitedInputStream. DecodeCallbacks lets the
 * Downsampler fix the buffer's mark limit after bounds are read. At the end it turns an exception
 * recorded by the stream into a thrown IOException.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder2 implements ResourceDecoder2<InputStream, Bitmap> {
    public final Downsampler downsampler;
    public final ObjectCache byteArrayPool;

    /**
     * Holds one decode's buffered stream and its wrapper so the Downsampler can call back into
     * them.
     */
    public static class DecodeCallbacks implements Downsampler.DecodeCallbacks {
        public final RecyclableBufferedInputStream bufferedStream;
        public final PooledInputStream exceptionCatcher;

        public DecodeCallbacks(RecyclableBufferedInputStream bufferedStream, PooledInputStream exceptionCatcher) {
            this.bufferedStream = bufferedStream;
            this.exceptionCatcher = exceptionCatcher;
        }

        @Override
        public void onObtainBounds() {
            this.bufferedStream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap bitmap) throws IOException {
            // If the wrapper reports an IOException, the decoded bitmap goes back to the pool
            // before the rethrow, so it is neither leaked nor returned.
            IOException ioe = this.exceptionCatcher.getException();
            if (ioe != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw ioe;
            }
        }
    }

    public StreamBitmapDecoder2(Downsampler downsampler, ObjectCache byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean canDecode(@NonNull InputStream source, @NonNull EncodeOptions options) {
        return this.downsampler.handles(source);
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull EncodeOptions options) throws IOException {
        boolean ownsBufferedStream;
        RecyclableBufferedInputStream bufferedStream;
        // An incoming RecyclableBufferedInputStream is reused and left for the caller to release.
        // Only a stream created here is released below.
        if (source instanceof RecyclableBufferedInputStream) {
            ownsBufferedStream = false;
            bufferedStream = (RecyclableBufferedInputStream) source;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(source, this.byteArrayPool);
            ownsBufferedStream = true;
        }
        PooledInputStream exceptionCatcher = PooledInputStream.obtain(bufferedStream);
        LimitedInputStream limitedInputStream = new LimitedInputStream(exceptionCatcher);
        DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, exceptionCatcher);
        try {
            return this.downsampler.decode(limitedInputStream, width, height, options, callbacks);
        } finally {
            exceptionCatcher.recycle();
            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }
}
