/*
 * Turns WebP data into a single Bitmap resource, using the Glide WebP integration's header parser
 * and image class. A stream is read fully into bytes and wrapped as a ByteBuffer, so both entry
 * points meet in decodeByteBuffer. That method builds a WebpImage, picks a sample size for the
 * requested size and loads one frame through a WebpFrameLoader backed by the shared FrameDecoder.
 * The handles methods check the DISABLE_BITMAP option first and otherwise decide by the input's
 * header type.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.webp.WebpHeaderParser;
import com.bumptech.glide.integration.webp.WebpImage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Decodes animated WebP images into a single bitmap frame.
 */
public class AnimatedWebpDecoder {
    /**
     * If true, this decoder does not handle any input.
     */
    public static final Option<Boolean> DISABLE_BITMAP =
            Option.memory(
                    "com.bumptech.glide.integration.webp.decoder.AnimatedWebpBitmapDecoder.DisableBitmap",
                    Boolean.FALSE);
    public final ObjectCache arrayPool;
    public final BitmapPool bitmapPool;
    /**
     * Built once from both pools in the constructor and reused by every decode call.
     */
    public final FrameDecoder frameDecoder;

    public AnimatedWebpDecoder(ObjectCache arrayPool, BitmapPool bitmapPool) {
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
        frameDecoder = new FrameDecoder(bitmapPool, arrayPool);
    }

    public Resource<Bitmap> decodeStream(InputStream source, int width, int height, EncodeOptions options) throws IOException {
        byte[] data = DecoderUtils.readBytes(source);
        // A null read result gives a null resource rather than an exception.
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return decodeByteBuffer(byteBuffer, width, height, options);
    }

    public Resource<Bitmap> decodeByteBuffer(ByteBuffer buffer, int width, int height, EncodeOptions options) throws IOException {
        int len = buffer.remaining();
        byte[] bytes = new byte[len];
        buffer.get(bytes, 0, len);
        WebpImage webpImage = WebpImage.create(bytes);
        // The sample size comes from comparing the image's own width and height with the requested
        // width and height.
        int sampleSize = DecoderUtils.calculateSampleSize(webpImage.getWidth(), webpImage.getHeight(), width, height);
        WebpFrameLoader loader = new WebpFrameLoader(frameDecoder, webpImage, buffer, sampleSize);
        try {
            loader.load();
            Bitmap bitmap = loader.getNextFrame();
            return BitmapResource.obtain(bitmap, bitmapPool);
        } finally {
            // This runs even when load() or getNextFrame() throws, so the loader is cleared after
            // every decode attempt.
            loader.clear();
        }
    }

    public boolean handlesStream(InputStream source, @NonNull EncodeOptions options) throws IOException {
        // When the option is true, the method returns before getType is called, so no header bytes
        // are read from the source.
        if (options.get(DISABLE_BITMAP)) {
            return false;
        }
        return WebpHeaderParser.e(WebpHeaderParser.getType(source, arrayPool));
    }

    public boolean handlesByteBuffer(ByteBuffer byteBuffer, @NonNull EncodeOptions options) throws IOException {
        if (options.get(DISABLE_BITMAP)) {
            return false;
        }
        return WebpHeaderParser.e(WebpHeaderParser.getType(byteBuffer));
    }
}
