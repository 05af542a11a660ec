package unnamed;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Represents an HTTP response..
 */
public final class HttpResponse3 {
  /**
   * headers is kept as passed, not copied.
   */
  public final int statusCode;
  public final int contentLength;
  public final List<Header2> headers;
  public final InputStream body;

  /**
   * Creates a HttpResponse with the specified status code and headers.
   *
   * @param statusCode status code
   * @param headers list of {@link Header2}
   */
  public HttpResponse3(int statusCode, List<Header2> headers) {
    // Defaults are a content length of -1 and a null body.
    this(statusCode, headers, -1, null);
  }

  /**
   * Creates a HttpResponse with the specified status code, headers, content length, and input stream
   * body.
   *
   * @param statusCode status code
   * @param headers list of {@link Header2}
   * @param contentLength content length
   * @param body input stream body
   */
  public HttpResponse3(int statusCode, List<Header2> headers, int contentLength, InputStream body) {
    this.statusCode = statusCode;
    this.headers = headers;
    this.contentLength = contentLength;
    this.body = body;
  }

  /**
   * Gets the status code.
   *
   * @return the status code
   */
  public final int getStatusCode() {
    return statusCode;
  }

  /**
   * Gets the content length.
   *
   * @return the content length
   */
  public final int getContentLength() {
    return contentLength;
  }

  /**
   * Gets the list of headers.
   *
   * @return unmodifiable list of headers
   */
  public final List<Header2> getHeaders() {
    // A new read-only view on each call. It reflects later changes to the list passed in, and
    // throws if headers is null.
    return Collections.unmodifiableList(headers);
  }

  /**
   * Gets the message body.
   *
   * @return the message body
   */
  public final InputStream getBody() {
    // The same stream is returned each time, so reading it consumes it for every caller.
    return body;
  }
}
