/*
 * Supplies one fixed skin: an indicator colour read from a resource, the skin's display name, and
 * the address of its resource image.
 */
package unnamed;

import com.wellatro.news.ui.skin.presentation.strategy.ISkinUIStrategy;
import com.wellatro.news.util.ResourceUtil;

public class SunOrangeTheme implements ISkinUIStrategy {
    @Override
    public int getIndicatorViewColor() {
        return ResourceUtil.getColor(2131101114);
    }

    @Override
    public String getCurrentSkinName() {
        return "太阳橙";
    }

    @Override
    public String getSkinResUrl() {
        return "http://images.example/get-image/0ZSaJVx8Pmi";
    }
}
