/*
 * Members injector that gives ProfileFeedLocalSource its set of ProfileFeedModel transformers by
 * calling setTransformers.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

import java.util.Set;

public final class ModelTransformersInjector implements MembersInjector<ProfileFeedLocalSource> {

    public static void injectTransformers(ProfileFeedLocalSource source, Set<ObservableTransformer<ProfileFeedModel, ProfileFeedModel>> set) {
        source.setTransformers(set);
    }
}
