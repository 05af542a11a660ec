/*
 * Supplies HotSubjectCardRepository objects for dependency injection: create() wraps a helper
 * provider, and get() passes that provider to the static newInstance().
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Every get() builds a new HotSubjectCardRepository from a fresh helper taken from the provider.
 * Nothing is cached.
 */
public final class CardRepositoryFactory implements Factory<HotSubjectCardRepository> {
    public final Provider<GenericCardRepositoryHelper> provider;

    public CardRepositoryFactory(Provider<GenericCardRepositoryHelper> provider) {
        this.provider = provider;
    }

    public static CardRepositoryFactory create(Provider<GenericCardRepositoryHelper> provider) {
        return new CardRepositoryFactory(provider);
    }

    /**
     * Takes the provider rather than a helper, so a repository can be built without a factory
     * object; each call reads the provider exactly once.
     */
    public static HotSubjectCardRepository newInstance(Provider<GenericCardRepositoryHelper> provider) {
        return new HotSubjectCardRepository(provider.get());
    }

    @Override
    public HotSubjectCardRepository get() {
        return newInstance(this.provider);
    }
}
