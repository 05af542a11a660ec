/*
 * Adapts a legacy Apache-style HTTP stack to BaseHttpStack. It runs the request, copies each
 * header into a Header2, and wraps the status, the headers and any body stream in an
 * HttpResponse3.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectTimeoutException;

public class HttpStackAdapter extends BaseHttpStack {

    public final LegacyHttpStack httpClient;

    public HttpStackAdapter(LegacyHttpStack client) {
        httpClient = client;
    }

    @Override
    public HttpResponse3 fetchResponse(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        HttpResponse response = null;
        try {
            response = httpClient.performRequest(request, additionalHeaders);
        } catch (ConnectTimeoutException e) {
            throw new SocketTimeoutException(e.getMessage());
        }
        int statusCode = response.getStatusLine().getStatusCode();

        Header[] headers = response.getAllHeaders();
        List<Header2> headerList = new ArrayList<>(headers.length);
        for (Header header : headers) {
            headerList.add(new Header2(header.getName(), header.getValue()));
        }
        if (response.getEntity() == null) {
            return new HttpResponse3(statusCode, headerList);
        } else {
            long contentLength = response.getEntity().getContentLength();
            // Casting to int and comparing catches lengths beyond int range. For example,
            // 3,000,000,000 casts to a different value and is rejected, while an unknown length of
            // -1 survives the cast and is passed through.
            if ((int) contentLength != contentLength) {
                throw new IOException("Response too large: " + contentLength);
            }

            HttpResponse3 httpResponse = new HttpResponse3(statusCode, headerList, (int) response.getEntity().getContentLength(),
                    response.getEntity().getContent());
            return httpResponse;
        }
    }
}
