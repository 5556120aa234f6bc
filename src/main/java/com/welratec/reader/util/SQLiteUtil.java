/*
 * Local SQLite store for a reader app, covering the book shelf keyed by issue id, the latest
 * app-version record, journal subscriptions, favourite articles kept as Base64 text of serialized
 * objects, two search-keyword histories and a single account row. Each public method opens a
 * connection with getWritableDatabase or getReadableDatabase, stores it in the shared database
 * field, does its work (usually inside a transaction) and closes it before returning. The private
 * keyword helpers open nothing and use that field, so they only work while a caller such as
 * insertKeyword holds it open. Tables are built or migrated the first time a connection is opened,
 * through onCreate and onUpgrade. Most list readers reverse the order the query returns rows in.
 */
package com.welratec.reader.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.net.spider.util.Utility;
import com.welratec.reader.alipay.Base64;
import com.welratec.reader.bean.ApkVersion;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.bean.BookShelf;
import com.welratec.reader.bean.HotWord;
import com.welratec.reader.bean.MyFavorite;
import com.welratec.reader.bean.MySubscribe;
import com.welratec.reader.bean.UserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SQLiteUtil extends SQLiteOpenHelper {
    private static final String DB_NAME = "spider_reader.db";
    private static final String TABLE_SHELF = "t_shelf";
    private static final String TABLE_VERSION = "t_version";
    private static final String TABLE_DOWNLOAD_INFO = "download_info";
    private static final String TABLE_MY_SUBSCRIBE = "my_subscribe";
    private static final String TABLE_MY_FAVORITES = "my_favorites";
    public static final String TABLE_KEYWORD = "KEYWORD";
    public static final String TABLE_PAPER_KEYWORD = "PAPER_KEYWORD";
    public static final String TABLE_MY_ACCOUNT = "MY_ACCOUNT";
    /**
     * Every public method reassigns this field and closes it before returning, so outside a call
     * it refers to a closed connection. updateKeywordCreateDate, updatePaperKeywordCreateDate and
     * the isExist helpers read it without opening it.
     */
    private SQLiteDatabase database;
    /**
     * Used for CREATE_DATE in both keyword tables. The fields are zero-padded and run from year
     * down to second, so comparing the text gives the same order as comparing the times, which the
     * ORDER BY CREATE_DATE queries below depend on.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public SQLiteUtil(Context context) {
        // Schema version 3. onCreate builds every table, including "info", for fresh installs;
        // onUpgrade adds only what older versions lacked. Raising this number needs a matching
        // branch in onUpgrade.
        super(context, DB_NAME, null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // issue_id is the key that nearly every shelf method looks up, but it has no unique
        // constraint. bookid is the only unique column, and no method here reads it. The
        // is_preinstalled column is added at the end of onCreate.
        db.execSQL("CREATE TABLE "
                + TABLE_SHELF
                + " (bookid integer primary key autoincrement,title TEXT,issue_id integer,joural_id integer,pic_url VARCHAR(255),status_tag TEXT,"
                + "is_read TEXT,is_buy TEXT,is_finish TEXT,is_free TEXT,page TEXT,freeNumber TEXT,period TEXT,path CHAR,address CHAR);");
        db.execSQL("CREATE TABLE [" + TABLE_VERSION + "] (" +
                "[ver_force] VARCHAR(20)," +
                "[ver_version] VARCHAR(20)," +
                "[ver_versionDes] TEXT," +
                "[ver_downUrl] VARCHAR(255));");

        db.execSQL("create table download_info(_id integer PRIMARY KEY AUTOINCREMENT, thread_id integer, start_pos integer, end_pos integer, compelete_size integer,url char)");
        // Each subscription row pairs a journal id with an issue id. The lookup and delete methods
        // match on jouralId alone.
        db.execSQL("create table my_subscribe(_id integer PRIMARY KEY AUTOINCREMENT, jouralId integer, issueId integer)");
        // strArticle holds the Base64 text that insertMyFavorite(Article) produces from a
        // Java-serialized Article, and getArticle turns it back into an object.
        db.execSQL("create table my_favorites(_id integer PRIMARY KEY AUTOINCREMENT, articleId integer, title text, strArticle text)");

        // KEYWORD and PAPER_KEYWORD are built by two helpers with identical layouts, and
        // MY_ACCOUNT by a public helper whose column order getMyAccount reads by position.
        db.execSQL(getKeywordSQL());
        db.execSQL(getPaperKeywordSQL());
        db.execSQL(getMyAccountCreateSQL());

        // The composite primary key allows one row per (path, thid) pair, and inserting the same
        // pair twice is rejected.
        db.execSQL("CREATE TABLE info(path VARCHAR(1024), thid INTEGER, done INTEGER, PRIMARY KEY(path, thid))");
        // 1 marks a book put on the shelf by PreInstallPaperService
        db.execSQL("ALTER TABLE t_shelf ADD COLUMN is_preinstalled INTEGER DEFAULT 0");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The checks are separate ifs rather than else-if, so every branch for an older version
        // runs in turn.
        if(oldVersion == 1) {
            // Plain CREATE TABLE with no IF NOT EXISTS, so it only runs when coming from version
            // 1, which never had PAPER_KEYWORD. Running it on a database that already has the
            // table would throw.
            db.execSQL(getPaperKeywordSQL());
        }
        // A version 2 database made by onCreate already has "info"; one upgraded from 1 has not.
        if(oldVersion <= 2 && DatabaseUtils.queryNumEntries(db, "sqlite_master", "type='table' AND name=?", new String[]{"info"}) == 0) {
            db.execSQL("CREATE TABLE info(path VARCHAR(1024), thid INTEGER, done INTEGER, PRIMARY KEY(path, thid))");
        }
        if(oldVersion <= 2) {
            // The DEFAULT 0 gives every existing shelf row a value, so getBookList and the other
            // readers find the column and read 0 for books shelved before the upgrade.
            db.execSQL("ALTER TABLE t_shelf ADD COLUMN is_preinstalled INTEGER DEFAULT 0");
        }
    }

    /**
     * Keeps at most one version record. The delete and the insert share one transaction, so after
     * the commit the table holds only the record passed in.
     */
    public void insertVersion(ApkVersion apkVer) {
        database = this.getWritableDatabase();
        database.beginTransaction();
        database.delete(TABLE_VERSION, null, null);
        ContentValues values = new ContentValues();
        values.put("ver_force", apkVer.getForce());
        values.put("ver_version", apkVer.getVersion());
        values.put("ver_versionDes", apkVer.getVersionDes());
        values.put("ver_downUrl", apkVer.getDownUrl());
        database.insert(TABLE_VERSION, null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Reads the first row only, since insertVersion keeps no more than one. Returns null when the
     * table is empty or when any exception occurs while reading.
     */
    public ApkVersion getVersionInfo() {
        ApkVersion result = null;
        database = this.getReadableDatabase();
        String[] aColums = new String[]{"[ver_force]",
                "[ver_version]",
                "[ver_versionDes]",
                "[ver_downUrl]"};
        Cursor cur = null;
        try {
            cur = database.query(TABLE_VERSION, aColums, null, null, null,
                    null, null);
            if (cur.moveToNext()) {
                result = new ApkVersion();
                result.setForce(cur.getString(cur.getColumnIndex("ver_force")));
                result.setVersion(cur.getString(cur.getColumnIndex("ver_version")));
                result.setVersionDes(cur.getString(cur
                        .getColumnIndex("ver_versionDes")));
                result.setDownUrl(cur.getString(cur.getColumnIndex("ver_downUrl")));
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        } finally {
            if (cur != null) {
                cur.close();
            }
            database.close();
        }
        return result;
    }

    /**
     * Maps every column of every shelf row into a BookShelf and then reverses the list, so the row
     * the query returned last comes first. It needs the is_preinstalled column that onCreate and
     * onUpgrade add.
     */
    public List<BookShelf> getBookList() {
        List<BookShelf> list = new ArrayList<BookShelf>();
        database = this.getWritableDatabase();
        Cursor cur = database.rawQuery("select * from t_shelf", null);
        BookShelf book = null;
        while (cur.moveToNext()) {
            book = new BookShelf();
            book.setTitle(cur.getString(cur.getColumnIndex("title")));
            book.setIssueid(cur.getString(cur.getColumnIndex("issue_id")));
            book.setJouralid(cur.getString(cur.getColumnIndex("joural_id")));
            book.setBookUrl(cur.getString(cur.getColumnIndex("pic_url")));
            book.setBookStatus(cur.getString(cur.getColumnIndex("status_tag")));
            book.setBookRead(cur.getString(cur.getColumnIndex("is_read")));
            book.setBookBuy(cur.getString(cur.getColumnIndex("is_buy")));
            book.setDownFinish(cur.getString(cur.getColumnIndex("is_finish")));
            book.setBookFree(cur.getString(cur.getColumnIndex("is_free")));
            book.setBookPage(cur.getString(cur.getColumnIndex("page")));
            book.setFreeNumber(cur.getString(cur.getColumnIndex("freeNumber")));
            book.setPeriod(cur.getString(cur.getColumnIndex("period")));
            book.setBookPath(cur.getString(cur.getColumnIndex("path")));
            book.setBookAddress(cur.getString(cur.getColumnIndex("address")));
            book.setIsPreInstalled(cur.getInt(cur.getColumnIndex("is_preinstalled")));
            list.add(book);
        }
        cur.close();
        database.close();
        Collections.reverse(list);
        return list;
    }

    /**
     * Same mapping and reversal as getBookList, but only for rows whose status_tag equals the
     * argument. The value is bound as a parameter rather than joined into the SQL, and
     * setBookStatus is the method that writes it.
     */
    public List<BookShelf> selectBookList(String statusTag) {
        List<BookShelf> list = new ArrayList<BookShelf>();
        database = this.getWritableDatabase();
        Cursor cur = database.rawQuery("select * from t_shelf where status_tag=?", new String[]{statusTag});
        BookShelf book = null;
        while (cur.moveToNext()) {
            book = new BookShelf();
            book.setTitle(cur.getString(cur.getColumnIndex("title")));
            book.setIssueid(cur.getString(cur.getColumnIndex("issue_id")));
            book.setJouralid(cur.getString(cur.getColumnIndex("joural_id")));
            book.setBookUrl(cur.getString(cur.getColumnIndex("pic_url")));
            book.setBookStatus(cur.getString(cur.getColumnIndex("status_tag")));
            book.setBookRead(cur.getString(cur.getColumnIndex("is_read")));
            book.setBookBuy(cur.getString(cur.getColumnIndex("is_buy")));
            book.setDownFinish(cur.getString(cur.getColumnIndex("is_finish")));
            book.setBookFree(cur.getString(cur.getColumnIndex("is_free")));
            book.setBookPage(cur.getString(cur.getColumnIndex("page")));
            book.setFreeNumber(cur.getString(cur.getColumnIndex("freeNumber")));
            book.setPeriod(cur.getString(cur.getColumnIndex("period")));
            book.setBookPath(cur.getString(cur.getColumnIndex("path")));
            book.setBookAddress(cur.getString(cur.getColumnIndex("address")));
            book.setIsPreInstalled(cur.getInt(cur.getColumnIndex("is_preinstalled")));
            list.add(book);
        }
        cur.close();
        database.close();
        Collections.reverse(list);
        return list;
    }
    /**
     * Selects rows whose is_read is exactly "hasread", the value updateBookRead writes. Rows with
     * any other value, or with NULL, are left out.
     */
    public List<BookShelf> selectBookHasRead() {
        List<BookShelf> list = new ArrayList<BookShelf>();
        database = this.getWritableDatabase();
        Cursor cur = database.rawQuery("select * from t_shelf where is_read=?", new String[]{"hasread"});
        BookShelf book = null;
        while (cur.moveToNext()) {
            book = new BookShelf();
            book.setTitle(cur.getString(cur.getColumnIndex("title")));
            book.setIssueid(cur.getString(cur.getColumnIndex("issue_id")));
            book.setJouralid(cur.getString(cur.getColumnIndex("joural_id")));
            book.setBookUrl(cur.getString(cur.getColumnIndex("pic_url")));
            book.setBookStatus(cur.getString(cur.getColumnIndex("status_tag")));
            book.setBookRead(cur.getString(cur.getColumnIndex("is_read")));
            book.setBookBuy(cur.getString(cur.getColumnIndex("is_buy")));
            book.setDownFinish(cur.getString(cur.getColumnIndex("is_finish")));
            book.setBookFree(cur.getString(cur.getColumnIndex("is_free")));
            book.setBookPage(cur.getString(cur.getColumnIndex("page")));
            book.setFreeNumber(cur.getString(cur.getColumnIndex("freeNumber")));
            book.setPeriod(cur.getString(cur.getColumnIndex("period")));
            book.setBookPath(cur.getString(cur.getColumnIndex("path")));
            book.setBookAddress(cur.getString(cur.getColumnIndex("address")));
            book.setIsPreInstalled(cur.getInt(cur.getColumnIndex("is_preinstalled")));
            list.add(book);
        }
        cur.close();
        database.close();
        Collections.reverse(list);
        return list;
    }


    /**
     * Selects rows whose is_finish equals "finished". That is the same literal isBookDownloaded
     * compares against, and setBookDownState writes the column.
     */
    public List<BookShelf> selectDownFinishBookList() {
        List<BookShelf> list = new ArrayList<BookShelf>();
        database = this.getWritableDatabase();
        Cursor cur = database.rawQuery("select * from t_shelf where is_finish=?", new String[]{"finished"});
        BookShelf book = null;
        while (cur.moveToNext()) {
            book = new BookShelf();
            book.setTitle(cur.getString(cur.getColumnIndex("title")));
            book.setIssueid(cur.getString(cur.getColumnIndex("issue_id")));
            book.setJouralid(cur.getString(cur.getColumnIndex("joural_id")));
            book.setBookUrl(cur.getString(cur.getColumnIndex("pic_url")));
            book.setBookStatus(cur.getString(cur.getColumnIndex("status_tag")));
            book.setBookRead(cur.getString(cur.getColumnIndex("is_read")));
            book.setBookBuy(cur.getString(cur.getColumnIndex("is_buy")));
            book.setDownFinish(cur.getString(cur.getColumnIndex("is_finish")));
            book.setBookFree(cur.getString(cur.getColumnIndex("is_free")));
            book.setBookPage(cur.getString(cur.getColumnIndex("page")));
            book.setFreeNumber(cur.getString(cur.getColumnIndex("freeNumber")));
            book.setPeriod(cur.getString(cur.getColumnIndex("period")));
            book.setBookPath(cur.getString(cur.getColumnIndex("path")));
            book.setBookAddress(cur.getString(cur.getColumnIndex("address")));
            book.setIsPreInstalled(cur.getInt(cur.getColumnIndex("is_preinstalled")));
            list.add(book);
        }
        cur.close();
        database.close();
        Collections.reverse(list);
        return list;
    }

    /**
     * Deletes every shelf row at once, with no transaction and no condition.
     */
    public void deleteBookList() {
        database = this.getWritableDatabase();
        database.delete(TABLE_SHELF, null, null);
        database.close();
    }

    /**
     * Returns true when at least one row has this issue id, so duplicate rows still give true. The
     * transaction wraps only a read, and it commits nothing.
     */
    public boolean isInsertShelf(String issueid) {
        database = this.getWritableDatabase();
        database.beginTransaction();
        Cursor cur = database.query(TABLE_SHELF, new String[]{"issue_id"}, "issue_id=?", new String[]{issueid}, null, null, null);
        boolean isFlag = false;
        if (cur.getCount() > 0) {
            isFlag = true;
        }
        cur.close();
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        return isFlag;
    }

    public void insertBook(String title, String issueid, String jouralid,
                           String pic_url, String status_tag, String is_read,
                           String is_buy, String is_finish, String is_free,String page,String freeNumber,String period,String path,String address) {
        // Inserts without checking first, so calling it twice with the same issueid leaves two
        // rows, and every later issue_id update, read or delete then matches both. Compare
        // isInsertShelf.
        database = this.getWritableDatabase();
        database.beginTransaction();
        ContentValues cv = new ContentValues();
        cv.put("title", title);
        cv.put("issue_id", issueid);
        cv.put("joural_id", jouralid);
        cv.put("pic_url", pic_url);
        cv.put("status_tag", status_tag);
        cv.put("is_read", is_read);
        cv.put("is_buy", is_buy);
        cv.put("is_finish", is_finish);
        cv.put("is_free", is_free);
        cv.put("path", path);
        cv.put("address", address);
        cv.put("freeNumber", freeNumber);
        cv.put("period", period);
        database.insert(TABLE_SHELF, null, cv);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Same row as insertBook, marked as put on the shelf by PreInstallPaperService.
     */
    public void insertPreInstallBook(String title, String issueid, String jouralid,
                           String pic_url, String status_tag, String is_read,
                           String is_buy, String is_finish, String is_free,String page,String freeNumber,String period,String path,String address) {
        // insertBook closes the connection when it finishes, so this method has to reopen it. The
        // flag is set in a second, separate write after that insert commits, and it applies to
        // every row carrying this issueid, including any that were shelved earlier.
        insertBook(title, issueid, jouralid, pic_url, status_tag, is_read, is_buy, is_finish, is_free, page, freeNumber, period, path, address);
        database = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("is_preinstalled", 1);
        database.update(TABLE_SHELF, cv, "issue_id=?", new String[]{issueid});
        database.close();
    }

    /**
     * Returns "" when no row matches. If several rows match, the loop overwrites the value and the
     * last row's page wins. A stored NULL comes back as null.
     */
    public String getReadBookPage(String issueId){
        String page = "";
        database = this.getWritableDatabase();
        Cursor cur = database.query(TABLE_SHELF, new String[]{"page"}, "issue_id=?",new String[]{issueId}, null, null, null);
        while(cur.moveToNext()){
            page = cur.getString(cur.getColumnIndex("page"));
        }
        cur.close();
        database.close();
        return page;
    }

    /**
     * The bound values follow the order of the placeholders, page first and then issue id. The
     * finally block marks the transaction successful and closes the connection in every case,
     * including after the logged IllegalStateException.
     */
    public void updateReadBookPage(String issueId,String page){
        database = this.getWritableDatabase();
        database.beginTransaction();
        StringBuffer sb = new StringBuffer();
        sb.append("update t_shelf set page = ? ");
        sb.append("where issue_id = ? ");
        try{
            database.execSQL(sb.toString(), new String[]{page,issueId}); 
        }catch(IllegalStateException e){
            Utility.debug("updateReadBookPage is error ");
        }finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            database.close();
        }
    }



    /**
     * 根据下载地址设置是否下载完成标签
     *
     * @param url
     */
    public void setBookDownState(String url, String downstate) {
        // Matches rows on the address column (the download location) rather than on issue_id, and
        // updates every row stored with that address. The other is_finish methods look books up by
        // issue id.
        database = this.getWritableDatabase();
        database.beginTransaction();
        ContentValues cv = new ContentValues();
        cv.put("is_finish", downstate);
        database.update(TABLE_SHELF, cv, "address=?", new String[]{url});
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }


    /*
     * 根据issueid查询此书籍是否下载完成
     */
    public String getBookDownState(String id) {
        // Returns "" when no row has the id. When several rows match, the last one's is_finish
        // wins.
        String isFinish = "";
        database = this.getWritableDatabase();
        Cursor cur = database.query(TABLE_SHELF, new String[]{"is_finish"},
                "issue_id=?", new String[]{id}, null, null, null);
        while (cur.moveToNext()) {
            isFinish = cur.getString(cur.getColumnIndex("is_finish"));
        }
        cur.close();
        database.close();
        return isFinish;
    }

    /*
     * 根据issueid查询此书籍是否已下载完成
     */
    public boolean isBookDownloaded(String id) {
        // The literal goes first in equals, so a null or "" state simply gives false. Any value
        // other than exactly "finished" counts as not downloaded.
        return "finished".equals(getBookDownState(id));
    }

    /*
     * 根据issueid查询此书籍是否已阅读
     */
    public String getBookRead(String id) {
        // Same lookup pattern as getBookDownState. Returns "" when the issue is not on the shelf,
        // and "hasread" after updateBookRead has run.
        String isRead = "";
        database = this.getWritableDatabase();
        Cursor cur = database.query(TABLE_SHELF, new String[]{"is_read"},
                "issue_id=?", new String[]{id}, null, null, null);
        while (cur.moveToNext()) {
            isRead = cur.getString(cur.getColumnIndex("is_read"));
        }
        cur.close();
        database.close();
        return isRead;
    }

    /*
     * 将已阅读标签更新为 hasread
     */
    public void updateBookRead(String id) {
        // Writes "hasread", the exact string selectBookHasRead filters on, to every row with this
        // issue id.
        database = this.getWritableDatabase();
        database.beginTransaction();
        ContentValues cv = new ContentValues();
        cv.put("is_read", "hasread");
        database.update(TABLE_SHELF, cv, "issue_id=?",
                new String[]{id});
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /*
     * 更新书籍状态标签
     */
    public void setBookStatus(String id, String status) {
        // Sets status_tag on every row with this issue id. selectBookList finds rows by this
        // value.
        database = this.getWritableDatabase();
        database.beginTransaction();
        ContentValues cv = new ContentValues();
        cv.put("status_tag", status);
        database.update(TABLE_SHELF, cv, "issue_id=?",
                new String[]{id});
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /*
     * 将已购买标签 is_buy 更新为 1
     */
    public void updateBookBuyStatus(String id) {
        // Stores the text "1", because is_buy is a TEXT column. getBookBuyStatus returns it
        // unchanged.
        database = this.getWritableDatabase();
        database.beginTransaction();
        ContentValues cv = new ContentValues();
        cv.put("is_buy", "1");
        database.update(TABLE_SHELF, cv, "issue_id=?",
                new String[]{id});
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /*
     * 通过issueid查询该书籍是否已购买
     */
    public String getBookBuyStatus(String id) {
        // Returns "" when no row matches. Callers therefore see "", "1" or whatever insertBook
        // stored, and have to compare the strings themselves.
        String isBuy = "";
        database = this.getWritableDatabase();
        Cursor cur = database.query(TABLE_SHELF, new String[]{"is_buy"},
                "issue_id=?", new String[]{id}, null, null, null);
        while (cur.moveToNext()) {
            isBuy = cur.getString(cur.getColumnIndex("is_buy"));
        }
        cur.close();
        database.close();
        return isBuy;
    }

    /*
     * 根据issueid删除书架表中的书籍
     */
    public void deleteBook(String id) {
        // Deletes every row with this issue id, so duplicates left by repeated insertBook calls
        // are removed together.
        database = this.getWritableDatabase();
        database.beginTransaction();
        database.delete(TABLE_SHELF, "issue_id=?", new String[]{id});
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Inserts without checking, so subscribing to the same journal twice gives two rows. Both show
     * up in getMySubscribeList until deleteMySubscribe removes them.
     */
    public void insertMySubscribe(String jouralId, String issueId) {
        database = this.getWritableDatabase();
        database.beginTransaction();
        ContentValues cv = new ContentValues();
        cv.put("jouralId", jouralId);
        cv.put("issueId", issueId);
        database.insert(TABLE_MY_SUBSCRIBE, null, cv);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Looks at jouralId only, so a subscription stored with any issue id makes this return true.
     */
    public boolean isMySubscribe(String jouralId) {
        database = this.getWritableDatabase();
        database.beginTransaction();
        Cursor cur = database.query(TABLE_MY_SUBSCRIBE, new String[]{"jouralId"}, "jouralId=?", new String[]{jouralId}, null, null, null);
        boolean isSubscribe = false;
        if (cur.getCount() > 0) {
            isSubscribe = true;
        }
        cur.close();
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        return isSubscribe;
    }

    /**
     * Removes every subscription row for the journal, whatever issue id it was stored with.
     */
    public void deleteMySubscribe(String jouralId) {
        database = this.getWritableDatabase();
        database.beginTransaction();
        database.delete(TABLE_MY_SUBSCRIBE, "jouralId=?", new String[]{jouralId});
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Reverses the returned row order, in the same way as the shelf readers.
     */
    public List<MySubscribe> getMySubscribeList() {
        List<MySubscribe> mySubscribeList = new ArrayList<MySubscribe>();
        database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery("select * from my_subscribe", null);
        MySubscribe mySubscribe = null;
        while (cursor.moveToNext()) {
            mySubscribe = new MySubscribe();
            mySubscribe.setJouralId(cursor.getString(cursor.getColumnIndex("jouralId")));
            mySubscribe.setIssueId(cursor.getString(cursor.getColumnIndex("issueId")));
            mySubscribeList.add(mySubscribe);
        }
        cursor.close();
        database.close();
        Collections.reverse(mySubscribeList);
        return mySubscribeList;
    }

    /**
     * getMyFavorites always returns a list, never null, so every favourite is decoded through
     * getArticle. A row whose text cannot be deserialized adds a null entry at that position
     * instead of being skipped.
     */
    public List<Article> getMyFavoriteArticles() {
        List<Article> articleList = new ArrayList<>();
        List<MyFavorite> myFavoriteList = getMyFavorites();
        if (null != myFavoriteList) {
            for (int index = 0; index < myFavoriteList.size(); index++) {
                MyFavorite myFavorite = myFavoriteList.get(index);
                articleList.add(getArticle(myFavorite.getStrArticle()));
            }
        }
        return articleList;
    }

    /**
     * Returns the raw rows, with strArticle still in encoded form, reversed like the other list
     * readers. getMyFavoriteArticles decodes them.
     */
    public List<MyFavorite> getMyFavorites() {
        List<MyFavorite> myFavoriteList = new ArrayList<MyFavorite>();
        database = this.getWritableDatabase();
        Cursor cur = database.rawQuery("select * from my_favorites", null);
        MyFavorite myFavorite = null;
        while (cur.moveToNext()) {
            myFavorite = new MyFavorite();
            myFavorite.setArticleId(cur.getString(cur.getColumnIndex("articleId")));
            myFavorite.setTitle(cur.getString(cur.getColumnIndex("title")));
            myFavorite.setStrArticle(cur.getString(cur.getColumnIndex("strArticle")));
            myFavoriteList.add(myFavorite);
        }
        cur.close();
        database.close();
        Collections.reverse(myFavoriteList);
        return myFavoriteList;
    }

    /**
     * Because of the try/finally, endTransaction always runs. If delete throws,
     * setTransactionSuccessful is skipped and the delete rolls back.
     */
    public void deleteMyFavorite(String articleId) {
        database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            database.delete(TABLE_MY_FAVORITES, "articleId=?", new String[]{articleId});
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        database.close();
    }

    /**
     * Returns null when no row has this article id. If several rows match, each one is decoded and
     * the last one is kept.
     */
    public Article getMyFavoriteArticle(String articleId) {
        Article article = null;
        database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            Cursor cur = database.rawQuery("select * from my_favorites WHERE articleId=? ", new String[]{articleId});
            while (cur.moveToNext()) {
                article = getArticle(cur.getString(cur.getColumnIndex("strArticle")));
            }
            cur.close();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        database.close();
        return article;
    }

    /**
     * True when at least one favourite row has this article id. The query selects only that
     * column, because the count is all that is needed.
     */
    public boolean isMyFavorite(String articleId) {
        database = this.getWritableDatabase();
        database.beginTransaction();
        boolean isFavorite = false;
        try {
            Cursor cur = database.query(TABLE_MY_FAVORITES, new String[]{"articleId"}, "articleId=?", new String[]{articleId}, null, null, null);

            if (cur.getCount() > 0) {
                isFavorite = true;
            }
            cur.close();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        database.close();
        return isFavorite;
    }

    /**
     * Serializes the Article with ObjectOutputStream and then encodes the bytes as Base64 text so
     * they fit the TEXT column. If writeObject throws, for example because the object graph is not
     * Serializable, the exception is only printed and the row is still inserted with a null
     * strArticle. No duplicate check is made.
     */
    public void insertMyFavorite(Article article) {
        String strArticle = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(article);
            oos.flush();
            if (null != oos) {
                oos.close();
            }
            strArticle = new String(Base64.encode(baos.toByteArray()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != baos) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        insertMyFavorite(article.getId(), article.getTitle(), strArticle);
    }

    /**
     * Stores the given text as it is, with no duplicate check on articleId. isMyFavorite and
     * deleteMyFavorite match every row with that id.
     */
    public void insertMyFavorite(String articleId, String title, String strArticle) {
        database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put("articleId", articleId);
            cv.put("title", title);
            cv.put("strArticle", strArticle);
            database.insert(TABLE_MY_FAVORITES, null, cv);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        database.close();
    }

    /**
     * Reverses insertMyFavorite by decoding the Base64 and reading one object back. Returns null
     * after printing when the stream is corrupt, cannot be read or names an unknown class. A
     * stored object that is not an Article raises ClassCastException, which is not caught here.
     */
    public Article getArticle(String strArticle) {
        Article article = null;
        ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(strArticle));
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            article = (Article) ois.readObject();
            ois.close();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (null != bais) {
                try {
                    bais.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return article;
    }

    /**
     * 搜索关键字
     */
    private String getKeywordSQL() {
        // KEY_NAME has no unique constraint. insertKeyword keeps one row per name by checking with
        // isExistKeyword before it inserts.
        StringBuilder sql = new StringBuilder("CREATE TABLE ");
        sql.append(TABLE_KEYWORD);
        sql.append("( ID integer primary key autoincrement, ");
        sql.append("KEY_NAME TEXT, ");
        sql.append("CREATE_DATE TEXT ");
        sql.append("); ");
        return sql.toString();
    }

    /**
     * Same layout as KEYWORD. onCreate calls it, and onUpgrade calls it when coming from version
     * 1.
     */
    private String getPaperKeywordSQL() {
        StringBuilder sql = new StringBuilder("CREATE TABLE ");
        sql.append(TABLE_PAPER_KEYWORD);
        sql.append("( ID integer primary key autoincrement, ");
        sql.append("KEY_NAME TEXT, ");
        sql.append("CREATE_DATE TEXT ");
        sql.append("); ");
        return sql.toString();
    }

    /**
     * Uses the database field without opening it, so it only works inside a caller that holds an
     * open connection, as insertKeyword does. A fresh timestamp moves the keyword to the top of
     * getHistoryKeywords. It returns false only when an IllegalStateException is thrown.
     */
    public boolean updateKeywordCreateDate(String keyName) {
        try {
            database.execSQL("UPDATE KEYWORD SET CREATE_DATE = ? WHERE KEY_NAME = ? ", new String[]{format.format(new Date()), keyName});
        } catch (IllegalStateException e) {
            return false;
        }
        return true;
    }

    /**
     * Counterpart of updateKeywordCreateDate for PAPER_KEYWORD, and it has the same need for an
     * already open database field.
     */
    public boolean updatePaperKeywordCreateDate(String keyName) {
        try {
            database.execSQL("UPDATE PAPER_KEYWORD SET CREATE_DATE = ? WHERE KEY_NAME = ? ", new String[]{format.format(new Date()), keyName});
        } catch (IllegalStateException e) {
            return false;
        }
        return true;
    }

    /**
     * The existence check and the insert or touch run in one transaction on the same connection.
     * Searching for a word twice therefore inserts it once and then only refreshes its
     * CREATE_DATE, so it appears once, at the top, in getHistoryKeywords.
     */
    public void insertKeyword(String keyName) {
        database = this.getWritableDatabase();
        database.beginTransaction();
        if (!isExistKeyword(keyName)) {
            ContentValues values = new ContentValues();
            values.put("KEY_NAME", keyName);
            values.put("CREATE_DATE", format.format(new Date()));
            database.insert(TABLE_KEYWORD, null, values);
        } else {
            updateKeywordCreateDate(keyName);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Same insert-or-refresh logic as insertKeyword, applied to PAPER_KEYWORD through
     * isExistPaperKeyword and updatePaperKeywordCreateDate.
     */
    public void insertPaperKeyword(String keyName) {
        database = this.getWritableDatabase();
        database.beginTransaction();
        if (!isExistPaperKeyword(keyName)) {
            ContentValues values = new ContentValues();
            values.put("KEY_NAME", keyName);
            values.put("CREATE_DATE", format.format(new Date()));
            database.insert(TABLE_PAPER_KEYWORD, null, values);
        } else {
            updatePaperKeywordCreateDate(keyName);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * moveToFirst succeeds when any row matches. The finally block closes the cursor even on the
     * early return true.
     */
    private boolean isExistKeyword(String keyName) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM KEYWORD WHERE KEY_NAME = ? ", new String[]{keyName});
            if (cursor.moveToFirst()) {
                return true;
            }
        } catch (IllegalStateException e) {
            return false;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }

    /**
     * Counterpart of isExistKeyword for PAPER_KEYWORD. It likewise uses the connection the caller
     * has already opened.
     */
    private boolean isExistPaperKeyword(String keyName) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM PAPER_KEYWORD WHERE KEY_NAME = ?", new String[]{keyName});
            if (cursor.moveToFirst()) {
                return true;
            }
        } catch (IllegalStateException e) {
            return false;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }

    /**
     * Returns the names of the 4 most recently created or refreshed keywords, newest first. The
     * result is an empty list when there are none and null only after an IllegalStateException.
     * The finally block runs after the list has been fully built and before it is handed back.
     */
    public List<HotWord> getHistoryKeywords() {
        database = this.getWritableDatabase();
        database.beginTransaction();
        Cursor cursor = null;
        try {
            // LIMIT is bound as the string "4", and SQLite converts it to an integer.
            cursor = database.rawQuery("SELECT KEY_NAME FROM KEYWORD " + "ORDER BY CREATE_DATE DESC LIMIT  ? ", new String[]{"4"});
            List<HotWord> notifys = new ArrayList<HotWord>();
            HotWord hotWord = null;
            while (cursor.moveToNext()) {
                hotWord = new HotWord();
                hotWord.setWord(cursor.getString(0));
                notifys.add(hotWord);
            }
            return notifys;
        } catch (IllegalStateException e) {

        } finally {
            if (cursor != null)
                cursor.close();
            database.setTransactionSuccessful();
            database.endTransaction();
            database.close();
        }
        return null;
    }

    /**
     * Like getHistoryKeywords, but it reads up to 20 entries from PAPER_KEYWORD and fills each
     * HotWord through setHotword rather than setWord.
     */
    public List<HotWord> getPaperHistoryKeywords() {
        database = this.getWritableDatabase();
        database.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT KEY_NAME FROM PAPER_KEYWORD " + "ORDER BY CREATE_DATE DESC LIMIT  ? ", new String[]{"20"});
            List<HotWord> notifys = new ArrayList<HotWord>();
            HotWord hotWord = null;
            while (cursor.moveToNext()) {
                hotWord = new HotWord();
                hotWord.setHotword(cursor.getString(0));
                notifys.add(hotWord);
            }
            return notifys;
        } catch (IllegalStateException e) {

        } finally {
            if (cursor != null)
                cursor.close();
            database.setTransactionSuccessful();
            database.endTransaction();
            database.close();
        }
        return null;
    }

    /**
     * Keeps the given number of newest keywords by CREATE_DATE and deletes the rest; 0 clears
     * them all.
     */
    public boolean deleteExpiredKeywords(int keep) {
        // The subquery picks the IDs of the newest keep rows, and everything else is deleted. For
        // example, with 6 rows and keep = 4, the 2 oldest by CREATE_DATE go. A negative keep
        // leaves SQLite's LIMIT unbounded, so nothing is deleted. The finally block commits and
        // closes even on the false path.
        database = this.getWritableDatabase();
        database.beginTransaction();
        StringBuffer sb = new StringBuffer();
        sb.append("DELETE FROM KEYWORD WHERE ID NOT IN( ");
        sb.append("SELECT ID FROM KEYWORD ORDER BY CREATE_DATE DESC LIMIT ? ) ");
        try {
            database.execSQL(sb.toString(), new String[]{String.valueOf(keep)});
        } catch (IllegalStateException e) {
            Utility.debug("deleteExpiredKeywords is error ");
            return false;
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            database.close();
        }
        return true;
    }

    public boolean deletePaperExpiredKeywords() {
        // Trims PAPER_KEYWORD in the same way, with the count fixed at 10. With 15 rows, for
        // example, the 5 oldest are removed.
        database = this.getWritableDatabase();
        database.beginTransaction();
        StringBuffer sb = new StringBuffer();
        sb.append("DELETE FROM PAPER_KEYWORD WHERE ID NOT IN( ");
        sb.append("SELECT ID FROM PAPER_KEYWORD ORDER BY CREATE_DATE DESC LIMIT ? ) ");
        try {
            database.execSQL(sb.toString(), new String[]{"10"});
        } catch (IllegalStateException e) {
            Utility.debug("deletePaperExpiredKeywords is error ");
            return false;
        } finally {
            database.setTransactionSuccessful();
            database.endTransaction();
            database.close();
        }
        return true;
    }

    /* start 我的账号 */
    /**
     * 我的账号
     */
    public String getMyAccountCreateSQL() {
        // The column order here is the positional order getMyAccount reads, so adding or moving a
        // column means updating those indexes as well.
        StringBuilder sql = new StringBuilder("CREATE TABLE ");
        sql.append(TABLE_MY_ACCOUNT);
        sql.append("( ID integer primary key autoincrement, ");
        sql.append("USER_ID TEXT, ");
        sql.append("NICK_NAME TEXT, ");
        sql.append("USER_NAME TEXT, ");
        sql.append("PHONE TEXT, ");
        sql.append("NAME TEXT, ");
        sql.append("PROVINCE TEXT, ");
        sql.append("CITY TEXT, ");
        sql.append("REGION TEXT, ");
        sql.append("ADDRESS TEXT, ");
        sql.append("POST_CODE TEXT ");
        sql.append("); ");
        return sql.toString();
    }

    /**
     * Keeps a single account row: the delete and the insert share one transaction, so after the
     * commit only this user's data remains.
     */
    public void insertMyAccount(UserInfo userInfo) {
        database = this.getWritableDatabase();
        database.beginTransaction();
        database.delete(TABLE_MY_ACCOUNT, null, null);
        ContentValues values = new ContentValues();
        values.put("USER_ID", userInfo.getUserId());
        values.put("NICK_NAME", userInfo.getAlias());
        values.put("USER_NAME", userInfo.getUsername());
        values.put("PHONE", userInfo.getMobile());
        values.put("NAME", userInfo.getName());
        values.put("PROVINCE", userInfo.getProvince());
        values.put("CITY", userInfo.getCity());
        values.put("REGION", userInfo.getRegion());
        values.put("ADDRESS", userInfo.getAddress());
        values.put("POST_CODE", userInfo.getZip());
        database.insert(TABLE_MY_ACCOUNT, null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * key is used directly as the column name, so it must name one of the MY_ACCOUNT columns, and
     * SQLite rejects an unknown one. Only rows whose USER_ID equals userId change.
     */
    public void updateMyAccount(String key, String value, String userId) {
        database = this.getWritableDatabase();
        database.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(key, value);
        database.update(TABLE_MY_ACCOUNT, values, "USER_ID=?", new String[]{userId});
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Reads by position: index 0 (USER_ID) is not copied, and indexes 1 to 9 follow the order of
     * aColums, from NICK_NAME to POST_CODE. Returns null when no row matches or when reading
     * throws.
     */
    public UserInfo getMyAccount(String userId) {
        UserInfo userInfo = null;
        database = this.getReadableDatabase();
        String[] aColums = new String[]{"[USER_ID]",
                "[NICK_NAME]",
                "[USER_NAME]",
                "[PHONE]",
                "[NAME]",
                "[PROVINCE]",
                "[CITY]",
                "[REGION]",
                "[ADDRESS]",
                "[POST_CODE]"};
        Cursor cur = null;
        try {
            cur = database.query(TABLE_MY_ACCOUNT, aColums, "USER_ID=?", new String[]{userId}, null, null, null);
            if (cur.moveToNext()) {
                userInfo = new UserInfo();
                userInfo.setAlias(cur.getString(1));
                userInfo.setUsername(cur.getString(2));
                userInfo.setMobile(cur.getString(3));
                userInfo.setName(cur.getString(4));
                userInfo.setProvince(cur.getString(5));
                userInfo.setCity(cur.getString(6));
                userInfo.setRegion(cur.getString(7));
                userInfo.setAddress(cur.getString(8));
                userInfo.setZip(cur.getString(9));
            }
        } catch (Exception e) {
            e.printStackTrace();
            userInfo = null;
        } finally {
            if (cur != null) {
                cur.close();
            }
            database.close();
        }
        return userInfo;
    }
    /* end 我的账号 */
}
