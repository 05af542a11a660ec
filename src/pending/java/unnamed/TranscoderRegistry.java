/*
 * Stores transcoders keyed by source and target class and finds them by assignability. register
 * appends entries in order. getTranscoder returns the first matching entry's transcoder, while
 * getTranscodeClasses collects the distinct resource classes of all matches. When the target class
 * is assignable from the source class, both lookups short-circuit: one returns
 * ResourceDecoder.get(), the other a list holding only the target class. All three methods
 * synchronize on the registry instance.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** Contains a list of {@link TranscoderRegistry.TranscoderEntry}. */
public class TranscoderRegistry {

    /**
     * Kept in registration order, so earlier registrations win in getTranscoder.
     */
    public final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    @SuppressWarnings({"rawtypes", "unchecked"})
    @NonNull
    public synchronized <Z, R> ResourceTransformer<Z, R> getTranscoder(
            @NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass) {
        if (transcodeClass.isAssignableFrom(dataClass)) {
            return (ResourceTransformer<Z, R>) ResourceDecoder.get();
        }

        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(dataClass, transcodeClass)) {
                return (ResourceTransformer<Z, R>)entry.transcoder;
            }
        }

        // A lookup with no match throws rather than returning null.
        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + dataClass + " to " + transcodeClass);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            @NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass) {
        List<Class<R>> result = new ArrayList<>();
        if (transcodeClass.isAssignableFrom(dataClass)) {
            result.add(transcodeClass);
            return result;
        }
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(dataClass, transcodeClass)) {
                // The contains check keeps each resource class once, even when several entries
                // produce it.
                if (!result.contains((Class<R>)entry.resourceClass)) {
                    result.add((Class<R>)entry.resourceClass);
                }
            }
        }
        return result;
    }

    public synchronized <Z, R> void register(
            @NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass, @NonNull ResourceTransformer<Z, R> transcoder) {
        transcoders.add(new TranscoderEntry<>(dataClass, transcodeClass, transcoder));
    }

    public static final class TranscoderEntry<Z, R> {

        public final ResourceTransformer<Z, R> transcoder;
        public final Class<Z> sourceClass;
        public final Class<R> resourceClass;

        public TranscoderEntry(@NonNull Class<Z> sourceClass, @NonNull Class<R> resourceClass, @NonNull ResourceTransformer<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }

        /**
         * The entry's source must be the requested source or a supertype of it, and the requested
         * target must be the entry's resource class or a supertype of it; e.g. an Object→String
         * entry matches a request for Integer→CharSequence.
         */
        public boolean matches(@NonNull Class<?> sourceClass, @NonNull Class<?> resourceClass) {
            return this.sourceClass.isAssignableFrom(sourceClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
