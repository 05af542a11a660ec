/*
 * Lazily opens the greenDAO database "webviewresources.db" and keeps its master and a single
 * session, with session identity scope, in static fields. The DAO for web view resources is handed
 * out wrapped in AbstractDaoWrapper. An exception while opening is printed and leaves the session
 * null, so the next getDaoSession call retries init and getWebViewResourceDao returns null.
 */
package com.wellatro.news.ui.content.web.webViewResources;

import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.api.misc.resourcessupplier.DaoMaster;
import com.wellatro.news.api.misc.resourcessupplier.DaoSession;
import com.wellatro.news.api.misc.resourcessupplier.WebViewResourceDao;
import com.wellatro.news.util.ContextUtil;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class WebViewResourcesDBHelper {

    public static DaoMaster.DevOpenHelper dbHelper;
    public static DaoSession writableSession;

    public static DaoMaster daoMaster;

    public static void init(){
        try{
            dbHelper = new DaoMaster.DevOpenHelper(
                    ContextUtil.getContext(), "webviewresources.db", null);

            daoMaster = new DaoMaster(dbHelper.getWritableDatabase());
            writableSession = daoMaster.newSession(IdentityScopeType.Session);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static DaoSession getDaoSession(){
        // Each call made while the session is still null runs init again.
        if(writableSession == null){
            init();
        }
        return writableSession;
    }

    public static AbstractDaoWrapper getWebViewResourceDao(){
        if(getDaoSession() != null){
            WebViewResourceDao dao = getDaoSession().getWebViewResourceDao();
            if(dao == null){
                return null;
            }
            // A new wrapper is built on every call, around the DAO from the shared session.
            return new AbstractDaoWrapper(dao,"WebViewResourceDao");
        }
        return null;
    }

}
