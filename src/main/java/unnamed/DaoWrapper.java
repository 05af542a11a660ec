/*
 * Wraps a greenDAO AbstractDao so that its delete, insert, load and update calls catch any
 * exception and pass it to DaoErrorLogger with the shared tag. Failures then return 0, null or an
 * empty list, or simply do nothing, instead of throwing. The *InTx variants pass their whole
 * collection or array to the DAO's transactional methods. getDatabase and queryBuilder call the
 * DAO with no try block, so their exceptions reach the caller.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.wellatro.data.persistence.sqlite.QueryBuilderWrapper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public class DaoWrapper {

    /**
     * Static, so one value is shared by every instance; each constructor that gets a non-empty tag
     * overwrites it for all wrappers.
     */
    public static String tag = "ot1";
    public AbstractDao dao;

    /**
     * A null dao leaves the field null, and a null or empty tag keeps whatever static tag is
     * already set.
     */
    public DaoWrapper(@NonNull AbstractDao dao, String tag) {
        if (dao != null) {
            this.dao = dao;
        }
        if (!TextUtils.isEmpty(tag)) {
            DaoWrapper.tag = tag;
        }
    }

    public void deleteEntity(Object entity) {
        try {
            dao.delete(entity);
        } catch (Exception e) {
            DaoErrorLogger.logError(dao, e, tag);
        }
    }

    public void deleteAll() {
        try {
            dao.deleteAll();
        } catch (Exception e) {
            DaoErrorLogger.logError(dao, e, tag);
        }
    }

    public void deleteByKey(Object key) {
        try {
            dao.deleteByKey(key);
        } catch (Exception e) {
            DaoErrorLogger.logError(dao, e, tag);
        }
    }

    /**
     * The varargs array reaches deleteByKeyInTx as a single array, so all the keys are deleted in
     * one transaction.
     */
    public void deleteByKeysInTx(Object... keys) {
        try {
            dao.deleteByKeyInTx(keys);
        } catch (Exception e) {
            DaoErrorLogger.logError(dao, e, tag);
        }
    }

    public void deleteEntitiesInTx(Iterable<?> entities) {
        try {
            dao.deleteInTx(entities);
        } catch (Exception e) {
            DaoErrorLogger.logError(dao, e, tag);
        }
    }

    public Database getDatabase() {
        return dao.getDatabase();
    }

    /**
     * Returns the row id from insert, or 0 if insert throws, so a failed insert shows up only as a
     * 0 and a log entry.
     */
    public long insertEntity(Object entity) {
        try {
            return dao.insert(entity);
        } catch (Exception e) {
            DaoErrorLogger.logError(dao, e, tag);
            return 0;
        }
    }

    public void insertEntitiesInTx(Iterable<?> entities) {
        try {
            dao.insertInTx(entities);
        } catch (Exception e) {
            DaoErrorLogger.logError(dao, e, tag);
        }
    }

    /**
     * The varargs array selects the array overload of insertInTx rather than the Iterable one used
     * above.
     */
    public void insertArrayInTx(Object... entities) {
        try {
            dao.insertInTx(entities);
        } catch (Exception e) {
            DaoErrorLogger.logError(dao, e, tag);
        }
    }

    public long insertOrReplaceEntity(Object entity) {
        try {
            return dao.insertOrReplace(entity);
        } catch (Exception e) {
            DaoErrorLogger.logError(dao, e, tag);
            return 0;
        }
    }

    public void insertOrReplaceEntitiesInTx(Iterable<?> entities) {
        try {
            dao.insertOrReplaceInTx(entities);
        } catch (Exception e) {
            DaoErrorLogger.logError(dao, e, tag);
        }
    }

    @Nullable
    public Object loadEntity(Object key) {
        try {
            return dao.load(key);
        } catch (Exception e) {
            DaoErrorLogger.logError(dao, e, tag);
            return null;
        }
    }

    /**
     * On failure an empty ArrayList is returned, so callers can iterate the result without a null
     * check.
     */
    public List<?> loadAll() {
        try {
            return dao.loadAll();
        } catch (Exception e) {
            DaoErrorLogger.logError(dao, e, tag);
            return new ArrayList<>();
        }
    }

    /**
     * Each call wraps a new greenDAO query builder in a QueryBuilderWrapper.
     */
    public QueryBuilderWrapper queryBuilder() {
        return new QueryBuilderWrapper(dao.queryBuilder());
    }

    public void updateEntity(Object entity) {
        try {
            dao.update(entity);
        } catch (Exception e) {
            DaoErrorLogger.logError(dao, e, tag);
        }
    }

    public void updateEntitiesInTx(Iterable<?> entities) {
        try {
            dao.updateInTx(entities);
        } catch (Exception e) {
            DaoErrorLogger.logError(dao, e, tag);
        }
    }

    public void updateArrayInTx(Object... entities) {
        try {
            dao.updateInTx(entities);
        } catch (Exception e) {
            DaoErrorLogger.logError(dao, e, tag);
        }
    }

}
