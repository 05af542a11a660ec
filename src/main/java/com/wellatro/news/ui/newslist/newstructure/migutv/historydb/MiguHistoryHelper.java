/*
 * Keeps play history for movies and channels, capped in size and ordered by timestamp, on top of
 * the DAO wrappers from MiguHistoryDBHelper. Each kind has the same operations: list newest first,
 * delete a list of keys, clear all, add with trimming to COUNT rows, and set a favorite flag.
 * Adding inserts or replaces by key, then counts the rows and removes the oldest record once for
 * each row above the cap. Movie rows are keyed by docId and channel rows by their prdCount value.
 * One instance, built on first request, is shared through getInstance.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.historydb;

import android.text.TextUtils;

import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguChannelHistory;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguMovieHistory;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * MiguTV历史记录存储.
 */
public class MiguHistoryHelper {
    /**
     * Set once by getInstance. The class keeps no other per-instance state, so all history lives
     * in the database.
     */
    public static MiguHistoryHelper INSTANCE = null;
    /**
     * Applied only in the two add methods. The field is public, static and mutable, so a new value
     * takes effect on the next add.
     */
    public static int COUNT = 50; //MiguMovieHistory、MiguChannelHistory记录条数上限

    public static MiguHistoryHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (MiguHistoryHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MiguHistoryHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns null, not an empty list, when the table is empty; otherwise returns every row sorted
     * newest first.
     */
    public List<MiguMovieHistory> getMovieHistory() {
        List<MiguMovieHistory> histories = MiguHistoryDBHelper.getMiguMovieHistoryDao().loadAll();
        if (histories == null || histories.size() == 0) {
            return null;
        }
        //按照时间戳降序排列
        Collections.sort(histories, new Comparator<MiguMovieHistory>() {
            @Override
            public int compare(MiguMovieHistory o1, MiguMovieHistory o2) {
                // A larger timestamp sorts first. For example, timestamps 300, 100 and 200 come
                // out as 300, 200, 100.
                return o1.getTimestamp() < o2.getTimestamp() ? 1 : -1;
            }
        });
        return histories;
    }

    /**
     * A null or empty list does nothing. Each id is deleted in its own call, with no shared
     * transaction, so an exception partway through leaves the earlier deletes in place.
     */
    public void removeMovieHistory(List<String> docIdList) {
        if (docIdList == null || docIdList.size() == 0) {
            return;
        }
        AbstractDaoWrapper dao = MiguHistoryDBHelper.getMiguMovieHistoryDao();
        for (String docId : docIdList) {
            dao.deleteByKey(docId);
        }
    }

    public void clearMovieHistory() {
        MiguHistoryDBHelper.getMiguMovieHistoryDao().deleteAll();
    }

    public void addMovieHistory(MiguMovieHistory history) {
        AbstractDaoWrapper dao = MiguHistoryDBHelper.getMiguMovieHistoryDao();
        dao.insertOrReplace(history);
        //检查当前记录条数，如果超出处理数量，移除最久未看记录
        int count = dao.loadAll().size() - COUNT;
        for (int i = count; i > 0; i--) {
            removeOldestMovieRecord();
        }
    }

    /**
     * Loads the row by docId and writes only when the flag actually changes. An empty id or a
     * missing row returns without writing.
     */
    public void updateMovieFavoriteStatus(String docId, boolean isFavorite) {
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        AbstractDaoWrapper dao = MiguHistoryDBHelper.getMiguMovieHistoryDao();
        MiguMovieHistory history = (MiguMovieHistory) dao.load(docId);
        if (history == null) {
            return;
        }
        if (history.getFavorite() == isFavorite) {
            return;
        }
        history.setFavorite(isFavorite);
        dao.update(history);
    }

    /**
     * Same contract as getMovieHistory: null when the table is empty, otherwise newest first.
     */
    public List<MiguChannelHistory> getChannelHistory() {
        List<MiguChannelHistory> histories = MiguHistoryDBHelper.getMiguChannelHistoryDao().loadAll();
        if (histories == null || histories.size() == 0) {
            return null;
        }
        //按照时间戳降序排列
        Collections.sort(histories, new Comparator<MiguChannelHistory>() {
            @Override
            public int compare(MiguChannelHistory o1, MiguChannelHistory o2) {
                return o1.getTimestamp() < o2.getTimestamp() ? 1 : -1;
            }
        });
        return histories;
    }

    /**
     * The keys here are the prdCount values that removeOldestChannelRecord also deletes by.
     */
    public void removeChannelHistory(List<String> prdCountIDList) {
        if (prdCountIDList == null || prdCountIDList.size() == 0) {
            return;
        }
        AbstractDaoWrapper dao = MiguHistoryDBHelper.getMiguChannelHistoryDao();
        for (String prdCountID : prdCountIDList) {
            dao.deleteByKey(prdCountID);
        }
    }

    public void clearChannelHistory() {
        MiguHistoryDBHelper.getMiguChannelHistoryDao().deleteAll();
    }

    public void addChannelHistory(MiguChannelHistory history) {
        AbstractDaoWrapper dao = MiguHistoryDBHelper.getMiguChannelHistoryDao();
        dao.insertOrReplace(history);
        //检查当前记录条数，如果超出处理数量，移除最久未看记录
        int count = dao.loadAll().size() - COUNT;
        for (int i = count; i > 0; i--) {
            removeOldestChannelRecord();
        }
    }

    public void updateChannelFavoriteStatus(String prdId, boolean isFavorite) {
        if (TextUtils.isEmpty(prdId)) {
            return;
        }
        AbstractDaoWrapper dao = MiguHistoryDBHelper.getMiguChannelHistoryDao();
        MiguChannelHistory history = (MiguChannelHistory) dao.load(prdId);
        if (history == null) {
            return;
        }
        if (history.getFavorite() == isFavorite) {
            return;
        }
        history.setFavorite(isFavorite);
        dao.update(history);
    }

    /**
     * Loads every row and deletes the single row with the smallest timestamp. The search starts
     * from the current time, so only rows stamped before now can be chosen. If there are none, or
     * the table is empty, nothing is deleted.
     */
    public final void removeOldestMovieRecord() {
        AbstractDaoWrapper dao = MiguHistoryDBHelper.getMiguMovieHistoryDao();
        List<MiguMovieHistory> histories = dao.loadAll();
        long currentTime = System.currentTimeMillis();
        String oldestDocID = null;
        for (MiguMovieHistory history : histories) {
            // Strict less-than keeps the first row found when two rows share the lowest timestamp.
            if (history.getTimestamp() < currentTime) {
                currentTime = history.getTimestamp();
                oldestDocID = history.getDocId();
            }
        }
        if (TextUtils.isEmpty(oldestDocID)) {
            return;
        }
        dao.deleteByKey(oldestDocID);
    }

    /**
     * Channel counterpart of removeOldestMovieRecord. It deletes by the prdCount of the row with
     * the lowest timestamp below the current time.
     */
    public final void removeOldestChannelRecord() {
        AbstractDaoWrapper dao = MiguHistoryDBHelper.getMiguChannelHistoryDao();
        List<MiguChannelHistory> histories = dao.loadAll();
        long currentTime = System.currentTimeMillis();
        String oldestPrdCountID = null;
        for (MiguChannelHistory history : histories) {
            if (history.getTimestamp() < currentTime) {
                currentTime = history.getTimestamp();
                oldestPrdCountID = history.getPrdCount();
            }
        }
        if (TextUtils.isEmpty(oldestPrdCountID)) {
            return;
        }
        dao.deleteByKey(oldestPrdCountID);
    }
}
