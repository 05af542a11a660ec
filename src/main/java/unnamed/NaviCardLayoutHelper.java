/*
 * Static layout helpers for navigation cards: padding and background for a card's linear layout,
 * and scaling of design sizes to the screen width.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DensityUtil;

public class NaviCardLayoutHelper {

    public static void applyNaviPadding(YdLinearLayout layout, FullContentNaviCard card) {
        // A null layout makes the call a no-op; a null card gets the default styling.
        if (null != layout) {
            int topPadding = ResourceUtil.getDimensionPixelSize(2131165518);
            int bottomPadding = ResourceUtil.getDimensionPixelSize(2131165518);
            // display type 157 uses its own background and a larger top padding
            if (null != card && card.displayType == 157) {
                layout.setBackgroundAttr(2130969015);
                // The stable attribute flag 1L is cleared here and added in the other branch,
                // alongside the matching background change.
                layout.clearStableAttrs(1L);

                topPadding = ResourceUtil.getDimensionPixelSize(2131165528);
            } else {
                layout.addStableAttrs(1L);
                layout.setBackgroundColor(ResourceUtil.getColor(2131101221));
            }
            layout.setPadding(0, topPadding, 0, bottomPadding);
        }
    }

    /**
     * 将ui中给定各个尺寸转换成用户机型各个尺寸
     *
     * @param uiDemensionInXXHdpi UI中给定的尺寸
     * @return 界面中显示的尺寸
     */
    public static int scaleToScreenWidth(final int uiDemensionInXXHdpi) {
        if (uiDemensionInXXHdpi < 0) {
            return 0;
        }

        final int xhdpiRatio = ResourceUtil.getDimensionPixelSize(2131165543);
        // Scale is screen width over the reference dimension; with a 1080 px reference on a 720 px
        // screen, 300 becomes 200, and fractional results are truncated toward zero.
        final float scale = DensityUtil.getScreenWidth() * 1.0f / xhdpiRatio;
        return (int) (uiDemensionInXXHdpi * scale);
    }

}
