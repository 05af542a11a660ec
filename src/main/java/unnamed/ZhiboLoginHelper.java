/*
 * Lazily created singleton that hands the account's nickname and avatar to the zhiboplug login
 * callback, once for each time LoginImp.canloginZhibo is set.
 */
package unnamed;

import android.os.Bundle;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.replugin.export.LoginCallback;
import com.wellatro.news.replugin.export.imp.LoginImp;

public class ZhiboLoginHelper {

    public static ZhiboLoginHelper instance;

    public static ZhiboLoginHelper getInstance() {
        // The field is checked once outside and once inside the class lock before an instance is
        // created.
        if (instance == null) {
            synchronized (ZhiboLoginHelper.class) {
                if (instance == null) {
                    instance = new ZhiboLoginHelper();
                }
            }
        }
        return instance;
    }


    /**
     * Passes the account's name and avatar to the Zhibo plugin, once per allowed login.
     */
    public void notifyZhiboLogin(HipuAccount hipuAccount) {
        if (LoginImp.canloginZhibo && hipuAccount != null) {
            Bundle bundle = new Bundle();
            bundle.putString("name", hipuAccount.nickname);
            bundle.putString("avatar", hipuAccount.profileImage);
            // The flag is cleared before the callback runs, so repeated calls do nothing until
            // canloginZhibo is set to true again.
            LoginImp.canloginZhibo = false;
            LoginCallback.onLogin("zhiboplug", hipuAccount.accountType, 0, bundle);
        }
    }
}
