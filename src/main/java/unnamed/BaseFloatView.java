/*
 * Adapts a timed float view to the VideoAdPlayer interface: the position and duration are the
 * view's start and end seconds. start marks the view as playing, shows it and starts its
 * animation; stop reverses this and marks the view done. Subclasses fill in the show, hide and
 * animation hooks, and may supply an animation file, image folder and repeat count. pause and
 * resume do nothing.
 */
package unnamed;

/**
 * A float view shown by FrameSequencer from its start second until its end second; once stopped it is done.
 */
public abstract class BaseFloatView implements VideoAdPlayer {
    private final long startSecond;
    private final long endSecond;
    public final BubbleListener listener;
    private boolean playing;
    private boolean done;

    public BaseFloatView(long startSecond, long endSecond, BubbleListener listener) {
        this.startSecond = startSecond;
        this.endSecond = endSecond;
        this.listener = listener;
    }

    @Override
    public long getCurrentPosition() {
        return startSecond;
    }

    @Override
    public long getDuration() {
        return endSecond;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    /**
     * Returns done, so it turns true only after stop and then stays true.
     */
    @Override
    public boolean isPrepared() {
        return done;
    }

    @Override
    public void start() {
        playing = true;
        onShow();
        startAnimation();
    }

    /**
     * The flags are cleared and set before the hooks run, so a hook that queries isPlaying or
     * isPrepared already sees the stopped state.
     */
    @Override
    public void stop() {
        playing = false;
        done = true;
        stopAnimation();
        onHide();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void startAnimation() {
    }

    public void stopAnimation() {
    }

    public String getAnimationFile() {
        return null;
    }

    public String getImageFolder() {
        return null;
    }

    public int getRepeatCount() {
        return 0;
    }
}
