package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface DataFetcher2 {

  boolean startNext();

  void cancel();

  /** Receives the outcome of a load. */
  interface DataFetcherCallback {

    /**
     * Called when the data is ready.
     *
     * @param data The loaded data, may be {@code null}.
     */
    void onDataFetcherReady(
        CacheKey sourceKey, @Nullable Object data, DataFetcher<?> fetcher, DataSource dataSource, CacheKey attemptedKey);

    /**
     * Unlike success, a failure carries only the attempted key, with no source key or data.
     */
    void onDataFetcherFailed(
        CacheKey attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);

    void reschedule();
  }
}
