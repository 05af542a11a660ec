/*
 * Interface that sends a request to a target host within an execution context and returns the HTTP
 * response, or throws HttpException or IOException.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpResponse;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpHost;

import java.io.IOException;

@Deprecated
public interface HttpConnectionOpener {

    HttpResponse openConnection(HttpHost target, RequestLineSource request, AttributeHolder execContext)
            throws HttpException, IOException;

}
