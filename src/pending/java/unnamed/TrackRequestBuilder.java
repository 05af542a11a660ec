package unnamed;

/**
 * Builds an {@link AuthScheme} from the given context.
 */
public interface TrackRequestBuilder {
    /**
     * Implementations read what they need from the attribute holder; nothing else is passed in.
     */
    AuthScheme build(AttributeHolder context);
}
