/*
 * Shows a dialog with an exit button and a register button, and passes the user's choice to a
 * caller-supplied listener. create stores the listener, getLayoutId names the layout to inflate,
 * and initDialog wires both buttons and sets the texts. Each click handler closes the dialog, then
 * calls the matching listener method if a listener was given, then reports the click to the
 * analytics helper.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

public class TouristTimeoutDialog extends BaseAntiDialog {

  /**
   * May be null; clicks then only close the dialog and record the click.
   */
  private TouristListener listener;

  public interface TouristListener {

    void onRegister();

    void onExit();
  }

  /**
   * The listener is stored as given and is not called until a button is clicked.
   */
  public static TouristTimeoutDialog create(TouristListener listener) {
    long startTime = System.currentTimeMillis();
    TouristTimeoutDialog dialog = new TouristTimeoutDialog();
    dialog.listener = listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139709L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return dialog;
  }

  @Override
  public int getLayoutId() {
    long startTime = System.currentTimeMillis();
    int layoutId = R.layout.antiaddiction_dialog_tourist_timeout_mode;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139709L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return layoutId;
  }

  @Override
  public void initDialog(View rootView) {
    long startTime = System.currentTimeMillis();
    rootView.findViewById(R.id.btn_tourist_exit)
      .setOnClickListener(this::onExitClick);

    rootView.findViewById(R.id.btn_tourist_go_register)
      .setOnClickListener(this::onRegisterClick);
    // The content text is chosen from the orientation only when initDialog runs, so a landscape
    // screen and a portrait screen get different messages.
    boolean isLandscape = rootView.getResources()
      .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    TextView tvContent = rootView.findViewById(R.id.tv_content);
    tvContent.setText(isLandscape ? StringDecoder.decode(new byte[]{}, new byte[]{})
      : StringDecoder.decode(new byte[]{}, new byte[]{})
    );
    // The same exit view is fetched again as a TextView to change its label, so the view with that
    // id must be a TextView or the assignment throws ClassCastException.
    TextView tvExit = rootView.findViewById(R.id.btn_tourist_exit);
    tvExit.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139709L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @SensorsDataInstrumented
  private void onExitClick(View view) {
    long startTime = System.currentTimeMillis();
    // The dialog is closed before the listener runs, and the click is tracked even when there is
    // no listener.
    dialog.dismiss();
    if (listener != null) {
      listener.onExit();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139709L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @SensorsDataInstrumented
  private void onRegisterClick(View view) {
    long startTime = System.currentTimeMillis();
    // Same order as the exit handler: close, notify if set, then track.
    dialog.dismiss();
    if (listener != null) {
      listener.onRegister();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139709L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
