/*
 * Deprecated contract that builds a CookieHandler from the given HttpParams.
 */
package unnamed;

import cz.msebera.android.httpclient.params.HttpParams;

@Deprecated
public interface ConnectionFactory {

  CookieHandler create(HttpParams params);

}
