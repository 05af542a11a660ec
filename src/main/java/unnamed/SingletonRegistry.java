/*
 * Process-wide holder of one shared raw HashMap, created when getInstance first loads
 * InstanceHolder.
 */
package unnamed;

import java.util.HashMap;

public final class SingletonRegistry {

    private static final class InstanceHolder {
        private static final SingletonRegistry INSTANCE = new SingletonRegistry();
    }

    public static synchronized SingletonRegistry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public HashMap cache = new HashMap<>();
}
