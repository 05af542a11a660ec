/*
 * Stores and reads feedback messages in the feedback_message SQLite table through the shared
 * HipuDBUtil database. query returns all rows in the fixed columns order, ascending by date.
 * readMessage reads those rows by index, and getFirst and getLast take the earliest and latest
 * rows. save and saveAll write rows with replace. Every method returns quietly when no database is
 * available.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.annotation.Nullable;

import com.wellatro.news.data.FeedbackMessage;
import com.wellatro.news.db.HipuDBUtil;

import java.util.Iterator;
import java.util.List;
import com.wellatro.news.util.LogUtils;

public final class FeedbackMessageDb {

    /**
     * The order matters: readMessage reads indexes 0 to 7 by position, so reordering these names
     * breaks the mapping; _id at index 8 is not read.
     */
    public static final String[] columns = new String[]{
            "type",
            "date",
            "image",
            "text",
            "nickname",
            "profile",
            "msgid",
            "userid",
            "_id",
    };

    public static void deleteAll() {
        SQLiteDatabase db = HipuDBUtil.getWritableDatabase();
        if (null == db) {
            return;
        }

        try {
            // A failing delete is only logged, so callers cannot tell whether rows remain.
            db.execSQL("delete from feedback_message");
        } catch (SQLiteException e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static FeedbackMessage getFirst() {
        Cursor cursor = query();
        if (null == cursor) {
            return null;
        }

        FeedbackMessage message = null;
        if (cursor.moveToFirst()) {
            message = readMessage(cursor);
            // The cursor is closed on both paths, so the returned message never depends on an open
            // cursor.
            cursor.close();
        } else {
            cursor.close();
        }
        return message;
    }

    public static FeedbackMessage getLast() {
        Cursor cursor = query();
        if (null == cursor) {
            return null;
        }

        FeedbackMessage message = null;
        // Rows are sorted by date ascending, so the last row is the latest.
        if (cursor.moveToLast()) {
            message = readMessage(cursor);
            cursor.close();
        } else {
            cursor.close();
        }
        return message;
    }

    @Nullable
    public static FeedbackMessage readMessage(Cursor cursor) {
        if (null == cursor) {
            return null;
        }
        if (cursor.isClosed()) {
            return null;
        }
        if (cursor.isAfterLast()) {
            return null;
        }
        if (cursor.isBeforeFirst()) {
            return null;
        }

        FeedbackMessage message = new FeedbackMessage();
        message.mType = cursor.getInt(0);
        message.mDate = cursor.getString(1);
        message.mImage = cursor.getString(2);
        message.mText = cursor.getString(3);
        message.mNickname = cursor.getString(4);
        message.mProfile = cursor.getString(5);
        message.mMessageId = cursor.getString(6);
        message.mUserId = cursor.getString(7);
        return message;
    }

    public static Cursor query() {
        SQLiteDatabase db = HipuDBUtil.getReadableDatabase();
        if (null == db) {
            return null;
        }

        // No selection, so every row is returned; the caller owns the cursor and must close it.
        return db.query("feedback_message", columns, null, null, null, null,
                "date");
    }

    public static void save(FeedbackMessage message) {
        if (null == message) {
            return;
        }

        SQLiteDatabase db = HipuDBUtil.getWritableDatabase();
        if (null == db) {
            return;
        }

        ContentValues values = new ContentValues();
        values.put("type", message.mType);
        values.put("date", message.mDate);
        values.put("image", message.mImage);
        values.put("profile", message.mProfile);
        values.put("text", message.mText);
        values.put("msgid", message.mMessageId);
        values.put("nickname", message.mNickname);
        values.put("userid", message.mUserId);
        // SQLite replace inserts the row and, if it conflicts with a unique constraint of the
        // table, deletes the old row first; whether a message overwrites an earlier one depends on
        // that schema.
        db.replace("feedback_message", null, values);
    }

    public static void saveAll(List<FeedbackMessage> messages) {
        if (null == messages || messages.isEmpty()) {
            return;
        }

        SQLiteDatabase db = HipuDBUtil.getWritableDatabase();
        if (null == db) {
            return;
        }

        try {
            // All rows go in one transaction: any exception in the loop, such as from a null
            // element, skips setTransactionSuccessful, so endTransaction rolls back the rows
            // already replaced.
            db.beginTransaction();
            Iterator iterator = messages.iterator();

            while (iterator.hasNext()) {
                FeedbackMessage message = (FeedbackMessage) iterator.next();
                ContentValues values = new ContentValues();
                values.put("type", message.mType);
                values.put("date", message.mDate);
                values.put("image", message.mImage);
                values.put("profile", message.mProfile);
                values.put("text", message.mText);
                values.put("msgid", message.mMessageId);
                values.put("nickname", message.mNickname);
                values.put("userid", message.mUserId);
                db.replace("feedback_message", null, values);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            db.endTransaction();
        }
    }
}
