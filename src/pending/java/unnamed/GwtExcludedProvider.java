package unnamed;

import dagger.internal.GwtIncompatible;

@GwtIncompatible
public final class GwtExcludedProvider<T> implements Provider<T> {

}
