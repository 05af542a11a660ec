package com.wellatro.nightmode.preference;

import android.content.res.Configuration;

import com.wellatro.nightmode.util.NightModeUtil;

public class NightModeConfig extends BaseConfig {

    public static NightModeConfig instance;

    public boolean mbNight;

    public NightModeConfig() {

        super("app_pref", NightModeUtil.getContext());
    }

    /**
     * The first call loads the stored flag into mbNight, and getNightMode reads only that cached
     * value after that.
     */
    public static NightModeConfig getInstance() {
        if (instance == null) {
            synchronized (NightModeConfig.class) {
                if (instance == null) {
                    instance = new NightModeConfig();
                    instance.mbNight = instance.getNightModeLocal();
                }
            }
        }

        return instance;
    }

    public final boolean getNightModeLocal() {

        return getBoolean("cur_night_mode", false);
    }

    public boolean getNightMode() {

        return mbNight;
    }

    /**
     * This writes the flag and also a second entry keyed by the system night bits. For example, a
     * night choice under system dark mode stores 1 under the key "32".
     */
    public void setNightMode(boolean bNightMode) {
        mbNight = bNightMode;
        commitBoolean("cur_night_mode", bNightMode);
        // remember the chosen mode under the current system night-mode bits
        commitInt(String.valueOf(NightModeUtil.getContext().getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK),
                bNightMode ? 1 : 0);
    }

    /**
     * get the night mode recorded for a system ui mode.
     *
     * @param txt, the key the mode was persisted under.
     * @return int, 1 for night, 0 for day, -1 if nothing was recorded
     */
    public int getNightModeInDarkMode(String txt) {
        return getInt(txt, -1);
    }

    /**
     * remove the night mode recorded for a system ui mode
     * @param txt, see {@link #getNightModeInDarkMode}
     */
    public void removeNightModeInDarkMode(String txt) {
        remove(txt);
    }

}
