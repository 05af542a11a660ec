package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Provides an unmodifiable set built from single-element providers and collection providers.
 */
public final class SetFactory<T> implements Factory<Set<T>> {
    /**
     * Shared provider of an empty set.
     */
    public static final Factory<Set<Object>> EMPTY_FACTORY = InstanceFactory.of(Collections.emptySet());
    public final List<Provider<Collection<T>>> collectionProviders;
    public final List<Provider<T>> providers;

    public SetFactory(List<Provider<T>> list, List<Provider<Collection<T>>> list2) {
        this.providers = list;
        this.collectionProviders = list2;
    }

    public static <T> Builder<T> builder(int i, int i2) {
        return new Builder<>(i, i2);
    }

    public static final class Builder<T> {
        public final List<Provider<Collection<T>>> collectionProviders;
        public final List<Provider<T>> providers;

        /**
         * The two counts only presize the lists. They are not limits.
         */
        public Builder(int i, int i2) {
            this.providers = CollectionUtils.presizedList(i);
            this.collectionProviders = CollectionUtils.presizedList(i2);
        }

        @SuppressWarnings("unchecked")
        public Builder<T> addProvider(Provider<? extends T> provider) {
            this.providers.add((Provider<T>) provider);
            return this;
        }

        public SetFactory<T> build() {
            return new SetFactory<>(this.providers, this.collectionProviders);
        }
    }

    /**
     * Collection providers are called once each, and their results are kept so sizing and filling
     * use the same collections.
     */
    @Override
    public Set<T> get() {
        int size = this.providers.size();
        ArrayList arrayList = new ArrayList(this.collectionProviders.size());
        int size2 = this.collectionProviders.size();
        for (int i = 0; i < size2; i++) {
            Collection<T> collection = this.collectionProviders.get(i).get();
            size += collection.size();
            arrayList.add(collection);
        }
        // Sized for the total before duplicates collapse, so it may be larger than the final set.
        Set set = CollectionUtils.newHashSetWithExpectedSize(size);
        int size3 = this.providers.size();
        for (int i2 = 0; i2 < size3; i2++) {
            // A null element from any provider fails here. Duplicates are silently merged.
            set.add(NullChecks.checkNotNull(this.providers.get(i2).get()));
        }
        int size4 = arrayList.size();
        for (int i3 = 0; i3 < size4; i3++) {
            for (Object t : (Collection) arrayList.get(i3)) {
                set.add(NullChecks.checkNotNull(t));
            }
        }
        // Callers cannot modify the result. A fresh set is built on every call.
        return Collections.unmodifiableSet(set);
    }
}
