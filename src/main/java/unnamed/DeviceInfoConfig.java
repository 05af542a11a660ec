/*
 * Declares a preference config stored under the "device_info" name and leaves twenty string values
 * for subclasses to supply through the abstract getters.
 */
package unnamed;

import com.wellatro.news.preference.BaseConfig;

public abstract class DeviceInfoConfig extends BaseConfig {

    public DeviceInfoConfig() {
        // Every subclass reaches BaseConfig with this fixed name through the no-arg constructor.
        super("device_info");
    }

    public abstract String getFirstValue();

    public abstract String getSecondValue();

    public abstract String getThirdValue();

    public abstract String getFourthValue();

    public abstract String getFifthValue();

    public abstract String getSixthValue();

    public abstract String getSeventhValue();

    public abstract String getEighthValue();

    public abstract String getNinthValue();

    public abstract String getTenthValue();

    public abstract String getEleventhValue();

    public abstract String getTwelfthValue();

    public abstract String getThirteenthValue();

    public abstract String getFourteenthValue();

    public abstract String getFifteenthValue();

    public abstract String getSixteenthValue();

    public abstract String getSeventeenthValue();

    public abstract String getEighteenthValue();

    public abstract String getNineteenthValue();

    public abstract String getTwentiethValue();
}
