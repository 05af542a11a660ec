package unnamed;

import com.jalrelia.wellatro.R;
import com.wellatro.news.util.ResourceUtil;

/**
 * Fixed theme: colour, display name and image URL are constants.
 */
public class SkyBlueTheme implements ColorTheme {
    @Override
    public int getColorResId() {
        return ResourceUtil.getColor(R.color.skybule_theme);
    }

    @Override
    public String getName() {
        return "天空蓝";
    }

    @Override
    public String getImageUrl() {
        return "http://img.example/get-image/0ZSaHZIomjg";
    }
}
