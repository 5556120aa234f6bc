/*
 * Downloads the file attached to a push message (an app package, a resource or a media file) over
 * HTTP into local storage, and reports the result through a DownloadCallback. The constructor runs
 * the whole job on the calling thread. It arms a handler on the main looper, then calls
 * attemptDownload repeatedly and turns each integer outcome into a pause, a retry, a success or a
 * stop code. attemptDownload picks one of three paths: a fresh download, a length check of a file
 * already on disk, or a ranged resume. It chooses using the expected length stored per URL in the
 * shared resumeInfo bundle. The cancelled flag and the static running flag are polled between
 * attempts and between read chunks to stop work, while downloadedBytes and totalBytes expose
 * progress.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.DownloadException;
import cn.jpush.android.data.NotificationInfo;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.data.ResourceInfo;
import cn.jpush.android.util.ChecksumUtil;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.StoragePaths;
import cn.jpush.android.util.UrlUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public final class FileDownloader {
   /**
    * Created in the constructor with the callback and the main looper; every exit path of the
    * constructor clears its pending messages.
    */
   DownloadHandler handler = null;
   /**
    * Updated after each 1024-byte chunk; on a resume it counts the bytes already in the file, so
    * it measures the whole file, not just this request.
    */
   long downloadedBytes = 0;
   /**
    * Expected total length of the file being written, taken from the response on a fresh download
    * or from resumeInfo on a resume.
    */
   long totalBytes = 0;
   /**
    * Checked before each attempt and after each chunk is read; inside the copy loops it becomes a
    * DownloadException and outcome -2. Every return from the constructor leaves it true.
    */
   public boolean cancelled = false;
   /**
    * Static, so clearing it stops every instance's retry loop at its next check, which then
    * reports stop code 1.
    */
   public static boolean running;
   /**
    * Maps a download URL to its expected total length; an entry means a previous attempt got as
    * far as a valid response. It is read without a null check, so callers must pass a non-null
    * bundle.
    */
   private Bundle resumeInfo;

   /**
    * Decoded once at class load and read only by index, for log text, request header names and
    * values, the charset and the app file suffix.
    */
   private static final String[] stringTable;

   static {
      String[] encoded = new String[] {
         "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
      };
      // Sized to match the 25 encoded entries, so every index used elsewhere (0 to 24) is filled.
      String[] array = new String[25];

      // each character is XOR-ed with a five-byte key chosen by its position
      for(int index = 0; index < encoded.length; index++) {
         char[] arr_c = encoded[index].toCharArray();
         for(int tmpLength = 0; tmpLength < arr_c.length; tmpLength++) {
            char tmpChar;
            if(tmpLength % 5 == 0) {
               tmpChar = 108;
            } else if(tmpLength % 5 == 1) {
               tmpChar = 95;
            } else if(tmpLength % 5 == 2) {
               tmpChar = 107;
            } else if(tmpLength % 5 == 3) {
               tmpChar = 36;
            } else {
               tmpChar = 25;
            }

            arr_c[tmpLength] = (char)(arr_c[tmpLength] ^ tmpChar);
         }
         array[index] = (new String(arr_c)).intern();
      }

      stringTable = array;
      // Starts true, so the retry loop runs until other code clears it.
      running = true;
   }

   /**
    * Blocks until the download ends; callers must not run it on the main thread, because it sleeps
    * and performs network I/O. Stop codes passed to onDownloadStopped are 1 for a cancel or
    * shutdown, 2 for a failure and 3 for a 404.
    */
   public FileDownloader(Context context, PushMessage notification, Bundle resumeInfo, DownloadCallback callback, int flags) {
      Logger.verbose();
      this.cancelled = false;
      this.resumeInfo = resumeInfo;
      this.handler = new DownloadHandler(this, context.getMainLooper(), callback);
      // Message 0 is posted to the handler after 2000 ms; it is dropped if the constructor exits
      // first, since every exit clears the handler's queue.
      this.handler.sendEmptyMessageDelayed(0, 2000L);
      int tries = 0;

      while(running) {
         if(this.cancelled) {
            Logger.info();
            this.handler.removeCallbacksAndMessages((Object)null);
            callback.onDownloadStopped(1);
            return;
         }

         // A downloadRetries of -1 means no budget has been set yet; 0 means the budget is used
         // up. When the callback is null, the loop returns silently without marking itself
         // cancelled.
         if(notification.downloadRetries == 0) {
            Logger.warn();
            if(callback != null) {
               this.cancelled = true;
               DownloadService.downloadingMessages.remove(notification);
               this.handler.removeCallbacksAndMessages((Object)null);
               callback.onDownloadStopped(2);
            }
            return;
         }

         // tries counts only outcome 2 (a finished file that failed the length or checksum check
         // and was deleted). Three such results end the job with stop code 2.
         if(tries >= 3) {
            Logger.warn();
            if(callback != null) {
               this.cancelled = true;
               DownloadService.downloadingMessages.remove(notification);
               this.handler.removeCallbacksAndMessages((Object)null);
               callback.onDownloadStopped(2);
            }
            return;
         }

         int outcome = this.attemptDownload(context, callback, notification);
         // a failure before the length is known counts against the smallest download's budget
         if(notification.downloadRetries == -1) {
            notification.downloadRetries = sizeToRetries(0L);
         }
         // The budget shrinks on every attempt, whatever the outcome, so attemptDownload may reset
         // it from the file size before this decrement.
         --notification.downloadRetries;
         // Outcome -1 comes from an IOException and keeps the partial file and its resumeInfo
         // entry, so after the 3 s pause the next attempt resumes rather than restarts. An
         // interrupted sleep is ignored and the loop carries on.
         if(outcome == -1) {
            new StringBuilder(stringTable[22]).append(notification.downloadRetries);
            Logger.debug();

            try {
               Thread.sleep(3000L);
            } catch (InterruptedException e) {
               ;
            }
            continue;
         }

         // Outcome 0 covers a null response or stream, a 416, or a length mismatch on resume; the
         // last two also drop the resumeInfo entry, so the retry starts afresh.
         if(outcome == 0) {
            new StringBuilder(stringTable[20]).append(notification.downloadRetries);
            Logger.debug();

            try {
               Thread.sleep(3000L);
            } catch (InterruptedException e) {
               ;
            }
            continue;
         }

         // onDownloadFinished was already called inside attemptDownload, so only cleanup is left
         // here and no stop code is sent.
         if(outcome == 1) {
            Logger.debug();
            this.handler.removeCallbacksAndMessages((Object)null);
            this.cancelled = true;
            return;
         }

         // The bad file was already deleted, so the next attempt starts again at once with no
         // pause.
         if(outcome == 2) {
            new StringBuilder(stringTable[21]).append(notification.downloadRetries);
            Logger.debug();
            ++tries;
            continue;
         }

         // Any outcome not handled above, in practice -2, ends the job with code 2; -3 ends it
         // with code 3.
         if(outcome == -3) {
            this.cancelled = true;
            DownloadService.downloadingMessages.remove(notification);
            this.handler.removeCallbacksAndMessages((Object)null);
            callback.onDownloadStopped(3);
         } else {
            Logger.debug();
            this.cancelled = true;
            DownloadService.downloadingMessages.remove(notification);
            this.handler.removeCallbacksAndMessages((Object)null);
            callback.onDownloadStopped(2);
         }
         return;
      }

      // Reached only when running turns false between checks.
      Logger.info();
      this.handler.removeCallbacksAndMessages((Object)null);
      this.cancelled = true;
      callback.onDownloadStopped(1);
   }

   /**
    * True for codes 2 and 3, the failure and 404 codes; code 1 (cancel or shutdown) counts as
    * non-terminal.
    */
   public static boolean isTerminalState(int state) {
      return 2 == state || 3 == state;
   }

   /**
    * Counts whole 10 MiB blocks, clamps the count to 1..5, multiplies by 10 and then by 1.1,
    * truncating the result. 0 bytes gives 11, 25 MiB gives 2 blocks, so 20, then 22, and 100 MiB
    * or more gives 55.
    */
   private static int sizeToRetries(long size) {
      long retries = (long)(10 * (1 > size / 10485760L?1:(5 < size / 10485760L?5:(int)(size / 10485760L))));
      return (int)(1.1D * (double)retries);
   }

   // Returns 1 when done, 2 when a bad file was deleted, 0 or -1 to retry after a pause,
   // -3 when the server answers 404 and -2 on failure.
   private int attemptDownload(Context context, DownloadCallback callback, PushMessage notification) {
      // The checksum stays "" for media downloads, becomes null when the message gives none, and
      // is trimmed otherwise; ChecksumUtil.matches receives it as is.
      String url = notification.getDownloadUrl();
      String checksum = "";
      if (notification.isAppDownload()) {
         NotificationInfo n = (NotificationInfo) notification;
         String appChecksum = n.appChecksum;
         if(appChecksum != null && !"".equals(appChecksum)) {
            checksum = appChecksum.trim();
         } else {
            checksum = null;
         }
      } else if (notification.isResourceDownload()) {
         ResourceInfo resInfo = (ResourceInfo) notification;
         String resChecksum = resInfo.resourceChecksum;
         if (resChecksum != null && !"".equals(resChecksum)) {
            checksum = resChecksum.trim();
         } else {
            checksum = null;
         }
      }

      // The target directory and name depend on the message kind. A message of none of the three
      // kinds leaves both empty and falls through to -2.
      String filePath = "";
      String fileName = "";
      if (notification.isAppDownload()) {
         filePath = StoragePaths.getAppDownloadDir(context);
         fileName = notification.messageId + stringTable[4];
      } else if (notification.isResourceDownload()) {
         filePath = StoragePaths.getResourceDir(context);
         fileName = notification.messageId;
      } else if (notification.isMediaDownload()) {
         filePath = StoragePaths.getMessageDir(context, notification.messageId);
         fileName = notification.messageId + UrlUtil.getFileSuffix(notification.getDownloadUrl());
      }

      // All three values must be non-empty before any file or network work starts.
      if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(fileName)) {
         new StringBuilder(stringTable[3]).append(url).append(stringTable[9]).append(filePath).append(stringTable[12]).append(fileName);
         Logger.info();
         File dir = new File(filePath);
         if(!dir.isDirectory()) {
            // The result of mkdirs is not checked; a failure shows up later as an exception when
            // the file is created or opened.
            dir.mkdirs();
         }

         // -1 (no entry) selects the fresh-or-verify path; a positive length selects the ranged
         // resume path.
         long contentLength = this.resumeInfo.getLong(url, -1L);
         long fileSize = 0L;
         InputStream in = null;
         BufferedInputStream bufin = null;
         FileOutputStream fos = null;
         BufferedOutputStream bos = null;
         HttpEntity entity = null;
         HttpResponse response;
         byte[] buffer;
         int buffLength;
         File file;
         HttpGet req;
         DefaultHttpClient httpClient;
         if(contentLength <= 0L) {
            file = new File(filePath, fileName);
            // The fresh path runs when there is no file or it is empty; a non-empty file with no
            // recorded length is treated as possibly complete and checked below.
            if(!file.exists() || file.length() <= 0L) {
               Logger.verbose();
               // -1 leaves out the range header, so the whole body is requested.
               req = buildRequest(url, -1L);
               httpClient = createHttpClient();

               try {
                  response = httpClient.execute(req);
                  if(response == null) {
                     Logger.warn();
                     return 0;
                  }

                  int statusCode = response.getStatusLine().getStatusCode();
                  if(statusCode != 200) {
                     if(statusCode == 404) {
                        new StringBuilder(stringTable[13]).append(url);
                        Logger.debug();
                        return -3;
                     }

                     new StringBuilder(stringTable[6]).append(statusCode);
                     Logger.warn();
                     return -2;
                  }

                  entity = response.getEntity();
                  if(!entity.isStreaming()) {
                     Logger.error();
                     return -2;
                  }

                  // The length is stored before the body is read, so an IOException partway
                  // through leaves enough state for the next attempt to resume. The retry budget
                  // is also reset from the real size here.
                  long newLength = getContentLength(response);
                  this.resumeInfo.putLong(url, newLength);
                  notification.downloadRetries = sizeToRetries(newLength);
                  in = entity.getContent();
                  if(in == null) {
                     Logger.warn();
                     return 0;
                  }

                  bufin = new BufferedInputStream(in);
                  // The copy always starts from an empty file.
                  file.delete();
                  file.createNewFile();
                  fos = new FileOutputStream(file);
                  bos = new BufferedOutputStream(fos);
                  buffer = new byte[1024];

                  // Each chunk updates the progress fields; a cancel between chunks aborts through
                  // DownloadException.
                  while((buffLength = bufin.read(buffer)) != -1) {
                     if(this.cancelled) {
                        Logger.warn();
                        throw new DownloadException(stringTable[1]);
                     }

                     bos.write(buffer, 0, buffLength);
                     fileSize = fileSize + (long)buffLength;
                     this.downloadedBytes = fileSize;
                     this.totalBytes = newLength;
                  }

                  bos.flush();
                  // Success needs both the exact length and a matching checksum; only then is the
                  // resume entry dropped.
                  if(file != null && file.length() == newLength && ChecksumUtil.matches(checksum, file)) {
                     this.resumeInfo.remove(url);
                     if(callback != null) {
                        callback.onDownloadFinished(file.getAbsolutePath(), false);
                     }
                     return 1;
                  }

                  Logger.warn();
                  // A wrong file is deleted so the next attempt downloads it again; if the delete
                  // fails, retrying would see the same file, so the method gives up with -2.
                  if(file.delete()) {
                     return 2;
                  }

                  Logger.error();
                  return -2;
               } catch (NumberFormatException e) {
                  Logger.unexpectedError();
                  return -2;
               } catch (ClientProtocolException e) {
                  Logger.unexpectedError();
                  return -2;
               } catch (IllegalStateException e) {
                  Logger.unexpectedError();
                  return -2;
               } catch (FileNotFoundException e) {
                  Logger.unexpectedError();
                  return -2;
               } catch (IOException e) {
                  Logger.ioError();
                  return -1;
               } catch (DownloadException e) {
                  Logger.downloadError();
                  return -2;
               } finally {
                  closeStreams(in, bufin, fos, bos, entity);
               }
            }

            // Asks the server for the length again without reading the body. A file of exactly
            // that length with a matching checksum is reported with true, marking it as already
            // present.
            if(file.length() > 0L) {
               req = buildRequest(url, -1L);
               httpClient = createHttpClient();

               try {
                  // A response without a usable length header throws DownloadException here and
                  // yields -2.
                  long length1 = getContentLength(httpClient.execute(req));
                  if(file.length() == length1 && ChecksumUtil.matches(checksum, file)) {
                     Logger.debug();
                     if(callback != null) {
                        callback.onDownloadFinished(file.getAbsolutePath(), true);
                     }

                     return 1;
                  }

                  new StringBuilder(stringTable[2]).append(file.length()).append(stringTable[10]).append(length1);
                  Logger.info();
                  if(file.delete()) {
                     return 2;
                  }

                  Logger.error();
                  return -2;
               } catch (ClientProtocolException e) {
                  Logger.unexpectedError();
                  return -2;
               } catch (IOException e) {
                  Logger.ioError();
                  return -1;
               } catch (DownloadException e) {
                  Logger.downloadError();
                  return -2;
               }
            } else {
               Logger.error();
               return -2;
            }
         } else {
            Logger.info();
            // Resume path: the stored length is the target, and the current file length is the
            // byte offset to continue from.
            file = new File(filePath, fileName);
            long length;
            if(file.exists()) {
               Logger.verbose();
               // fileSize starts at the bytes already written, so progress and the final length
               // check cover the whole file.
               length = file.length();
               fileSize = length;
            } else {
               Logger.verbose();
               length = 0L;

               try {
                  // A missing file is created empty and the resume continues from offset 0.
                  file.createNewFile();
               } catch (IOException e) {
                  Logger.unexpectedError();
                  return -2;
               }
            }

            new StringBuilder(stringTable[5]).append(length);
            Logger.info();
            // Sets the retry budget from the stored length when this run has not set one yet.
            if(notification.downloadRetries == -1) {
               Logger.debug();
               notification.downloadRetries = sizeToRetries(contentLength);
            }

            // length is never negative here, so the request always carries the range header, even
            // for offset 0.
            req = buildRequest(url, length);
            httpClient = createHttpClient();

            try {
               response = httpClient.execute(req);
               if(response == null) {
                  Logger.warn();
                  return 0;
               }

               int statusCode = response.getStatusLine().getStatusCode();
               if(statusCode != 200 && statusCode != 206) {
                  // 416 means the offset lies outside the remote file. The entry and the file are
                  // discarded and 0 is returned, so after the pause the fresh path runs.
                  if(statusCode == 416) {
                     Logger.error();
                     this.resumeInfo.remove(url);
                     if(!file.delete()) {
                        Logger.error();
                     }
                     return 0;
                  }

                  if(statusCode == 404) {
                     new StringBuilder(stringTable[13]).append(url);
                     Logger.debug();
                     return -3;
                  }

                  new StringBuilder(stringTable[6]).append(statusCode);
                  Logger.warn();
                  return -2;
               }

               entity = response.getEntity();
               if(!entity.isStreaming()) {
                  Logger.error();
                  return -2;
               }

               // The remaining length plus the bytes on disk must equal the stored total. For
               // example, with a total of 1000 and 400 on disk, the server must report 600; a
               // server that ignores the range and sends all 1000 gives 1400, so the file is
               // discarded.
               if(getContentLength(response) + fileSize != contentLength) {
                  Logger.error();
                  this.resumeInfo.remove(url);
                  if(!file.delete()) {
                     Logger.error();
                  }
                  return 0;
               }

               in = entity.getContent();
               if(in == null) {
                  Logger.warn();
                  return 0;
               }

               bufin = new BufferedInputStream(in);
               // Append mode writes new bytes after the existing ones instead of truncating.
               fos = new FileOutputStream(file, true);
               bos = new BufferedOutputStream(fos);
               buffer = new byte[1024];

               while((buffLength = bufin.read(buffer)) != -1) {
                  if(this.cancelled) {
                     Logger.warn();
                     throw new DownloadException(stringTable[1]);
                  }

                  bos.write(buffer, 0, buffLength);
                  fileSize = fileSize + (long)buffLength;
                  this.downloadedBytes = fileSize;
                  this.totalBytes = contentLength;
               }

               bos.flush();
               Logger.debug();
               // The final check uses the stored total length, not the length of this response.
               if(file != null && file.length() == contentLength && ChecksumUtil.matches(checksum, file)) {
                  this.resumeInfo.remove(url);
                  if(callback != null) {
                     callback.onDownloadFinished(file.getAbsolutePath(), false);
                  }
                  return 1;
               }

               Logger.warn();
               // A mismatched file is deleted, which gives outcome 2 so the caller counts it
               // toward its three tries.
               if(!file.delete()) {
                  Logger.error();
                  return -2;
               }
               return 2;
            } catch (NumberFormatException e) {
               Logger.unexpectedError();
               return -2;
            } catch (ClientProtocolException e) {
               Logger.unexpectedError();
               return -2;
            } catch (IllegalStateException e) {
               Logger.unexpectedError();
               return -2;
            } catch (FileNotFoundException e) {
               Logger.unexpectedError();
               return -2;
            } catch (IOException e) {
               Logger.ioError();
               return -1;
            } catch (DownloadException e) {
               Logger.downloadError();
               return -2;
            } finally {
               closeStreams(in, bufin, fos, bos, entity);
            }
         }
      } else {
         new StringBuilder(stringTable[8]).append(url).append(stringTable[7]).append(filePath).append(stringTable[11]).append(fileName);
         Logger.error();
         return -2;
      }
   }

   /**
    * Uses the first header named by stringTable[24]. A missing header counts as 0 and a value of 0
    * or less throws DownloadException; a non-numeric value throws NumberFormatException.
    */
   private static long getContentLength(HttpResponse httpResponse) throws DownloadException {
      Header lengthHeader = httpResponse.getFirstHeader(stringTable[24]);
      long contentLength = lengthHeader == null ? 0L : Long.valueOf(lengthHeader.getValue()).longValue();
      if(contentLength <= 0L) {
         throw (new DownloadException(stringTable[23]));
      } else {
         return contentLength;
      }
   }

   /**
    * Always adds two fixed headers. A size of 0 or more adds a third header whose value is
    * stringTable[16] followed by the size, used as the resume offset.
    */
   private static HttpGet buildRequest(String url, long size) {
      HttpGet httpGet = new HttpGet(url);
      httpGet.addHeader(stringTable[18], stringTable[14]);
      httpGet.addHeader(stringTable[15], stringTable[17]);
      if(size >= 0L) {
         httpGet.addHeader(stringTable[19], new StringBuilder(stringTable[16]).append(size).append("").toString());
      }

      return httpGet;
   }

   /**
    * Builds a new HTTP/1.1 client for every request, with 30 s connect and read timeouts and
    * Nagle's algorithm turned off.
    */
   private static DefaultHttpClient createHttpClient() {
      BasicHttpParams params = new BasicHttpParams();
      HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
      HttpProtocolParams.setContentCharset(params, stringTable[0]);
      HttpConnectionParams.setTcpNoDelay(params, true);
      HttpConnectionParams.setConnectionTimeout(params, 30000);
      HttpConnectionParams.setSoTimeout(params, 30000);
      return new DefaultHttpClient(params);
   }

   /**
    * Closes the outer buffered streams before the raw ones, skips nulls so it can run after any
    * early return, and ignores close errors. consumeContent releases the entity's content stream.
    */
   private static void closeStreams(InputStream is, BufferedInputStream bufis, FileOutputStream fos, BufferedOutputStream bos, HttpEntity entity) {
      if(bos != null) {
         try {
            bos.close();
         } catch (IOException e) {
            ;
         }
      }

      if(fos != null) {
         try {
            fos.close();
         } catch (IOException e) {
            ;
         }
      }

      if(bufis != null) {
         try {
            bufis.close();
         } catch (IOException e) {
            ;
         }
      }

      if(is != null) {
         try {
            is.close();
         } catch (IOException e) {
            ;
         }
      }

      if(entity != null) {
         try {
            entity.consumeContent();
         } catch (IOException e) {
            ;
         }
      }

   }
}
