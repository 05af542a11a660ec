/*
 * Glide model loader that accepts java.net.URL, wraps each URL in a GlideUrl and delegates to the
 * loader the registry builds for GlideUrl to InputStream. The nested factory creates that delegate
 * when Glide asks for this loader.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<GlideUrl, InputStream> delegate;

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> modelLoader) {
        this.delegate = modelLoader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height, @NonNull EncodeOptions options) {
        return this.delegate.buildLoadData(new GlideUrl(url), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL url) {
        // Claims every URL; whether a URL can actually be loaded is left to the delegate.
        return true;
    }

    public static class Factory3 implements ModelLoaderFactory<URL, InputStream> {
        @Override
        @NonNull
        public ModelLoader<URL, InputStream> build(ModelLoaderRegistry modelLoaderRegistry) {
            return new UrlModelLoader(modelLoaderRegistry.buildLoaders(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
