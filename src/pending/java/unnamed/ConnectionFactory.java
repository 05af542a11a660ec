package unnamed;

@Deprecated
public interface ConnectionFactory {

  /**
   * Builds a CookieHandler from the given HttpParams.
   */
  CookieHandler create(HttpParams params);

}
