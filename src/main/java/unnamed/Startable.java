package unnamed;

/**
 * Starts the instance.
 */
public interface Startable {
    /**
     * Takes no arguments and returns nothing, so failures surface only as exceptions or side
     * effects.
     */
    void start();
}
