package unnamed;

public final class SettingsKeyProvider {

    public static String getSettingsKey() {
        // Reads the device's IP address on every call; nothing is cached in this class.
        String id = com.wellatro.news.util.NetworkInfoUtil.getIpAddress();
        return id;
    }
}
