/*
 * Gives image loading one way to read a type, an orientation and a decoded Bitmap from three kinds
 * of source: an InputStream, a ByteBuffer or a ParcelFileDescriptor. Each reader answers the
 * header questions through ImageTypeParser with the given list of ImageHeaderParsers and decodes
 * through BitmapFactory, passing the caller's options straight through. Only the stream reader
 * does any work in close.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * An interface for reading image data from some source, obtaining the orientation for the image,
 * and decoding the image.
 */
public interface ImageReader {

    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getImageOrientation() throws IOException;

    /**
     * Returns null when BitmapFactory cannot decode the data, and also when the options ask for
     * bounds only.
     */
    @Nullable
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    /**
     * Releases what the reader holds; the buffer and descriptor readers have nothing to release
     * here.
     */
    void close();

    /**
     * Reads image data from an {@link InputStream}.
     */
    final class StreamImageReader implements ImageReader {
        public final InputStreamRewinder rewinder;
        public final ObjectCache objectCache;
        public final List<ImageHeaderParser> parsers;

        public StreamImageReader(InputStream is, List<ImageHeaderParser> parsers,
                          ObjectCache byteArrayPool) {
            this.objectCache = ObjectChecks.checkNotNull(byteArrayPool);
            this.parsers = ObjectChecks.checkNotNull(parsers);
            // The same pool is shared by the rewinder and by the header parsing calls.
            this.rewinder = new InputStreamRewinder(is, byteArrayPool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageTypeParser.getTypeFromStream(parsers, rewinder.a(), objectCache);
        }

        @Override
        public int getImageOrientation() throws IOException {
            return ImageTypeParser.getOrientationFromStream(parsers, rewinder.a(), objectCache);
        }

        @Nullable
        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // Decodes with no padding output, and the options, including any sample size or
            // bounds-only request, go straight to BitmapFactory.
            return BitmapFactory.decodeStream(rewinder.a(), null, options);
        }

        @Override
        public void close() {
            rewinder.c();
        }
    }

    /**
     * Reads image data from a {@link ByteBuffer}.
     */
    final class ByteBufferImageReader implements ImageReader {
        public final ByteBuffer byteBuffer;
        public final List<ImageHeaderParser> parsers;
        public final ObjectCache ObjectCache;

        public ByteBufferImageReader(ByteBuffer byteBuffer, List<ImageHeaderParser> parsers,
                              ObjectCache ObjectCache) {
            this.byteBuffer = byteBuffer;
            this.parsers = parsers;
            this.ObjectCache = ObjectCache;
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageTypeParser.getTypeFromBuffer(parsers, ByteBufferUtil.d(byteBuffer));
        }

        @Override
        public int getImageOrientation() throws IOException {
            return ImageTypeParser.getOrientationFromBuffer(parsers, ByteBufferUtil.d(byteBuffer), ObjectCache);
        }

        @Nullable
        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) {
            // Unlike in the other readers, decoding here declares no IOException.
            return BitmapFactory.decodeStream(getInputStream(), null, options);
        }

        public final InputStream getInputStream() {
            return ByteBufferUtil.g(ByteBufferUtil.d(byteBuffer));
        }

        @Override
        public void close() {
            // Do nothing.
        }
    }

    /**
     * Reads data from an {@link ParcelFileDescriptorRewinder}.
     */
    @RequiresApi(21)
    final class FileDescriptorImageReader implements ImageReader {
        public final ParcelFileDescriptorRewinder rewinder;
        public final ObjectCache objectCache;
        public final List<ImageHeaderParser> parsers;

        public FileDescriptorImageReader(ParcelFileDescriptor parcelFileDescriptor,
                                  List<ImageHeaderParser> parsers,
                                  ObjectCache byteArrayPool) {
            this.objectCache = ObjectChecks.checkNotNull(byteArrayPool);
            this.parsers = ObjectChecks.checkNotNull(parsers);
            // Callers below API 21 must not construct this reader, as the RequiresApi annotation
            // on the class marks.
            this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageTypeParser.getTypeFromFileDescriptor(parsers, rewinder, objectCache);
        }

        @Override
        public int getImageOrientation() throws IOException {
            return ImageTypeParser.getOrientationFromFileDescriptor(parsers, rewinder, objectCache);
        }

        @Nullable
        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // rewindAndGet moves the descriptor back to its start, so decoding reads the whole
            // image even if earlier calls moved its position.
            return BitmapFactory.decodeFileDescriptor(rewinder.rewindAndGet().getFileDescriptor(), null /*outPadding*/,
                    options);
        }

        @Override
        public void close() {
            // Do nothing.
        }
    }
}
