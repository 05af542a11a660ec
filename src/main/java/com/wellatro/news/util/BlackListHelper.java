/*
 * Answers whether an author id is on the default user's blacklist, returning false when no
 * blacklist is loaded, and supplies the matching error text from resources.
 */
package com.wellatro.news.util;

import com.jalrelia.wellatro.R;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.blacklist.Blacklist;

public class BlackListHelper {
    public static boolean isInBlacklist(String authorId) {
        Blacklist blacklist = GlobalDataCache.getInstance().getDefaultUserData().getBlacklist();
        if (blacklist == null) {
            return false;
        }
        return blacklist.containUser(authorId);
    }

    public static String getErrorMsgDueToInBlacklist() {
        return ResourceUtil.getString(R.string.inBlacklist);
    }
}
