package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A simple class for decoding {@link ByteBuffer s} containing image data to {@link Bitmap}s
 * using {@link ImageDecoder} APIs.
 */
@RequiresApi(api = 28)
public final class ByteBufferImageDecoder implements ResourceDecoder2<ByteBuffer, Bitmap> {
    /**
     * ImageDecoder exists only from API 28, so callers must check the SDK level before using this
     * decoder.
     */
    public final BitmapImageDecoder decoder = new BitmapImageDecoder();

    @Override
    public nc<Bitmap> decode(@NonNull ByteBuffer source, int width, int height, @NonNull EncodeOptions options)
            throws IOException {
        // Sizing and options are handled entirely by BitmapImageDecoder.
        ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
        return decoder.decode(imageSource, width, height, options);
    }

    /** Returns true for all input {@link ByteBuffer}s. */
    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull EncodeOptions options) throws IOException {
        // No bytes are inspected, so format problems surface only when decode runs.
        return true;
    }
}
