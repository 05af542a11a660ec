/*
 * Dagger-style factory that builds a NewsListCardRepository from a card repository helper and a
 * repository strategy. It keeps the two providers, and each get call pulls a value from both and
 * constructs a new repository, so no instance is cached here. The static create and newInstance
 * methods build the factory or the repository without needing an existing factory.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * @description 生成Card列表数据仓库的工厂类
 */
public final class GenericCardRepositoryFactory implements Factory<NewsListCardRepository> {
    public final Provider<GenericCardRepositoryHelper> helperProvider;
    public final Provider<RepositoryStrategy> strategyProvider;

    public GenericCardRepositoryFactory(Provider<GenericCardRepositoryHelper> helperProvider, Provider<RepositoryStrategy> strategyProvider) {
        this.helperProvider = helperProvider;
        this.strategyProvider = strategyProvider;
    }

    @Override
    public NewsListCardRepository get() {
        return newInstance(helperProvider, strategyProvider);
    }

    public static GenericCardRepositoryFactory create(Provider<GenericCardRepositoryHelper> helperProvider, Provider<RepositoryStrategy> strategyProvider) {
        return new GenericCardRepositoryFactory(helperProvider, strategyProvider);
    }

    public static NewsListCardRepository newInstance(Provider<GenericCardRepositoryHelper> helperProvider, Provider<RepositoryStrategy> strategyProvider) {
        return new NewsListCardRepository(helperProvider.get(), strategyProvider.get());
    }

}
