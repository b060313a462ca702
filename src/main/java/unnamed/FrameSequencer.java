/*
 * Plays a fixed series of stage views inside one FrameLayout and switches them on a one-second
 * clock. The constructor builds the five-stage list only when config's page size is 2. start then
 * runs a java.util.Timer whose task adds 1000 ms to elapsedTime and hands each value to tick
 * through ThreadUtils3.postToMainThread. tick turns the milliseconds into a second, adds
 * elapsedOffset, and attaches or detaches each stage whose positions match; every attach first
 * empties the container, so it holds one stage view at a time. When certain stages report they
 * finished, the internal listener queues advance, which moves elapsedOffset forward and attaches
 * the next stage without waiting for the clock, and clearStages later stops the timer and drops
 * the list, after which start and tick do nothing.
 */
package unnamed;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class FrameSequencer
{
    /**
     * Host of the stage views; attachStage and detachStage empty it before each change.
     */
    private final FrameLayout container;
    /**
     * Read for getPageSize() in the constructor and getRank() in the listener; a rank of 5 turns
     * on the -99 forwarding and the -97 signal.
     */
    private final AdStats config;
    /**
     * Outside listener that may be null, so each use is guarded; it gets progress values from the
     * internal listener and attach/detach types straight from tick and advance.
     */
    private final BubbleListener callback;

    /**
     * Stage whose view was last attached, or null after a detach; currentStageType maps it to a
     * number.
     */
    private VideoAdPlayer currentStage;
    /**
     * Built only in the constructor and only for page size 2; it is null otherwise and after
     * clearStages, and every entry point checks that first.
     */
    private List<VideoAdPlayer> stages;

    /**
     * Last raw second tick handled; starting at -1 lets the first tick at second 0 pass the
     * same-second check, and advance measures its jump from it.
     */
    private long lastSecond = -1;
    /**
     * Seconds added to the raw clock second before it is compared with stage positions; only
     * advance grows it and nothing resets it.
     */
    private long elapsedOffset = 0;
    /**
     * stopTimer sets this to null but keeps timer, so start(true) takes a non-null timer to mean
     * the clock ran before.
     */
    private TimerTask timerTask;
    private Timer timer;
    /**
     * Milliseconds of clock time, raised by 1000 on each timer run and not reset by stopTimer, so
     * a restart carries on from the same point.
     */
    private long elapsedTime = 0;
    /**
     * Keeps start from scheduling a second timer while one runs; stopTimer clears it.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Listener passed to every stage the constructor builds; it filters stage reports before they
     * reach callback.
     */
    private BubbleListener internalListener = new BubbleListener()
    {
        @Override
        public void onProgress(int state)
        {
            long asm_inlineStart = System.currentTimeMillis();
            // -99 reaches callback only when config's rank is 5; any other state is forwarded
            // whenever callback is set.
            if (-99 == state)
            {
                // getRank() is read here without a null check on config; this listener goes only
                // to stages, and the constructor creates those only when config is non-null.
                if (Integer.valueOf(5).equals(getConfig(FrameSequencer.this).getRank()))
                {
                    if (getCallback(FrameSequencer.this) != null)
                    {
                        getCallback(FrameSequencer.this).onProgress(state);
                    }
                }
            }
            else
            {
                if (getCallback(FrameSequencer.this) != null)
                {
                    getCallback(FrameSequencer.this).onProgress(state);
                }
            }
            long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
            if (asm_inlineDuration > 1717729139546L) {
                System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onStageFinished(VideoAdPlayer stage)
        {
            long asm_inlineStart = System.currentTimeMillis();
            // Only these two stage types lead to advance; a finish report from any other stage is
            // ignored.
            if (stage instanceof MeteorFortuneBagView)
            {
                triggerAdvance(FrameSequencer.this);
            }
            else if (stage instanceof FortuneBagView)
            {
                // triggerAdvance only queues advance rather than running it here; for a
                // FortuneBagView the -97 signal is then sent when rank is 5.
                triggerAdvance(FrameSequencer.this);
                if (null != getConfig(FrameSequencer.this))
                {
                    if (Integer.valueOf(5).equals(getConfig(FrameSequencer.this).getRank()))
                    {
                        if (getCallback(FrameSequencer.this) != null)
                        {
                            getCallback(FrameSequencer.this).onProgress(-97);
                        }
                    }
                }
            }
            long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
            if (asm_inlineDuration > 1717729139546L) {
                System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onStageAttached(int type)
        {
            // Attach and detach reports from stages go only to PerfLogger; callback learns of
            // attach and detach from tick and advance instead.
            PerfLogger.reportSlowUpdate(this, type);
        }

        @Override
        public void onStageDetached(int type)
        {
            PerfLogger.reportSlowInit(this, type);
        }
    };

    /**
     * Static accessors like this one let the anonymous listener and TimerTask reach private state
     * through an explicit instance argument.
     */
    public static BubbleListener getCallback(FrameSequencer instance) {
        long asm_inlineStart = System.currentTimeMillis();
        BubbleListener result = instance.callback;
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdStats getConfig(FrameSequencer instance) {
        long asm_inlineStart = System.currentTimeMillis();
        AdStats result = instance.config;
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read and written from the TimerTask on the Timer's own thread.
     */
    public static long getElapsedTime(FrameSequencer instance) {
        long asm_inlineStart = System.currentTimeMillis();
        long result = instance.elapsedTime;
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the value and returns it unchanged.
     */
    public static long setElapsedTime(FrameSequencer instance,long value) {
        long asm_inlineStart = System.currentTimeMillis();
        instance.elapsedTime = value;
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Lets the listener queue advance through postAdvance.
     */
    public static void triggerAdvance(FrameSequencer instance) {
        long asm_inlineStart = System.currentTimeMillis();
        instance.postAdvance();
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When config is null or its page size is not 2, stages stays null and start, tick and advance
     * return at once. Each stage gets two integers and internalListener; tick attaches a stage at
     * its getCurrentPosition() second and detaches it at its getDuration() second.
     */
    public FrameSequencer(FrameLayout container, AdStats config, BubbleListener callback)
    {
        this.container = container;
        this.config = config;
        this.callback = callback;
        if (config != null && Integer.valueOf(2).equals(config.getPageSize()))
        {
            stages = new ArrayList<>();
            // List order matters: tick walks the list in this order, so when one stage's detach
            // second equals the next one's attach second, the earlier stage is detached before the
            // later one is attached.
            stages.add(new IntroStage(0, 2, internalListener));
            stages.add(new LoadingStage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 5, internalListener));
            stages.add(new MessageStage(StringDecoder.decode(new byte[]{}, new byte[]{}), "", 5, 10, internalListener));
            stages.add(new MeteorFortuneBagView(10, 22, internalListener));
            stages.add(new FortuneBagView(22, 25, internalListener));
        }
    }

    /**
     * Returns the same value as currentStageType.
     */
    public int getStageType()
    {
        long asm_inlineStart = System.currentTimeMillis();
        int ret = currentStageType();
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns 1 when currentStage is null or of an unlisted type, and 2 to 6 for IntroStage,
     * LoadingStage, MessageStage, MeteorFortuneBagView and FortuneBagView in that order. tick and
     * advance call it before clearing currentStage, so a detach report carries the type of the
     * stage being left.
     */
    public int currentStageType()
    {
        long asm_inlineStart = System.currentTimeMillis();
        if (null == currentStage)
        {
            long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
            if (asm_inlineDuration > 1717729139546L) {
                System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (currentStage instanceof IntroStage)
        {
            long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
            if (asm_inlineDuration > 1717729139546L) {
                System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        else if (currentStage instanceof LoadingStage)
        {
            long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
            if (asm_inlineDuration > 1717729139546L) {
                System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        else if (currentStage instanceof MessageStage)
        {
            long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
            if (asm_inlineDuration > 1717729139546L) {
                System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        else if (currentStage instanceof MeteorFortuneBagView)
        {
            long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
            if (asm_inlineDuration > 1717729139546L) {
                System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        else if (currentStage instanceof FortuneBagView)
        {
            long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
            if (asm_inlineDuration > 1717729139546L) {
                System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Starts the one-second clock. restart=true goes ahead only if a timer was created earlier, so
     * it resumes a stopped clock but never starts a fresh one; restart=false may start it the
     * first time. A running clock, a missing or empty stage list, or a last stage reporting
     * isPrepared() makes either call return.
     */
    public void start(boolean restart)
    {
        long asm_inlineStart = System.currentTimeMillis();
        if (null == stages || stages.size() < 1 || stages.get(stages.size() - 1).isPrepared())
        {
            long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
            if (asm_inlineDuration > 1717729139546L) {
                System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (restart && timer == null) {
            long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
            if (asm_inlineDuration > 1717729139546L) {
                System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (running.get())
        {
            long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
            if (asm_inlineDuration > 1717729139546L) {
                System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + restart + StringDecoder.decode(new byte[]{}, new byte[]{}) + timer);
        // Set before scheduling so a second call sees it and returns.
        running.set(true);
        // A cancelled java.util.Timer cannot schedule again, so each start builds a new one.
        timer = new Timer();
        timer.schedule(timerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                long asm_inlineStart = System.currentTimeMillis();
                // Posts the current value with a fixed total of 100000 ms, then adds 1000; runs
                // begin at delay 0, so ticks carry 0, 1000, 2000 ms and so on, and the one
                // carrying 100000 ends the sequence.
                postTick(getElapsedTime(FrameSequencer.this), 100000);
                setElapsedTime(FrameSequencer.this, getElapsedTime(FrameSequencer.this) + 1000);
                long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
                if (asm_inlineDuration > 1717729139546L) {
                    System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 0, 1000);
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels task and timer and clears running, but leaves timer non-null so a later start(true)
     * may run; ticks already posted still run afterwards.
     */
    public void stopTimer()
    {
        long asm_inlineStart = System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (null != timerTask)
        {
            timerTask.cancel();
            timerTask = null;
        }
        if (null != timer)
        {
            timer.cancel();
        }
        running.set(false);
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends the sequence for good: clearStages stops the clock and drops the stage list, so later
     * start calls return early.
     */
    public void stop()
    {
        long asm_inlineStart = System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        clearStages();
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the thread postTick posts to. The checks run in order: no stages, last stage
     * prepared, end of clock, then same second as before; only a new second reaches the stage
     * loop.
     */
    private void tick(long current, long total)
    {
        long asm_inlineStart = System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + current + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedOffset);
        if (this.stages == null || this.stages.size() < 1)
        {
            long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
            if (asm_inlineDuration > 1717729139546L) {
                System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A last stage reporting isPrepared() ends everything, just as reaching total does.
        if (this.stages.get(this.stages.size() - 1).isPrepared())
        {
            clearStages();
            long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
            if (asm_inlineDuration > 1717729139546L) {
                System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (current >= total)
        {
            clearStages();
            return;
        }
        // postTick is public, so two calls in the same second can happen; this check handles each
        // second once. Example: current 10000 gives second 10, and with elapsedOffset 3 the stages
        // are matched against second 13.
        long currentSecond = current / 1000;
        if (currentSecond == lastSecond)
        {
            long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
            if (asm_inlineDuration > 1717729139546L) {
                System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        lastSecond = currentSecond;
        long adjustedSecond = currentSecond + elapsedOffset;
        // Prepared stages are skipped. For each other stage the detach test runs before the attach
        // test, so a stage ending and the next stage starting in the same second leave the next
        // stage showing.
        for (VideoAdPlayer item : this.stages)
        {
            if (item.isPrepared())
            {
                continue;
            }
            if (adjustedSecond == item.getDuration())
            {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item);
                detachStage(item);
                if (null != callback)
                {
                    // The type is taken while currentStage still points at the stage being left.
                    callback.onStageDetached(currentStageType());
                }
                currentStage = null;
            }
            // isPlaying() keeps a stage that is already showing from being attached again.
            if (!item.isPlaying() && adjustedSecond == item.getCurrentPosition())
            {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item);
                attachStage(item);
                currentStage = item;
                if (null != callback)
                {
                    callback.onStageAttached(currentStageType());
                }
            }
        }
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs when a stage reports it finished, without waiting for the clock: each non-prepared
     * stage that is playing is detached, and each non-prepared stage that is not playing is
     * attached, with elapsedOffset moved so later ticks line up with it.
     */
    private void advance()
    {
        long asm_inlineStart = System.currentTimeMillis();
        if (null == stages)
        {
            long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
            if (asm_inlineDuration > 1717729139546L) {
                System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example for one attached stage: lastSecond 12, elapsedOffset 0 and stage position 22
        // make the offset 10, so the tick at raw second 13 is matched as second 23.
        for (VideoAdPlayer stage : stages)
        {
            if (stage.isPrepared())
            {
                continue;
            }
            if (stage.isPlaying())
            {
                detachStage(stage);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + stage);
                if (null != callback)
                {
                    // Reported before currentStage is cleared, so the type is that of the stage
                    // left.
                    callback.onStageDetached(currentStageType());
                }
                currentStage = null;
                continue;
            }

            // Jump ahead to this stage's start and keep the skipped seconds in the offset.
            elapsedOffset += stage.getCurrentPosition() - lastSecond;
            attachStage(stage);
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + stage);
            currentStage = stage;
            if (null != callback)
            {
                callback.onStageAttached(currentStageType());
            }
        }
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empties the container, adds a view freshly made by the stage with the stage's own layout
     * params, then calls start on the stage.
     */
    private void attachStage(VideoAdPlayer stage)
    {
        long asm_inlineStart = System.currentTimeMillis();
        container.removeAllViews();
        container.addView(stage.createView(container.getContext()), stage.getLayoutParams());
        stage.start();
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empties the container even when stage is null, and only then calls stop on a non-null stage.
     */
    private void detachStage(VideoAdPlayer stage)
    {
        long asm_inlineStart = System.currentTimeMillis();
        container.removeAllViews();
        if (null != stage)
        {
            stage.stop();
        }
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands tick to ThreadUtils3.postToMainThread because tick changes the container's views,
     * which must not happen on the Timer's thread; current and total are fixed when the post is
     * made.
     */
    public void postTick(long current, long total)
    {
        long asm_inlineStart = System.currentTimeMillis();
        ThreadUtils3.postToMainThread(() -> tick(current, total));
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same hand-off for advance, which stage reports trigger.
     */
    private void postAdvance()
    {
        long asm_inlineStart = System.currentTimeMillis();
        ThreadUtils3.postToMainThread(() -> advance());
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shuts the sequence down: stops the clock, empties the container, then empties and nulls the
     * list so every later tick, advance and start returns at its null check, including ticks
     * already queued when this runs.
     */
    private void clearStages()
    {
        long asm_inlineStart = System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        stopTimer();
        if (null == container)
        {}
        else
        {
            container.removeAllViews();
        }
        if (null == stages)
        {}
        else
        {
            stages.clear();
            stages = null;
        }
        // Clears this object's field only; the stages got the listener in the constructor, and the
        // list holding them was cleared just above.
        internalListener = null;
        long asm_inlineDuration = System.currentTimeMillis() - asm_inlineStart;
        if (asm_inlineDuration > 1717729139546L) {
            System.out.println(asm_inlineDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
