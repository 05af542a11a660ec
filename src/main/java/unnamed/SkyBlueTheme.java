/*
 * Supplies a skin strategy. The indicator color is looked up through ResourceUtil on each call,
 * while the skin name and the resource URL are fixed strings.
 */
package unnamed;

import com.wellatro.news.ui.skin.presentation.strategy.ISkinUIStrategy;
import com.jalrelia.wellatro.R;
import com.wellatro.news.util.ResourceUtil;

public class SkyBlueTheme implements ISkinUIStrategy {
    @Override
    public int getIndicatorViewColor() {
        return ResourceUtil.getColor(R.color.skybule_theme);
    }

    @Override
    public String getCurrentSkinName() {
        return "天空蓝";
    }

    @Override
    public String getSkinResUrl() {
        return "http://img.example/get-image/0ZSaHZIomjg";
    }
}
