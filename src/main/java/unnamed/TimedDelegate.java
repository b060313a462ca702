/*
 * Wraps an AdView, forwarding notifyListener and getTipsTextView to it while timing each call and
 * printing the elapsed time above a fixed threshold. The wrapped view also goes to the
 * NativeAdWrapper superclass and stays in the public player field.
 */
package unnamed;

import android.widget.TextView;

public class TimedDelegate extends NativeAdWrapper implements AdView {

    public final AdView player;

    public TimedDelegate(AdView player) {
        super(player);
        this.player = player;
    }

    @Override
    public void notifyListener(int targetIndex) {
        long startTime = System.currentTimeMillis();
        // Timing covers only the delegated call.
        player.notifyListener(targetIndex);
        // Logs the elapsed time when it exceeds the threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTipsTextView() {
        long startTime = System.currentTimeMillis();
        // The result is held so the timing check runs before it is returned.
        TextView result = player.getTipsTextView();
        long elapsed = System.currentTimeMillis() - startTime;
        // Logs the elapsed time when it exceeds the threshold
        if (elapsed > 1717729139649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
