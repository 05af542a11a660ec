package com.wellatro.news.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens "city.db", the city list that ships in the assets. CityDbUtil.createDatabase copies the
 * file into place (again whenever its version isn't 7), so the tables are never made or changed
 * here.
 */
public class CityDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "city.db";
    private static final int DATABASE_VERSION = 7;

    public CityDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the copied asset file.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An older file is replaced by the asset copy in CityDbUtil.createDatabase.
    }
}
