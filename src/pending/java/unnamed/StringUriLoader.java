package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;

/**
 * A wrapper class for loaders that handle {@link android.net.Uri Uri}s that can also handle
 * Strings. Uses the given Uri {@link ModelLoader} to convert String models to Uri models and then
 * delegates all actual loading to the Uri loader.
 *
 * @param <Data> The type of data that the Uri {@link ModelLoader} can decode resources
 *               as.
 */
public class StringUriLoader<Data> implements ModelLoader<String, Data> {
  public final ModelLoader<Uri, Data> delegate;

  public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
    this.delegate = uriLoader;
  }

  @Nullable
  public static Uri parseUri(String model) {
    if (TextUtils.isEmpty(model)) {
      return null;
    }

    final Uri result;

    // Absolute paths and strings without a scheme are treated as file paths.
    if (model.charAt(0) == '/') {
      result = toFileUri(model);
    } else {
      Uri uri = Uri.parse(model);
      @Nullable String scheme = uri.getScheme();
      if (scheme == null) {
        result = toFileUri(model);
      } else {
        result = uri;
      }
    }

    return result;
  }

  public static Uri toFileUri(String path) {
    return Uri.fromFile(new File(path));
  }

  @Override
  public LoadData<Data> buildLoadData(
      @NonNull String model, int width, int height, @NonNull EncodeOptions encodeOptions) {
    Uri uri = parseUri(model);
    if (uri == null || !delegate.canHandle(uri)) {
      return null;
    }
    return delegate.buildLoadData(uri, width, height, encodeOptions);
  }

  // If the model can't be handled, #buildLoadData returns null.
  @Override
  public boolean canHandle(@NonNull String model) {
    return true;
  }

  public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {

    @NonNull
    @Override
    public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory registry) {
      return new StringUriLoader<>(registry.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public static class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<String, ParcelFileDescriptor> {

    @NonNull
    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(@NonNull MultiModelLoaderFactory registry) {
      return new StringUriLoader<>(registry.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<String, AssetFileDescriptor> {

    @Override
    public ModelLoader<String, AssetFileDescriptor> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new StringUriLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
