/*
 * Keeps an ordered list pairing classes with values of type ta and looks one up by class. register
 * and find both hold the instance lock, so they do not interleave.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ComponentRegistry {
    public final List<ComponentEntry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(@NonNull Class<T> clazz, @NonNull ta<T> factory) {
        entries.add(new ComponentEntry<>(clazz, factory));
    }

    @Nullable
    public synchronized <T> ta<T> find(@NonNull Class<T> clazz) {
        // The first match in registration order wins. If Object is registered before String,
        // find(String) returns the Object entry. Duplicates are kept, and no match gives null.
        for (final ComponentEntry<?> entry : entries) {
            if (entry.supports(clazz)) {
                return (ta<T>) entry.factory;
            }
        }

        return null;
    }

    public static final class ComponentEntry<T> {
        public final Class<T> type;
        public final ta<T> factory;

        public ComponentEntry(@NonNull Class<T> type, @NonNull ta<T> factory) {
            this.type = type;
            this.factory = factory;
        }

        public boolean supports(@NonNull Class<?> clazz) {
            // Matches the registered type itself or any of its subclasses and implementors.
            return type.isAssignableFrom(clazz);
        }
    }
}
