/*
 * Keeps a local database cache of web resources keyed by URL and syncs it with a server-supplied
 * list. getWebResource returns a stored row and deletes rows whose content or content type is
 * empty. processResourcesListFromOutSide parses the "resources" array, matches it against stored
 * rows by url, version and info, deletes stored rows no longer listed, and downloads the remaining
 * entries one at a time, saving each with its fetched content. The lookup and sync methods return
 * early when the singleton has no DAO.
 */
package com.wellatro.news.ui.content.web.webViewResources;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.api.ThirdPartyAPI;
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
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class WebViewResourcesProvider {

    public static WebViewResourcesProvider sInstance;

    public AbstractDaoWrapper mWebViewResourcesDao;

    public static WebViewResourcesProvider getInstance() {
        if (sInstance == null) {
            synchronized (WebViewResourcesProvider.class) {
                if (sInstance == null) {
                    sInstance = new WebViewResourcesProvider();
                    // The DAO is read only here, so a null returned at this moment stays in
                    // mWebViewResourcesDao for the life of the singleton.
                    sInstance.mWebViewResourcesDao = WebViewResourcesDBHelper.getWebViewResourceDao();
                }
            }
        }
        return sInstance;
    }

    public WebViewResource getWebResource(String url) {
        if (mWebViewResourcesDao == null || TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.endsWith(".js")) {
            //javascript
        } else if (url.endsWith(".css")) {
            //css
        } else {
            //other type
        }

        // The URL is the primary key, so this is a single-row lookup.
        WebViewResource webViewResource = (WebViewResource) mWebViewResourcesDao.load(url);
        if (webViewResource == null) {
            return null;
        }
        // Rows missing content or content type are removed so later lookups do not find them
        // again.
        if (!webViewResourceIsValid(webViewResource)) {
            mWebViewResourcesDao.deleteByKey(url);
            return null;
        }
        return webViewResource;
    }

    public final boolean webViewResourceIsValid(WebViewResource webViewResource) {
        return !(TextUtils.isEmpty(webViewResource.getContent()) ||
                TextUtils.isEmpty(webViewResource.getContentType()));
    }

    public void processResourcesListFromOutSide(JSONObject obj) {
        if (mWebViewResourcesDao == null) {
            return;
        }
        if (obj == null) {
            //new obj is empty
            //remove all resources
            mWebViewResourcesDao.deleteAll();
            return;
        }

        //first get the latest list
        List<WebViewResource> latestList = getLatestResourcesList(obj);

        // getLatestResourcesList returns null when "resources" is missing or empty, and an empty
        // list when every entry was skipped; both clear the whole cache.
        if (latestList == null || latestList.size() == 0) {
            //new obj is empty
            //remove all resources
            mWebViewResourcesDao.deleteAll();
            return;
        }

        //second get the list which is in database
        List<WebViewResource> dbList = new ArrayList<>();
        Database db = mWebViewResourcesDao.getDatabase();
        if (db == null) {
            mWebViewResourcesDao.deleteAll();
            return;
        }
        // Only url, version and info are read, since the comparison needs nothing else and the
        // content column can be large.
        String sql = "select " + WebViewResourceDao.Properties.Url.columnName + ", "
                + WebViewResourceDao.Properties.Version.columnName + ", "
                + WebViewResourceDao.Properties.Info.columnName + " from "
                + "WEB_VIEW_RESOURCE";
        Cursor c = null;
        try {
            c = db.rawQuery(sql, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        String url = c.getString(0);
                        String version = c.getString(1);
                        String info = c.getString(2);

                        WebViewResource r = new WebViewResource(url);
                        r.setVersion(version);
                        r.setInfo(info);

                        dbList.add(r);
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
        }
        // The cursor is closed after the loop; a query that throws leaves dbList holding only the
        // rows read before the failure.
        if (c != null) {
            c.close();
        }


        //third compare the db list and latest obj list
        List<WebViewResource> delList = new ArrayList<>();
        boolean isExistInLatestObj;
        // Each stored row is matched against the new list, and a matched entry is removed from
        // latestList so it is not downloaded again. Example: stored A v1 and B v1, new list A v1,
        // B v2, C v1; A matches and is dropped, B v1 has no match and goes to delList, and
        // latestList ends as B v2 and C v1.
        for (WebViewResource rInDB : dbList) {
            isExistInLatestObj = false;
            for (Iterator<WebViewResource> iterator = latestList.iterator(); iterator.hasNext(); ) {
                if (compareWebViewResource(rInDB, iterator.next())) {
                    isExistInLatestObj = true;
                    iterator.remove();
                    break;
                }
            }
            if (!isExistInLatestObj) {
                delList.add(rInDB);
            }
        }

        if (delList.size() != 0) {
            //delete the to be deleted list
            String delCon = DatabaseUtils.sqlEscapeString(String.valueOf(delList.get(0).getUrl()));
            for (int i = 1; i < delList.size(); i++) {
                delCon += ", ";
                delCon += DatabaseUtils.sqlEscapeString(String.valueOf(delList.get(i).getUrl()));
            }
            String delSql = "delete from " + "WEB_VIEW_RESOURCE where "
                    + WebViewResourceDao.Properties.Url.columnName + " IN ( " + delCon + " )";
            db.execSQL(delSql);
        }
        if (latestList.size() == 0) {
            //there is no resources need to download
        } else {
            // Only one item is requested at first, and the next is requested only from inside the
            // response callback, so the downloads run one after another.
            Flowable.fromIterable(latestList).subscribe(new Subscriber<WebViewResource>() {
                public Subscription subscription;

                @Override
                public void onSubscribe(Subscription s) {
                    subscription = s;
                    s.request(1);
                }

                @Override
                public void onNext(final WebViewResource webViewResource) {
                    ThirdPartyAPI.StringProcessor stringProcessor =
                            new ThirdPartyAPI.StringProcessor() {
                        @Override
                        public void onGetResponseAsString(String url, String
                                content) {
                            // insertOrReplace is keyed by URL, so a downloaded entry overwrites
                            // any row with the same URL.
                            webViewResource.setContent(content);
                            webViewResource.setContentLength(content.length());
                            mWebViewResourcesDao.insertOrReplace(webViewResource);

                            subscription.request(1);
                        }
                    };
                    ThirdPartyAPI thirdPartyAPI = new ThirdPartyAPI(null, stringProcessor);
                    thirdPartyAPI.setParameters(webViewResource.getUrl(), false, false);

                    thirdPartyAPI.dispatch();
                }

                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

    }

    /**
     * Entries with any empty field are skipped. getString throws when a field is absent, which
     * ends the loop, and the entries collected so far are still returned.
     */
    public final List<WebViewResource> getLatestResourcesList(JSONObject obj) {
        JSONArray array;
        try {
            array = obj.getJSONArray("resources");
        } catch (JSONException e) {
            array = null;
        }
        if (array == null || array.length() == 0) {
            return null;
        }
        List<WebViewResource> webViewResources = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject tmpObj = array.getJSONObject(i);
                String url = tmpObj.getString("url");
                String contentType = tmpObj.getString("contentType");
                String version = tmpObj.getString("version");
                String info = tmpObj.getString("info");
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(contentType) ||
                        TextUtils.isEmpty(version) || TextUtils.isEmpty(info)) {
                    continue;
                }
                WebViewResource resource = new WebViewResource();
                resource.setUrl(url);
                resource.setContentType(contentType);
                resource.setVersion(version);
                resource.setInfo(info);
                webViewResources.add(resource);
            }
        } catch (JSONException e) {
        }

        return webViewResources;
    }

    public static boolean compareWebViewResource(WebViewResource a, WebViewResource b) {
        // Empty info never matches, so a stored row without info is always deleted, while entries
        // from the new list always carry info because getLatestResourcesList filters out empty
        // ones.
        if (a == null || b == null || TextUtils.isEmpty(a.getInfo()) || TextUtils.isEmpty(b.getInfo())) {
            return false;
        }
        // Info is compared ignoring case, whereas url and version below must match exactly.
        if (!a.getInfo().equalsIgnoreCase(b.getInfo())) {
            return false;
        }
        if (!TextUtils.equals(a.getUrl(), b.getUrl())) {
            return false;
        }
        if (!TextUtils.equals(a.getVersion(), b.getVersion())) {
            return false;
        }
        return true;
    }

}
