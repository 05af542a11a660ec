/*
 * Persists feedback messages in the feedback_message table of the HipuDBUtil database and reads
 * them back ordered by date. Writes use replace, either one at a time or batched in a single
 * transaction. readFeedbackMessages returns a cursor, and readFeedbackMessageFromCursor turns each
 * row into a FeedbackMessage. getLatestMessage and getFirstMessage wrap both to return the last or
 * first row.
 */
package com.wellatro.news.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.annotation.Nullable;

import com.wellatro.news.data.FeedbackMessage;
import com.wellatro.news.util.LogUtils;

import java.util.List;

public final class FeedbackDBUtil {
    /**
     * readFeedbackMessageFromCursor indexes these positions: for example, 3 is text and 7 is
     * userid. Reorder the two together.
     */
    public static final String[] FEEDBACK_QUERY_COLUMNS = new String[]{
            "type",
            "date",
            "image",
            "text",
            "nickname",
            "profile",
            "msgid",
            "userid",
            "_id"};

    public static void clearAll() {
        SQLiteDatabase db = HipuDBUtil.getWritableDatabase();
        if (db == null) {
            return;
        }
        try {
            db.execSQL("delete from feedback_message");
        } catch (SQLiteException e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Ignores a null message. replace reports SQL errors through its return value, which is not
     * checked here.
     */
    public static void saveFeedbackMessage(final FeedbackMessage message) {
        if (message == null) {
            return;
        }

        SQLiteDatabase db = HipuDBUtil.getWritableDatabase();
        if (db == null) {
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
        db.replace("feedback_message", null, values);
    }

    /**
     * All rows go into one transaction. If any step throws, for example on a null element in the
     * list, setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
     */
    public static void saveFeedbackMessageList(List<FeedbackMessage> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        SQLiteDatabase db = HipuDBUtil.getWritableDatabase();
        if (db == null) {
            return;
        }
        try {
            db.beginTransaction();
            for (final FeedbackMessage message : list) {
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
            // Must run on every path, whether committing or rolling back, or the handle stays
            // inside an open transaction.
            db.endTransaction();
        }
    }

    /**
     * Returns null without a database. Otherwise rows come sorted by the date column, and the
     * caller must close the cursor.
     */
    public static Cursor readFeedbackMessages() {
        SQLiteDatabase db = HipuDBUtil.getReadableDatabase();
        if (db == null) {
            return null;
        }

        return db.query("feedback_message", FEEDBACK_QUERY_COLUMNS, null, null, null, null, "date");
    }

    /**
     * Needs a cursor positioned on a row in FEEDBACK_QUERY_COLUMNS order; a closed, unpositioned
     * or exhausted cursor gives null. _id at index 8 is not read.
     */
    @Nullable
    public static FeedbackMessage readFeedbackMessageFromCursor(Cursor cursor) {
        if (cursor == null || cursor.isClosed() || cursor.isAfterLast() || cursor.isBeforeFirst()) {
            return null;
        }

        FeedbackMessage feedback = new FeedbackMessage();
        feedback.mType = cursor.getInt(0);
        feedback.mDate = cursor.getString(1);
        feedback.mImage = cursor.getString(2);
        feedback.mText = cursor.getString(3);
        feedback.mNickname = cursor.getString(4);
        feedback.mProfile = cursor.getString(5);
        feedback.mMessageId = cursor.getString(6);
        feedback.mUserId = cursor.getString(7);
        return feedback;
    }

    /**
     * The last row in date order is returned. The cursor is closed on both paths, and an empty
     * table yields null.
     */
    public static FeedbackMessage getLatestMessage() {
        Cursor cursor = readFeedbackMessages();
        if (cursor == null) {
            return null;
        }

        if (cursor.moveToLast()) {
            final FeedbackMessage message = readFeedbackMessageFromCursor(cursor);
            cursor.close();
            return message;
        }

        cursor.close();
        return null;
    }

    /**
     * Mirrors getLatestMessage but returns the earliest row in date order.
     */
    public static FeedbackMessage getFirstMessage() {
        Cursor cursor = readFeedbackMessages();
        if (cursor == null) {
            return null;
        }

        if (cursor.moveToFirst()) {
            final FeedbackMessage message = readFeedbackMessageFromCursor(cursor);
            cursor.close();
            return message;
        }

        cursor.close();
        return null;
    }
}
