package unnamed;

import com.wellatro.news.util.ResourceUtil;

/**
 * Fixed theme. The color comes from a resource id; the name and image are constants.
 */
public class SunOrangeTheme implements ThemeStyle {
    @Override
    public int getThemeColor() {
        return ResourceUtil.getColor(2131101114);
    }

    @Override
    public String getName() {
        return "太阳橙";
    }

    @Override
    public String getImageUrl() {
        return "http://images.example/get-image/0ZSaJVx8Pmi";
    }
}
