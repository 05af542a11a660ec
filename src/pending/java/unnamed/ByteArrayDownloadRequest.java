/*
 * Volley GET request that returns the raw response body as a byte[] and hands it to the supplied
 * listener. parseNetworkResponse wraps the body in a success response, deliverResponse passes it
 * on, and getPriority marks every such request HIGH.
 */
package unnamed;

import com.android.volley.ParseError;
import com.android.volley.Request;

/**
 * A request for downloading byte data
 */
public class ByteArrayDownloadRequest extends Request<byte[]> {

  public static final Object lock = new Object();
  public final Response2.Listener<byte[]> listener;

  public ByteArrayDownloadRequest(String requestUrl, Response2.Listener<byte[]> responseListener,
      Response2.ErrorListener errorListener) {
    super(Method.GET, requestUrl, errorListener);
    J(
            new x7(2000,
                    2,
            2.0F));
    listener = responseListener;
    L(false);
  }

  @Override
  public Response2<byte[]> parseNetworkResponse(HttpResponse2 response) {
    Response2 response2;
    // The static lock lets only one instance parse at a time. An OutOfMemoryError while building
    // the response becomes a ParseError response and is logged with the body length and the value
    // of y().
    synchronized (lock) {
      try {
        response2 = Response2.success(response.body, o8.c(response));
      } catch (OutOfMemoryError error) {
        h8.c("Caught OOM for %d download archive, url=%s", response.body.length, y());
        return Response2.error(new ParseError(error));
      }
    }
    return response2;
  }

  @Override
  public void deliverResponse(byte[] response) {
    // Reads the field once into a local and skips delivery when no listener was given.
    Response2.Listener<byte[]> listener = this.listener;
    if (listener != null) {
      listener.onResponse(response);
    }
  }

  @Override
  public Request.Priority getPriority() {
    return Request.Priority.HIGH;
  }
}
