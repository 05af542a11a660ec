package com.wellatro.news.push.fakedlg.base;

import com.wellatro.news.preference.BaseConfig;

public class FwndLocalConfig extends BaseConfig {
    public static FwndLocalConfig instance;

    public static FwndLocalConfig getInstance() {
        synchronized (FwndLocalConfig.class) {
            if (instance == null) {
                synchronized (FwndLocalConfig.class) {
                    if (instance == null) {
                        instance = new FwndLocalConfig();
                    }
                }
            }
            return instance;
        }
    }

    public FwndLocalConfig() {
        super("fwnd_data");
    }


    public boolean checkOverlayPermission() {
        return getBoolean("overlay_permission", true);
    }

    public void setOverlayPermission(boolean permission) {
        commitBoolean("overlay_permission", permission);
    }

}
