/*
 * Wraps HttpAttributeContext so that getAttribute and setAttribute lock on this instance, making
 * concurrent reads and writes through one session run one at a time.
 */
package unnamed;

@Deprecated
public class SynchronizedSession extends HttpAttributeContext {
    public SynchronizedSession(AttributeHolder attributeHolder) {
        super(attributeHolder);
    }

    @Override
    public synchronized Object getAttribute(String name) {
        return super.getAttribute(name);
    }

    @Override
    public synchronized void setAttribute(String name, Object attribute) {
        super.setAttribute(name, attribute);
    }
}
