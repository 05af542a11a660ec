/*
 * Static shortcuts that look up the registered AbstractNumericInfo from DataProviderManager on
 * every call and return its minimum or maximum.
 */
package unnamed;

import com.wellatro.data.DataProviderManager;

public final class NumericInfoUtils {

    public static double getMinValue() {
        return getNumericInfo().getMinValue();
    }

    public static AbstractNumericInfo getNumericInfo() {
        return DataProviderManager.get(AbstractNumericInfo.class);
    }

    public static double getMaxValue() {
        return getNumericInfo().getMaxValue();
    }
}
