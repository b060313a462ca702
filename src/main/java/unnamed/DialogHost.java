/*
 * Callbacks a host screen implements for outcome, its dialog, and loading display.
 */
package unnamed;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

/**
 * 宿主界面定义 (关联一个 dialog)
 */
public interface DialogHost {
  void onComplete();

  void onFailure();

  /**
   * @return 关联的对话框
   */
  BaseAntiDialog createDialog();

  void showLoading();

  void hideLoading();
}
