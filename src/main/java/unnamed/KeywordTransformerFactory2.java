/*
 * Supplies the set of RxJava transformers applied to KeywordResponse streams, built by
 * KeywordTransformersModule from a KeywordData. get() goes through provideInstance, which pulls a
 * KeywordData from its provider, and then through proxyProvide, which asks the module for the set
 * and checks it for null.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import dagger.internal.Factory;

/**
 * Provides the module's keyword refresh transformers for KeywordResponse streams.
 */
public final class KeywordTransformerFactory2 implements Factory<Set<ObservableTransformer<KeywordResponse, KeywordResponse>>> {
    public final  KeywordTransformersModule module;
    public final Factory<KeywordData> keywordDataProvider;

    public KeywordTransformerFactory2(KeywordTransformersModule module, Factory<KeywordData> keywordDataProvider) {
        this.module = module;
        this.keywordDataProvider = keywordDataProvider;
    }

    public static KeywordTransformerFactory2 create(KeywordTransformersModule module, Factory<KeywordData> keywordDataProvider) {
        return new KeywordTransformerFactory2(module, keywordDataProvider);
    }

    public static Set<ObservableTransformer<KeywordResponse, KeywordResponse>> provideInstance(KeywordTransformersModule module, Factory<KeywordData> keywordDataProvider) {
        // The provider is asked on every call and nothing is cached here, so each get() may yield
        // a new set.
        return proxyProvide(module, keywordDataProvider.get());
    }

    public static Set<ObservableTransformer<KeywordResponse, KeywordResponse>> proxyProvide(KeywordTransformersModule instance, KeywordData keywordData) {
        // Guards against a null set from the module, attaching this message to the check instead
        // of returning null to callers.
        return NullChecks.checkNotNullWithMessage(instance.refreshTransformers(keywordData), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Set<ObservableTransformer<KeywordResponse, KeywordResponse>> get() {
        return provideInstance(module, keywordDataProvider);
    }
}
