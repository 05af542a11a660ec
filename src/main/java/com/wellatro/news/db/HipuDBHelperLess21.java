/*
 * Builds the same "hipu.db" file at the same version as HipuDBHelper, but its schema has no
 * WITHOUT ROWID tables: each table except webview_cache gets an AUTOINCREMENT _id, and uniqueness
 * comes from NOT NULL UNIQUE columns and unique indexes. It also creates a circleMsgs table.
 * Upgrade and downgrade zero two favourite sync stamps, drop every table and rebuild through
 * onCreate. Because name and version match the other helper, a file created by one is opened by
 * the other with no callback and keeps the schema it was created with.
 */
package com.wellatro.news.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;

public class HipuDBHelperLess21 extends SQLiteOpenHelper {
    public static final String TAG = HipuDBHelper.class.getSimpleName();
    private static final int DATABASE_VERSION = 56;

    public HipuDBHelperLess21(Context context) {
        super(context, "hipu.db", null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        // Uniqueness here is per column rather than per pair: comment_up rejects a repeated
        // comment_id and reply_up a repeated reply_id, whatever doc_id or comment_id comes with
        // it, and the favourite, history, joke and vote tables reject a NULL or repeated docid.
        // AUTOINCREMENT keeps _id values from being reused, even after the highest row is deleted.
        try {
            // doc meta data table
            db.execSQL("CREATE TABLE doc_meta (_id INTEGER PRIMARY KEY AUTOINCREMENT,docid TEXT,title TEXT,category TEXT,comment_count INTEGER,url TEXT,date TEXT,source TEXT,like_count INTEGER,is_like INTEGER,is_favorite INTEGER,image TEXT,summary TEXT,createTime TEXT,mediaType INTEGER,dtype INTEGER,contentType INTEGER,thumb INTEGER,impId INTEGER,ctype TEXT )");

            // doc content table
            db.execSQL("CREATE TABLE doc_content (_id INTEGER PRIMARY KEY AUTOINCREMENT,docid TEXT,related_news TEXT,recommend_channels TEXT,extend1 INTEGER,extend2 TEXT,extend3 TEXT,full_json_content blob,url TEXT,mediaType INTEGER,web_content blob,save_time INTEGER)");

            // favorites
            db.execSQL("CREATE TABLE favorite_docs (_id INTEGER PRIMARY KEY AUTOINCREMENT,docid TEXT not null unique,title TEXT,category TEXT,comment_count INTEGER,url TEXT,date TEXT,source TEXT,like_count INTEGER,is_like INTEGER,is_favorite INTEGER,image TEXT,summary TEXT,createTime TEXT,mediaType INTEGER,dtype INTEGER,contentType INTEGER,thumb INTEGER,impId INTEGER,ctype TEXT )");

            // pending operations
            db.execSQL("CREATE TABLE pending_operation (_id INTEGER PRIMARY KEY AUTOINCREMENT,operation TEXT,request_url TEXT,post_params TEXT,date INTEGER,retry INTEGER,extension1 TEXT,extension2 INTEGER )");

            //history
            db.execSQL("CREATE TABLE history_docs (_id INTEGER PRIMARY KEY AUTOINCREMENT,docid TEXT not null unique,title TEXT,category TEXT,comment_count INTEGER,url TEXT,date TEXT,source TEXT,like_count INTEGER,is_like INTEGER,is_favorite INTEGER,image TEXT,summary TEXT,createTime TEXT,mediaType INTEGER,dtype INTEGER,contentType INTEGER,thumb INTEGER,impId INTEGER,ctype TEXT,plus_v INTEGER,videoDuration INTEGER )");

            // joke favorite
            db.execSQL("CREATE TABLE joke_favorite (_id INTEGER PRIMARY KEY AUTOINCREMENT,docid TEXT not null unique,title TEXT,category TEXT,comment_count INTEGER,url TEXT,date TEXT,source TEXT,like_count INTEGER,is_like INTEGER,is_favorite INTEGER,image TEXT,summary TEXT,createTime TEXT,mediaType INTEGER,dtype INTEGER,contentType INTEGER,thumb INTEGER,impId INTEGER,ctype TEXT )");

            // topic vote
            db.execSQL("CREATE TABLE topic_vote (_id INTEGER PRIMARY KEY AUTOINCREMENT,docid TEXT not null unique,vote_value INTEGER,vote_count INTEGER )");

            //circle_msg
            db.execSQL("CREATE TABLE circleMsgs (_id INTEGER PRIMARY KEY AUTOINCREMENT,circleMsgID TEXT not null unique,userID TEXT,date INTEGER,type TEXT,circleMsg TEXT,status INTEGER,ext1 TEXT,ext2 TEXT )");
            // comment_up
            db.execSQL("CREATE TABLE comment_up (_id INTEGER PRIMARY KEY AUTOINCREMENT,doc_id TEXT,comment_id TEXT not null unique)");

            //feedback_message
            db.execSQL("CREATE TABLE feedback_message (_id INTEGER PRIMARY KEY AUTOINCREMENT,type INTEGER,date TEXT,userid TEXT,profile TEXT,nickname TEXT,image TEXT,text TEXT,msgid TEXT not null unique )");

            //reply_up
            db.execSQL("CREATE TABLE reply_up (_id INTEGER PRIMARY KEY AUTOINCREMENT,comment_id TEXT,reply_id TEXT not null unique)");

            // webviewCache
            db.execSQL("CREATE TABLE webview_cache (url PRIMARY KEY ,time INTEGER,data )");

            // indexes
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS doc_meta_data_index " + " ON doc_meta( docid )");
            // Like doc_meta, doc_content declares docid without constraints; this index alone
            // allows one content row per article, so a second insert for the same docid fails.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS doc_content_index " + " ON doc_content( docid )");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS recommend_docs_index " + " ON favorite_docs( docid )");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS pending_opt_index " + " ON pending_operation( _id )");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS joke_favorite_docs_index " + " ON joke_favorite( docid )");
            // Lets circle message lookups by circleMsgID use an index; the column is also NOT
            // NULL, so a row without an id is rejected.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS circlemsg_index " + " ON circleMsgs( circleMsgID )");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS comment_up_index " + " ON comment_up( comment_id )");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS reply_up_index " + " ON reply_up( reply_id )");
        } catch (SQLException se) {
            // A failing statement skips every remaining table and index; the error is logged and
            // not thrown, so the version is still stored and onCreate will not run again for this
            // file.
            LogUtils.printStackTrace(se);
            Log.e(TAG, "create table failed.");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // These stamp resets for keys 1 and 10 run before the first drop, so they take effect even
        // if a drop later throws.
        UserConfig.getInstance().setFavouriteSyncStamp(0L, 1);
        UserConfig.getInstance().setFavouriteSyncStamp(0L, 10);

        db.execSQL("DROP TABLE IF EXISTS doc_meta");
        db.execSQL("DROP TABLE IF EXISTS doc_content");
        db.execSQL("DROP TABLE IF EXISTS favorite_docs");
        db.execSQL("DROP TABLE IF EXISTS pending_operation");
        db.execSQL("DROP TABLE IF EXISTS history_docs");
        db.execSQL("DROP TABLE IF EXISTS joke_favorite");
        db.execSQL("DROP TABLE IF EXISTS topic_vote");

        // messages and notices are never created by this helper; IF EXISTS makes those drops
        // no-ops.
        db.execSQL("DROP TABLE IF EXISTS messages");
        db.execSQL("DROP TABLE IF EXISTS circleMsgs");
        db.execSQL("DROP TABLE IF EXISTS notices");
        db.execSQL("DROP TABLE IF EXISTS comment_up");
        db.execSQL("DROP TABLE IF EXISTS reply_up");
        db.execSQL("DROP TABLE IF EXISTS feedback_message");

        db.execSQL("DROP TABLE IF EXISTS webview_cache");
        // Recreates every table, circleMsgs included, on the emptied file within the same
        // version-change transaction.
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Without this override the framework would throw on a lower version; here a downgrade
        // loses all local rows instead.
        onUpgrade(db, oldVersion, newVersion);
    }
}
