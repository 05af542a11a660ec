/*
 * Volley request that decodes the response body as a string and passes it to a listener.
 */
package unnamed;

import com.android.volley.Request;

import java.io.UnsupportedEncodingException;

public class VolleyStringRequest extends Request<String> {

    public final Object lock = new Object();
    public Response.Listener<String> listener;

    public VolleyStringRequest(int method,
            String url,
            Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the response headers, and the result is cached according to
            // the response's cache headers.
            parsed = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // Fall back to the platform default charset.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void deliverResponse(String response) {
        Response.Listener<String> listener = null;
        // The listener is read under lock and called only after the lock is released, so the
        // callback never runs while the lock is held. A null listener drops the response.
        synchronized (lock){
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

}
