/*
 * Shows download progress in a horizontal progress dialog that cannot be cancelled, and offers a
 * retry prompt when the download fails. createCallback builds the dialog for a task and returns a
 * DownloadListener that moves the bar and closes the dialog on completion or error. An error also
 * opens the redownload prompt. On that prompt, the neutral button exits the app when the update is
 * forced and otherwise just dismisses, while the negative button cancels the download. The static
 * helpers give the anonymous listener classes access to the private prompt method and to inherited
 * task and cancel members.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class DownloadDialogHandler extends BaseDownloadHandler {

  public static void redownloadFrom(DownloadDialogHandler handler) {
    handler.showRedownloadDialog();
  }

  public static CacheKey getTask(DownloadDialogHandler handler) {
    return handler.task;
  }

  public static void cancelTask(DownloadDialogHandler handler) {
    handler.cancelDownload();
  }

  @Override
  public DownloadListener createCallback(final CacheKey task, Activity context) {
    final ProgressDialog progressDialog = new ProgressDialog(context);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setMax(100);
    progressDialog.setProgress(0);
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);
    DialogUtils.cancel(progressDialog);
    return new DownloadListener() {

      @Override
      public void onProgress(long workingLength, long finalLength) {
        // Multiplying by 1f first forces float division, so 512 of 2048 gives 0.25 × 100 = 25.
        // Integer division would give 0. If finalLength is 0, the float result is Infinity or NaN,
        // which the int cast turns into Integer.MAX_VALUE or 0.
        float percent = workingLength * 1f / finalLength * 100;
        progressDialog.setProgress((int) percent);
      }

      @Override
      public void onComplete(File file) {
        DialogUtils.dismiss(progressDialog);
      }

      @Override
      public void onError(Throwable th) {
        DialogUtils.dismiss(progressDialog);
        // 下载失败
        redownloadFrom(DownloadDialogHandler.this);
      }

      @Override
      public void onCancel() {

      }
    };
  }

  private void showRedownloadDialog() {
    AlertDialog dialog = new AlertDialog.Builder(AppContextHolder2.getInstance().getTopActivity())
      .setCancelable(!task.isForceUpdate())
      .setTitle("")
      .setMessage("是否重新下载？")
      .setNeutralButton(task.isForceUpdate() ? "" : "", new DialogInterface.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(DialogInterface dialog, int which) {
          // On a forced update, this button leaves no way to continue except exiting the app.
          // Otherwise it just closes the prompt.
          if (getTask(DownloadDialogHandler.this).isForceUpdate()) {
            AppContextHolder2.getInstance().exitApp();
          } else {
            dialog.dismiss();
          }
          SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }
      }).setNegativeButton("", new DialogInterface.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(DialogInterface dialog, int which) {
          // The negative button abandons the download through the inherited cancelDownload.
          cancelTask(DownloadDialogHandler.this);
          SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }
      }).create();
    dialog.show();
  }

}
