package unnamed;

/**
 * Marker for member injectors of {@code T}.
 *
 * @param <T> The type whose members are injected.
 */
public interface MembersInjector<T> {}
