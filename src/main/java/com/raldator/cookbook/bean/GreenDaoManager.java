/*
 * Owns one SQLiteOpenHelper for the cookbook.db file; init creates it, and every caller reaches
 * the database through getDatabase. The helper creates the pic_bean table the first time the
 * database is opened, and calling init again closes the earlier helper first.
 */
package com.raldator.cookbook.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the app's recipe database; init opens it with the application context.
 */
public class GreenDaoManager {
    private static final GreenDaoManager INSTANCE = new GreenDaoManager();

    private SQLiteOpenHelper helper;

    public static GreenDaoManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (helper != null) {
            helper.close();
        }
        // Using the application context keeps the helper from holding on to an activity.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "cookbook.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE pic_bean (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type TEXT, content TEXT,"
                        + " is_new INTEGER DEFAULT 0, is_hot INTEGER DEFAULT 0, collect_num INTEGER DEFAULT 0, look_num INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        // init must have run before this is called, since the helper is only set there.
        return helper.getWritableDatabase();
    }
}
