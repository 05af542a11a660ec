/*
 * Stores the shelf's uuids as one comma-terminated string in UserConfig, for example "a,b,", next
 * to a flag saying the local copy has been synced. Every method reads or rewrites that whole
 * string.
 */
package com.wellatro.news.ui.novel;

import android.text.TextUtils;

import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.util.Log;

import java.util.List;

public class BookShelfLocalStorage {
    // Appends the uuid to the stored bookshelf if it is not there yet
    public static void addSingleBook(String uuid) {
        UserConfig userConfig = UserConfig.getInstance();
        String bookshelf = userConfig.getBookshelf();
        if (!bookshelf.contains(uuid)) {
            bookshelf += uuid + ",";
        }
        // Writes the string back even when the uuid was already present.
        userConfig.setBookShelf(bookshelf);
    }

    /**
     * Removes each "uuid," token and skips books with an empty uuid.
     */
    public static void deleteBooks(List<BookShelfData> deletedBooks) {
        UserConfig userConfig = UserConfig.getInstance();
        String uuids = userConfig.getBookshelf();

        for (BookShelfData each : deletedBooks) {
            if (!TextUtils.isEmpty(each.uuid) && uuids.contains(each.uuid + ",")) {
                uuids = uuids.replace(each.uuid + ",", "");
                Log.d(BookShelfLocalStorage.class.getSimpleName(), "current uuids = " + uuids);
            }
        }
        userConfig.setBookShelf(uuids);
    }

    /**
     * Tests whether the uuid occurs anywhere within the stored string.
     */
    public static boolean isInBookShelf(String uuid) {
        return UserConfig.getInstance().getBookshelf().contains(uuid);
    }

    /**
     * Replaces the stored string with this list's uuids, leaving out the add tile and empty uuids,
     * then marks the shelf as synced.
     */
    public static void setSyncFlag(List<BookShelfData> datas) {
        StringBuilder uuids = new StringBuilder();
        for (BookShelfData each : datas) {
            if (!each.isAddItem && !TextUtils.isEmpty(each.uuid)) {
                uuids.append(each.uuid).append(",");
            }
        }
        String uuidsStr = uuids.toString();
        Log.d(BookShelfLocalStorage.class.getSimpleName(), "current uuids = " + uuidsStr);

        UserConfig userConfig = UserConfig.getInstance();
        userConfig.setBookShelf(uuidsStr);
        userConfig.setNovelSyncFlag();
    }

    public static boolean hasSync() {
        return UserConfig.getInstance().isNovelSync();
    }
}
