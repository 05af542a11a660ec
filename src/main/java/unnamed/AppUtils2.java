package unnamed;

import android.text.TextUtils;

import com.wellatro.news.util.CommonStorageUtil;

import java.io.File;

/**
 * The folder of the signed-in user's cached lists: a folder named by the user id under the
 * internal storage base, or the base itself before a user is set.
 */
public class AppUtils2 {

    private static volatile String userCacheDir;

    public static void setUserCacheDir(String userId) {
        userCacheDir = userId;
    }

    public static String getCacheDir() {
        String base = CommonStorageUtil.getInternalCacheBasePath();
        String user = userCacheDir;
        if (TextUtils.isEmpty(user)) {
            return base;
        }
        File dir = new File(base, user);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getDataDir() {
        return getCacheDir();
    }

    public static String getStorageDir() {
        return getCacheDir();
    }
}
