/*
 * Joins HttpRequestInterceptor and ResponseInterceptor in one type and adds no members of its own.
 */
package unnamed;

public interface ListenerBinding extends HttpRequestInterceptor, ResponseInterceptor {
}
