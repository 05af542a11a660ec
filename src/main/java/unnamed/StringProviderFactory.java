/*
 * Dagger factory that supplies the tab name from RefreshModule7. get, provideInstance and
 * provideString all reduce to one provideTabName call on the stored module.
 */
package unnamed;

import dagger.internal.Factory;

public final class StringProviderFactory implements Factory<String> {
    public final RefreshModule7 module;

    public StringProviderFactory(RefreshModule7 refreshModule2) {
        this.module = refreshModule2;
    }

    public static StringProviderFactory create(RefreshModule7 refreshModule2) {
        return new StringProviderFactory(refreshModule2);
    }

    public static String provideInstance(RefreshModule7 refreshModule2) {
        return provideString(refreshModule2);
    }

    public static String provideString(RefreshModule7 refreshModule2) {
        // The tab name is passed through NullChecks.checkNotNullWithMessage with the non-nullable
        // provider message before it is returned.
        return NullChecks.checkNotNullWithMessage(refreshModule2.provideTabName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideInstance(this.module);
    }
}
