/*
 * Adapts a subclass's fetchResponse result to the Apache HttpResponse shape the legacy stack
 * interface returns. performRequest is final, so subclasses only implement fetchResponse; the
 * wrapper copies the status code and headers and, when there is a body, wraps the stream as the
 * entity.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public abstract class BaseHttpStack implements LegacyHttpStack {

    @Deprecated
    @Override
    public final HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        HttpResponse3 result = fetchResponse(request, additionalHeaders);
        // The protocol is always reported as HTTP/1.1 with an empty reason phrase, whatever the
        // underlying response used.
        ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
        BasicStatusLine statusLine = new BasicStatusLine(
                protocolVersion, result.getStatusCode(), "" /* reason phrase */);
        BasicHttpResponse response = new BasicHttpResponse(statusLine);
        List<Header> headerList = new ArrayList<>();
        for (Header2 header : result.getHeaders()) {
            headerList.add(new BasicHeader(header.getName(), header.getValue()));
        }
        // Converts the list to the array form setHeaders expects, keeping header order.
        response.setHeaders(headerList.toArray(new Header[headerList.size()]));

        InputStream responseStream = result.getBody();
        // Without a body no entity is set, so getEntity() on the returned response is null.
        if (responseStream != null) {
            BasicHttpEntity entity = new BasicHttpEntity();
            entity.setContent(responseStream);
            entity.setContentLength(result.getContentLength());
            response.setEntity(entity);
        }

        return response;
    }

    public abstract HttpResponse3 fetchResponse(Request<?> request,
                                                Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError;
}
