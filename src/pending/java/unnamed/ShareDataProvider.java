package unnamed;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import com.wellatro.news.util.ResourceUtil;

/**
 * Title and image come from the app config, not from the constructor's shareUrl.
 */
public class ShareDataProvider implements ShareDataSource {
    public final String shareUrl;

    public ShareDataProvider(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public String getTitle() {
        String shareDesc = AppConfigManager.getInstance().getTitle();
        return shareDesc;
    }

    @Override
    public String getImageUrl() {
        String shareImages = AppConfigManager.getInstance().getScreenShotImage();
        // A null or empty configured image falls back to a fixed URL.
        if (TextUtils.isEmpty(shareImages)) {
            shareImages = "http://si1.cdn.example/get-image/0ZSaGF6F2Yq";
        }
        return shareImages;
    }

    @Override
    public int getDefaultColor() {
        return ResourceUtil.getColor(R.color.c2);
    }
}
