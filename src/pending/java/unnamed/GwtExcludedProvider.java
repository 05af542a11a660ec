/*
 * A generic Provider type, marked GWT-incompatible, with no members of its own.
 */
package unnamed;

import dagger.internal.GwtIncompatible;
import javax.inject.Provider;

@GwtIncompatible
public final class GwtExcludedProvider<T> implements Provider<T> {

}
