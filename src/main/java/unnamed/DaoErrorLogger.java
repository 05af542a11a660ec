package unnamed;

import com.wellatro.news.util.LogUtils;

import org.greenrobot.greendao.AbstractDao;

/**
 * Logs a failed DAO call under the wrapper's tag, naming the table; the caller goes on with its fallback.
 */
public final class DaoErrorLogger {

    private DaoErrorLogger() {
    }

    public static void logError(AbstractDao dao, Exception e, String tag) {
        LogUtils.e(tag, "DAO error on " + (dao == null ? null : dao.getTablename()) + ": " + e.getMessage(), e);
    }
}
