/*
 * Feeds AbstractNumericInfo from SearchState on each call: secondary ratio as minimum, primary
 * ratio as maximum, and a context-based placeholder as label.
 */
package unnamed;

import com.wellatro.news.util.ContextUtil;

public class DeviceInfoSupplier extends AbstractNumericInfo {

    @Override
    public double getMinValue() {
        return SearchState.getSecondaryRatio();
    }

    @Override
    public double getMaxValue() {
        return SearchState.getPrimaryRatio();
    }

    @Override
    public String getLabel() {
        return SearchState.getPlaceholderWithContext(ContextUtil.getContext());
    }
}
