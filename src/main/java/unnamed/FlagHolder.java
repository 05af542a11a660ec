package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Container to hold bit flags.
 */
public class FlagHolder {
    public static final AtomicReference<Long> flags = new AtomicReference<>(0L);

    /**
     * If all five attempts lose a race, the flag is silently not added.
     */
    public static void addFlags(long newFlag) {
        // Tries the compare-and-set at most five times.
        for (int i = 0; i < 5; i++) {
            Long old = flags.get();
            // compareAndSet compares Long references. This works because old is the exact object
            // just read.
            if (flags.compareAndSet(old, old | newFlag)) {
                return;
            }
        }
    }
}
