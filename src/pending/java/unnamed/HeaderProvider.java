package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Provides http headers.
 */
public interface HeaderProvider {
  /**
   * Always returns the immutable empty map from Collections.
   */
  @Deprecated
  HeaderProvider empty = new HeaderProvider() {
    @Override
    public Map<String, String> getHeaders() {
      return Collections.emptyMap();
    }
  };

  /**
   * Built once when the interface is initialised and shared by all users.
   */
  HeaderProvider defaults = new HttpConfig.HeaderBuilder().build();

  Map<String, String> getHeaders();
}
