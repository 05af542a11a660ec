/*
 * Dagger factory for ConfigModel. get builds a new ConfigModel on every call, so the shared
 * instance field holds the factory itself, not a cached model.
 */
package unnamed;

import dagger.internal.Factory;

public final class ConfigProvider implements Factory<ConfigModel> {
    public static final ConfigProvider instance = new ConfigProvider();

    public static ConfigProvider getInstance() {
        return instance;
    }

    public static ConfigModel createConfig() {
        ConfigModel model = new ConfigModel();
        return model;
    }

    @Override
    public ConfigModel get() {
        return createConfig();
    }
}
