/*
 * Relays the system AUDIO_BECOMING_NOISY broadcast to a Listener on a caller-supplied Handler, but
 * only while the controller is enabled. setEnabled registers or unregisters a single receiver with
 * the application context. The receiver posts itself to the handler, and its run checks the
 * registered flag again, so an event queued before disabling is dropped.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class NoisyAudioController {
    private final Context context;
    private final NoisyReceiver receiver;
    /**
     * Tracks whether receiver is registered, so repeating setEnabled with the same value does
     * nothing instead of registering twice or unregistering an absent receiver.
     */
    private boolean registered;

    public interface Listener {
        void onAudioBecomingNoisy();
    }

    public final class NoisyReceiver extends BroadcastReceiver implements Runnable {
        private final Handler handler;
        private final Listener listener;

        public NoisyReceiver(Handler eventHandler, Listener listener) {
            this.handler = eventHandler;
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                // Posting moves the listener call from the thread that delivered the broadcast to
                // the handler's thread.
                this.handler.post(this);
            }
        }

        @Override
        public void run() {
            if (NoisyAudioController.this.registered) {
                this.listener.onAudioBecomingNoisy();
            }
        }
    }

    public NoisyAudioController(Context context, Handler eventHandler, Listener listener) {
        // The application context outlives any Activity, so keeping it here does not hold on to
        // the caller's Activity.
        this.context = context.getApplicationContext();
        this.receiver = new NoisyReceiver(eventHandler, listener);
    }

    public void setEnabled(boolean enabled) {
        if (enabled && !this.registered) {
            this.context.registerReceiver(this.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            this.registered = true;
        } else if (!enabled && this.registered) {
            this.context.unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }

    /**
     * Static read of the registered flag for code outside the class.
     */
    public static boolean isRegistered(NoisyAudioController controller) {
        return controller.registered;
    }
}
