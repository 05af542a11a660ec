/*
 * Decodes animated GIFs from an InputStream by buffering the whole stream into a byte array and
 * handing it, wrapped in a ByteBuffer, to a ByteBuffer-based GIF decoder. handles accepts a stream
 * only when animation is not disabled in the options and the header parsers identify the data as
 * GIF.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class GifStreamDecoder implements ResourceDecoder2<InputStream, GifDrawable> {
    private static final String TAG = "StreamGifDecoder";
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder2<ByteBuffer, GifDrawable> gifDecoder;
    public final ArrayPool bitmapPool;

    public GifStreamDecoder(List<ImageHeaderParser> parsers,
                                 ResourceDecoder2<ByteBuffer, GifDrawable> gifDecoder,
                                 ArrayPool bitmapPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull EncodeOptions options)
            throws IOException {
        // The option check runs first, so the stream header is not parsed when animation is
        // disabled.
        return !(Boolean) options.get(GifOptions.DISABLE_ANIMATION)
                && ImageTypeParser.getType(parsers, source, bitmapPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource<GifDrawable> decode(
            @NonNull InputStream source, int width, int height, @NonNull EncodeOptions options)
            throws IOException {
        byte[] data = streamToBytes(source);
        // A read failure makes streamToBytes return null, and this method passes that on as a null
        // resource instead of throwing.
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }

    /**
     * Reads in 16 KiB chunks until end of stream; for example, a 40 KiB stream takes reads of 16,
     * 16 and 8 KiB. Any IOException is logged when warnings are loggable, and the method then
     * returns null.
     */
    public static byte[] streamToBytes(InputStream is) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16 * 1024);
        try {
            int bufferSize = 16 * 1024;
            byte[] data = new byte[bufferSize];
            for (int read; (read = is.read(data)) != -1; ) {
                buffer.write(data, 0, read);
            }
            buffer.flush();
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Error reading data from stream", e);
            }
            return null;
        }
        return buffer.toByteArray();
    }
}
