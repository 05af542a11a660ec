/*
 * Glide model loader that turns a GlideUrl into an HTTP stream fetch with a configurable timeout.
 * When it is given a cache, equal URLs are collapsed to one shared instance. UrlLoaderFactory
 * gives every loader it builds the same 500-entry cache.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public class HttpStreamLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Read with options.get in buildLoadData. It falls back to 2500 when the request does not set
     * it.
     */
    public static final Option<Integer> timeoutOption =
        Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    @Nullable
    public final ModelCache<GlideUrl, GlideUrl> urlCache;

    public HttpStreamLoader(@Nullable ModelCache<GlideUrl, GlideUrl> urlCache) {
        this.urlCache = urlCache;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                                                           @NonNull Options options) {
      // The cache is keyed at 0×0, so the requested size never splits entries. The first request
      // for a URL stores it, and later equal URLs are swapped for the stored instance.
      if (urlCache != null) {
        GlideUrl cachedUrl = urlCache.get(model, 0, 0);
        if (cachedUrl == null) {
          urlCache.put(model, 0, 0, model);
        } else {
          model = cachedUrl;
        }
      }
        int timeout = options.get(timeoutOption);
        return new ModelLoader.LoadData<>(model, new HttpUrlFetcher(model, timeout));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Claims every GlideUrl without inspecting it.
        return true;
    }

    public static class UrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

      /**
       * Created once per factory and shared by every loader that factory builds.
       */
      public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500L);

      @NonNull
      @Override
      public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory registry) {
        return new HttpStreamLoader(modelCache);
      }

      @Override
      public void teardown() {

      }

    }
}
