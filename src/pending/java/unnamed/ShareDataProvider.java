/*
 * Supplies share data through the skin strategy methods. The skin name returns the app config
 * title, the resource URL returns the configured screenshot image, and the indicator color is
 * resource c2. shareUrl is stored but not read here.
 */
package unnamed;

import com.wellatro.news.ui.skin.presentation.strategy.ISkinUIStrategy;
import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import com.wellatro.news.util.ResourceUtil;

public class ShareDataProvider implements ISkinUIStrategy {
    public final String shareUrl;

    public ShareDataProvider(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public String getCurrentSkinName() {
        String shareDesc = AppConfigManager.getInstance().getTitle();
        return shareDesc;
    }

    @Override
    public String getSkinResUrl() {
        String shareImages = AppConfigManager.getInstance().getScreenShotImage();
        // Null and empty values both fall back to the built-in default image.
        if (TextUtils.isEmpty(shareImages)) {
            shareImages = "http://si1.cdn.example/get-image/0ZSaGF6F2Yq";
        }
        return shareImages;
    }

    @Override
    public int getIndicatorViewColor() {
        return ResourceUtil.getColor(R.color.c2);
    }
}
