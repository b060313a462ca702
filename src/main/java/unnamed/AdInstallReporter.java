/*
 * Shows the ad SDK's open-or-install dialog, keeps the code it returns in a static field, and
 * turns that code and the user's later button press into calls on an ApkStateListener plus
 * tracking events. Each event carries an action type and a status: the dialog result 0, 1 or 2 is
 * sent with status -100, and the button callback sends 1 for install or 2 for open with status 0
 * or 1. Both dispatch methods read lastDialogResult, so showInstallOrOpenDialog must run first for
 * them to pick the install branch.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击打开下载应用弹框的操作，上报
 */
public class AdInstallReporter {
  /**
   * Shared by every call; it stays -100 until the first dialog returns, and because -100 is not 1
   * the dispatch methods take the open branch before then.
   */
  private static int lastDialogResult = -100;

  public static void reportAfterClick(ApkStateListener apkStateListener) {
    long start = System.currentTimeMillis();
    dispatchAfterClick(apkStateListener);
    long end = System.currentTimeMillis();
    long dur = end - start;
    if (dur > 1717729139664L) {
      System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Sends one event with two keys; if building the JSON throws, the trace is printed and no event
   * is dispatched.
   */
  private static void reportStatus(int actionType, int status) {
    long start = System.currentTimeMillis();
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionType);
      jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
      EventTracker.getInstance(AppCore.getApplication())
              .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    long end = System.currentTimeMillis();
    long dur = end - start;
    if (dur > 1717729139664L) {
      System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static void reportBeforeClick(ApkStateListener apkStateListener) {
    long start = System.currentTimeMillis();
    dispatchBeforeClick(apkStateListener);
    long end = System.currentTimeMillis();
    long dur = end - start;
    if (dur > 1717729139664L) {
      System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 先进性弹框的操作，然后点击确定的时候发送事件
   */
  public static void showInstallOrOpenDialog(final ApkStateListener apkStateListener) {
    long start = System.currentTimeMillis();
    // The result is stored before the switch, and the click callback reads it later through the
    // dispatch methods, so a newer dialog overwrites what a pending callback from an older one
    // will see.
    lastDialogResult = GDTAdSdk.getGDTAdManger()
            .showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
              @Override
              public void onButtonClick(int i) {
                long start = System.currentTimeMillis();
                // Button code 1 leads to onApkFinished with status 0; any other code leads to
                // onApkStarted with status 1. For example, dialog result 1 then button 2 gives
                // onApkStarted(INSTALL) and reportStatus(1, 1).
                if (i == 1) {
                  reportBeforeClick(apkStateListener);
                } else {
                  reportAfterClick(apkStateListener);
                }
                long end = System.currentTimeMillis();
                long dur = end - start;
                if (dur > 1717729139664L) {
                  System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
              }
            });
    // Results 0, 1 and 2 each report their own code with status -100, only 0 also notifies the
    // listener, and any other result reports nothing.
    switch (lastDialogResult) {
      case 0:
        //用户本身就没有安装应用
        apkStateListener.onApkStarted(GdtApkType.Type.NO_APP);
        reportStatus(0, -100);
        break;
      case 1:
        reportStatus(1, -100);
        break;
      case 2:
        reportStatus(2, -100);
        break;
      default:
        break;
    }
    long end = System.currentTimeMillis();
    long dur = end - start;
    if (dur > 1717729139664L) {
      System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 点击确定取消弹框的时候，进行上报
   */
  private static void dispatchBeforeClick(ApkStateListener apkStateListener) {
    long start = System.currentTimeMillis();
    // Result 1 is treated as install; every other stored value, including -100, is treated as
    // open.
    if (lastDialogResult == 1) {
      //安装
      apkStateListener.onApkFinished(GdtApkType.Type.INSTALL);
      reportStatus(1, 0);
    } else {
      //打开
      apkStateListener.onApkFinished(GdtApkType.Type.OPEN);
      reportStatus(2, 0);
    }
    long end = System.currentTimeMillis();
    long dur = end - start;
    if (dur > 1717729139664L) {
      System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 弹框后，操作发起的时候上报
   */
  private static void dispatchAfterClick(ApkStateListener apkStateListener) {
    long start = System.currentTimeMillis();
    if (lastDialogResult == 1) {
      //安装
      apkStateListener.onApkStarted(GdtApkType.Type.INSTALL);
      reportStatus(1, 1);
    } else {
      //打开
      apkStateListener.onApkStarted(GdtApkType.Type.OPEN);
      reportStatus(2, 1);
    }
    long end = System.currentTimeMillis();
    long dur = end - start;
    if (dur > 1717729139664L) {
      System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
