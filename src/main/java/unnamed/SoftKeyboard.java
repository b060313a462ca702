/*
 * Static helpers that each look up the InputMethodManager through getSystemService, using a name
 * produced by StringDecoder, and then show, hide or query the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboard {
  public static void toggleKeyboard(Context context, View view) {
    // Only the hiding direction is handled: when no input method is active, the call does nothing.
    if (isKeyboardActive(context)) {
      hideKeyboard(context, view);
    }
  }

  public static void showKeyboard(Context context, View view) {
    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    inputManager.showSoftInput(view, 0);
  }

  /**
   * 隐藏软键盘。
   *
   * @param context 上下文。
   * @param view    提供窗口令牌的 View。
   */
  public static void hideKeyboard(Context context, View view) {
    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * 输入法是否处于活动状态。
   *
   * @param context 上下文。
   * @return 是否处于活动状态。
   */
  public static boolean isKeyboardActive(Context context) {
    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // A null manager is reported as inactive here, whereas the show and hide helpers call the
    // manager without a null check.
    return inputManager != null && inputManager.isActive();
  }
}
