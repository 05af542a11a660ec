/*
 * Stores and removes the user's favourite content cards in two tables of the HipuDBUtil database.
 * Joke items go to joke_favorite, which has an extra summary column, and everything else goes to
 * favorite_docs. Writes use replace, so a row that conflicts on a unique key is overwritten rather
 * than duplicated. Each method returns quietly when the database handle is null.
 */
package com.wellatro.news.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.util.TimeUtil;

public final class FavoriteDBUtil {
    /**
     * The joke list below inserts summary before createTime, so from index 11 onward the two lists
     * map different columns to the same index.
     */
    public static final String[] FAVORITE_QUERY_COLUMNS = new String[]{
            "docid",
            "title",
            "date",
            "source",
            "image",
            "comment_count",
            "like_count",
            "is_like",
            "dtype",
            "mediaType",
            "url",
            "createTime",
            "contentType",
            "_id",
    };
    public static final String[] JOKE_FAVORITE_QUERY_COLUMNS = new String[]{
            "docid",
            "title",
            "date",
            "source",
            "image",
            "comment_count",
            "like_count",
            "is_like",
            "dtype",
            "mediaType",
            "url",
            "summary",
            "createTime",
            "contentType",
            "_id",
    };

    /**
     * Each step fetches its own handle and catches its own SQL error, so a failure in the first
     * does not stop the second.
     */
    public static void clearAllFavoriteDocs() {
        clearAllNormalFavoriteDocs();
        clearAllJokeFavoriteDocs();
    }

    public static void clearAllNormalFavoriteDocs() {
        SQLiteDatabase db = HipuDBUtil.getWritableDatabase();
        if (db == null) {
            return;
        }
        try {
            db.execSQL("delete from favorite_docs");
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public static void clearAllJokeFavoriteDocs() {
        SQLiteDatabase db = HipuDBUtil.getWritableDatabase();
        if (db == null) {
            return;
        }
        try {
            db.execSQL("delete from joke_favorite");
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the path by runtime class. ContentCard and its subclasses are split by isJoke; any
     * other Card goes to favorite_docs without source, mediaType or dtype. SQLiteDatabase.replace
     * reports errors by returning -1 rather than throwing, and the result is not checked.
     */
    public static void saveFavoriteDoc(final Card card) {
        if (card == null) {
            return;
        }

        SQLiteDatabase db = HipuDBUtil.getWritableDatabase();
        if (db == null) {
            return;
        }

        ContentValues values;
        if (ContentCard.class.isAssignableFrom(card.getClass())) {
            final ContentCard contentCard = (ContentCard) card;
            final boolean joke = contentCard.isJoke();
            values = new ContentValues();
            values.put("docid", contentCard.id);
            values.put("title", contentCard.title);
            values.put("comment_count", contentCard.commentCount);
            values.put("date", contentCard.date);
            values.put("source", contentCard.source);
            values.put("image", contentCard.image);
            values.put("like_count", contentCard.likeCount);
            values.put("is_like", contentCard.isLike);
            // createTime records when the item was favourited, separately from the content's own
            // date.
            values.put("createTime", TimeUtil.getCurrentTimeString());
            values.put("mediaType", contentCard.mediaType);
            values.put("url", contentCard.url);
            values.put("dtype", contentCard.displayType);

            // Only joke_favorite has a summary column, so the value is added on this path alone.
            if (joke) {
                values.put("summary", contentCard.summary);
                db.replace("joke_favorite", null, values);
            } else {
                db.replace("favorite_docs", null, values);
            }
        } else {
            values = new ContentValues();
            values.put("docid", card.id);
            values.put("title", card.title);
            values.put("comment_count", card.commentCount);
            values.put("date", card.date);
            values.put("image", card.image);
            values.put("like_count", card.likeCount);
            values.put("is_like", card.isLike);
            values.put("createTime", TimeUtil.getCurrentTimeString());
            values.put("url", card.url);
            db.replace("favorite_docs", null, values);
        }
    }

    /**
     * Picks the table with instanceof JokeCard, whereas saveFavoriteDoc uses ContentCard.isJoke();
     * the row is found only when both tests agree for the card.
     */
    public static void removeFavoriteDoc(@NonNull final Card card) {
        SQLiteDatabase db = HipuDBUtil.getWritableDatabase();
        if (db == null) {
            return;
        }

        String tableName = card instanceof JokeCard ? "joke_favorite" : "favorite_docs";
        try {
            db.delete(tableName, "docid = ?", new String[]{card.id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For callers that hold only the id; the caller states which table holds the row.
     */
    public static void removeFavoriteDoc(@NonNull String docid, boolean isJoke) {
        SQLiteDatabase db = HipuDBUtil.getWritableDatabase();
        if (db == null) {
            return;
        }

        String tableName = isJoke ? "joke_favorite" : "favorite_docs";
        try {
            db.delete(tableName, "docid = ?", new String[]{docid});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks favorite_docs for any card, then joke_favorite only when the card is a JokeCard.
     * Returns false when the database is missing or a query throws.
     */
    public static boolean hasFavoriteDoc(Card card) {
        SQLiteDatabase db = HipuDBUtil.getReadableDatabase();
        if (db == null) {
            return false;
        }

        Cursor cursor = null;
        try {
            cursor = db.query("favorite_docs", new String[]{"docid"}, "docid=?", new String[]{card.id}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return true;
            }
            // Closed and cleared before the second query so that finally closes only the second
            // cursor and never the first one twice.
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }

            if (card instanceof JokeCard && (cursor = db.query("joke_favorite", new String[]{"docid"}, "docid=?", new String[]{card.id}, null, null, null)) != null && cursor.moveToFirst()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }
}
