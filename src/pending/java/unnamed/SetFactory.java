/*
 * Builds an unmodifiable Set from providers that each give one element and providers that each
 * give a whole collection. get first calls every collection provider to sum the sizes and presizes
 * a hash set with that total. It then adds the single elements, followed by the collection
 * elements, passing each through NullChecks.checkNotNull. Duplicates collapse, so the set can end
 * up smaller than the summed size. The Builder has no method that adds to collectionProviders.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SetFactory<T> implements Factory<Set<T>> {
    /**
     * A shared factory for an empty set, made by InstanceFactory.of from Collections.emptySet().
     */
    public static final Factory<Set<Object>> EMPTY_FACTORY = InstanceFactory.of(Collections.emptySet());
    public final List<Provider<Collection<T>>> collectionProviders;
    public final List<Provider<T>> providers;

    public SetFactory(List<Provider<T>> providers, List<Provider<Collection<T>>> collectionProviders) {
        this.providers = providers;
        this.collectionProviders = collectionProviders;
    }

    public static <T> Builder<T> builder(int individualProviderSize, int collectionProviderSize) {
        return new Builder<>(individualProviderSize, collectionProviderSize);
    }

    public static final class Builder<T> {
        public final List<Provider<Collection<T>>> collectionProviders;
        public final List<Provider<T>> providers;

        public Builder(int individualProviderSize, int collectionProviderSize) {
            this.providers = CollectionUtils.presizedList(individualProviderSize);
            this.collectionProviders = CollectionUtils.presizedList(collectionProviderSize);
        }

        @SuppressWarnings("unchecked")
        public Builder<T> addProvider(Provider<? extends T> provider) {
            this.providers.add((Provider<T>) provider);
            return this;
        }

        public SetFactory<T> build() {
            // The builder's own lists are handed to the factory as they are, so providers added
            // after build also appear in the built factory.
            return new SetFactory<>(this.providers, this.collectionProviders);
        }
    }

    @Override
    public Set<T> get() {
        int size = this.providers.size();
        // Each collection provider is called once, and its collection is kept so the later pass
        // adds exactly the elements that were counted. For example, 2 single providers plus
        // collections of 3 and 4 give an expected size of 9.
        ArrayList collections = new ArrayList(this.collectionProviders.size());
        int collectionProviderCount = this.collectionProviders.size();
        for (int i = 0; i < collectionProviderCount; i++) {
            Collection<T> collection = this.collectionProviders.get(i).get();
            size += collection.size();
            collections.add(collection);
        }
        Set set = CollectionUtils.newHashSetWithExpectedSize(size);
        int providerCount = this.providers.size();
        for (int i = 0; i < providerCount; i++) {
            set.add(NullChecks.checkNotNull(this.providers.get(i).get()));
        }
        int collectionCount = collections.size();
        for (int i = 0; i < collectionCount; i++) {
            for (Object t : (Collection) collections.get(i)) {
                set.add(NullChecks.checkNotNull(t));
            }
        }
        return Collections.unmodifiableSet(set);
    }
}
