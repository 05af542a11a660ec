/*
 * Model loader that answers any GlideUrl with LoadData streaming through an OkHttpStreamFetcher
 * built on the shared Call.Factory. handles returns true for every model, so this loader accepts
 * all GlideUrls. The LoadData depends only on the model and callFactory; width, height and options
 * do not change it. Factory3 holds one Call.Factory and hands it to each loader it builds.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;

import okhttp3.Call;

/**
 * Loads {@link GlideUrl} models as {@link InputStream}s through an OkHttp {@link Call.Factory}.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

  @Override
  public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                                             @NonNull EncodeOptions options) {
    return new LoadData<InputStream>(model, new OkHttpStreamFetcher(callFactory, model));
  }

  @Override
  public boolean handles(@NonNull GlideUrl model) {
    return true;
  }

  /**
   * Factory for {@link OkHttpUrlLoader}s.
   */
  public static class Factory3 implements ModelLoaderFactory<GlideUrl, InputStream> {
    public final Call.Factory callFactory;

    public Factory3(@NonNull Call.Factory callFactory) {
      this.callFactory = callFactory;
    }

    @NonNull
    @Override
    public ModelLoader<GlideUrl, InputStream> build(
        ModelLoaderRegistry multiFactory) {
      // Each build returns a new loader, but all of them share the one Call.Factory.
      return new OkHttpUrlLoader(callFactory);
    }

    @Override
    public void teardown() {
    }
  }

  public final Call.Factory callFactory;

  public OkHttpUrlLoader(@NonNull Call.Factory client) {
    this.callFactory = client;
  }
}
