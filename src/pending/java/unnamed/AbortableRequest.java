/*
 * Extends RequestLineSource with abort, which may be unsupported, an aborted flag, and the
 * request's method and URI.
 */
package unnamed;

import java.net.URI;

public
interface AbortableRequest extends RequestLineSource {
    void         abort () throws UnsupportedOperationException;


    boolean      isAborted             ();
    String       getMethod             ();
    URI          getURI                ();
}
