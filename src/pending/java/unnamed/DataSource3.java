package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Reads bytes from a source identified by a {@link Uri}. */
public interface DataSource3 extends BaseDataSource {

  /** Creates {@link DataSource3} instances on request. */
  interface DataSourceFactory {

    /** Creates a {@link DataSource3} instance. */
    DataSource3 create();
  }

  /**
   * Adds a {@link MeterMetrics} listener.
   *
   * @param meterMetrics The listener to be added.
   */
  void addTransferListener(MeterMetrics meterMetrics);

  /**
   * Opens the source to read the specified data.
   *
   * @param dataSpec Defines the data to be read.
   * @throws IOException If an error occurs opening the source.
   */
  long open(DataSpec dataSpec) throws IOException;

  /**
   * Returns the {@link Uri} from which data is being read, or null.
   */
  @Nullable
  Uri getUri();

  /** Returns the response headers. */
  Map<String, List<String>> getResponseHeaders();


  /**
   * Closes the source.
   *
   * @throws IOException If an error occurs closing the source.
   */
  void close() throws IOException;
}
