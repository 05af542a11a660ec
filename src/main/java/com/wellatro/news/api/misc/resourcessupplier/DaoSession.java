/*
 * Builds the database session for WebViewResource storage: the constructor copies the shared
 * config for WebViewResourceDao, attaches an identity scope of the requested type, creates the DAO
 * over that copy and registers it for the entity class, so the session's generic entity operations
 * reach it.
 */
package com.wellatro.news.api.misc.resourcessupplier;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    public final DaoConfig webViewResourceDaoConfig;

    public final WebViewResourceDao webViewResourceDao;


    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning means the identity scope set next belongs to this session's copy, not to the
        // config held in the map.
        webViewResourceDaoConfig = daoConfigMap.get(WebViewResourceDao.class).clone();
        webViewResourceDaoConfig.initIdentityScope(type);

        webViewResourceDao = new WebViewResourceDao(webViewResourceDaoConfig, this);

        registerDao(WebViewResource.class, webViewResourceDao);
    }

    public WebViewResourceDao getWebViewResourceDao() {
        return webViewResourceDao;
    }

}
