/*
 * Interface that supplies HTTP headers as a map, with two ready-made implementations: empty
 * returns an empty map, and defaults delegates to Glide's Headers.DEFAULT.
 */
package unnamed;

import com.bumptech.glide.load.model.Headers;

import java.util.Collections;
import java.util.Map;

/**
 * Provides http headers.
 */
public interface HeaderProvider {
  @Deprecated
  HeaderProvider empty = new HeaderProvider() {
    @Override
    public Map<String, String> getHeaders() {
      return Collections.emptyMap();
    }
  };

  /**
   * Method reference, so each call reads Glide's default headers again.
   */
  HeaderProvider defaults = Headers.DEFAULT::getHeaders;

  Map<String, String> getHeaders();
}
