package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * An interface for fetching data from some source.
 *
 * @param <T> The type of data that will be obtained.
 */
public interface DataFetcher<T> {


  /**
   * A callback for the result of a load.
   *
   * @param <T> The type of data that was loaded (or the supertype).
   */
  public interface DataCallback<T> {
    /**
     * Called with the loaded data.
     * @param data The loaded data, may be {@code null}.
     */
    void onDataReady(@Nullable T data);

    /**
     * Called when loading fails.
     * @param e 失败原因
     */
    void onLoadFailed(@NonNull Exception e);
  }

  /**
   * Fetch data from which a resource can be decoded.
   *
   * @param priority The priority with which the request should be completed.
   * @param callback The callback that receives the result of the load.
   */
  void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback);

  /** Cleanup or recycle any resources used by this data fetcher.*/
  void cleanup() ;

  
  /** A method that will be called when a load is no longer relevant. */
  void cancel();
  
  /**
   *
   * @return The data class returned by this {@link DataFetcher}.
   */
  @NonNull
  Class<T> getDataClass();

  /**
   * Returns the {@link DataSource} that represents the {@link DataFetcher}'s data.
   *
   */
  @NonNull
  DataSource getDataSource();
}
