/*
 * Decodes an image stream into a Bitmap with Android's ImageDecoder, which is why the class is
 * limited to API 28 and above. The whole stream is read into a ByteBuffer, wrapped as an
 * ImageDecoder source and passed to BitmapImageDecoder, which takes the target size and options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@RequiresApi(api = Build.VERSION_CODES.P)
public final class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {

    public final BitmapImageDecoder bitmapDecoder;

    public StreamBitmapDecoder() {
        this.bitmapDecoder = new BitmapImageDecoder();
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height,
                                   @NonNull Options options) throws IOException {
        // Reads the entire stream into memory before decoding, so memory use grows with the
        // encoded image size.
        ByteBuffer byteBuffer = ByteBufferUtil.fromStream(source);
        ImageDecoder.Source decodeSource = ImageDecoder.createSource(byteBuffer);
        return bitmapDecoder.decode(decodeSource, width, height, options);
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options)
        throws IOException {
        // Accepts every stream without reading it, so decoding failures surface only in decode.
        return true;
    }
}
