/*
 * Keeps the recipe table in the database held by GreenDaoManager: loadJson fills it from a bundled
 * JSON asset, searchType reads one category back as PicBean objects, and updateList writes changed
 * flags and counts. Each method fetches the database anew, so GreenDaoManager.init must have run
 * first. Both writing methods work inside one transaction, so a batch is stored whole or not at
 * all.
 */
package com.raldator.cookbook.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Reads and writes the recipes of GreenDaoManager's database.
 */
public class DBHelp {

    /** Copies the recipes of the cookbook.json asset into the table. */
    public static void loadJson(Context context) {
        SQLiteDatabase db = GreenDaoManager.getInstance().getDatabase();
        try (InputStream in = context.getAssets().open("cookbook.json")) {
            // The "\\A" delimiter makes Scanner return the whole stream as one token, which is
            // then parsed as a JSON array of recipe objects.
            JSONArray recipes = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            db.beginTransaction();
            try {
                for (int i = 0; i < recipes.length(); i++) {
                    // getString throws JSONException when a recipe lacks name, type or content;
                    // the transaction then ends without being marked successful, so no row of this
                    // load is kept.
                    JSONObject recipe = recipes.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    values.put("name", recipe.getString("name"));
                    values.put("type", recipe.getString("type"));
                    values.put("content", recipe.getString("content"));
                    // Only these three columns are written: id comes from the table, and the flags
                    // and counts take their column defaults of zero.
                    db.insert("pic_bean", null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cookbook.json cannot be read", e);
        }
    }

    /** The recipes of one category, in the order they were loaded, as a list that can grow. */
    public static List<PicBean> searchType(String type) {
        List<PicBean> beans = new ArrayList<>();
        try (Cursor cursor = GreenDaoManager.getInstance().getDatabase().query("pic_bean",
                new String[]{"id", "name", "type", "content", "is_new", "is_hot", "collect_num", "look_num"},
                "type = ?", new String[]{type}, null, null, "id")) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection array above; each flag is stored as an
                // integer and read back as true for any nonzero value.
                beans.add(new PicBean(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getInt(4) != 0, cursor.getInt(5) != 0, cursor.getInt(6), cursor.getInt(7)));
            }
        }
        return beans;
    }

    /** Writes each recipe's flags and counts back. */
    public static void updateList(List<PicBean> beans) {
        SQLiteDatabase db = GreenDaoManager.getInstance().getDatabase();
        db.beginTransaction();
        try {
            for (PicBean bean : beans) {
                ContentValues values = new ContentValues();
                values.put("is_new", bean.isNew());
                values.put("is_hot", bean.isHot());
                values.put("collect_num", bean.getCollectNum());
                values.put("look_num", bean.getLookNum());
                // Rows are matched by id alone, so a bean whose id is not in the table changes
                // nothing.
                db.update("pic_bean", values, "id = ?", new String[]{String.valueOf(bean.getId())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
