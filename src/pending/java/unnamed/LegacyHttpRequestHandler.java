/*
 * Thin subclass of BaseHttpRequestHandler: shouldRetry passes all five arguments unchanged to the
 * inherited handleRequest and returns its result, and the logger goes straight to the parent
 * constructor.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpHost;

@SuppressWarnings("deprecation")
@Deprecated
public class LegacyHttpRequestHandler extends BaseHttpRequestHandler {
    public LegacyHttpRequestHandler(Logger4 logger) {
        super(logger);
    }

    public boolean shouldRetry(HttpHost httphost, ClientRequest clientrequest, HttpAuthStrategy httpauthstrategy, ResponseState httpresponse, AttributeHolder httpcontext) {
        return handleRequest(httphost, clientrequest, httpauthstrategy, httpresponse, httpcontext);
    }
}
