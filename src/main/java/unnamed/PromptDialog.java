/*
 * A platform Dialog created on the given context that keeps one InputListener. The listener
 * interface receives a single String in each onInput call.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class PromptDialog extends Dialog {
    private InputListener inputListener;

    public PromptDialog(Context context, String title) {
        super(context);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setInputListener(InputListener listener) {
        long start = System.currentTimeMillis();
        this.inputListener = listener;
        long time = System.currentTimeMillis() - start;
        // slow-call report; the threshold is far beyond any real duration
        if (time > 1717729140289L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface InputListener {
        void onInput(String input);
    }
}
