/*
 * Stores string-keyed attributes in a concurrent map, with optional read-through to a parent
 * holder. Reads check the local map first and ask the parent only on a miss. Writes and removals
 * touch only the local map, so the parent is never changed through this object. Null ids are
 * rejected by Args.notNull.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;
import cz.msebera.android.httpclient.util.Args;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Contract(threading = ThreadingBehavior.SAFE_CONDITIONAL)
public class HttpAttributeContext implements AttributeHolder {

    public final AttributeHolder parentContext;
    public final Map<String, Object> attributes;

    public HttpAttributeContext() {
        this(null);
    }

    public HttpAttributeContext(AttributeHolder parentContext) {
        super();
        this.attributes = new ConcurrentHashMap<String, Object>();
        this.parentContext = parentContext;
    }

    public Object getAttribute(final String id) {
        Args.notNull(id, "Id");
        Object value = this.attributes.get(id);
        // Null values are never stored locally, so null here always means absent. Removing a local
        // entry therefore makes the parent's value visible again, and the parent is consulted on
        // every miss.
        if (value == null && parentContext != null) {
            value = this.parentContext.getAttribute(id);
        }
        return value;
    }

    public void setAttribute(final String id, final Object value) {
        Args.notNull(id, "Id");
        // ConcurrentHashMap rejects null values, so a null value is turned into a removal.
        if (value != null) {
            this.attributes.put(id, value);
        } else {
            this.attributes.remove(id);
        }
    }

    /**
     * Prints only local attributes; parent entries are not included.
     */
    public String toString() {
        return this.attributes.toString();
    }
}
