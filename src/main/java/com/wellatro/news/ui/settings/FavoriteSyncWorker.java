/*
 * Saves a favourites sync timestamp for the given action type through the UserConfig singleton.
 */
package com.wellatro.news.ui.settings;

import com.wellatro.news.preference.UserConfig;

public class FavoriteSyncWorker {

    public static void saveLastTimeStamp(long timestamp, int actionType) {
        UserConfig userPreference = UserConfig.getInstance();
        userPreference.setFavouriteSyncStamp(timestamp, actionType);
    }

}
