/*
 * Builds the set of RxJava transformers for ChannelResponse streams by passing a ChannelData value
 * to the module's provideChannelTransformers. get() goes through provideProxy, which reads the
 * provider, and then through provideTransformers, where the null check is done. The static methods
 * need no factory instance, and the two final fields are the only state.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import io.reactivex.ObservableTransformer;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the set of channel response transformers. The ChannelData provider is read again on
 * every get().
 */
public final class ChannelTransformersFactory implements Factory<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> {
    public final ChannelTransformersModule module;

    public final Provider<ChannelData> provider;

    /**
     * Keeps both references as given, without null checks, so a null module or provider fails only
     * at the first get().
     */
    public ChannelTransformersFactory(ChannelTransformersModule module, Provider<ChannelData> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ChannelTransformersFactory create(ChannelTransformersModule module,
            Provider<ChannelData> provider) {
        return new ChannelTransformersFactory(module, provider);
    }

    public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideProxy(ChannelTransformersModule instance,
            Provider<ChannelData> provider) {
        // The provider is read before the module call, and it is read again on each call.
        return provideTransformers(instance, provider.get());
    }

    /**
     * Throws NullPointerException if the module returns null. An empty set is still accepted.
     */
    public static Set<ObservableTransformer<ChannelResponse, ChannelResponse>> provideTransformers(ChannelTransformersModule instance,
            ChannelData channelData) {
        return Preconditions.checkNotNull(instance.provideChannelTransformers(channelData), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Set<ObservableTransformer<ChannelResponse, ChannelResponse>> get() {
        return provideProxy(module, provider);
    }
}
