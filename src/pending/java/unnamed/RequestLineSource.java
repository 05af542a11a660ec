/*
 * Request type that also exposes its request line as an HttpRequest.
 */
package unnamed;

public interface RequestLineSource extends BaseHttpRequest {

    HttpRequest getRequestLine();
}
