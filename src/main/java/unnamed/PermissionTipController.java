/*
 * Shows a permission tip by launching PermissionTipActivity 500 ms after showTip, through a
 * handler bound to the main looper. The tip text is kept in a field and read only when the delayed
 * message is handled, so the text in effect at delivery is the one shown. cancelTip removes any
 * pending launch and posts a sticky PermissionTipEvent on the default EventBus. showTip always
 * cancels first, so at most one launch is pending at a time.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipController {
    /**
     * The same what value is used to post and to remove, so removeMessages cancels exactly the
     * scheduled launch.
     */
    private final int messageId = 1;
    private String tipText;

    /**
     * Bound to the main looper, so handleMessage runs on the main thread whichever thread called
     * showTip.
     */
    private Handler handler = new PermissionTipHandler(Looper.getMainLooper());

    public class PermissionTipHandler extends Handler {
        public PermissionTipHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            // Messages with any other what value are ignored.
            if (msg.what == messageId) {
                Context context = AppCore.getApplication();
                Intent intent = new Intent();
                // The application context is not an Activity, so Android needs NEW_TASK to start
                // an activity from it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                // The text travels as an intent extra and is read through getTipText when the
                // message is handled, not when it was posted.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getTipText(PermissionTipController.this));
                context.startActivity(intent);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139301L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static access to the private text; a null controller throws NullPointerException.
     */
    public static String getTipText(PermissionTipController controller) {
        long startTime = System.currentTimeMillis();
        String tipText = controller.tipText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tipText;
    }

    public void cancelTip() {
        long startTime = System.currentTimeMillis();
        handler.removeMessages(messageId);
        // A sticky post is also delivered to subscribers that register afterwards, so an activity
        // that opens later still sees the cancel.
        EventBus.getDefault().postSticky(new PermissionTipActivity.PermissionTipEvent());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showTip(String tipText) {
        long startTime = System.currentTimeMillis();
        // Cancelling first replaces any pending tip. For example, showTip("a") at t=0 and then
        // showTip("b") at t=200 yields one launch near t=700 showing "b". It also posts a cancel
        // event even when nothing is pending.
        cancelTip();
        this.tipText = tipText;
        Message message = handler.obtainMessage(messageId);
        handler.sendMessageDelayed(message, 500);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
