/*
 * Lazily creates one shared Toast and shows messages through it, using the Toast view's attach and
 * detach callbacks to track whether it is on screen. The constructor registers the listener, and
 * getInstance creates the object on first use. While the view is attached, show ignores new
 * messages; once it detaches, the next message is shown.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

public class AttachAwareToast implements View.OnAttachStateChangeListener {
    private final Toast toast;
    /**
     * True only when the Toast has a view to listen on; while false, show never skips a message.
     */
    private boolean attached = false;
    /**
     * Set by show and onViewAttachedToWindow, cleared by onViewDetachedFromWindow; together with
     * attached it decides whether show skips a message.
     */
    private boolean shown;

    private AttachAwareToast() {
        // Uses the application context so the singleton does not hold any Activity; the empty text
        // is replaced on every show.
        this.toast = Toast.makeText(AppCore.getApplication(), "", Toast.LENGTH_SHORT);
        View view = this.toast.getView();
        // getView can return null, in which case no attach callbacks arrive and attached stays
        // false.
        if (view != null) {
            view.addOnAttachStateChangeListener(this);
            this.attached = true;
        }

    }

    public static AttachAwareToast getInstance() {
        long millis = System.currentTimeMillis();
        // Check, lock, check again: the outer test skips locking once created, and the inner one
        // stops two threads that both saw null from building two instances.
        if (instance == null) {
            try {
                synchronized (AttachAwareToast.class) {
                    if (instance == null) {
                        instance = new AttachAwareToast();
                    }
                }
            } catch (Throwable e) {
                millis = System.currentTimeMillis() - millis;
                if (millis > 1717729139712L) {
                    System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Any failure while creating is passed on unchanged, so instance stays null and a
                // later call tries again.
                throw e;
            }
        }

        AttachAwareToast result = instance;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1717729139712L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private static AttachAwareToast instance;

    public synchronized void show(String msg) {
        long millis = System.currentTimeMillis();
        // For example, a call made while the view is attached finds both flags true and is dropped
        // without updating the text; a call made after detach shows.
        if (!this.shown || !this.attached) {
            this.shown = true;
            this.toast.setText(msg);
            this.toast.show();
        }

        millis = System.currentTimeMillis() - millis;
        if (millis > 1717729139712L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onViewAttachedToWindow(View view) {
        long millis = System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Also marks a Toast shown outside show, so messages sent while it is visible are skipped.
        this.shown = true;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1717729139712L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        long millis = System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing this lets the next show call display again.
        this.shown = false;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1717729139712L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
