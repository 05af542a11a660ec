/*
 * Supplies AppStorage for Dagger. create returns the shared stateless INSTANCE, get calls
 * provideStorage, and that calls provideStorageNonNull, which fetches StorageModule.getStorage()
 * and passes the result through the null check.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvidesStorageFactory implements Factory<AppStorage> {

    public static final ProvidesStorageFactory INSTANCE = new ProvidesStorageFactory();

    public static ProvidesStorageFactory create() {
        return INSTANCE;
    }

    public static AppStorage provideStorage() {
        return provideStorageNonNull();
    }

    /**
     * The result passes through NullChecks.checkNotNullWithMessage with the message used for a null
     * result.
     */
    public static AppStorage provideStorageNonNull() {
        return NullChecks.checkNotNullWithMessage(
                StorageModule.getStorage(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppStorage get() {
        return provideStorage();
    }
}
