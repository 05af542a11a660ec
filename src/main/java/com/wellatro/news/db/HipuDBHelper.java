/*
 * Defines and maintains the SQLite schema of the app database file "hipu.db" through the Android
 * open-helper callbacks. On first open the framework calls onCreate, which creates cached article
 * metadata and content, favourite, history and joke-favourite lists, votes, comment and reply
 * likes, feedback messages, a pending-request queue and a web-view cache. Any version change, up
 * or down, goes through onUpgrade, which zeroes two favourite sync stamps in UserConfig, drops
 * every table and rebuilds through onCreate, so no stored row survives.
 */
package com.wellatro.news.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;

public class HipuDBHelper extends SQLiteOpenHelper {
    public static final String TAG = HipuDBHelper.class.getSimpleName();
    /**
     * A stored version higher or lower than this value triggers a full wipe through onDowngrade or
     * onUpgrade; an equal value leaves the file untouched.
     */
    private static final int DATABASE_VERSION = 56;

    public HipuDBHelper(Context context) {
        super(context, "hipu.db", null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        // The list, vote and like tables are declared WITHOUT ROWID, which needs SQLite 3.8.2 or
        // later and an explicit PRIMARY KEY; a second plain insert of the same key fails.
        // pending_operation uses INTEGER PRIMARY KEY without AUTOINCREMENT, so a freed highest id
        // can be handed out again. The url and data columns of webview_cache have no declared
        // type, so values are stored as given.
        try {
            // doc meta data table
            db.execSQL("CREATE TABLE doc_meta ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "docid TEXT,title TEXT,category TEXT,comment_count INTEGER,"
                    + "url TEXT,date TEXT,source TEXT,"
                    + "like_count INTEGER,is_like INTEGER,is_favorite INTEGER,image TEXT,"
                    + "summary TEXT,createTime TEXT,mediaType INTEGER,"
                    + "dtype INTEGER,contentType INTEGER,thumb INTEGER,impId INTEGER,ctype TEXT )");

            // doc content table
            db.execSQL("CREATE TABLE doc_content ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "docid TEXT,related_news TEXT,recommend_channels TEXT,"
                    + "extend1 INTEGER,extend2 TEXT,extend3 TEXT,full_json_content blob,"
                    + "url TEXT,mediaType INTEGER,web_content blob,save_time INTEGER)");

            // favorites
            db.execSQL("CREATE TABLE favorite_docs ("
                    + "docid TEXT PRIMARY KEY ,title TEXT,category TEXT,comment_count INTEGER,"
                    + "url TEXT,date TEXT,source TEXT,like_count INTEGER,is_like INTEGER,is_favorite INTEGER,image TEXT,summary TEXT,createTime TEXT,mediaType INTEGER,dtype INTEGER,contentType INTEGER,thumb INTEGER,impId INTEGER,ctype TEXT ) without rowid");

            // pending operations
            db.execSQL("CREATE TABLE pending_operation ("
                    + "_id INTEGER PRIMARY KEY,operation TEXT,request_url TEXT,post_params TEXT,date INTEGER,retry INTEGER,"
                    + "extension1 TEXT,extension2 INTEGER )");

            //history
            db.execSQL("CREATE TABLE history_docs "
                    + "(docid TEXT PRIMARY KEY ,title TEXT,category TEXT,comment_count INTEGER,"
                    + "url TEXT,date TEXT,source TEXT,like_count INTEGER,is_like INTEGER,is_favorite INTEGER,image TEXT,summary TEXT,createTime TEXT,mediaType INTEGER,dtype INTEGER,contentType INTEGER,thumb INTEGER,impId INTEGER,ctype TEXT,plus_v INTEGER,videoDuration INTEGER ) without rowid");

            // joke favorite
            db.execSQL("CREATE TABLE joke_favorite ("
                    + "docid TEXT PRIMARY KEY ,title TEXT,category TEXT,comment_count INTEGER,"
                    + "url TEXT,date TEXT,source TEXT,like_count INTEGER,is_like INTEGER,is_favorite INTEGER,image TEXT,summary TEXT,createTime TEXT,mediaType INTEGER,dtype INTEGER,contentType INTEGER,thumb INTEGER,impId INTEGER,ctype TEXT ) without rowid");

            // topic vote
            db.execSQL("CREATE TABLE topic_vote ("
                    + "docid TEXT PRIMARY KEY ,vote_value INTEGER,vote_count INTEGER ) without rowid");

            // comment_up
            db.execSQL("CREATE TABLE comment_up ("
                    + "doc_id TEXT,comment_id TEXT, PRIMARY KEY (doc_id,comment_id)) without rowid");

            //feedback_message
            db.execSQL("CREATE TABLE feedback_message ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT," 
                    + "type INTEGER,date TEXT,userid TEXT,profile TEXT,nickname TEXT,image TEXT,text TEXT,msgid TEXT NOT NULL UNIQUE )");

            //reply_up
            db.execSQL("CREATE TABLE reply_up ("
                    + "comment_id TEXT,reply_id TEXT, PRIMARY KEY (comment_id,reply_id)) without rowid");

            // webviewCache
            db.execSQL("CREATE TABLE webview_cache (url PRIMARY KEY ,time INTEGER,data )");

            // indexes
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS doc_meta_data_index " + " ON doc_meta( docid )");
            // docid carries no constraint in either cache table; these unique indexes are what
            // limit each article to one metadata row and one content row.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS doc_content_index " + " ON doc_content( docid )");
            // comment_id becomes unique on its own, stricter than the (doc_id, comment_id) key:
            // after inserting (d1, c1), inserting (d2, c1) is rejected.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS comment_up_index " + " ON comment_up( comment_id )");
        } catch (SQLException se) {
            // A failing statement ends the block, so the tables after it are not created; the
            // exception is only logged, and the framework still stores the new version.
            LogUtils.printStackTrace(se);
            Log.e(TAG, "create table failed.");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs before any drop, so the stamps for keys 1 and 10 are zeroed even if a later
        // statement throws.
        UserConfig.getInstance().setFavouriteSyncStamp(0L, 1);
        UserConfig.getInstance().setFavouriteSyncStamp(0L, 10);

        db.execSQL("DROP TABLE IF EXISTS doc_meta");
        db.execSQL("DROP TABLE IF EXISTS doc_content");
        db.execSQL("DROP TABLE IF EXISTS favorite_docs");
        db.execSQL("DROP TABLE IF EXISTS pending_operation");
        db.execSQL("DROP TABLE IF EXISTS history_docs");
        db.execSQL("DROP TABLE IF EXISTS joke_favorite");
        db.execSQL("DROP TABLE IF EXISTS topic_vote");

        // These three tables are never created by onCreate here; IF EXISTS turns their drops into
        // no-ops when a file lacks them.
        db.execSQL("DROP TABLE IF EXISTS messages");
        db.execSQL("DROP TABLE IF EXISTS circleMsgs");
        db.execSQL("DROP TABLE IF EXISTS notices");
        db.execSQL("DROP TABLE IF EXISTS comment_up");
        db.execSQL("DROP TABLE IF EXISTS reply_up");
        db.execSQL("DROP TABLE IF EXISTS feedback_message");

        db.execSQL("DROP TABLE IF EXISTS webview_cache");
        // Runs inside the transaction the framework opens for the version change, so a throwing
        // drop leaves the old schema and version in place.
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The framework's default downgrade throws; routing here wipes and recreates instead, so a
        // lower version opens with empty tables.
        onUpgrade(db, oldVersion, newVersion);
    }
}
