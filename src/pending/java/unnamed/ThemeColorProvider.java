/*
 * Reports the shared skin's background color, which SkinResource always reads from its custom
 * skin.
 */
package unnamed;

public class ThemeColorProvider implements ColorProvider {

    @Override
    public int getColor() {
        return SkinResource.getInstance().getBackgroundColor();
    }
}
