/*
 * Adapts BannerListener's onPageSelected into a countdown: the int it receives is passed on as
 * seconds to updateCountdown, which subclasses implement using the stored text view.
 */
package unnamed;

import android.widget.TextView;

/**
 * Shows an interaction view's countdown in a text view.
 */
public abstract class CountdownCallback implements BannerListener {
    private final TextView textView;

    public CountdownCallback(TextView textView) {
        this.textView = textView;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void onPageSelected(int seconds) {
        updateCountdown(seconds);
    }

    public abstract void updateCountdown(int seconds);
}
