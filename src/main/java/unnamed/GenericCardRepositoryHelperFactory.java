/*
 * Dagger factory that yields a GenericCardRepositoryHelper by delegating each get call to the held
 * TalkRefreshModule's provide method, with no caching in this class.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GenericCardRepositoryHelperFactory implements Factory<GenericCardRepositoryHelper> {
	public final TalkRefreshModule module;

	public GenericCardRepositoryHelperFactory(TalkRefreshModule module) {
		this.module = module;
	}

	public static GenericCardRepositoryHelperFactory create(TalkRefreshModule module) {
		return new GenericCardRepositoryHelperFactory(module);
	}

	public static GenericCardRepositoryHelper provideInstance(TalkRefreshModule module) {
		return proxyProvide(module);
	}

	/**
	 * If the module returns null, checkNotNull throws a NullPointerException with this message
	 * instead of handing null on.
	 */
	public static GenericCardRepositoryHelper proxyProvide(TalkRefreshModule instance) {
		return Preconditions.checkNotNull(instance.provideGenericCardRepositoryHelper(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public GenericCardRepositoryHelper get() {
		return provideInstance(module);
	}
}
