/*
 * Keeps a bookshelf of uuids in the AppSession as one string with each uuid followed by a comma,
 * e.g. "a,b,". addUuid appends, removeUuids deletes entries, saveUuids replaces the whole string
 * and marks the bookshelf synced, and isEnabled reports that synced flag.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import com.wellatro.news.util.LogUtils;

public class UuidManager {
    public static boolean isEnabled() {
        return AppSession.getInstance().isNovelSynced();
    }

    public static boolean containsUuid(String uuid) {
        return AppSession.getInstance().getNovelBookshelf().contains(uuid);
    }


    public static void addUuid(String uuid) {
        AppSession appSession = AppSession.getInstance();
        String list = appSession.getNovelBookshelf();
        // Appends the uuid with a trailing comma unless the stored string already contains it; the
        // string is written back either way.
        if (!list.contains(uuid)) {
            list += uuid + ",";
        }
        appSession.setNovelBookshelf(list);
    }

    public static void removeUuids(List<BookshelfItem> list) {
        AppSession appSession = AppSession.getInstance();
        String uuids = appSession.getNovelBookshelf();
        for (BookshelfItem item : list) {
            // Removes the uuid with its comma, e.g. "b" turns "a,b,c," into "a,c,"; items with an
            // empty uuid are ignored.
            if (!TextUtils.isEmpty(item.uuid) && uuids.contains(item.uuid + ",")) {
                uuids = uuids.replace(item.uuid + ",", "");
                LogUtils.d(UuidManager.class.getSimpleName(), "current uuids = " + uuids);
            }
        }
        appSession.setNovelBookshelf(uuids);
    }

    public static void saveUuids(List<BookshelfItem> list) {
        StringBuilder sb = new StringBuilder();
        for (BookshelfItem item : list) {
            // Excluded items and empty uuids are left out; an empty list stores an empty string
            // but still marks the bookshelf synced.
            if (!item.excluded && !TextUtils.isEmpty(item.uuid)) {
                sb.append(item.uuid);
                sb.append(",");
            }
        }
        LogUtils.d(UuidManager.class.getSimpleName(), "current uuids = " + sb.toString());
        String uuids = sb.toString();
        AppSession appSession = AppSession.getInstance();
        appSession.setNovelBookshelf(uuids);
        appSession.markNovelSynced();
    }
}
