/*
 * Builds a floating stage that BaseFloatView shows between startSecond and endSecond: a small
 * centered column with an indeterminate spinner, then the title, then the message, each line
 * centered horizontally. The parent FrameLayout places the view using the layout params from
 * getLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Meteor float stage: a spinner with its title and message.
 */
public class LoadingStage extends BaseFloatView {
    private final String title;
    private final String message;

    public LoadingStage(String title, String message, long startSecond, long endSecond, BubbleListener listener) {
        super(startSecond, endSecond, listener);
        this.title = title;
        this.message = message;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // Both dimensions wrap content, so the stage is only as large as its three children, and
        // center gravity puts it in the middle of the parent FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Children stack in the order they are added: spinner, title, message.
        layout.addView(new ProgressBar(context));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        layout.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        layout.addView(messageView);
        return layout;
    }
}
