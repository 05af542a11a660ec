package unnamed;

/**
 * Fixed theme. The color comes from a resource id; the name and image are constants.
 */
public class SunOrangeTheme implements ThemeStyle {
    @Override
    public int getThemeColor() {
        return ResourceUtils.getColor(2131101114);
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
