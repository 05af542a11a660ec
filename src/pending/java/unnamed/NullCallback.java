package unnamed;

/**
 * Empty implementation of {@link EventCallback}.
 */
public class NullCallback implements EventCallback {
}
