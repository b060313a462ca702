/*
 * Wraps the system DownloadManager as a lazily created singleton that saves downloads under the
 * app's external files area and tracks them by caller-supplied keys. Enqueueing maps the download
 * id to a key and adds the key to the task list, and also to a second list for persistent
 * requests. On a completion broadcast the receiver looks up the local file, passes it to
 * AppHelper.installApk and drops the key from the task list. A package broadcast whose package
 * name matches a persistent key notifies PackageHelper and drops that key. When both lists are
 * empty, both receivers are unregistered, all state is cleared and the singleton reset, so the
 * next getInstance builds a fresh helper.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {
   /**
    * Relative directory under the app's external files root, built in the static block from the
    * Downloads directory name plus a decoded subfolder.
    */
   private static final String downloadDir;
   /**
    * Volatile so the double-checked locking in getInstance publishes a fully constructed helper to
    * other threads.
    */
   private static volatile DownloadHelper instance;
   private Context appContext;
   /**
    * Lets the completion receiver, which only gets a download id, find which key to remove.
    */
   private ConcurrentHashMap<Long, String> downloadIdToKey;
   private DownloadManager downloadManager;
   private BroadcastReceiver downloadCompleteReceiver;
   private BroadcastReceiver packageReceiver;
   /**
    * Keys with a download in flight; synchronized because enqueueing may run on a worker thread
    * while the receivers run on the main thread.
    */
   private List<String> taskKeys;
   /**
    * Keys still waiting for a matching package broadcast; they keep the helper registered after
    * their download has finished.
    */
   private List<String> persistentKeys;

   private DownloadHelper(Context context) {
      // Keeps only the application context, so the singleton holds no Activity and registers and
      // unregisters receivers on one context.
      this.appContext = context.getApplicationContext();
      this.taskKeys = Collections.synchronizedList(new ArrayList());
      this.persistentKeys = Collections.synchronizedList(new ArrayList());
      this.downloadIdToKey = new ConcurrentHashMap();
      this.registerReceivers();
   }

   private void registerReceivers() {
      this.packageReceiver = new BroadcastReceiver() {
         public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if(intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               // The scheme-specific part of the intent data is the package name, so a persistent
               // key only matches if it was given as a package name.
               String packageName = intent.getData().getSchemeSpecificPart();
               if(DownloadHelper.this.persistentKeys.contains(packageName)) {
                  PackageHelper.onPackageInstalled(context, packageName);
                  DownloadHelper.this.persistentKeys.remove(packageName);
                  DownloadHelper.this.releaseIfIdle();
               }
            }

         }
      };
      IntentFilter filter = new IntentFilter();
      filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
      filter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.appContext.registerReceiver(this.packageReceiver, filter);
      this.downloadCompleteReceiver = new BroadcastReceiver() {
         public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if(intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               // Defaults to -1 when the extra is absent; the query then finds no row and
               // localPath stays null.
               long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
               DownloadManager.Query query = new DownloadManager.Query();
               query.setFilterById(new long[]{downloadId});
               Cursor cursor = null;

               String localPath;
               try {
                  cursor = DownloadHelper.this.downloadManager.query(query);
                  localPath = null;
                  if(cursor.moveToFirst()) {
                     localPath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  localPath = null;
               } finally {
                  if(cursor != null) {
                     cursor.close();
                  }

               }

               if(localPath != null) {
                  AppHelper.installApk(localPath, DownloadHelper.this.appContext);
               }

               // The id map entry itself stays until release clears the map.
               String key = (String)DownloadHelper.this.downloadIdToKey.get(Long.valueOf(downloadId));
               DownloadHelper.this.taskKeys.remove(key);
               DownloadHelper.this.releaseIfIdle();
            }

         }
      };
      this.appContext.registerReceiver(this.downloadCompleteReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
   }

   // Unregisters everything once no download or pending install is tracked any more.
   private void releaseIfIdle() {
      if(this.taskKeys.isEmpty() && this.persistentKeys.isEmpty()) {
         this.release();
      }

   }

   /**
    * The DownloadManager is fetched on first use. Keys are recorded only after enqueue succeeds,
    * and a null or empty key means the download is never tracked and cannot keep the helper alive.
    */
   private void enqueueDownload(String fileName, String url, String key, boolean isPersistent) {
      if (this.downloadManager == null) {
         this.downloadManager = (DownloadManager) this.appContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      try {
         Uri uri = Uri.parse(url);
         DownloadManager.Request request = new DownloadManager.Request(uri);
         String targetName = fileName == null ? String.valueOf(System.currentTimeMillis()) : fileName;
         // The decoded suffix is appended only when missing, so a name that already ends with it
         // is not doubled.
         if (!targetName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            targetName = targetName + StringDecoder.decode(new byte[]{}, new byte[]{});
         }

         File baseDir = this.appContext.getExternalFilesDir(downloadDir);
         // Rejects names that resolve outside the base directory, such as ones with
         // parent-directory segments; the exception lands in the catch below and shows a toast.
         if (baseDir == null || !isInsideDir(baseDir, new File(baseDir, targetName))) {
            throw new IllegalArgumentException(targetName);
         }

         File existingFile = this.appContext.getExternalFilesDir(downloadDir + File.separator + targetName);
         if (existingFile.exists()) {
            existingFile.delete();
         }

         request.setDestinationInExternalFilesDir(this.appContext, downloadDir, targetName);
         request.setDescription((fileName != null ? fileName : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
         // Visibility 1 keeps the notification shown both while running and after completion.
         request.setNotificationVisibility(1);
         request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
         request.allowScanningByMediaScanner();
         request.setVisibleInDownloadsUi(true);
         long downloadId = this.downloadManager.enqueue(request);
         if (!TextUtils.isEmpty(key)) {
            this.downloadIdToKey.put(downloadId, key);
            this.taskKeys.add(key);
            if (isPersistent) {
               this.persistentKeys.add(key);
            }
         }
      } catch (Exception e) {
         // Posted to the main looper because this method may run on a worker thread, where a Toast
         // cannot be shown directly.
         new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
               Toast.makeText(DownloadHelper.this.appContext, fileName + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
            }
         });
      }


   }

   /**
    * Canonical paths resolve dot segments and symlinks. The separator is appended to the base so
    * that a base ending in app does not accept a file under app2.
    */
   private static boolean isInsideDir(File baseDir, File file) throws IOException {
      String basePath = baseDir.getCanonicalPath();
      String filePath = file.getCanonicalPath();
      return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
   }

   private void release() {
      this.appContext.unregisterReceiver(this.packageReceiver);
      this.appContext.unregisterReceiver(this.downloadCompleteReceiver);
      this.taskKeys.clear();
      this.persistentKeys.clear();
      this.downloadIdToKey.clear();
      instance = null;
   }

   /**
    * Releases at once, whatever downloads or installs are still tracked.
    */
   public static void destroy() {
      if(instance != null) {
         instance.release();
      }

   }

   /**
    * The outer check skips the lock once an instance exists; the inner one stops two threads from
    * both constructing a helper and registering receivers twice.
    */
   public static DownloadHelper getInstance(Context context) {
      if(instance == null) {
         synchronized(DownloadHelper.class) {
            if(instance == null) {
               instance = new DownloadHelper(context);
            }
         }
      }

      return instance;
   }

   /**
    * Runs enqueueDownload on a new thread so the caller does not wait on the system service;
    * failures reach the user only as the toast.
    */
   public void downloadAsync(final String fileName, final String url, final String key, final boolean isPersistent) {
      (new Thread(new Runnable() {
         public void run() {
            DownloadHelper.this.enqueueDownload(fileName, url, key, isPersistent);
         }
      })).start();
   }

   static {
      downloadDir = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * These static accessors expose private members to outside callers; each returns the live
    * field, not a copy.
    */
   public static void startDownload(DownloadHelper helper, String fileName, String url, String key, boolean isPersistent) {
      helper.enqueueDownload(fileName, url, key, isPersistent);
   }

   public static void checkIdle(DownloadHelper helper) {
      helper.releaseIfIdle();
   }

   public static Context getContext(DownloadHelper helper) {
      return helper.appContext;
   }

   /**
    * A synchronized list; anyone iterating the returned list must synchronize on it manually.
    */
   public static List getPersistentKeys(DownloadHelper helper) {
      return helper.persistentKeys;
   }

   public static List getTaskKeys(DownloadHelper helper) {
      return helper.taskKeys;
   }

   public static DownloadManager getDownloadManager(DownloadHelper helper) {
      return helper.downloadManager;
   }

   public static ConcurrentHashMap getDownloadIdMap(DownloadHelper helper) {
      return helper.downloadIdToKey;
   }
}
