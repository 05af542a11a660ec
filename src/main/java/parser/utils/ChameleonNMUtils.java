/*
 * Maps the NightModeConfig night-mode flag to the theme name "night" or "day".
 */
package parser.utils;

import com.wellatro.nightmode.preference.NightModeConfig;

public class ChameleonNMUtils {
    public static String getThemeName(){
        return NightModeConfig.getInstance().getNightMode()?"night":"day";
    }
}
