package unnamed;

/**
 * Holds one static method whose empty body makes every call do nothing.
 */
public class EmptyHelper {

    public static void doNothing() {
    }
}
