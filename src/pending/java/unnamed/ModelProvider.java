package unnamed;

/**
 * Supplies the ActionData that a handler reads when its callback runs.
 */
public interface ModelProvider<T extends ActionData> {

    T get();
}
