/*
 * Read-only parameter view over four sources, any of which may be null; writing through it always
 * throws.
 */
package unnamed;

/**
 * A stack of {@link HttpParamSource} instances treated as a single
 * collection. Parameter lookup goes from the fourth member to the first.
 */
@Deprecated
public class StackedHttpParams extends AbstractHttpParamSource {
    public final HttpParamSource first;
    public final HttpParamSource second;
    public final HttpParamSource third;
    public final HttpParamSource fourth;

    public StackedHttpParams(final HttpParamSource firstParams,
            final HttpParamSource secondParams,
            final HttpParamSource thirdParams,
            final HttpParamSource fourthParams) {
        super();
        this.first = firstParams;
        this.second = secondParams;
        this.third = thirdParams;
        this.fourth = fourthParams;
    }


    @Override
    public Object getParameter(final String name) {
        Args.notNull(name, "Parameter name");

        // A non-null value in a later source hides the same name in the earlier ones. For example,
        // if fourth has no value for a name and third maps it to 5, the result is 5, whatever
        // second and first hold. A stored null counts as absent, and the result is null when every
        // source is null or lacks the name.
        Object result = null;
        if (this.fourth != null)
            result = this.fourth.getParameter(name);
        if (result == null && this.third != null)
            result = this.third.getParameter(name);
        if (result == null && this.second != null)
            result = this.second.getParameter(name);
        if (result == null && this.first != null)
            result = this.first.getParameter(name);

        return result;
    }

    /**
     * Every call throws, so writes have to go to one of the underlying sources.
     */
    @Override
    public HttpParamSource setParameter(final String name, final Object value) throws UnsupportedOperationException {
        throw new UnsupportedOperationException
        ("Setting parameters in a stack is not supported.");

    }

}
