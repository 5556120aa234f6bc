/*
 * Keeps per-thread download progress rows in SQLite. update changes nothing unless insert has
 * already created the row, so callers query first and insert when query returns null. deleteAll
 * then clears a path once its threads' totals reach the length.
 */
package com.welratec.reader.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welratec.reader.bean.Info;

import java.util.ArrayList;
import java.util.List;

/**
 * 分段下载进度的存取（表 info：path 下载地址，thid 线程号，done 已下载字节数）。
 * 各下载线程共用一个实例，方法都加锁；数据库连接由 SQLiteUtil 缓存，不在每次调用后关闭。
 */
public class InfoDao {
	private SQLiteUtil helper;

	public InfoDao(Context context) {
		helper = new SQLiteUtil(context);
	}

	private SQLiteDatabase db() {
		return helper.getWritableDatabase();
	}

	/**
	 * 查询某个下载地址某个线程的进度，没有记录时返回null
	 */
	public synchronized Info query(String path, int thid) {
		Info info = null;
		Cursor c = db().rawQuery("SELECT path, thid, done FROM info WHERE path=? AND thid=?",
				new String[] { path, String.valueOf(thid) });
		// Only the first matching row is read; insert does not stop a second row from being added
		// for the same path and thid.
		if (c.moveToNext()) {
			info = new Info(c.getString(0), c.getInt(1), c.getInt(2));
		}
		c.close();
		return info;
	}

	public synchronized void insert(Info info) {
		ContentValues cv = new ContentValues();
		cv.put("path", info.getPath());
		cv.put("thid", info.getThid());
		cv.put("done", info.getDone());
		db().insert("info", null, cv);
	}

	public synchronized void update(Info info) {
		ContentValues cv = new ContentValues();
		cv.put("done", info.getDone());
		db().update("info", cv, "path=? AND thid=?",
				new String[] { info.getPath(), String.valueOf(info.getThid()) });
	}

	/**
	 * 各线程已下载的字节数之和达到文件长度时，删除该地址的全部记录
	 */
	public synchronized void deleteAll(String path, int len) {
		// Two threads at 300 and 200 bytes with len 500 sum to 500, so the rows are deleted; at
		// 499 they stay. With no rows SUM is NULL, which reads as 0 here.
		Cursor c = db().rawQuery("SELECT SUM(done) FROM info WHERE path=?", new String[] { path });
		int done = 0;
		if (c.moveToNext()) {
			done = c.getInt(0);
		}
		c.close();
		if (done >= len) {
			db().delete("info", "path=?", new String[] { path });
		}
	}

	/**
	 * 还有进度记录（即未下载完成）的下载地址
	 */
	public synchronized List<String> queryUndone() {
		List<String> list = new ArrayList<String>();
		// DISTINCT collapses the per-thread rows to one entry per path.
		Cursor c = db().rawQuery("SELECT DISTINCT path FROM info", null);
		while (c.moveToNext()) {
			list.add(c.getString(0));
		}
		c.close();
		return list;
	}
}
