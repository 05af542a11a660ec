/*
 * Returns the content length of an HTTP message, or throws HttpException.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpMessage;

public interface ContentLengthGetter {

    long getContentLength(HttpMessage request) throws HttpException;

}
