package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

/**
 * Every get() builds a new HotSubjectCardRepository from a fresh helper taken from the provider.
 * Nothing is cached.
 */
public final class CardRepositoryFactory implements Provider2<HotSubjectCardRepository> {
    public final cz6<GenericCardRepositoryHelper> provider;

    public CardRepositoryFactory(cz6<GenericCardRepositoryHelper> provider) {
        this.provider = provider;
    }

    public static CardRepositoryFactory create(cz6<GenericCardRepositoryHelper> provider) {
        return new CardRepositoryFactory(provider);
    }

    public static HotSubjectCardRepository newInstance(cz6<GenericCardRepositoryHelper> provider) {
        return new HotSubjectCardRepository(provider.get());
    }

    @Override
    public HotSubjectCardRepository get() {
        return newInstance(this.provider);
    }
}
