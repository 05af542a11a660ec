/*
 * Decodes animated images into Drawables with the platform ImageDecoder on Android P and later.
 * Two factories wrap one shared core in either a ByteBuffer decoder or an InputStream decoder. In
 * each decoder, a passes the header type from ua.g or ua.f to isAnimatedType, and b builds an
 * ImageDecoder source and calls decodeSource. decodeSource rejects any result that is not an
 * AnimatedImageDrawable and wraps the rest in a resource. That resource reports Drawable as its
 * class, estimates its memory size and stops the animation on recycle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * ImageDecoder and AnimatedImageDrawable exist only from API 28, so nothing here may run on older
 * releases.
 */
@RequiresApi(Build.VERSION_CODES.P)
public final class AnimatedImageDecoders {

  public final List<ImageHeaderParser> parsers;
  public final tc bitmapPool;

  public AnimatedImageDecoders(List<ImageHeaderParser> parsers, tc bitmapPool) {
    this.parsers = parsers;
    this.bitmapPool = bitmapPool;
  }

  public static za<ByteBuffer, Drawable> byteBufferDecoder(
      List<ImageHeaderParser> parsers, tc bitmapPool) {
    // Each factory call builds a fresh core that holds the given parsers and pool; the two
    // factories share no state.
    return new ByteBufferDecoder(new AnimatedImageDecoders(parsers, bitmapPool));
  }

  public static za<InputStream, Drawable> streamDecoder(
      List<ImageHeaderParser> parsers, tc bitmapPool) {
    return new StreamDecoder(new AnimatedImageDecoders(parsers, bitmapPool));
  }

  public nc<Drawable> decodeSource(@NonNull ImageDecoder.Source source,
      int requestedWidth, int requestedHeight, @NonNull ya eo)
      throws IOException {
    Drawable result =
        ImageDecoder.decodeDrawable(source, new xe(requestedWidth, requestedHeight, eo));
    // ImageDecoder returns a still drawable for non-animated content, and that case fails with
    // IOException instead of being wrapped.
    if (!(result instanceof AnimatedImageDrawable)) {
      throw new IOException("Received unexpected drawable type for animated image, failing: "
          + result);
    }
    return new AnimatedDrawableResource((AnimatedImageDrawable) result);
  }

  public boolean isAnimatedStream(InputStream is) throws IOException {
    return isAnimatedType(ua.f(parsers, is,
        bitmapPool));
  }

  public boolean isAnimatedBuffer(ByteBuffer byteBuffer) throws IOException {
    return isAnimatedType(ua.g(parsers,
        byteBuffer));
  }

  public final boolean isAnimatedType(ImageHeaderParser.ImageType imageType) {
    // Animated WebP is accepted on every supported level, animated AVIF only on Android S and
    // later. On API 28 to 30 an AVIF source therefore reports false.
    return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP
        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
  }

  public static final class AnimatedDrawableResource implements nc<Drawable> {
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @NonNull
    @Override
    public Class<Drawable> a() {
      // The reported class is Drawable even though get returns the narrower AnimatedImageDrawable.
      return Drawable.class;
    }

    @NonNull
    @Override
    public AnimatedImageDrawable get() {
      return drawable;
    }

    @Override
    public int getSize() {
      // Size is width times height times the value yj.j gives for ARGB_8888, doubled. If that
      // value is 4, a 100 by 50 image reports 100*50*4*2 = 40000.
      int wh = drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight();
      int bppEstimate = yj.j(Bitmap.Config.ARGB_8888);
      return wh * bppEstimate * 2;
    }

    @Override
    public void recycle() {
      // Recycling only halts playback and drops registered callbacks; the drawable stays
      // referenced by this resource.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }

  public static final class ByteBufferDecoder implements
      za<ByteBuffer, Drawable> {
    public final AnimatedImageDecoders decoder;

    public ByteBufferDecoder(AnimatedImageDecoders decoder) {
      this.decoder = decoder;
    }

    @Override
    public nc<Drawable> b(@NonNull ByteBuffer source, int requestedWidth,
        int requestedHeight, @NonNull ya options)
        throws IOException {
      ImageDecoder.Source decodeSource = ImageDecoder.createSource(source);
      return decoder.decodeSource(decodeSource, requestedWidth, requestedHeight, options);
    }

    @Override
    public boolean a(@NonNull ByteBuffer source, @NonNull ya options)
        throws IOException {
      // Only the header type decides; the options argument plays no part in the check.
      return decoder.isAnimatedBuffer(source);
    }
  }

  public static final class StreamDecoder
      implements za<InputStream, Drawable> {
    public final AnimatedImageDecoders decoder;

    public StreamDecoder(AnimatedImageDecoders decoder) {
      this.decoder = decoder;
    }

    @Override
    public nc<Drawable> b(@NonNull InputStream source, int requestedWidth,
        int requestedHeight, @NonNull ya options)
        throws IOException {
      // The stream goes through nj.b first because ImageDecoder.createSource has no overload that
      // takes an InputStream.
      ImageDecoder.Source decodeSource =
          ImageDecoder.createSource(nj.b(source));
      return decoder.decodeSource(decodeSource, requestedWidth, requestedHeight, options);
    }

    @Override
    public boolean a(@NonNull InputStream source, @NonNull ya options)
        throws IOException {
      return decoder.isAnimatedStream(source);
    }
  }
}
