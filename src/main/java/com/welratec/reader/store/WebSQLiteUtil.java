/*
 * Looks up a cached web response by URL in a SQLite database and turns the matching row into a
 * WebViewCache whose file path points into the app's cache directory. The database is opened
 * directly at a fixed absolute path rather than through the helper's own accessors. onCreate
 * creates no tables, so the lookup relies on a "cache" table already being present; if it is
 * missing, null is returned.
 */
package com.welratec.reader.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.welratec.reader.bean.WebViewCache;

public class WebSQLiteUtil extends SQLiteOpenHelper {

    private final static String DB_PATH = "/data/data/com.welratec.reader/databases/";

    private static final String DB_NAME = "webviewCache.db";

    /**
     * Static, so it is shared by all instances; close() closes whichever database was opened last.
     */
    private static SQLiteDatabase database;

    private String cacheFile;

    public WebSQLiteUtil(Context context) {
        super(context, DB_NAME, null, 1);
        // The filepath column is stored relative to this directory and is prefixed with it when
        // read.
        cacheFile = context.getCacheDir().getPath() + "/webviewCache/";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    public synchronized WebViewCache getWebCache(String url) {
        WebViewCache webViewCache = null;
        try {
            // CREATE_IF_NECESSARY creates an empty database file if none exists, in which case the
            // query below fails.
            database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
            Cursor cursor = database.rawQuery("SELECT filepath, httpstatus FROM cache WHERE url = ?", new String[]{url});
            // Only the first matching row is used when a URL appears more than once.
            if (cursor.moveToFirst()) {
                webViewCache = new WebViewCache();
                webViewCache.setFilepath(cacheFile + cursor.getString(0));
                webViewCache.setHttpstatus(cursor.getInt(1));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (SQLiteException e) {
        } catch (IllegalStateException e) {
        } catch (Exception e) {
        } finally {
            // The database is closed after every lookup, so each call reopens it.
            this.close();
        }
        return webViewCache;
    }

    @Override
    public void close() {
        if (database != null) {
            database.close();
        }
    }

}
