package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains an ordered list of {@link ResourceEncoder}s to use to encode a resource of a particular
 * type, from highest priority encoder to lowest priority encoder.
 */
public class ResourceEncoderRegistry {
    /**
     * The list order is the priority, and the first matching entry wins. Every access holds this
     * registry's lock.
     */
    public final List<EncoderEntry<?>> entries = new ArrayList<>();

    /**
     * Returns the first {@link ResourceEncoder} capable of encoding the given resource,
     * if there is one, and {@code null} otherwise.
     *
     * @param encoder The type that encoder can encode.
     * @param <Z>     The type that the returned {@link ResourceEncoder} can encode.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public synchronized <Z> ResourceEncoder<Z> get(@NonNull Class<Z> encoder) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry<?> entry = entries.get(i);
            // Matching uses isAssignableFrom, so an entry for a supertype also serves its
            // subclasses. For example, an entry for Object matches any class and hides later,
            // narrower entries.
            if (entry.handles(encoder)) {
                // Cast is safe because we've checked the handled class already.
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        // Null when no entry matches, including when the list is empty.
        return null;
    }

    /**
     * Adds the given {@link ResourceEncoder} to the beginning of the current list of encoders.
     *
     * @param encoder  The class the encoder can encode.
     * @param encoder2 The ResourceEncoder to add.
     */
    public synchronized <Z> void prepend(@NonNull Class<Z> encoder, @NonNull ResourceEncoder<Z> encoder2) {
        // A prepended encoder outranks every existing entry, including earlier prepends.
        entries.add(0, new EncoderEntry<>(encoder, encoder2));
    }

    /**
     * Adds the given {@link ResourceEncoder} to the end of the current list of encoders.
     *
     * @param encoder  The class the encoder can encode.
     * @param encoder2 The encoder to add.
     */
    public synchronized <Z> void append(@NonNull Class<Z> encoder, @NonNull ResourceEncoder<Z> encoder2) {
        entries.add(new EncoderEntry<>(encoder, encoder2));
    }

    public static final class EncoderEntry<T> {
        public final Class<T> entryClass;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> entryClass, @NonNull ResourceEncoder<T> encoder) {
            this.entryClass = entryClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            // The entry handles dataClass when dataClass is entryClass or one of its subtypes.
            return entryClass.isAssignableFrom(dataClass);
        }
    }
}
