/*
 * Keeps a database cache of web resources in step with a JSON list and serves cached entries by
 * URL. saveResources parses the list and deletes cached rows that match no listed entry by URL,
 * version and info. It then hands the listed entries not already cached to a
 * WebViewResourceSubscriber, which downloads them one at a time and stores each one. getResource
 * returns a cached entry only when it has both content and a content type.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import com.wellatro.news.api.misc.resourcessupplier.WebViewResource;
import com.wellatro.news.api.misc.resourcessupplier.WebViewResourceDao;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewResourceManager {

    public DaoWrapper cacheStore;
    public static WebViewResourceManager instance;

    public static DaoWrapper getCacheStore(WebViewResourceManager manager) {
        return manager.cacheStore;
    }

    /**
     * The cache store is attached only once, when the instance is first created.
     */
    public static WebViewResourceManager getInstance() {
        if (instance == null) {
            synchronized (WebViewResourceManager.class) {
                if (instance == null) {
                    instance = new WebViewResourceManager();
                    instance.cacheStore = WebViewResourceDaoFactory.create();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the "resources" array is missing, is not an array, or is empty. Entries
     * with an empty url, contentType, version or info are skipped. An entry that lacks one of
     * these keys throws JSONException, which ends the loop and returns only the entries parsed
     * before it.
     */
    public final List<WebViewResource> parseResources(JSONObject json) {
        JSONArray ary;
        try {
            ary = json.getJSONArray("resources");
        } catch (JSONException e) {
            ary = null;
        }

        if (ary == null || ary.length() == 0) {
            return null;
        }

        List<WebViewResource> rst = new ArrayList<>();
        try {
            for (int i = 0; i < ary.length(); i++) {
                JSONObject one = ary.getJSONObject(i);
                String url = one.getString("url");
                String contentType = one.getString("contentType");
                String version = one.getString("version");
                String info = one.getString("info");
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(contentType) || TextUtils.isEmpty(version) || TextUtils.isEmpty(info)) {
                    continue;
                }
                WebViewResource resource = new WebViewResource();
                resource.setUrl(url);
                resource.setContentType(contentType);
                resource.setVersion(version);
                resource.setInfo(info);
                rst.add(resource);
            }
        } catch (JSONException e) {
            ;
        }

        return rst;
    }

    public WebViewResource getResource(String url) {
        if (cacheStore == null || TextUtils.isEmpty(url)) {
            return null;
        }
        if (!url.endsWith(".js")) {
            if (!url.endsWith(".css")) {
                // ignore neither js nor css extention
            }
        }

        WebViewResource cached = (WebViewResource) cacheStore.loadEntity(url);
        if (cached == null) {
            return null;
        }

        // An entry without content or a content type is deleted, so later lookups also miss it
        // instead of returning an empty body.
        if (!isComplete(cached)) {
            cacheStore.deleteByKey(url);
            return null;
        }

        return cached;
    }

    public void saveResources(JSONObject json) {
        if (cacheStore == null) {
            return;
        }
        // A null payload, or one with no usable entries, clears the whole cache.
        if (json == null) {
            cacheStore.deleteAll();
            return;
        }

        List<WebViewResource> rst = parseResources(json);
        if (rst == null || rst.size() == 0) {
            cacheStore.deleteAll();
            return;
        }

        List<WebViewResource> cachedList = new ArrayList<>();
        Database db = cacheStore.getDatabase();
        // Without a database handle, the cache is cleared instead of being compared with the list.
        if (db == null) {
            cacheStore.deleteAll();
            return;
        }

        String queryCachedSql = "select " + WebViewResourceDao.Properties.Url.columnName + ", "
                + WebViewResourceDao.Properties.Version.columnName + ", "
                + WebViewResourceDao.Properties.Info.columnName + " from WEB_VIEW_RESOURCE";
        Cursor cur = null;
        try {
            // Reads only the url, version and info of each cached row. A failure partway through
            // is swallowed and leaves cachedList holding the rows read so far; the cursor is still
            // closed afterwards because the catch handles any Exception.
            cur = db.rawQuery(queryCachedSql, null);
            if (cur != null && cur.moveToFirst()) {
                do {
                    String url = cur.getString(0);
                    String version = cur.getString(1);
                    String info = cur.getString(2);

                    WebViewResource resource = new WebViewResource(url);
                    resource.setVersion(version);
                    resource.setInfo(info);
                    cachedList.add(resource);
                } while (cur.moveToNext());
            }
        } catch (Exception e) {
            ;
        }
        if (cur != null) {
            cur.close();
        }

        // filter the same resources in cache and json
        List<WebViewResource> toDeleteResources = new ArrayList<>();
        // Each cached row matches at most one listed entry. A match is removed from rst so it is
        // not downloaded again, and an unmatched row is queued for deletion. Example: with A v1
        // and B v1 cached and A v1, B v2 and C listed, A is kept and dropped from rst, B v1 is
        // deleted, and B v2 and C remain to download.
        for (WebViewResource cachedOne : cachedList) {
            boolean isDup = false;
            Iterator<WebViewResource> iterator = rst.iterator();
            while (iterator.hasNext()) {
                if (isSameResource(cachedOne, iterator.next())) {
                    isDup = true;
                    iterator.remove();
                    break;
                }
            }
            if (!isDup) {
                toDeleteResources.add(cachedOne);
            }
        }

        if (toDeleteResources.size() != 0) {
            // Builds one placeholder per row to delete, so three rows give "?, ?, ?". The URLs are
            // bound to the placeholders in the same order.
            String deleteWhereClause = "?";
            Object[] deleteArgs = new Object[toDeleteResources.size()];
            deleteArgs[0] = toDeleteResources.get(0).getUrl();
            for (int i = 1; i < toDeleteResources.size(); i++) {
                deleteWhereClause += ", ";
                deleteWhereClause += "?";
                deleteArgs[i] = toDeleteResources.get(i).getUrl();
            }
            String deleteSql = "delete from WEB_VIEW_RESOURCE where " + WebViewResourceDao.Properties.Url.columnName + " IN ( " + deleteWhereClause + " )";
            db.execSQL(deleteSql, deleteArgs);
        }

        // Downloads go through the subscriber, which requests one entry at a time.
        if (rst.size() != 0) {
            Flowable.fromIterable(rst).subscribe(new WebViewResourceSubscriber(this));
        }
    }

    public final boolean isComplete(WebViewResource one) {
        if (TextUtils.isEmpty(one.getContent()) || TextUtils.isEmpty(one.getContentType())) {
            return false;
        }
        return true;
    }

    /**
     * Info is compared ignoring case, while url and version must match exactly. A null resource,
     * or an empty info on either side, never matches.
     */
    public static boolean isSameResource(WebViewResource res1, WebViewResource res2) {
        if (res1 == null || res2 == null || TextUtils.isEmpty(res1.getInfo()) || TextUtils.isEmpty(res2.getInfo())) {
            return false;
        }
        if (!res1.getInfo().equalsIgnoreCase(res2.getInfo())) {
            return false;
        }
        if (!TextUtils.equals(res1.getUrl(), res2.getUrl())) {
            return false;
        }
        if (!TextUtils.equals(res1.getVersion(), res2.getVersion())) {
            return false;
        }
        return true;
    }
}
