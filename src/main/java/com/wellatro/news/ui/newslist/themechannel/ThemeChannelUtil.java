/*
 * Maps the FontUtil font-size setting to a list text size: 0 gives 15, 2 gives 19, 3 gives 21, and
 * 1 or any other value gives 16.
 */
package com.wellatro.news.ui.newslist.themechannel;

import com.wellatro.news.util.FontUtil;

public class ThemeChannelUtil {
    public static float getListTextSize() {
        float fontSize;
        switch (FontUtil.getFontSize()) {
            default:
            case 1:
                fontSize = 16;
                break;
            case 0:
                fontSize = 15;
                break;
            case 2:
                fontSize = 19;
                break;
            case 3:
                fontSize = 21;
                break;
        }

        return fontSize;
    }
}
