/*
 * Static helpers shared across the library: a stored application Context, debug logging and error
 * reporting, an MD5-named file cache, disk-space checks, stream copying, and Java serialization of
 * objects to files. setContext must run first, since the cache, space and network code read the
 * stored context. Cache writes check free external storage first and, when it is low, clean the
 * cache instead of writing; cleanup sorts a directory's files and deletes them once their running
 * size passes a limit. Most errors are caught and passed to report, which logs them when debug is
 * on and forwards them to an optional handler.
 */
package com.net.spider.util;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * 工具类，主要是缓存文件管理、日志，还有部分系统配置.
 */
public class Utility {
  /**
   * In KB, compared with freeSpaceSdcard: with external storage mounted and under 30 KB free,
   * writes are skipped and the cache is cleaned instead.
   */
  protected static final int FREE_SPACE = 1024 * 30;
  private static final int   IO_BUFFER_SIZE = 1024;
  private static Context     context;

  /**
   * Byte totals used by cleanCacheAsync(Context): cleaning starts once the sorted files add up
   * past triggerSize, then files are deleted beyond about targetSize.
   */
  private static long        triggerSize    = 3000000;
  private static long        targetSize     = 2000000;
  private static File        cacheDir;
  private static boolean     debug;
  private static Thread.UncaughtExceptionHandler exceptionHandler;

  private static boolean     proxy          = false;

  public static void setContext(Application mainApplication) {
    // Stores the application context, which every helper here that takes no Context relies on.
    context = mainApplication.getApplicationContext();
  }

  public static Context getContext() {
    return context;
  }

  public static long getTriggerSize() {
    return triggerSize;
  }

  public static void setTriggerSize(long size) {
    triggerSize = size;
  }

  public static long getTargetSize() {
    return targetSize;
  }

  public static void setTargetSize(long size) {
    targetSize = size;
  }

  public static void setExceptionHandler(Thread.UncaughtExceptionHandler handler) {
    exceptionHandler = handler;
  }

  public static void setDebug(boolean enable) {
    debug = enable;
  }

  public static boolean isHttpProxy() {
    return proxy;
  }

  public static void setHttpProxy(boolean httpProxy) {
    proxy = httpProxy;
  }

  public static void debug(Object object) {
    if (debug) {
      // The "" + object concatenation makes a null argument log as "null".
      Log.w("Spider", "" + object);
    }
  }

  public static void debug(Object tag, Object object) {
    if (debug) {
      Log.w("Spider", tag + ":" + object);
    }
  }

  public static void debug(Throwable throwable) {
    if (debug) {
      String s = Log.getStackTraceString(throwable);
      Log.w("Spider", s);
    }
  }

  public static void report(Throwable throwable) {
    try {
      if ( throwable != null ) {
        debug(throwable);
        if (exceptionHandler != null) {
          // Passes the caught throwable with the current thread; anything the handler throws is
          // caught below and only printed.
          exceptionHandler.uncaughtException(Thread.currentThread(), throwable);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void cleanCacheAsync(final Context context) {
    cleanCacheAsync(context, triggerSize, targetSize);
  }
  
  public static void store(File cacheFile, byte[] bytes){
    if (cacheFile != null) {
      try {
        write(cacheFile, bytes);
      } catch (Exception e) {
        report(e);
      }
    }
  }

  private static String getCacheFileName(String url) {
    String result = getMD5Hex(url);
    return result;
  }
  private static String getMD5Hex(String input) {
    byte[] md5 = getMD5(input.getBytes());
    // The 16 digest bytes are read as a signed number, and abs then base 36 give a short name of
    // digits and lowercase letters.
    BigInteger bi = new BigInteger(md5);
    return bi.abs().toString(36);
  }
  private static byte[] getMD5(byte[] source) {
    byte[] s = null;
    try {
      // Use MD5 algorithm
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      messageDigest.update(source);
      // Get the md5 digest hash bytes
      s = messageDigest.digest();

    } catch (NoSuchAlgorithmException e) {
      report(e);
    }

    return s;
  }
  /**
   * 返回SD卡剩余的空间大小 单位:KBytes
   * 
   * @return 剩余空间大小
   */
  public static int freeSpaceSdcard() {
    StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
    // Available blocks times block size gives bytes, and dividing by 1024 gives KB: 2000 blocks of
    // 4096 bytes give 8000.
    double sdFreeMB = ((double) stat.getAvailableBlocks() * (double) stat.getBlockSize()) / 1024;
    return (int) sdFreeMB;
  }

  public static int freeSpaceCache() {
    // Same KB calculation for the filesystem holding the app's internal cache directory.
    StatFs stat = new StatFs(context.getCacheDir().getPath());
    double cacheFreeMB = ((double) stat.getAvailableBlocks() * (double) stat.getBlockSize()) / 1024;
    return (int) cacheFreeMB;
  }

  public static boolean existSdcard() {
    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
  }

  public static void write(File f, byte[] bytes) {
    try {
      // When external storage is mounted and low, the bytes are dropped and a cleanup runs
      // instead; otherwise the file is created if needed and overwritten.
      if (existSdcard() && FREE_SPACE > Utility.freeSpaceSdcard()) {
        cleanCacheAsync(context);
      } else {
        if (!f.exists()) {
          // 如果文件不存在，则创建文件
          try {
            f.createNewFile();
          } catch (Exception e) {
            Utility.report(e);
          }
        }

        FileOutputStream out = new FileOutputStream(f);
        out.write(bytes);
        out.close();
      }
    } catch (Exception e) {
      Utility.report(e);
    }
  }

  public static void cleanCacheAsync(final Context context, final long triggerSize, final long targetSize) {
    try {
      // Runs the cleanup on the calling thread in the directory from getCacheDir; failures go to
      // report.
      File dir = getCacheDir(context);
      cleanCache(dir, triggerSize, targetSize);
    } catch (Exception e) {
      report(e);
    }
  }

  public static File getCacheFile(File dir, String url) {
    File f = null;

    // A null url gives null rather than a file.
    if (url == null) {
      return f;
    }

    // Named by the MD5 of the url, so the same url always maps to the same file within dir.
    String hex = getCacheFileName(url);
    f = makeCacheFile(dir, hex);
    return f;
  }

  public static File getCacheFile(String url) {
    File dir = getCacheDir(context);
    return getCacheFile(dir, url);
  }

  private static File makeCacheFile(File root, String name) {
    File dir = root;
    File f = new File(dir, name);
    return f;
  }

  public static File getCacheDir(Context context) {
    // Created lazily as "spider" under the app cache directory and recreated if deleted; a
    // directory set by setCacheDir is used instead.
    if (cacheDir == null) {
      cacheDir = new File(context.getCacheDir(), "spider");
      cacheDir.mkdirs();
    } else if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }
    return cacheDir;
  }

  public static void setCacheDir(File cacheDir) {
    Utility.cacheDir = cacheDir;
    // Passing null resets to the default, which getCacheDir then rebuilds.
    if (Utility.cacheDir != null) {
      cacheDir.mkdirs();
    }
  }

  public static boolean cacheAvailable(String url) {
    File f = null;
    // Relies on the context stored by setContext.
    f = getExistedCacheByUrl(context, url);
    return (f != null);
  }

  public static File getExistedCacheByUrl(Context context, String url) {
    File dir = getCacheDir(context);
    return getExistedCacheByUrl(dir, url);
  }

  public static File getExistedCacheByUrl(File dir, String url) {
    File f = getCacheFile(dir, url);
    // Null both for a null url and for a file not yet written.
    if (!(f != null && f.exists())) {
      f = null;
    }
    return f;
  }

  /**
   * 清理缓存目录，超过 triggerSize 时清理到 targetSize，并清空临时目录.
   */
  public static void cleanCache(File cacheDir, long triggerSize, long targetSize) {
    try {
      File[] files = cacheDir.listFiles();
      if (files != null) {
        // The running totals below follow this sort order, so it decides which files survive.
        Arrays.sort(files, new Common());
        // With triggerSize 3000000 and targetSize 2000000, three 1500000-byte files trigger
        // cleaning at the third, since 4500000 exceeds 3000000; the first file then stays and the
        // second and third are deleted.
        if (testCleanNeeded(files, triggerSize)) {
          cleanCache(files, targetSize);
        }

        // clean temp
        File tempDir = getTempDir();

        // Temp files are deleted with limit 0 whenever the cache directory could be listed,
        // whether or not the cache needed cleaning.
        if (tempDir != null && tempDir.exists()) {
          cleanCache(tempDir.listFiles(), 0);
        }
      }
    } catch (Exception e) {
    }
  }

  public static File getTempDir() {
    File sdcard = Environment.getExternalStorageDirectory();
    File tempDir = new File(sdcard, "spider/temp");
    tempDir.mkdirs();
    // mkdirs creates the directory if needed; null is returned when it still does not exist.
    if (!tempDir.exists()) {
      tempDir = null;
    }
    return tempDir;
  }

  private static void cleanCache(File[] files, long size) {
    long now = 0;
    int count = 0;
    // Files are kept while the running total stays at or below size; every file from the first one
    // that pushes it over is deleted, smaller later ones included, because the total never falls.
    for (int i = 0; i < files.length; i++) {
      File file = files[i];
      long length = file.length();
      now += length;
      if (now > size) {
        file.delete();
        count++;
      }
    }

    debug("deleted", count);
  }

  private static boolean testCleanNeeded(File[] files, long triggerSize) {
    long now = 0;
    for (int i = 0; i < files.length; i++) {
      File file = files[i];
      long length = file.length();
      now += length;
      // Returns as soon as the total exceeds triggerSize, without summing the remaining files.
      if (now > triggerSize) {
        return true;
      }
    }
    return false;
  }

  public static void close(InputStream inputStream) {
    try {
      if (inputStream != null) {
        inputStream.close();
      }

    } catch (Exception e) {
    }
  }

  public static void copy(InputStream input, OutputStream output) throws IOException {
    byte[] b = new byte[IO_BUFFER_SIZE];
    int r;
    // Copies in 1 KB chunks until end of stream; neither stream is flushed or closed here.
    while ((r = input.read(b)) != -1) {
      output.write(b, 0, r);
    }
  }

  public static byte[] toBytes(InputStream input) {
    byte[] result = null;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    try {
      copy(input, baos);
      close(input);
      // Null is returned when reading fails; input is closed only after a full copy.
      result = baos.toByteArray();
    } catch (IOException e) {
      report(e);
    }
    return result;
  }

  public static <T extends Serializable> void toData(T bean) {
    // Key is the class name, so there is one stored file per bean class; it uses getCacheDir,
    // so the default directory is set up on first use.
    File f = getCacheFile(getCacheDir(context), bean.getClass().getName());
    toData(f, bean);
  }

  public static void toData(File f, Object bean) {
    FileOutputStream fos = null;
    ObjectOutputStream oos = null;
    try {
      // Same low-space check as write: the object is not stored and a cleanup runs instead.
      if (existSdcard() && FREE_SPACE > Utility.freeSpaceSdcard()) {
        cleanCacheAsync(context);
      } else {
        if (!f.exists()) {
          // 如果文件不存在，则创建文件
          try {
            f.createNewFile();
          } catch (Exception e) {
            Utility.report(e);
          }
        }

        fos = new FileOutputStream(f);
        oos = new ObjectOutputStream(fos);
        oos.writeObject(bean);
        oos.flush();
      }
    } catch (Exception e) {
      Utility.report(e);
    } finally {
      try {
        if (fos != null) {
          fos.close();
        }
        if (oos != null) {
          oos.close();
        }
      } catch (IOException e) {
        Utility.report(e);
      }
    }
  }

  public static Object toBean(File f) {
    FileInputStream fis = null;
    ObjectInputStream ois = null;
    try {
      // Returns null when the file is absent or reading fails, including when the stored class
      // cannot be deserialized.
      if (f.exists()) {
        fis = new FileInputStream(f);
        ois = new ObjectInputStream(fis);
        return ois.readObject();
      }
    } catch (Exception e) {
      report(e);
    } finally {
      try {
        if (fis != null) {
          fis.close();
        }
        if (ois != null) {
          fis.close();
        }
      } catch (IOException e) {
        report(e);
      }
    }
    return null;
  }
}
