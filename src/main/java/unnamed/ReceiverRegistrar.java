/*
 * Wraps a BroadcastReceiver that is registered at runtime for a single action. On each matching
 * broadcast it reads one string extra and maps one value to listener.onHide and another to
 * listener.onShow. Hide calls arriving within 500 ms of the last accepted hide are dropped. The
 * caller pairs register and unregister against the context given to the constructor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ReceiverRegistrar {
    /**
     * Built in the constructor with a single action, and reused on every register call.
     */
    private IntentFilter intentFilter = null;

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        // A value of -1 means no hide has been accepted yet. The value lives in the anonymous
        // receiver, so it persists across register cycles of this object.
        private long lastShowTime = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast reaches PushAutoTrackHelper before any action or extra filtering.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                String extraValue = intent
                        .getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An extra that TextUtils.isEmpty rejects ends handling before either value
                // comparison.
                if (TextUtils.isEmpty(extraValue)) {
                    return;
                }

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(extraValue)) {
                    // Example: a hide accepted at 1000 ms and another at 1300 ms gives 300 < 500,
                    // so the second is dropped and lastShowTime stays at 1000. A third at 1600
                    // gives 600 and passes.
                    if (lastShowTime != -1) {//防止短时间内重复触发
                        long showBuffer = SystemClock.elapsedRealtime() - lastShowTime;
                        if (showBuffer < 500) {
                            return;
                        }
                    }

                    if (listener != null) {
                        listener.onHide();
                    }

                    // The time is stamped even when no listener is set, so a hide with no listener
                    // still starts the 500 ms window.
                    lastShowTime = SystemClock.elapsedRealtime();

                } else if (extraValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (listener != null) {
                        listener.onShow();
                    }
                }
            }
        }
    };

    /**
     * May stay null; both branches check it before calling.
     */
    private ReceiverListener listener;

    public void setListener(ReceiverListener listener) {
        this.listener = listener;
    }

    public static ReceiverListener getListener(ReceiverRegistrar registrar) {
        return registrar.listener;
    }

    private Context context;

    private static final String actionName;
    private static final String extraKeyName;
    private static final String extraValueName;

    static {
        actionName = StringDecoder.decode(new byte[]{}, new byte[]{});
        extraKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        extraValueName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface ReceiverListener {

        void onShow();

        void onHide();
    }

    /**
     * The context may be null, in which case register and unregister do nothing.
     */
    public ReceiverRegistrar(Context context) {
        this.context = context;
        intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void unregister() {
        if (context != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Android throws IllegalArgumentException for a receiver that is not registered, so
            // this must follow a matching register.
            context.unregisterReceiver(receiver);
        }
    }

    public void register() {
        if (context != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Registering again without unregistering reuses the same receiver instance and the
            // same filter.
            context.registerReceiver(receiver, intentFilter);
        }
    }
}
