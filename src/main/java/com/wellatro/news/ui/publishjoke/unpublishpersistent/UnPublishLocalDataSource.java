/*
 * Saves and loads drafts across three greenDAO tables: one main row with the type, text and
 * location bytes, emoji rows and item rows, all keyed by the save timestamp. Each method gets its
 * DAOs from UnpublishDBHelper and calls closeDB before it returns, on every early exit too, so the
 * session is opened again on the next call. readLastUnPublish picks the newest main row of a type,
 * collects the rows that share its timestamp, rebuilds an UnPublish and can delete the whole set.
 */
package com.wellatro.news.ui.publishjoke.unpublishpersistent;

import android.text.TextUtils;

import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.ugcvideo.mediainfo.LocationInfo;
import com.wellatro.news.ui.publishjoke.TuWenPublishData;
import com.wellatro.news.ui.publishjoke.dao.Unpublish;
import com.wellatro.news.ui.publishjoke.dao.UnpublishDao;
import com.wellatro.news.ui.publishjoke.dao.UnpublishEmoji;
import com.wellatro.news.ui.publishjoke.dao.UnpublishEmojiDao;
import com.wellatro.news.ui.publishjoke.dao.UnpublishTuWen;
import com.wellatro.news.ui.publishjoke.dao.UnpublishTuWenDao;

import java.util.ArrayList;
import java.util.List;

public class UnPublishLocalDataSource {

    /**
     * Closing drops the shared session; the next UnpublishDBHelper getter opens it again.
     */
    public static void closeDB() {
        UnpublishDBHelper.closeDb();
    }

    public static boolean saveAnUnpublish(UnPublish unPublish) {
        AbstractDaoWrapper unpublishDao = UnpublishDBHelper.getUnpublishDao();
        AbstractDaoWrapper emojiDao = UnpublishDBHelper.getUnpublishEmojiDao();
        AbstractDaoWrapper unpublishTuWenDao = UnpublishDBHelper.getUnpublishTuWenDao();
        if (unpublishDao == null || emojiDao == null || unpublishTuWenDao == null) {
            closeDB();
            return false;
        }
        // the timestamp is the key linking the draft to its emoji and picture rows
        long currentTs = System.currentTimeMillis();
        byte[] locationBytes = null;
        // The location is stored only when it has a non-empty id; otherwise the column is null and
        // reading gives a null location.
        if (unPublish.mLocation != null && !TextUtils.isEmpty(unPublish.mLocation.getId())) {
            locationBytes = ParcelableUtil.marshall(unPublish.mLocation);
        }
        // insertOrReplace on the timestamp key means a second save in the same millisecond
        // replaces this main row, while the emoji and item rows below are added next to the rows
        // of the first save.
        unpublishDao.insertOrReplace(new Unpublish(currentTs, unPublish.mType, unPublish.mContent, locationBytes,null));
        for (UnPublish.EmojiPos pos : unPublish.mEmojiPosList) {
            emojiDao.insert(new UnpublishEmoji(currentTs, pos.mStart, pos.mEnd));
        }
        if (unPublish.mTuWenPublishDataList != null) {
            // order records each item's place in the list, and reading sorts on it; items A, B, C
            // are stored with order 0, 1, 2 and come back as A, B, C.
            int order = 0;
            for (TuWenPublishData tuWenPublishData : unPublish.mTuWenPublishDataList) {
                UnPublish.TuWenPublishDataParcelable tuWenPublishDataParcelable = new UnPublish.TuWenPublishDataParcelable(tuWenPublishData);
                byte[] tuWenPublishDataByteArray = ParcelableUtil.marshall(tuWenPublishDataParcelable);
                unpublishTuWenDao.insert(new UnpublishTuWen(currentTs, order, tuWenPublishDataByteArray,null));
                order++;
            }
        }
        closeDB();
        return true;
    }

    /**
     * needRemove deletes the returned draft's three sets of rows after they are read, so the same
     * draft is not returned again.
     */
    public static UnPublish readLastUnPublish(String type, boolean needRemove) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        AbstractDaoWrapper unpublishDao = UnpublishDBHelper.getUnpublishDao();
        AbstractDaoWrapper emojiDao = UnpublishDBHelper.getUnpublishEmojiDao();
        AbstractDaoWrapper unpublishTuWenDao = UnpublishDBHelper.getUnpublishTuWenDao();
        if (unpublishDao == null || emojiDao == null || unpublishTuWenDao == null) {
            closeDB();
            return null;
        }
        // Sorting Update_ts in descending order puts the newest draft first; for drafts of this
        // type saved at 1000 and 2000, the row at 2000 is used.
        List unpublishList = unpublishDao.queryBuilder().where(UnpublishDao.Properties.Type.eq(type)).orderDesc(UnpublishDao.Properties.Update_ts).list();
        if (unpublishList == null || unpublishList.size() == 0) {
            closeDB();
            return null;
        }
        Unpublish unpublishRes = (Unpublish) unpublishList.get(0);
        long updateTs = unpublishRes.getUpdate_ts();
        UnPublish unPublish = new UnPublish();
        unPublish.mContent = unpublishRes.getContent_string();
        unPublish.mType = unpublishRes.getType();
        byte[] locationBytes = unpublishRes.getLocation();
        if (locationBytes == null || locationBytes.length == 0) {
            unPublish.mLocation = null;
        } else {
            // The location bytes are turned back into a LocationInfo through its CREATOR, the
            // reverse of the marshall call in saveAnUnpublish.
            unPublish.mLocation = ParcelableUtil.unmarshall(locationBytes, LocationInfo.CREATOR);
        }
        List<UnpublishEmoji> emojiResultList = emojiDao.queryBuilder().where(UnpublishEmojiDao.Properties.Update_ts.eq(updateTs)).list();
        if (emojiResultList != null || emojiResultList.size() != 0) {
            for (UnpublishEmoji emojiDBModel : emojiResultList) {
                unPublish.mEmojiPosList.add(new UnPublish.EmojiPos(emojiDBModel.getPos_start(), emojiDBModel.getPos_end()));
            }
        }

        List<UnpublishTuWen> unpublishTuWenList = unpublishTuWenDao.queryBuilder().where(UnpublishTuWenDao.Properties.Update_ts.eq(updateTs)).orderAsc(UnpublishTuWenDao.Properties.Order).list();
        if (unpublishTuWenList != null || unpublishTuWenList.size() != 0) {
            unPublish.mTuWenPublishDataList = new ArrayList<>();
            // Records that do not come back as a parcelable are skipped, so the list can be
            // shorter than the stored row count.
            for (UnpublishTuWen unpublishTuWen : unpublishTuWenList) {
                UnPublish.TuWenPublishDataParcelable tuWenPublishDataParcelable = ParcelableUtil.unmarshall(unpublishTuWen.getData(), UnPublish.TuWenPublishDataParcelable.CREATOR);
                TuWenPublishData tuWenPublishData = null;
                if (tuWenPublishDataParcelable != null) {
                    tuWenPublishData = tuWenPublishDataParcelable.convertToTuWenPublishData();
                }
                if (tuWenPublishData != null) {
                    unPublish.mTuWenPublishDataList.add(tuWenPublishData);
                }
            }
        }
        if (needRemove) {
            // The main row is deleted by its primary key, which is the timestamp; emoji and item
            // rows are deleted by matching Update_ts.
            unpublishDao.deleteByKey(updateTs);
            // Deleting without detaching leaves stale entities in the session cache, but closeDB
            // throws that session away right after.
            emojiDao.queryBuilder().where(UnpublishEmojiDao.Properties.Update_ts.eq(updateTs)).buildDelete().executeDeleteWithoutDetachingEntities();
            unpublishTuWenDao.queryBuilder().where(UnpublishTuWenDao.Properties.Update_ts.eq(updateTs)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        closeDB();
        return unPublish;
    }
}
