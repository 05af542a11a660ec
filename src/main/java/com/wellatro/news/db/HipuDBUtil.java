/*
 * Stores the news app's local data in SQLite through static helpers. It keeps GZIP-compressed
 * article bodies, a reading history of cards, queued network operations with retry counts,
 * question votes, comment and reply likes, per-article thumb state and a time-stamped request
 * cache. The methods that touch storage open a process-wide readable or writable database on first
 * use, through getReadableDatabase or getWritableDatabase, and both require init to have set the
 * application context first. Most write paths catch and log exceptions instead of throwing, and
 * return early when no database could be opened. The comment and reply like checks keep a small
 * in-memory cache keyed by the last document or comment queried, and every save or remove of a
 * like clears that cache.
 */
package com.wellatro.news.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.PendingOperation;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.card.NewsContent;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.TestingCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.news.webapp.data.RequestCacheEntry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Offline news data storage utilities.
 */
public class HipuDBUtil {

    public static final String TAG = "HipuDBUtil";
    /**
     * Application context captured by init. checkInitialization throws while it is null, so both
     * database accessors, and every method that uses them, fail until init has run.
     */
    public static Context sContext;
    /**
     * Writable connection opened on first use and then reused by every later caller. When opening
     * fails it stays null, and the next call tries again.
     */
    public static SQLiteDatabase mWritableDb;
    /**
     * Readable connection, cached separately from mWritableDb with its own helper instance, under
     * the same open-once rule.
     */
    public static SQLiteDatabase mReadableDb;

    /**
     * Must run before any database method. It takes the context from
     * CommonBusinessModule.getInstance().
     */
    public static void init() {
        sContext = CommonBusinessModule.getInstance().getApplicationContext();
    }

    /**
     * Guard called at the start of both database accessors. It throws IllegalStateException so
     * that a null context never reaches the helper constructors.
     */
    public static void checkInitialization() {
        if (sContext == null) {
            throw new IllegalStateException("Application is null, Have to call start first");
        }
    }

    /**
     * @return the writable database, or null if it could not be opened
     */
    public static SQLiteDatabase getWritableDatabase() {
        checkInitialization();
        if (mWritableDb == null) {
            try {
                // Devices at API 21 or above use HipuDBHelper and older ones use
                // HipuDBHelperLess21. Because the same queries below run against either one, both
                // helpers must provide the tables and columns this class uses.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mWritableDb = new HipuDBHelper(sContext).getWritableDatabase();
                } else {
                    mWritableDb = new HipuDBHelperLess21(sContext).getWritableDatabase();
                }
            } catch (SQLiteException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
        }
        return mWritableDb;
    }

    /**
     * @return the readable database, or null if it could not be opened
     */
    public static SQLiteDatabase getReadableDatabase() {
        checkInitialization();
        if (mReadableDb == null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mReadableDb = new HipuDBHelper(sContext).getReadableDatabase();
                } else {
                    mReadableDb = new HipuDBHelperLess21(sContext).getReadableDatabase();
                }
            } catch (SQLiteException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
        }
        return mReadableDb;
    }

    /**
     * Trims article bodies, article metadata and reading history, in that order. The early null
     * check skips all three when the database cannot be opened, although each of them also checks
     * on its own.
     */
    public static void purgeNewsData() {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) return;
        purgeNewsContent();
        purgeNewsMetaData();
        purgeReadingHistory();
    }

    public static void purgeNewsContent() {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) return;

        // The subquery picks the _id of the 5000th newest row, and that row and every older one
        // are deleted. With fewer rows the subquery yields NULL, the comparison is never true, and
        // nothing is removed.
        try {
            // Delete all rows except most recent 5000
            db.execSQL("DELETE FROM doc_content WHERE _id <= ( SELECT _id FROM doc_content ORDER BY _id DESC  LIMIT 1 OFFSET 4999)");
        } catch (SQLiteException e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static void purgeNewsMetaData() {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) return;

        // Same cutoff rule as purgeNewsContent, applied to the 2000th newest doc_meta row. With
        // fewer rows nothing is deleted.
        try {
            // Delete all rows except most recent 2000
            db.execSQL("DELETE FROM doc_meta WHERE _id <= ( SELECT _id FROM doc_meta ORDER BY _id DESC  LIMIT 1 OFFSET 1999)");
        } catch (SQLiteException e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Stores one article body as a GZIP blob under its docid and stamps save_time with the current
     * wall-clock time. An empty docid or empty content is ignored. replace inserts the row, or
     * first removes a row that conflicts on a unique column.
     */
    public static void saveOneNewsContent(String docid, String newsContent) {
        if (!TextUtils.isEmpty(docid) && !TextUtils.isEmpty(newsContent)) {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) return;

            ContentValues cv = new ContentValues();
            GZIPOutputStream gos = null;

            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                gos = new GZIPOutputStream(bos);
                gos.write(newsContent.getBytes());
                // Closing the GZIP stream writes its trailer, so bos holds a complete, decodable
                // stream only after this call. Reading it earlier would give a truncated blob.
                gos.close();
                cv.put("full_json_content", bos.toByteArray());
                cv.put("save_time", System.currentTimeMillis());
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
                // A compression failure abandons the save instead of writing a partial row.
                return;
            } finally {
                YdUtil.close(gos);
            }

            cv.put("docid", docid);

            try {
                db.replace("doc_content", null, cv);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * Batch variant for a feed page. Each News card whose display type is not 4 or 5 has its
     * fullJsonContent compressed and written with the offline flag in extend1; the row is updated
     * when the docid already exists and inserted otherwise. Cards that are not News are skipped.
     * All rows share one transaction that is marked successful before the loop, so a card that
     * fails and is skipped does not roll back the other cards.
     */
    public static void saveNewsContents(Collection<Card> cards) {
        if (cards == null || cards.isEmpty()) return;
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) return;

        db.beginTransaction();
        try {
            db.setTransactionSuccessful();
            String[] args;
            for (Card c : cards) {
                if (!(c instanceof News)) {
                    continue;
                }
                News news = (News) c;
                if (news.displayType == 4 || news.displayType == 5) {
                    // No offline content is stored for these display types
                    continue;
                }
                // This lookup decides between update and insert. If the query itself fails, the
                // card is skipped entirely.
                boolean exist = false;
                Cursor cursor = null;
                args = new String[]{news.id};
                try {
                    cursor = db.query("doc_content", new String[]{"_id"}, "docid= ?", args, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            exist = true;
                        } else {
                            exist = false;
                        }
                    }
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                    continue;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                ContentValues cv = new ContentValues();
                GZIPOutputStream gos = null;

                try {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    gos = new GZIPOutputStream(bos);
                    // A null fullJsonContent still yields a valid, empty GZIP stream, which
                    // readOneNewsContent decodes to an empty string.
                    if (news.fullJsonContent != null) {
                        gos.write(news.fullJsonContent.getBytes());
                    }
                    gos.close();
                    cv.put("full_json_content", bos.toByteArray());
                    // extend1 holds 1 for offline content and 0 otherwise, and readOneNewsContent
                    // maps only the value 1 back to true.
                    cv.put("extend1", news.mOfflineContent ? 1 : 0);
                    cv.put("save_time", System.currentTimeMillis());
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                    continue;
                } finally {
                    YdUtil.close(gos);
                }
                // An update keeps the row's existing _id, so a re-saved article keeps its old
                // place in the _id order that purgeNewsContent trims by. A new row needs docid
                // added before the insert.
                if (exist) {
                    try {
                        db.update("doc_content", cv, "docid= ?", args);
                        String results = "update content id = " + news.id;
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                    }
                } else {
                    cv.put("docid", news.id);
                    try {
                        db.replace("doc_content", null, cv);
                        String results = "insert content id = " + news.id;
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                    }
                }
            }
            db.endTransaction();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Delete the stored content of an article from the database.
     * Note: No comment will be deleted
     *
     * @return false if docid is empty or the database is unavailable, true otherwise.
     */
    public static boolean deleteOneDocFromDb(String docid) {
        // A null or empty id returns false before any database access.
        if (TextUtils.isEmpty(docid) || docid.length() < 1) {
            return false;
        }

        SQLiteDatabase db = getWritableDatabase();
        if (db == null) return false;
        Cursor cursor = null;
        try {
            String sql = "delete from doc_content where docid =?";
            String[] args = {docid};
            // rawQuery only prepares the statement, and moving the cursor is what makes SQLite run
            // the DELETE. A docid with no row is not an error.
            cursor = db.rawQuery(sql, args);
            cursor.moveToFirst();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Returns true once the database is open, whether or not a row matched and even if the
        // delete threw and was logged.
        return true;
    }

    /**
     * Reverses the two save methods. It reads the blob for docid, inflates it as UTF-8 text, and
     * builds a NewsContent with the offline flag (extend1 equal to 1) and save_time. It returns
     * null for a null or empty id, a missing row, or any failure while reading or inflating,
     * because newsC is assigned only after every step succeeds.
     */
    @Nullable
    public static NewsContent readOneNewsContent(String docid) {
        SQLiteDatabase db = getReadableDatabase();
        if (docid == null || docid.length() < 1) {
            return null;
        }
        Cursor cursor = null;
        NewsContent newsC = null;
        try {
            String[] args = {docid};
            cursor = db.query("doc_content", new String[]{"full_json_content"
                    , "extend1"
                    , "save_time"}, "docid= ?", args, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }

            InputStreamReader reader = null;
            GZIPInputStream gin;
            try {
                gin = new GZIPInputStream(new ByteArrayInputStream(cursor.getBlob(0)));
                StringBuilder sb = new StringBuilder();
                reader = new InputStreamReader(gin, "UTF-8");
                // Reads in 2048-character chunks until read returns -1. A zero-length read simply
                // loops again.
                char[] data = new char[2048];
                int bytesRead;
                do {
                    bytesRead = reader.read(data);
                    if (bytesRead > 0) {
                        sb.append(data, 0, bytesRead);
                    }
                } while (bytesRead > -1);
                String content = sb.toString();
                int offlineContent = cursor.getInt(cursor.getColumnIndex("extend1"));
                long saveTime = cursor.getLong(cursor.getColumnIndex("save_time"));
                newsC = new NewsContent(docid, content, (offlineContent == 1), saveTime);
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
            } finally {
                YdUtil.close(reader);
            }

        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return newsC;
    }

    /**
     * @return null if content not exists, otherwise return fetched web content.
     */
    public static String readOneWebContent(String docid) {
        // Decodes the gzip blob in web_content as text, choosing between UTF-8 and GBK by which
        // decoding produces fewer replacement characters. It also returns null when the blob is
        // null or inflating it fails.
        if (TextUtils.isEmpty(docid)) {
            return null;
        }

        Cursor cursor = null;
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) return null;
        try {
            String[] args = {docid};
            cursor = db.query("doc_content", new String[]{"web_content"
            },
                    "docid= ?", args, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            byte[] content = cursor.getBlob(0);
            GZIPInputStream gin = null;
            ByteArrayInputStream bin = null;
            ByteArrayOutputStream bout = null;
            try {
                if (content == null) {
                    return null;
                }
                bin = new ByteArrayInputStream(content);
                gin = new GZIPInputStream(bin);
                bout = new ByteArrayOutputStream();
                byte[] data = new byte[2048];
                int bytesRead;
                do {
                    bytesRead = gin.read(data);
                    if (bytesRead == -1) {
                        break;
                    }
                    bout.write(data, 0, bytesRead);
                } while (bytesRead > -1);
                bout.flush();
                // Decoding starts only after every byte has been collected, so a multi-byte
                // character split across two 2048-byte chunks is never cut in half.
                byte[] defaultBytes = bout.toByteArray();
                String defaultStr = new String(defaultBytes, "UTF-8");
                //解析出成错误的字符个数
                int errorCount = 0;
                int gbkErrorCount = 0;
                for (char ch : defaultStr.toCharArray()) {
                    if (ch == 0xfffd)
                        errorCount++;
                }
                //出现乱码，切换解码方式
                if (errorCount != 0) {
                    // Example: 3 replacement characters under UTF-8 and 0 under GBK returns the
                    // GBK string. On a tie, or when GBK yields more, the UTF-8 string is returned.
                    // Bytes that already encode U+FFFD count toward both totals.
                    String string = new String(defaultBytes, "gbk");
                    String errorWord = "\ufffd";
                    int index = -1;
                    // indexOf restarts one position past each hit, so every replacement character,
                    // including adjacent ones, is counted exactly once.
                    while ((index = string.indexOf(errorWord, index + 1)) != -1) {
                        gbkErrorCount++;
                    }
                    //选择解码获取乱码更少的解码方式
                    if (gbkErrorCount < errorCount) {
                        return string;
                    }
                }
                return defaultStr;
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
            } finally {
                YdUtil.close(gin);
                YdUtil.close(bout);
            }

        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Queues a request for later replay, stamped with the current time. Nothing here prevents two
     * rows with the same operation name; the four-argument overload can remove earlier ones first.
     */
    public static void savePendingOperation(String operation, String requestUrl, String postParam) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("operation", operation);
        cv.put("request_url", requestUrl);
        cv.put("post_params", postParam);
        cv.put("date", System.currentTimeMillis());
        try {
            db.insert("pending_operation", null, cv);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Loads every queued operation, with its row id and retry count, into PendingOperation objects
     * in whatever order SQLite returns, since no ordering is given. It always returns a list,
     * which is empty when the database is unavailable, the table is empty or the query fails.
     */
    public static List<PendingOperation> readPendingOpList() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        List<PendingOperation> result = new ArrayList<>();
        if (db != null) {
            try {
                cursor = db.query("pending_operation", new String[]{
                                "_id", "operation",
                                "request_url", "post_params", "date",
                                "retry", "extension1", "extension2"
                        },
                        null, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        PendingOperation op = new PendingOperation();
                        // recordId is the handle later passed to deletePendingOperation(int) and
                        // increasePendingOpRetryCount.
                        op.recordId = cursor.getInt(0);
                        op.operation = cursor.getString(1);
                        op.requestUrl = cursor.getString(2);
                        op.postParam = cursor.getString(3);
                        op.date = cursor.getLong(4);
                        op.retryCount = cursor.getInt(5);
                        result.add(op);
                        cursor.moveToNext();
                    }
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return result;
    }

    /**
     * Save a pending operation
     *
     * @param cleanPreviousOp :Should we delete previous saved operation which has the same operation name in the pending database firstly?
     */
    public static void savePendingOperation(String newOperation, String requestUrl, String postParam, boolean cleanPreviousOp) {
        // Deleting before inserting removes every earlier row with the same operation name before
        // the new one is added. An empty name skips the delete, because
        // deletePendingOperation(String) ignores it.
        if (cleanPreviousOp) {
            deletePendingOperation(newOperation);
        }
        savePendingOperation(newOperation, requestUrl, postParam);
    }

    /**
     * Removes one queued row by the _id that readPendingOpList reported.
     */
    public static void deletePendingOperation(int recordId) {
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            try {
                db.delete("pending_operation", "_id = ?", new String[]{String.valueOf(recordId)});
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * Removes every queued row with this operation name. A null or empty name is ignored.
     */
    public static void deletePendingOperation(String operation) {
        SQLiteDatabase db = getWritableDatabase();
        if (db != null && !TextUtils.isEmpty(operation)) {
            try {
                db.delete("pending_operation", "operation = ?", new String[]{operation});
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    public static void increasePendingOpRetryCount(int recordId) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            return;
        }

        Cursor cursor = null;
        try {
            // Reads the current count, then either drops the row or writes the count plus one. For
            // example, a stored count of 30 becomes 31, and the next call sees 31, which exceeds
            // 30, and deletes the operation. A record id with no row is left alone.
            cursor = db.query("pending_operation", new String[]{"retry"}, "_id=?", new String[]{String.valueOf(recordId)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int retryCount = cursor.getInt(0);
                String log = "op " + recordId + " retry count:" + retryCount;
                if (retryCount > 30) {
                    // We give up.
                    deletePendingOperation(recordId);
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("retry", retryCount + 1);
                    db.update("pending_operation", cv, "_id=?", new String[]{String.valueOf(recordId)});
                }
            }
            return;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Remove all record at table history_docs
     */
    public static void removeAllReadingHistoryRecords() {
        // Empties history_docs completely, unlike purgeReadingHistory, which keeps the newest
        // rows.
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) return;
        try {
            db.execSQL("delete from history_docs");
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Returns true when at least one history row has this docid. An unavailable database or a
     * query error gives false.
     */
    public static boolean isOneDocInReadingHistroy(String docid) {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) return false;

        Cursor cursor = null;
        try {
            boolean found = false;
            String[] args = {docid};
            cursor = db.query("history_docs", new String[]{"docid"
            },
                    "docid= ?", args, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                found = true;
            }
            return found;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void purgeReadingHistory() {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) return;

        // The subquery finds the createTime of the 200th newest row and deletes every row at or
        // before it, so rows that share exactly that createTime are removed together. With fewer
        // than 200 rows nothing is deleted. Ordering follows SQLite's comparison of the stored
        // createTime values from TimeUtil.getCurrentTimeString.
        try {
            // Delete all rows except most recent 200
            db.execSQL("DELETE FROM history_docs WHERE createTime <= ( SELECT createTime FROM history_docs ORDER BY createTime DESC  LIMIT 1 OFFSET 199)");
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static void saveReadingHistoryDoc(Card doc) {
        // Only cards with a title and one of the eight content types below reach history. Those
        // eight are exactly the types cardFromContentTypeUsedInDB can rebuild, so a row saved
        // through this method always maps back to a card class in parseDB.
        if (doc == null || TextUtils.isEmpty(doc.title)) {
            return;
        }
        if (!doc.cTypeIs("news", "yesnoquestion", "listquestion",
                "picture", "audio", "picture_gallery", "video_live", "joke")) {
            return;
        }

        saveDocToSameSchema(doc, "history_docs");
    }

    /**
     * Maps a card onto the shared history schema and writes it with replace. dtype and source are
     * added only for ContentCard, plus_v only when the target table is history_docs, and
     * videoDuration only for VideoLiveCard. Columns left out of the ContentValues are not written
     * by this call.
     */
    public static void saveDocToSameSchema(Card doc, String table) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) return;

        ContentValues cv = new ContentValues();
        cv.put("docid", doc.id);
        cv.put("title", doc.title);
        cv.put("comment_count", doc.commentCount);
        cv.put("date", doc.date);
        cv.put("image", doc.image);
        cv.put("like_count", doc.likeCount);
        cv.put("is_like", doc.isLike);
        // createTime is the sort key for history reads and the cutoff column for
        // purgeReadingHistory.
        cv.put("createTime", TimeUtil.getCurrentTimeString());
        cv.put("mediaType", doc.mediaType);
        cv.put("url", doc.url);
        cv.put("ctype", doc.cType);
        cv.put("impId", doc.impId);

        if (doc instanceof ContentCard) {
            cv.put("dtype", ((ContentCard) doc).displayType);
            cv.put("source", ((ContentCard) doc).source);
            if (TextUtils.equals(table, "history_docs")) {
                cv.put("plus_v", ((ContentCard) doc).weMediaPlusV);
            }
        }
        if (doc instanceof VideoLiveCard) {
            cv.put("videoDuration", ((VideoLiveCard) doc).videoDuration);
        }

        try {
            db.replace(table, null, cv);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Rebuilds a card from the current cursor row: the ctype column chooses the class, then the
     * shared fields are copied. It returns null for an unrecognised ctype. The cursor must already
     * point at a row and contain every column read here; the projection in readDocFromSameSchema
     * does.
     */
    public static Card parseDB(Cursor cursor) {
        String ctype = cursor.getString(cursor.getColumnIndex("ctype"));
        Card parseDoc = cardFromContentTypeUsedInDB(ctype);
        if (parseDoc == null) {
            return null;
        }
        parseDoc.id = cursor.getString(cursor.getColumnIndex("docid"));
        parseDoc.title = cursor.getString(cursor.getColumnIndex("title"));
        parseDoc.date = cursor.getString(cursor.getColumnIndex("date"));
        parseDoc.image = cursor.getString(cursor.getColumnIndex("image"));
        parseDoc.commentCount = cursor.getInt(cursor.getColumnIndex("comment_count"));
        parseDoc.likeCount = cursor.getInt(cursor.getColumnIndex("like_count"));
        // isLike is written from a boolean, which is stored as 1 or 0, so only 1 reads back as
        // liked.
        parseDoc.isLike = cursor.getInt(cursor.getColumnIndex("is_like")) == 1 ? true : false;
        parseDoc.mediaType = cursor.getInt(cursor.getColumnIndex("mediaType"));
        parseDoc.url = cursor.getString(cursor.getColumnIndex("url"));
        parseDoc.cType = cursor.getString(cursor.getColumnIndex("ctype"));
        parseDoc.impId = cursor.getString(cursor.getColumnIndex("impId"));
        // A stored dtype replaces the default display type set by cardFromContentTypeUsedInDB,
        // while types that are not ContentCard keep that default.
        if (parseDoc instanceof ContentCard) {
            ((ContentCard) parseDoc).displayType = cursor.getInt(cursor.getColumnIndex("dtype"));
        }
        if (parseDoc instanceof VideoLiveCard) {
            ((VideoLiveCard) parseDoc).videoDuration = cursor.getInt(cursor.getColumnIndex("videoDuration"));
        }

        return parseDoc;
    }

    /**
     * Returns one page of history, newest first, because direction -1 sorts createTime in
     * descending order. The counter fail counts every row visited, so rows before offset are
     * skipped and rows that fail to parse still use up a position. For offset 20 and count 10,
     * rows 0 to 19 are skipped and reading stops once 10 cards are added or the rows run out. A
     * count of 0 or less gives an empty list.
     */
    public static ArrayList<Card> readReadingHistoryNewsList(int offset, int count) {
        Cursor cursor = readDocFromSameSchema("history_docs", "createTime", -1);
        ArrayList<Card> result = new ArrayList<>();
        // The cursor is closed on every exit path, because whoever calls readDocFromSameSchema
        // owns the cursor it returns.
        if (cursor == null || cursor.isClosed() || !cursor.moveToFirst()) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return result;
        }

        int fail = 0;
        while (!cursor.isAfterLast()) {
            if (result.size() >= count) {
                break;
            }
            if (fail >= offset) {
                Card doc = parseDB(cursor);
                if (doc != null) {
                    result.add(doc);
                }
            }
            cursor.moveToNext();
            fail++;
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return result;
    }

    /**
     * Always reads history_docs; when orderColumn is non-null the results are sorted by createTime.
     *
     * @param direction positive for ascending order, otherwise descending
     * @return null if the database is unavailable
     */
    public static Cursor readDocFromSameSchema(String table, String orderColumn, int direction) {
        // The returned cursor is open and must be closed by the caller. An exception from the
        // query is not caught here and reaches the caller.
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return null;
        }

        String order = null;
        if (orderColumn != null) {
            order = "createTime" + (direction > 0 ? " ASC" : " DESC");
        }
        Cursor c = db.query("history_docs",
                new String[]{"docid", "title"
                        , "date", "source"
                        , "image", "comment_count"
                        , "like_count", "is_like"
                        , "dtype", "mediaType"
                        , "url", "contentType", "createTime", "mediaType", "ctype"
                        , "impId", "dtype", "plus_v", "videoDuration"
                }, null, null, null, null, order);

        return c;
    }

    /**
     * Returns true when any topic_vote row exists for the id. A query exception is not caught and
     * reaches the caller.
     */
    public static boolean isQuestionVoted(String questionId) {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return false;
        }
        Cursor cursor = db.query("topic_vote",
                new String[]{"docid", "vote_value", "vote_count"},
                "docid= ?", new String[]{questionId}, null, null, null);
        boolean result = false;
        if (cursor != null && cursor.getCount() > 0) {
            result = true;
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return result;
    }

    /**
     * Returns the vote_count column of the stored row, or -1 when the database is unavailable or
     * no row exists for the id.
     */
    public static int readYesNoQuestionVote(String questionId) {
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) {
            return -1;
        }
        Cursor cursor = db.query("topic_vote",
                new String[]{"docid", "vote_value", "vote_count"},
                "docid= ?", new String[]{questionId}, null, null, null);
        int result = -1;
        if (cursor == null || cursor.isClosed() || !cursor.moveToFirst() || cursor.isAfterLast()) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return result;
        }

        result = cursor.getInt(2);
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return result;
    }

    /**
     * Writes the vote value and total count for a question in one row. replace removes a row that
     * conflicts on a unique column before inserting.
     */
    public static void saveYesNoQuestionVote(String questionId, int voteValue, int totalVoteCount) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) return;

        ContentValues cv = new ContentValues();
        cv.put("docid", questionId);
        cv.put("vote_value", voteValue);
        cv.put("vote_count", totalVoteCount);
        try {
            db.replace("topic_vote", null, cv);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Like cache for a single document: it holds the comment ids liked under mCommentDocId.
     * isCommentVoted fills it, and saveCommentVoted and removeCommentVoted clear it so that the
     * next check rereads comment_up.
     */
    public static final Collection<String> mCommentThumbUpSet = new HashSet<>();
    /**
     * Same cache for reply likes, keyed by mCommentId and filled by isReplyVoted.
     */
    public static final Collection<String> mReplyThumbUpSet = new HashSet<>();
    public static String mCommentDocId;
    public static String mCommentId;

    public static boolean isCommentVoted(String docId, String commentId) {
        long start_time = System.nanoTime();
        SQLiteDatabase db = getReadableDatabase();
        // An empty docId or an unavailable database gives false. When docId matches the cached
        // document, the answer comes from the cache without a query. Otherwise, if comment_up has
        // rows for docId, the cache is rebuilt with them and docId becomes the cached document.
        if (db == null || TextUtils.isEmpty(docId)) {
            return false;
        }

        if (TextUtils.equals(mCommentDocId, docId)) {
            return mCommentThumbUpSet.contains(commentId);
        }

        Cursor cursor = null;
        try {
            String[] args = {docId};
            cursor = db.query("comment_up", new String[]{"comment_id", "doc_id"},
                    "doc_id= ?", args, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                mCommentDocId = docId;
                mCommentThumbUpSet.clear();
                do {
                    mCommentThumbUpSet.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mCommentThumbUpSet.contains(commentId);
    }

    public static void saveCommentVoted(String docId, String commentId) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) return;
        // The cache is reset before writing, so a later isCommentVoted reloads from comment_up and
        // sees this like.
        mCommentDocId = null;
        mCommentThumbUpSet.clear();
        ContentValues cv = new ContentValues();
        cv.put("doc_id", docId);
        cv.put("comment_id", commentId);
        try {
            db.replace("comment_up", null, cv);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static void removeCommentVoted(String docId, String commentId) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) return;

        // The cache is reset before deleting, so a later isCommentVoted reloads from comment_up
        // and no longer reports this like.
        mCommentDocId = null;
        mCommentThumbUpSet.clear();
        try {
            String[] args = {docId, commentId};
            db.delete("comment_up", "doc_id = ? AND comment_id = ?", args);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static boolean isReplyVoted(String commentId, String replyId) {
        long start_time = System.nanoTime();
        SQLiteDatabase db = getReadableDatabase();
        // Works like isCommentVoted, keyed by comment id instead of document id. A matching
        // mCommentId answers from mReplyThumbUpSet; otherwise, if reply_up has rows, the cache is
        // reloaded from them.
        if (db == null || TextUtils.isEmpty(commentId)) {
            return false;
        }

        if (TextUtils.equals(mCommentId, commentId)) {
            return mReplyThumbUpSet.contains(replyId);
        }

        Cursor cursor = null;
        try {
            String[] args = {commentId};
            cursor = db.query("reply_up", new String[]{"comment_id", "reply_id"},
                    "comment_id= ?", args, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                mCommentId = commentId;
                mReplyThumbUpSet.clear();
                do {
                    mReplyThumbUpSet.add(cursor.getString(1));
                } while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mReplyThumbUpSet.contains(replyId);
    }

    public static void saveReplyVoted(String commentId, String replyId) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) return;
        // The reply cache is reset before writing, so the next isReplyVoted rereads reply_up.
        mCommentId = null;
        mReplyThumbUpSet.clear();
        ContentValues cv = new ContentValues();
        cv.put("reply_id", replyId);
        cv.put("comment_id", commentId);
        try {
            db.replace("reply_up", null, cv);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static void removeReplyVoted(String commentId, String replyId) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) return;

        // The reply cache is reset before deleting, so the next isReplyVoted rereads reply_up.
        mCommentId = null;
        mReplyThumbUpSet.clear();
        try {
            String[] args = {commentId, replyId};
            db.delete("reply_up", "comment_id = ? AND reply_id = ?", args);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Thumb state is stored in doc_meta.thumb as its ordinal: NO_THUMB 0, THUMB_UP 1, THUMB_DOWN
     * 2. That ordering is what lets saveArticleThumbStatus and getValue agree.
     */
    public enum ThumbValue {
        NO_THUMB, THUMB_UP, THUMB_DOWN;

        /**
         * Maps a stored integer back to a state: 1 and 2 give up and down, while 0 and any other
         * value fall back to NO_THUMB.
         */
        public static ThumbValue getValue(int value) {
            if (value == 1)
                return THUMB_UP;
            else if (value == 2)
                return THUMB_DOWN;
            return NO_THUMB;
        }
    }

    public static ThumbValue getArticleThumbStatus(String docId) {
        // Returns NO_THUMB when the database is unavailable, no row exists, or the query fails.
        ThumbValue status = ThumbValue.NO_THUMB;
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) return status;

        try {
            String[] args = {docId};
            Cursor cursor = db.query("doc_meta", new String[]{"docid", "thumb"},
                    "docid= ?", args, null, null, null);
            if (cursor == null || cursor.isClosed() || !cursor.moveToFirst() || cursor.isAfterLast()) {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                return status;
            }

            status = ThumbValue.getValue(cursor.getInt(1));
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return status;
    }

    public static void saveArticleThumbStatus(String docId, ThumbValue value) {
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) return;

        // value must be non-null, because its ordinal is read directly. For example, THUMB_DOWN is
        // stored as 2, which getValue maps back to THUMB_DOWN.
        ContentValues cv = new ContentValues();
        cv.put("docid", docId);
        cv.put("thumb", value.ordinal());
        try {
            db.replace("doc_meta", null, cv);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static void saveReqeustCache(RequestCacheEntry record) {
        if (Log.getLogLevel() <= 2) {
            String result = "Record saved " + record;
        }
        // Stores record.data under record.key together with record.timeMillis. loadRequestCache
        // compares that time against its freshness window, and clearReuqestCached compares it
        // against its cutoff.
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) return;

        ContentValues cv = new ContentValues();
        cv.put("url", record.key);
        cv.put("data", record.data);
        cv.put("time", record.timeMillis);
        try {
            db.replace("webview_cache", null, cv);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static RequestCacheEntry loadRequestCache(@NonNull String url, long expireInterval) {
        // Returns the cached entry for url only if its time is newer than now minus
        // expireInterval. For example, with now at 100000 and expireInterval 30000, a row stamped
        // 70001 is returned and one stamped 70000 is not. It returns null on a miss, on expiry, or
        // on any error.
        SQLiteDatabase db = getReadableDatabase();
        if (db == null) return null;

        Cursor cursor = null;
        try {
            String[] args = {url, String.valueOf(System.currentTimeMillis() - expireInterval)};
            cursor = db.query("webview_cache", new String[]{"url",
                            "data", "time"},
                    "url= ? AND time > ?", args, null, null, null);
            if (cursor == null || cursor.isClosed() || !cursor.moveToFirst()) {
                return null;
            }
            String data = cursor.getString(1);
            long time = cursor.getLong(2);
            RequestCacheEntry record = new RequestCacheEntry(url, data, time);
            if (Log.getLogLevel() <= 2) {
                String result = "Cache hit:" + record;
            }
            return record;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static boolean clearReuqestCached(long expiredTime) {
        // expiredTime is an absolute timestamp, not an interval: rows whose time is below it are
        // deleted. The method returns true only if at least one row was removed, and false when
        // none were, when there is no database, or when SQLite throws.
        String log = TAG;
        SQLiteDatabase db = getWritableDatabase();
        if (db == null) {
            return false;
        }
        try {
            int deleteCount = db.delete("webview_cache", "time<?", new String[]{String.valueOf(expiredTime)});
            boolean deleted = deleteCount > 0 ? true : false;
            if (deleted) {
                Log.d(log, "Remove " + deleteCount + " outdated request cache.");
            }
            return deleted;
        } catch (SQLiteException e) {
            LogUtils.printStackTrace(e);
            return false;
        }
    }

    public static Card cardFromContentTypeUsedInDB(String type) {
        // Maps a stored ctype string to a new, empty card. news, joke, picture and video_live also
        // get a default display type (1, 10, 6 and 21), which parseDB may overwrite from dtype.
        // Any other string, including null, returns null.
        Card doc = null;
        if (TextUtils.equals("news", type)) {
            doc = new News();
            doc.displayType = 1;
        } else if (TextUtils.equals("joke", type)) {
            doc = new JokeCard();
            doc.displayType = 10;
        } else if (TextUtils.equals("yesnoquestion", type)) {
            doc = new PKCard();
        } else if (TextUtils.equals("listquestion", type)) {
            doc = new TestingCard();
        } else if (TextUtils.equals("picture", type)) {
            doc = new PictureCard();
            doc.displayType = 6;
        } else if (TextUtils.equals("audio", type)) {
            doc = new AudioCard();
        } else if (TextUtils.equals("video_live", type)) {
            doc = new VideoLiveCard();
            doc.displayType = 21;
        } else if (TextUtils.equals("picture_gallery", type)) {
            doc = new PictureGalleryCard();
        }
        return doc;
    }

}
