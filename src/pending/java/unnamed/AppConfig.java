/*
 * Supplies fixed app settings to AppConfigBase: the device id comes from ChannelProvider and the
 * debug flag from UrlConstants.DEBUG. The remaining values are constants, and test mode is always
 * off.
 */
package unnamed;

public class AppConfig extends AppConfigBase {

    @Override
    public String getDeviceId() {
        return ChannelProvider.getDeviceId();

    }

    @Override
    public boolean isDebug() {
        return UrlConstants.DEBUG;
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public String getAppName() {
        return "sampleapp";
    }

    @Override
    public long getAppId() {
        return 2882303761517118382L;
    }

    @Override
    public String getSecret() {
        return "";
    }

    @Override
    public boolean isTestMode() {
        return false;
    }
}
