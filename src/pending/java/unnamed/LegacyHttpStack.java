/*
 * Sends a Volley request with extra headers and returns an Apache HTTP response. Both the request
 * and the extra headers are passed through to performRequest.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * An HTTP stack abstraction.
 */
@Deprecated
public interface LegacyHttpStack {

    HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError;
}
