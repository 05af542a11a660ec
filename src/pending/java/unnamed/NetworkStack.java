package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * An interface for performing requests.
 */
public interface NetworkStack {
    /**
     * Performs one request and returns its response; failures surface as VolleyError.
     */
    HttpResponse2 performRequest(Request<?> requestBuilder) throws VolleyError;
}
