/*
 * A lazily built singleton that sends the logged-in account's nickname and avatar to the
 * "zhiboplug" module through LoginCallback, but only while LoginImp.canloginZhibo is set.
 */
package com.wellatro.news.replugin.export;

import android.os.Bundle;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.replugin.export.imp.LoginImp;

public class RepluginLoginMrg {
    public static RepluginLoginMrg repluginLoginMrg;

    public static RepluginLoginMrg getInstance() {
        if (repluginLoginMrg == null) {
            synchronized (RepluginLoginMrg.class) {
                if (repluginLoginMrg == null) {
                    repluginLoginMrg = new RepluginLoginMrg();
                }
            }
        }
        return repluginLoginMrg;
    }

    public void handleZhiboInfo(HipuAccount hipuAccount) {
        // A null account returns early and leaves the flag as it is, so a later call with a real
        // account can still forward it.
        if (!LoginImp.canloginZhibo || hipuAccount == null) {
            return;
        }
        Bundle persistenceData = new Bundle();
        persistenceData.putString("name", hipuAccount.nickname);
        persistenceData.putString("avatar", hipuAccount.profileImage);
        // The flag is cleared before the remote call, so later calls return early until the flag
        // is set again, even when this call fails.
        LoginImp.canloginZhibo = false;
        LoginCallback.onLogin("zhiboplug", hipuAccount.accountType, 0, persistenceData);
    }
}
