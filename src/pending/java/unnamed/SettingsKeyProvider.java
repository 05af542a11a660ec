package unnamed;

public final class SettingsKeyProvider {

    public static String getSettingsKey() {
        // Reads the key from SettingsModel on every call; nothing is cached in this class.
        SettingsModel model = ConfigFactory.get(SettingsModel.class);
        String id = model.getKey();
        return id;
    }
}
