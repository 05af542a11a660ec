/*
 * Mutable layout settings for an indicator strip: margins, indicator size and color, spacing,
 * animation, item list and selection.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class LayoutConfig {
    public int startMargin;
    public int endMargin;
    public int topMargin;
    public int bottomMargin;
    public int indicatorWidth;
    public int indicatorHeight;
    public int spacing;
    public boolean animated;
    @ColorInt
    public int indicatorColor;
    @ColorInt
    public int[] colors = null;
    public final List<LayoutItem> items;
    public int selectedIndex;
    public LayoutItem selected;

    public LayoutConfig() {
        this.startMargin = 0;
        this.endMargin = 0;
        this.items = new ArrayList<>();
        // selectedIndex -1 marks no selection. The item list starts empty and is never replaced,
        // while colors, top and bottom margins keep their defaults.
        this.selectedIndex = -1;
    }
    public int getStartMargin() {
        return this.startMargin;
    }

    public int getEndMargin() {
        return this.endMargin;
    }

    public int getTopMargin() {
        return this.topMargin;
    }

    public int getBottomMargin() {
        return this.bottomMargin;
    }
}
