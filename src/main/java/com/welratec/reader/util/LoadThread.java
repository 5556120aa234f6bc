/*
 * Downloads one fixed-size byte segment of a remote file into a shared local file, so several
 * instances with different ids can fill one file side by side. Segment id covers bytes id*Length
 * through (id+1)*Length-1, clipped to the file end, and an Info record kept through InfoDao holds
 * how many of those bytes are done, so a later run can resume. Each chunk read is written at its
 * offset and reported to the handler as FileLoader.DOWN_LENGTH_NOW, and the loop polls the
 * FileLoader cancel and pause flags between reads.
 */
package com.welratec.reader.util;

import android.os.Handler;
import android.os.Message;

import com.welratec.reader.bean.Info;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.ClosedByInterruptException;

/**
 * 下载线程
 */
public class LoadThread extends Thread {
	private int id; // 当前线程的id
	private int Length; // 每个线程下载的长度
	private String url; // 下载地址
	private Handler handler; // 用于更新主UI
	private File file; // 下载的文件
	private int fileLength; // 文件长度
	private InfoDao infoDao;
	private FileLoader fileLoader;

	public LoadThread(FileLoader fileloader,String url, int id, int Length, int fileLength,Handler handler, File file,InfoDao infoDao) {
		this.id = id;
		this.Length = Length;
		this.fileLength = fileLength;
		this.handler = handler;
		this.url = url;
		this.file = file;
		this.infoDao = infoDao;
		this.fileLoader = fileloader;
	}

	@Override
	public void run() {
		// A stored record means the segment is being resumed, so its done bytes are reported with
		// FileLoader.HAS_DOWN_LENGTH_BEFORE before the download continues.
		Info info = infoDao.query(url, id);
		if (info != null) {
			Message msg=handler.obtainMessage(FileLoader.HAS_DOWN_LENGTH_BEFORE);
			msg.arg1=info.getDone();
			handler.sendMessage(msg);
		} else {
			// 本地数据库没有相关信息，重新创建
			info = new Info(url, id, 0);
			infoDao.insert(info);
		}
		HttpURLConnection conn = null;
		InputStream ins = null;
		try {
			URL urlobj = new URL(url);
			conn = (HttpURLConnection) urlobj.openConnection();
			conn.setReadTimeout(30000);
			conn.setConnectTimeout(10000);
			// 当前线程下载开始位置
			int start = id * Length + info.getDone();
			// 当前线程下载结束位置
			int end = (id + 1) * Length - 1;
			// The last segment is clipped: with fileLength 1000, Length 334 and id 2, start is 668
			// and end 1001 becomes 999.
			if (end > fileLength - 1) {
				end = fileLength - 1;
			}
			// A segment whose done count already reaches its end needs no request; the finally
			// block still runs and saves the record.
			if (start > end) {
				return;
			}

			conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
			// 随机写入
			RandomAccessFile randomFile = new RandomAccessFile(file, "rws");
			randomFile.seek(start);
			ins = conn.getInputStream();
			byte[] buffer = new byte[1024 * 10];
			int len = -1;
			// 未取消时持续读取
			while (!fileLoader.isCancel() && (len = ins.read(buffer)) != -1) {
				// 暂停时等待
				if(fileLoader.isPause()){
					// wait needs the infoDao monitor to be held; the thread sleeps until another
					// thread notifies on the same object, then writes the chunk it had already
					// read.
					synchronized (infoDao) {
						infoDao.wait();
					}
				}
				// 写入文件
				randomFile.write(buffer, 0, len);
				// The done count grows in memory with each chunk and is stored only after the loop
				// or in finally.
				info.setDone(info.getDone() + len);
				// 发送进度改变的消息
				sendDownLengthMessage(len);
			}
			randomFile.close();
			ins.close();
			infoDao.update(info);
			infoDao.deleteAll(url, fileLength);
		} catch (ClosedByInterruptException e) {
			// This catch must stay before IOException, its superclass; an interrupt ends the
			// thread without sending FileLoader.DOWN_ERROR.
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(FileLoader.DOWN_ERROR);	
		} catch (IOException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(FileLoader.DOWN_ERROR);	
		} catch (InterruptedException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(FileLoader.DOWN_ERROR);
		}finally{
			if (ins != null) {
				try {
					ins.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
			// Saving here also covers errors and cancels, so the next run starts from the bytes
			// actually written.
			infoDao.update(info);
			infoDao.deleteAll(url, fileLength);
		}
		super.run();
	}
	/**
	 * 发送消息更新ui
	 * @param downLen
	 *            本次读取的长度
	 */
	private void sendDownLengthMessage(int downLen) {
		Message msg=handler.obtainMessage(FileLoader.DOWN_LENGTH_NOW);
		msg.arg1=downLen;
		handler.sendMessage(msg);
	}

}
