/*
 * Sets the background and vertical padding of navigation-card containers according to the card's
 * displayType, and scales a unit count to the screen width. Both helpers are static and keep no
 * state.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi.widgets;

import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;

public class FullContentNaviUtils {
    //修改背景和上下间距，displayType 为 157 时使用灰色背景并改变顶部间距
    public static void changeBgAndPadding(YdLinearLayout view, FullContentNaviCard naviCard) {
        // A null view makes the call a no-op, and a null naviCard takes the else branch.
        if (view != null) {
            int paddingTopDimen = 2131165518;
            // Top and bottom padding start from the same id, and only the top is recomputed for
            // displayType 157, so bottom padding is the same in both branches.
            int paddingBottomDimen = 2131165518;
            int paddingTop = DensityUtil.dp2pxUsingDimenId(paddingTopDimen);
            int paddingBottom = DensityUtil.dp2pxUsingDimenId(paddingBottomDimen);
            if (naviCard != null && naviCard.displayType == 157) {
                view.setBackgroundAttr(2130969017);
                view.clearStableAttrs(1L);
                paddingTopDimen = 2131165528;
                paddingTop = DensityUtil.dp2pxUsingDimenId(paddingTopDimen);
            } else {
                view.addStableAttrs(1L);
                view.setBackgroundColor(ResourceUtil.getColor(2131101248));
            }
            // Horizontal padding is always reset to 0.
            view.setPadding(0, paddingTop, 0, paddingBottom);

        }
    }

    public static int getRealSize(int unit) {
        // A negative unit yields 0, and a zero unit also yields 0 through the multiplication.
        if (unit < 0) {
            return 0;
        }
        int baseUnit = DensityUtil.dp2pxUsingDimenId(2131165543);
        // Screen width over the base unit gives pixels per unit, which is multiplied by unit and
        // truncated: width 1080, base 360 and unit 10 give 30.
        return (int) ((DensityUtil.getScreenWidth() * 1f / baseUnit) * unit);
    }
}
