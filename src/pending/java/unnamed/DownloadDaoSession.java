/*
 * greenDAO session that owns the single DAO for download entities. The constructor takes the
 * shared per-DAO configuration map and clones the DownloadEntityDao config, so this session's
 * identity scope setting stays on its own copy. It then builds the DAO on that copy and registers
 * it for DownloadEntity, so the session's generic entity methods can route to it.
 */
package unnamed;

import com.wellatro.yddownload.data.DownloadEntityDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import com.wellatro.yddownload.data.DownloadEntity;

public class DownloadDaoSession extends AbstractDaoSession {
    public final DaoConfig config;
    public final DownloadEntityDao downloadEntityDao;

    public DownloadDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The map must hold an entry for DownloadEntityDao.class; if it does not, get returns null
        // and clone throws.
        config = daoConfigMap.get(DownloadEntityDao.class).clone();
        config.initIdentityScope(type);
        downloadEntityDao = new DownloadEntityDao(config, this);
        registerDao(DownloadEntity.class, downloadEntityDao);
    }

    public DownloadEntityDao getDownloadEntityDao() {
        return downloadEntityDao;
    }
}
