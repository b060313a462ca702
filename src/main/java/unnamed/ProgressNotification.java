/*
 * Tracks progress state for a system notification and hands drawing to a subclass through render.
 * setTargetProgress or setPendingProgress records the wanted value. publish then renders it, and
 * copies it into shownProgress so that a repeated publish with no change can be told apart. The
 * NotificationManager is looked up once and cached for cancel2 and subclasses.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public abstract class ProgressNotification {
    private int maxProgress;
    private int currentProgress;
    private int id;
    /**
     * Last requested progress; it differs from shownProgress until the next publish.
     */
    private int targetProgress = 0;
    private int shownProgress = 0;
    private String title;
    private String text;
    private NotificationManager notificationManager;

    public ProgressNotification(final int id, String title, String text) {
        this.id = id;
        this.title = title;
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Not a plain getter: it also marks the target as shown, which clears hasPendingChanges.
     */
    public int getAppliedProgress() {
        shownProgress = targetProgress;
        return shownProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public String getText() {
        return text;
    }

    public int getShownProgress() {
        return shownProgress;
    }

    public void setTargetProgress(int targetProgress) {
        this.targetProgress = targetProgress;
    }

    public abstract void render(boolean showProgress, int progress, boolean isActive);

    public void setId(int id) {
        this.id = id;
    }

    public void cancel2() {
        getNotificationManager().cancel(id);
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void publish(final boolean isActive) {
        // Arguments are evaluated left to right, so the pending check runs before
        // getAppliedProgress syncs the values. Example: shown 3 and target 5 render (true, 5); a
        // second publish renders (false, 5).
        render(hasPendingChanges(), getAppliedProgress(), isActive);
    }

    public int getId() {
        return id;
    }

    public NotificationManager getNotificationManager() {
        // Looked up lazily from the application context and reused afterwards.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) ApplicationProvider.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Sets the current and maximum values and publishes as active; the rendered progress still
     * comes from targetProgress.
     */
    public void updateProgress(final int toSet, final int max) {
        currentProgress = toSet;
        maxProgress = max;
        publish(true);
    }

    public void setCurrentProgress(final int progress) {
        currentProgress = progress;
    }

    public void setPendingProgress(final int i) {
        targetProgress = i;
    }

    public boolean hasPendingChanges() {
        return shownProgress != targetProgress;
    }
}
