/*
 * Glide ModelLoader that turns an integer Android resource id into data of one type. Each of the
 * three nested factories is both the ModelLoaderFactory and the ResourceOpener for its type, and
 * passes itself to the loader it builds. buildLoadData picks the Resources to use and wraps the id
 * in a ResourceFetcher, which opens the data through the opener in loadData and closes it through
 * the same opener in cleanup.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link ModelLoader} for loading local Android resources by integer resource id.
 *
 * @param <DataT> The type of data that will be obtained for resources.
 */
public final class ResourceLoader2<DataT> implements ModelLoader<Integer, DataT> {
  /**
   * The application context taken in the constructor, so the loader does not hold on to the
   * caller's own context.
   */
  public final Context context;
  public final ResourceOpener<DataT> opener;

  /**
   * A factory for loading {@link InputStream}s from local android resources.
   */
  public static final class InputStreamFactory
      implements ModelLoaderFactory<Integer, InputStream>, ResourceOpener<InputStream> {
    public final Context context;

    public InputStreamFactory(Context context) {
      this.context = context;
    }

    @Override
    public Class<InputStream> getDataClass() {
      return InputStream.class;
    }

    @Override
    @NonNull
    public ModelLoader<Integer, InputStream> build(@NonNull ModelLoaderRegistry multiFactory) {
      return new ResourceLoader2<>(context, this);
    }

    @Override
    public InputStream open(@Nullable Resources.Theme theme, Resources resources, int id) {
      // A raw resource stream that close shuts again when the fetcher cleans up.
      return resources.openRawResource(id);
    }

    @Override
    public void close(InputStream data) throws IOException {
      data.close();
    }

    @Override
    public void release() {
      // Do nothing.
    }
  }

  /**
   * Factory for loading {@link AssetFileDescriptor}s from local resources.
   */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Integer, AssetFileDescriptor>,
          ResourceOpener<AssetFileDescriptor> {
    public final Context context;

    public AssetFileDescriptorFactory(Context context) {
      this.context = context;
    }

    @Override
    public Class<AssetFileDescriptor> getDataClass() {
      return AssetFileDescriptor.class;
    }

    @Override
    @NonNull
    public ModelLoader<Integer, AssetFileDescriptor> build(
        @NonNull ModelLoaderRegistry multiFactory) {
      return new ResourceLoader2<>(context, this);
    }

    @Override
    public AssetFileDescriptor open(@Nullable Resources.Theme theme, Resources resources, int id) {
      return resources.openRawResourceFd(id);
    }

    @Override
    public void close(AssetFileDescriptor data) throws IOException {
      data.close();
    }

    @Override
    public void release() {
      // Do nothing.
    }
  }

  /**
   * Factory for loading {@link Drawable}s from local resources.
   */
  public static final class DrawableFactory
      implements ModelLoaderFactory<Integer, Drawable>, ResourceOpener<Drawable> {
    public final Context context;

    public DrawableFactory(Context context) {
      this.context = context;
    }

    @Override
    public Class<Drawable> getDataClass() {
      return Drawable.class;
    }

    @Override
    @NonNull
    public ModelLoader<Integer, Drawable> build(@NonNull ModelLoaderRegistry multiFactory) {
      return new ResourceLoader2<>(context, this);
    }

    @Override
    public Drawable open(@Nullable Resources.Theme theme, Resources resources, int id) {
      // Uses the factory's own context together with the requested theme; the resources argument
      // is not used here.
      return ThemedDrawableLoader.getDrawable(context, id, theme);
    }

    @Override
    public void close(Drawable data) throws IOException {
      // Do nothing.
    }

    @Override
    public void release() {
      // Do nothing.
    }
  }

  public ResourceLoader2(Context context, ResourceOpener<DataT> opener) {
    this.context = context.getApplicationContext();
    this.opener = opener;
  }

  public static ModelLoaderFactory<Integer, AssetFileDescriptor> newAssetFileDescriptorFactory(Context context) {
    return new AssetFileDescriptorFactory(context);
  }

  public static ModelLoaderFactory<Integer, Drawable> newDrawableFactory(Context context) {
    return new DrawableFactory(context);
  }

  public static ModelLoaderFactory<Integer, InputStream> newStreamFactory(Context context) {
    return new InputStreamFactory(context);
  }

  /** Always returns true; every integer resource id is accepted. */
  @Override
  public boolean canHandle(@NonNull Integer model) {
    return true;
  }

  /**
   * On API 21 or later with a theme option set, the theme's resources are used so themed values
   * resolve; otherwise the application context's resources are used. The cache key holds only the
   * id, so one id requested under two themes gets the same key.
   */
  @Override
  public ModelLoader.LoadData<DataT> buildLoadData(
      @NonNull Integer resourceId, int width, int height, @NonNull EncodeOptions options) {
    Resources.Theme theme = options.get(ThemeOption.THEME);
    Resources resources;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && theme != null) {
      resources = theme.getResources();
    } else {
      resources = context.getResources();
    }
    return new ModelLoader.LoadData<>(new ObjectKey(resourceId), new ResourceFetcher<>(theme, resources, opener, resourceId.intValue()));
  }


  public interface ResourceOpener<DataT> {
    DataT open(@Nullable Resources.Theme theme, Resources resources, int resId);

    void close(DataT data) throws IOException;

    Class<DataT> getDataClass();
  }

  public static final class ResourceFetcher<DataT> implements DataFetcher<DataT> {
    @Nullable public final Resources.Theme theme;
    public final Resources resources;
    public final ResourceOpener<DataT> opener;
    public final int resourceId;
    /**
     * Holds the last opened data so cleanup can close it.
     */
    @Nullable public DataT data;

    public ResourceFetcher(
        @Nullable Resources.Theme theme,
        Resources resources,
        ResourceOpener<DataT> opener,
        int resourceId) {
      this.theme = theme;
      this.resources = resources;
      this.opener = opener;
      this.resourceId = resourceId;
    }

    @Override
    @NonNull
    public Class<DataT> getDataClass() {
      return opener.getDataClass();
    }

    @Override
    public void cleanup() {
      // Closes the data if any was opened; a failure to close is ignored.
      DataT current = data;
      if (current != null) {
        try {
          opener.close(current);
        } catch (IOException e) {
          // Ignored.
        }
      }
    }

    @Override
    public void cancel() {
      // Do nothing.
    }


    @Override
    public void loadData(
        @NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super DataT> callback) {
      try {
        // Only Resources.NotFoundException is turned into onLoadFailed; any other exception from
        // open propagates to the caller.
        data = opener.open(theme, resources, resourceId);
        callback.onDataReady(data);
      } catch (Resources.NotFoundException e) {
        callback.onLoadFailed(e);
      }
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
