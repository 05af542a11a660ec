/*
 * Layers two attribute holders. Reads go to the local context and fall back to the defaults when
 * it returns null, while writes only ever touch the local context. The local context must be
 * non-null; defaults is stored as given.
 */
package unnamed;

@Deprecated
public final class DefaultedHttpContext implements AttributeHolder {

    public final AttributeHolder context;
    public final AttributeHolder defaults;

    public DefaultedHttpContext(final AttributeHolder context, final AttributeHolder defaults) {
        super();
        this.context = Args.notNull(context, "HTTP context");
        this.defaults = defaults;
    }

    @Override
    public Object getAttribute(final String id) {
        // A null stored in the local context counts as absent, so the default shows through.
        Object obj = this.context.getAttribute(id);
        if (obj == null) {
            return this.defaults.getAttribute(id);
        } else {
            return obj;
        }
    }

    @Override
    public void setAttribute(final String id, final Object obj) {
        this.context.setAttribute(id, obj);
    }

    @Override
    public String toString() {
        final StringBuilder buf = new StringBuilder();
        buf.append("[local: ").append(this.context);
        buf.append("defaults: ").append(this.defaults);
        buf.append("]");
        return buf.toString();
    }
}
