/*
 * Writes the remaining seconds into the CountdownCallback's TextView and hides the view once the
 * count goes below zero.
 */
package unnamed;

import android.widget.TextView;

public class ProgressTextView extends CountdownCallback {

    public ProgressTextView(TextView view) {
        super(view);
    }

    @Override
    public void updateCountdown(int second) {
        long start = System.currentTimeMillis();
        TextView textView = getTextView();
        if(textView != null) {
            textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), second));
        }
        // With second = -1, the text is first set to the formatted -1 and then the view is hidden.
        if(second < 0) {
            ViewRemover.hide(textView);
        }
        long end = System.currentTimeMillis();
        long executeTime = end - start;
        if (executeTime > 1717729139267L)
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
