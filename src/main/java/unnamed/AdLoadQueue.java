/*
 * Runs a tiered ad-loading pass for one BaseAdCoordinator. Slots arrive through onAdListLoaded,
 * each with a loadState level, and loads start one window of levels at a time. A loader result
 * enters through enqueue (from onAdShown or a timeout) and posts MSG_LOAD to a main-looper
 * Handler; unless the queue is canceled, that becomes MSG_FAIL, which calls requestLoad, which
 * hands doLoad to ThreadUtils3 so that computeRange picks the next window and loadRange starts the
 * idle slots in it. The loading flag lets only one doLoad be in flight, and pending records a
 * request that arrived in the meantime. canShow looks for a finished, successful slot near the
 * front of the order; a match sets canceled, which stops further loading, and detaches the
 * coordinator's loaders that never started. Log tags come from onAdEvent, and slots must be
 * supplied before loadRange, computeRange, findAvailableSlot, findReadyIndex or isSameLoader run,
 * since they iterate it without a null check.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements AdLoaderListener so the coordinator can feed it list, show, click, dismiss, timeout
 * and logging events. The handler callbacks run on the main thread; doLoad and everything it calls
 * run where ThreadUtils3.postDelayedOnBackground runs them.
 */
public class AdLoadQueue implements AdLoaderListener {

    /**
     * Returned by findReadyIndex when no slot holds an unused successful ad, and forwarded as the
     * level of a non-forced reload. computeRange and requestLoad only act on levels above 0, so
     * this value means no level to them.
     */
    private static final int NO_INDEX = -1;
    /**
     * Flag values carried in arg1 of MSG_LOAD. Only FLAG_FORCED makes the handler forward the
     * loader priority as the reload level; a normal result forwards NO_INDEX instead.
     */
    private static final int FLAG_NORMAL = 1;
    private static final int FLAG_FORCED = 2;
    /**
     * Posted by enqueue for each newly recorded loader result; the handler turns it into MSG_FAIL
     * unless the queue is canceled.
     */
    private static final int MSG_LOAD = 2;
    /**
     * Carries a reload request: arg1 is the level handed to requestLoad, and obj is the source id
     * used for logs, or null when doLoad replays a pending request.
     */
    private static final int MSG_FAIL = 3;
    /**
     * Per-loader timeout, posted with the loader as obj so that cancelTimeout can remove exactly
     * that loader's message.
     */
    private static final int MSG_TIMEOUT = 4;
    /**
     * Waterfall slots in the order the coordinator supplied them, replaced by onAdListLoaded and
     * set to null by destroy. canShow handles null or empty, but the other scanning methods
     * iterate it directly.
     */
    public List<AdSlotState> slots;
    /**
     * Unique keys of the loaders already passed through enqueue in the current pass, so a loader
     * that both shows and times out is handled once. Cleared by onLoadStart and destroy.
     */
    public final Set<String> loadedKeys;
    /**
     * Bound to the main looper, so MSG_LOAD, MSG_FAIL and MSG_TIMEOUT are handled one at a time,
     * in queue order, on the main thread.
     */
    public final Handler handler;
    /**
     * Set when requestLoad arrives while a doLoad is already in flight. doLoad consumes it only
     * after a pass that actually started a range.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);
    private final BaseAdCoordinator context;
    /**
     * True from the moment requestLoad claims a pass until doLoad finishes it. The compareAndSet
     * in requestLoad allows at most one pass in flight.
     */
    private final AtomicBoolean loading;
    /**
     * Set by a successful canShow match or by onAdDismissed. After that, MSG_LOAD stops turning
     * into reloads and doLoad skips computing a range. Nothing in this class sets it back to
     * false.
     */
    private final AtomicBoolean canceled;
    /**
     * Supplies the AdChannelListener for each loader; getChannel is the only path to it.
     */
    private final AdSourceCache channelFactory;
    /**
     * Set by onAdEvent from its error argument and prepended to every log message here. Until
     * then, Java string concatenation writes it as null.
     */
    private String logPrefix;
    /**
     * Set by onAdEvent from its tag argument; used as the tag for the main progress logs.
     */
    private String logTag;
    /**
     * Set by onAdEvent from its info argument; used for the detailed per-slot traces in canShow
     * and loadRange.
     */
    private String errorTag;
    /**
     * Set by onAdFailed and only read into the log line written when canShow finds a match.
     */
    private String scene;

    /**
     * Builds the main-looper handler that routes the three message kinds. Both flags start false
     * and slots stays null until onAdListLoaded runs.
     */
    public AdLoadQueue(BaseAdCoordinator context) {
        this.context = context;
        this.loading = new AtomicBoolean(false);
        this.canceled = new AtomicBoolean(false);
        this.loadedKeys = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long startTime = System.currentTimeMillis();
                if (msg.what == MSG_LOAD) {
                    // For a forced result, the loader priority carried in arg2 becomes the reload
                    // level. For example, enqueue of a loader with priority 4 and alreadyShow true
                    // posts arg1 2 and arg2 4, so targetState is 4; a normal result gives -1.
                    int flag = msg.arg1;
                    boolean isAlreadyShow = flag == FLAG_FORCED;
                    int targetState = isAlreadyShow ? msg.arg2 : NO_INDEX;
                    String sourceName = (String) msg.obj;
                    // Once canceled, a result does not trigger another pass; instead
                    // checkAndFinish restarts the coordinator's load if the coordinator reports
                    // its chain valid.
                    if (canceled.get()) {
                        String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (isAlreadyShow
                                ? StringDecoder.decode(new byte[]{-44, -109, -98, -45, -67, -68, -48, -67, -89, -42, -69, -83}, new byte[]{})
                                : StringDecoder.decode(new byte[]{-44, -109, -98, -45, -67, -68, -45, -111, -122, -37, -123, -105}, new byte[]{}));
                        AppLogger2.info(logTag, logPrefix + desc
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        checkAndFinish();
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1717729139112L) {
                            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(elapsed + format);
                        }
                        // Returns early, so no MSG_FAIL is posted for a result that arrives after
                        // cancellation.
                        return;
                    }
                    // Instead of calling requestLoad directly, a second message is queued, so the
                    // reload is handled after any messages already waiting on the main looper.
                    Message sendMsg = obtainMessage(MSG_FAIL, targetState, 0, sourceName);
                    sendMsg.sendToTarget();
                } else if (msg.what == MSG_FAIL) {
                    Object payload = msg.obj;
                    String reason = null;
                    if (payload != null) {
                        reason = (String) payload;
                    }
                    int targetState = msg.arg1;
                    // The global AppConfig2.loadBlocked switch suppresses the reload entirely; the
                    // request is dropped rather than deferred, and pending is not set.
                    if (!AppConfig2.loadBlocked) {
                        requestLoad(reason, targetState);
                    }
                } else if (msg.what == MSG_TIMEOUT) {
                    // The loader whose expireTime elapsed before cancelTimeout, onLoadStart or
                    // destroy removed this message.
                    AdLoader item = (AdLoader) msg.obj;
                    handleTimeout(AdLoadQueue.this, item);
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1717729139112L) {
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsed + format);
                }
            }
        };
        this.channelFactory = new AdSourceCache();
    }

    /**
     * Static read of logPrefix for code that holds a queue reference; it returns null until
     * onAdEvent has run.
     */
    public static String getLogPrefix(AdLoadQueue context) {
        long startTime = System.currentTimeMillis();
        String pref = context.logPrefix;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
        return pref;
    }

    /**
     * Static read of logTag; like the prefix, it is null until onAdEvent has run.
     */
    public static String getLogTag(AdLoadQueue context) {
        long startTime = System.currentTimeMillis();
        String tag = context.logTag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
        return tag;
    }

    /**
     * Wraps AppLogger2.isEnabled so canShow can skip building trace strings when logging is off.
     */
    private boolean shouldLog() {
        long startTime = System.currentTimeMillis();
        boolean enabled = AppLogger2.isEnabled();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
        return enabled;
    }

    /**
     * Posts MSG_TIMEOUT for this loader after the coordinator's expireTime. If cancelTimeout,
     * onLoadStart or destroy does not remove it first, finishLoad runs for the loader on the main
     * thread.
     */
    private void scheduleTimeout(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Handler h = getHandler();
        Message msg = h.obtainMessage(MSG_TIMEOUT, loader);
        h.sendMessageDelayed(msg, context.expireTime);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139112L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Returns the live AtomicBoolean itself, not its value, so a caller can both read the canceled
     * state and change it.
     */
    public static AtomicBoolean getCanceled(AdLoadQueue context) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean result = context.canceled;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
        return result;
    }

    /**
     * Static entry used by the handler for MSG_TIMEOUT; it forwards to finishLoad on the given
     * queue.
     */
    public static void handleTimeout(AdLoadQueue context, AdLoader wrapper) {
        long startTime = System.currentTimeMillis();
        context.finishLoad(wrapper);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Handler.removeMessages with an object matches messages whose obj is that same instance, so
     * only the timeout posted for this loader is dropped.
     */
    private void cancelTimeout(AdLoader wrapper) {
        long startTime = System.currentTimeMillis();
        getHandler().removeMessages(MSG_TIMEOUT, wrapper);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139112L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Returns the one main-looper handler, so scheduleTimeout and cancelTimeout post to and remove
     * from the same queue.
     */
    private Handler getHandler() {
        long startTime = System.currentTimeMillis();
        Handler handler = this.handler;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139112L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
        return handler;
    }

    /**
     * Timeout path: marks the loader timed out, records it as a non-forced result through enqueue,
     * reruns canShow, then lets the coordinator's handleFallback react. If the loader was already
     * recorded in this pass, enqueue returns early and posts no reload, but canShow and
     * handleFallback still run.
     */
    private void finishLoad(AdLoader wrapper) {
        long startTime = System.currentTimeMillis();
        AppLogger2.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + wrapper.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs first, so the timeout mark is in place before the loader is recorded and before
        // canShow scans the slots.
        wrapper.markTimeout();
        enqueue(wrapper, false);
        canShow(wrapper);
        AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.handleFallback(wrapper);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139112L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Starts a fresh pass: forgets which loaders were recorded and drops every queued message,
     * including timeouts and reload requests left from the previous pass. The canceled, loading
     * and pending flags keep their values.
     */
    @Override
    public void onLoadStart() {
        long startTime = System.currentTimeMillis();
        loadedKeys.clear();
        handler.removeCallbacksAndMessages(null);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139112L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Drops queued messages and recorded keys and releases slots. Afterwards canShow returns true
     * at once, while the methods that iterate slots need onAdListLoaded to supply a list again.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        loadedKeys.clear();
        slots = null;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Reached from the MSG_LOAD path once the queue is canceled. It calls the coordinator's
     * startLoad only when isChainValid returns true; otherwise it does nothing.
     */
    public void checkAndFinish() {
        long startTime = System.currentTimeMillis();
        if (context.isChainValid()) {
            AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.startLoad();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Stores the list reference as given, so later changes made by the caller to that same list
     * are seen by every scan here.
     */
    @Override
    public void onAdListLoaded(List<AdSlotState> items) {
        long startTime = System.currentTimeMillis();
        this.slots = items;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139112L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Starts each slot whose loadState lies in the inclusive range [minVolume, maxVolume] and is
     * not already loading. For example, with levels 1, 2, 2, 3, 4 and range [2, 3], the two
     * level-2 slots and the level-3 slot are considered. Out-of-range slots are skipped rather
     * than ending the loop, so the order of the list does not limit this scan.
     */
    public void loadRange(int minVolume, int maxVolume) {
        long startTime = System.currentTimeMillis();
        for (AdSlotState slot : slots) {
            if (slot.loadState < minVolume || slot.loadState > maxVolume) {
                continue;
            }
            // A slot already marked loading is only traced, so repeated passes over the same range
            // never start it twice.
            if (slot.loading.get()) {
                if (AppLogger2.isEnabled()) {
                    String sourceName = getSourceName(slot.adLoader);
                    String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.adLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + slot.loadState + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger2.debug(errorTag, logPrefix + desc);
                }
            } else {
                AdChannelListener source = getChannel(slot.adLoader);
                // The channel decides whether this loader may start. Only then is the start
                // counted in the ad pool under the coordinator's slotId, the slot marked loading
                // and a timeout scheduled.
                if (source.canUseLoader(slot.adLoader)) {
                    context.getAdPool().markLoadStart(context.slotId);
                    // This flag is what canShow, findAvailableSlot and this loop read as started.
                    slot.loading.set(true);
                    scheduleTimeout(slot.adLoader);
                    String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.adLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + slot.loadState + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getChannelName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger2.info(logTag, logPrefix + desc);
                } else {
                    String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.adLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + slot.loadState + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getChannelName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger2.debug(logTag, logPrefix + desc);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139112L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Entry point for every reload. The caller that wins the loading compareAndSet schedules
     * doLoad; a caller arriving while a pass is in flight only sets pending. sourceName and
     * targetVolume only shape the log text, and logging is skipped for a null or empty sourceName,
     * which is what onTimeout and replayed requests pass.
     */
    public void requestLoad(String sourceName, int targetVolume) {
        long startTime = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            if (AppLogger2.isEnabled() && !TextUtils.isEmpty(sourceName)) {
                String volumeInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The level appears in the log only when positive, so the -1 used by timeouts and
                // replays is left out.
                if (targetVolume > 0) {
                    volumeInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + targetVolume
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + volumeInfo;
                AppLogger2.info(logTag, logPrefix + desc);
            }
            // Hands the pass to ThreadUtils3 with no delay. loading stays true until doLoad resets
            // it, so requests arriving in between are folded into pending.
            ThreadUtils3.postDelayedOnBackground(() -> doLoad(sourceName, targetVolume), 0);
        } else if (AppLogger2.isEnabled() && !TextUtils.isEmpty(sourceName)) {
            String volumeInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (targetVolume > 0) {
                volumeInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + targetVolume
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + volumeInfo;
            AppLogger2.info(logTag, logPrefix + desc);
            // Several requests during one pass collapse into a single pending flag, so together
            // they cause at most one replay.
            pending.set(true);
        } else {
            pending.set(true);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139112L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * One loading pass: unless the queue is canceled, it computes the next level window and starts
     * it, then releases the loading flag and replays a pending request if this pass started a
     * range. targetVolume is only used in log text.
     */
    private void doLoad(String sourceName, int targetVolume) {
        long startTime = System.currentTimeMillis();
        boolean loaded = false;
        try {
            // A canceled queue only logs here. loaded stays false, so a pending request is not
            // replayed from this pass.
            if (canceled.get()) {
                if (AppLogger2.isEnabled()) {
                    String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (targetVolume > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger2.info(logTag, logPrefix + desc + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // computeRange returns null when no slot is available. In that case nothing starts
                // and loaded stays false.
                int[] range = computeRange();
                if (range != null) {
                    loadRange(range[0], range[1]);
                    String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger2.info(logTag, logPrefix + desc);
                    // Marks that a range was started, which is the condition for replaying pending
                    // below.
                    loaded = true;
                }
            }
        } catch (Throwable e) {
            // Releases the flag before rethrowing, so an exception does not leave requestLoad
            // locked out of every later pass.
            loading.compareAndSet(true, false);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717729139113L) {
                String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + format);
            }
            throw e;
        }
        // Released before pending is checked, so the replayed request posted below can claim the
        // flag again. When no range was loaded, pending stays set until a later pass that does
        // load.
        loading.compareAndSet(true, false);
        // A request that arrived while loading was queued; continue with it now.
        if (loaded && pending.compareAndSet(true, false)) {
            // If canShow found a match in the meantime, the chain of passes ends here; pending has
            // already been cleared.
            if (canceled.get()) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1717729139113L) {
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsed + format);
                }
                return;
            }
            AppLogger2.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Replays the pending request through the main-thread handler as MSG_FAIL with level
            // -1 and no source, which reaches requestLoad(null, -1) unless AppConfig2.loadBlocked
            // is set.
            Message sendMsg = handler.obtainMessage(MSG_FAIL, -1, 0, null);
            sendMsg.sendToTarget();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Records a loader result once per pass. A duplicate unique key is ignored; otherwise the
     * channel is told through onLoadResult, and MSG_LOAD is posted carrying the forced flag, the
     * loader priority and its source id. Called by onAdShown and by the timeout path.
     */
    public void enqueue(AdLoader source, boolean alreadyShow) {
        long startTime = System.currentTimeMillis();
        if (isLoaded(source)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717729139113L) {
                String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + format);
            }
            return;
        }
        // Added before the channel is notified, so any later call for the same loader in this pass
        // returns early.
        loadedKeys.add(source.getUniqueKey());
        AdChannelListener factory = getChannel(source);
        factory.onLoadResult(source, alreadyShow);
        int flag = alreadyShow ? FLAG_FORCED : FLAG_NORMAL;
        // arg2 carries the priority even for normal results; the handler uses it only when arg1 is
        // FLAG_FORCED.
        Message sendMsg = handler.obtainMessage(MSG_LOAD, flag, source.priority, source.getSourceId());
        sendMsg.sendToTarget();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Membership is decided by getUniqueKey, not by object identity, so two loader objects with
     * the same key count as one.
     */
    public boolean isLoaded(AdLoader source) {
        long startTime = System.currentTimeMillis();
        boolean result = loadedKeys.contains(source.getUniqueKey());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
        return result;
    }

    // Reports the canceled flag
    @Override
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean isLoading = canceled.get();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
        return isLoading;
    }

    /**
     * Scans slots in order for the first started loader that has finished successfully. Once an
     * unstarted or unfinished slot has been passed, the scan goes on only while the level stays
     * the same. Returns true when slots is null or empty or the queue is already canceled, and
     * otherwise only on a new match, which also cancels the queue and detaches each coordinator
     * loader that never started. The loader argument only names the source in the logs.
     */
    @Override
    public boolean canShow(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String sourceId = "";
        if (loader != null) {
            sourceId = loader.getSourceId();
        }
        if (shouldLog()) {
            String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger2.debug(errorTag, logPrefix + desc);
        }
        if (slots == null || slots.size() == 0 || canceled.get()) {
            if (shouldLog()) {
                String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger2.debug(errorTag, logPrefix + desc);
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717729139112L) {
                String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + format);
            }
            return true;
        }
        // Once a slot that is not ready has been seen, only its level is checked further
        boolean notReadySeen = false;
        // Holds the previous slot's level, so the level check compares neighbours in list order.
        AdSlotState match = null;
        int prevVolume = 0;
        // Example: levels [1 failed, 1 unstarted, 2 succeeded] give no match, because the
        // unstarted slot sets notReadySeen and level 2 differs from 1. With [1 unstarted, 1
        // succeeded], the second slot is still at level 1 and becomes the match.
        for (AdSlotState state : slots) {
            int volume = state.loadState;
            if (notReadySeen) {
                if (shouldLog()) {
                    String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + prevVolume
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger2.debug(errorTag, logPrefix + desc);
                }
                // After a blocking slot has been seen, the first change of level ends the scan
                // without a match.
                if (prevVolume != volume) {
                    if (shouldLog()) {
                        String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + prevVolume
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger2.debug(errorTag, logPrefix + desc);
                    }
                    break;
                }
            }
            // Only slots that loadRange marked loading can match; their loader's loadFinished and
            // loadSucceed decide the outcome.
            if (state.loading.get()) {
                AdLoader candLoader = state.adLoader;
                // A finished but failed loader does not set notReadySeen, so the scan moves past
                // it as if it were absent.
                if (candLoader.loadFinished) {
                    if (candLoader.loadSucceed) {
                        if (shouldLog()) {
                            String sourceName = getSourceName(state.adLoader);
                            String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + state.adLoader.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + volume + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                                    + StringDecoder.decode(new byte[]{}, new byte[]{});
                            AppLogger2.debug(errorTag, logPrefix + desc);
                        }
                        match = state;
                        break;
                    } else if (shouldLog()) {
                        String sourceName = getSourceName(state.adLoader);
                        String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + state.adLoader.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + volume + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName;
                        AppLogger2.debug(errorTag, logPrefix + desc);
                    }
                } else {
                    if (shouldLog()) {
                        String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + state.adLoader.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + volume + StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger2.debug(errorTag, logPrefix + desc);
                    }
                    // A started loader that has not finished blocks higher levels: from here on,
                    // only slots sharing its level can still match.
                    notReadySeen = true;
                }
            } else {
                if (shouldLog()) {
                    String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + state.adLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + volume + StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger2.debug(errorTag, logPrefix + desc);
                }
                // A slot that never started blocks the scan the same way as an unfinished one.
                notReadySeen = true;
            }
            prevVolume = volume;
        }
        if (match != null) {
            AdLoader matchedLoader = match.adLoader;
            // Setting canceled makes later MSG_LOAD messages go to checkAndFinish and makes later
            // doLoad passes skip loading.
            canceled.set(true);
            String desc = scene + StringDecoder.decode(new byte[]{}, new byte[]{}) + matchedLoader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + matchedLoader.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + matchedLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger2.debug(logTag, logPrefix + desc);
            // Walks the coordinator's loader chain from firstLoader. The next link is read before
            // the current loader is detached, so removing it does not cut the walk short.
            AdLoader cursor = context.firstLoader;
            while (cursor != null) {
                AdLoader current = cursor;
                cursor = cursor.getNextLoader();
                // Only loaders that never started are detached; started ones, including the
                // matched loader, stay in the chain.
                if (!current.hasStarted()) {
                    context.detachLoader(current, true);
                    if (shouldLog()) {
                        String detachedDesc = StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.priority
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger2.debug(errorTag, logPrefix + detachedDesc);
                    }
                }
            }
        }
        boolean result = match != null;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139112L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
        return result;
    }

    /**
     * Returns the first slot in list order that has not started, or has started but not finished;
     * finished slots are passed over. When limit is positive, a finished slot whose level is above
     * limit stops the search and null is returned. For example, levels [1 finished, 2 finished, 3
     * unstarted] with limit 1 stop at level 2. With limit -1 the whole list is searched.
     */
    public AdSlotState findAvailableSlot(int limit) {
        long startTime = System.currentTimeMillis();
        for (AdSlotState state : slots) {
            if (!state.loading.get()) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1717729139112L) {
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsed + format);
                }
                return state;
            }
            AdLoader candidate = state.adLoader;
            // A started slot whose loader is still running is also returned, so the caller's
            // window can begin at a level still in progress.
            if (!candidate.loadFinished) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1717729139112L) {
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsed + format);
                }
                return state;
            }
            // Stop once past the level of the ready ad
            if (limit > 0 && state.loadState > limit) {
                AppLogger2.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
        return null;
    }

    /**
     * Chooses the inclusive level window for the next pass from the ready level and the first
     * available slot, or returns null when there is nothing to start.
     */
    @WorkerThread
    public int[] computeRange() {
        long startTime = System.currentTimeMillis();
        int[] outRange = new int[2];
        // Level of an ad that is already loaded, or -1
        int maxLevel = findReadyIndex();
        // The ready level is passed as the limit, so a finished slot beyond it ends the search.
        AdSlotState slot = findAvailableSlot(maxLevel);
        // Null means no slot was found before the list ended or the limit stopped the search, so
        // this pass starts nothing.
        if (slot == null) {
            if (AppLogger2.isEnabled()) {
                int targetVolume = maxLevel;
                if (targetVolume == -1) {
                    // Used only for the warning: with no ready ad, the last slot's level is
                    // reported. This read requires slots to be non-empty.
                    AdSlotState lastSlot = slots.get(slots.size() - 1);
                    targetVolume = lastSlot.loadState;
                }
                String volumeDesc = maxLevel > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + targetVolume
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger2.warn(logTag, logPrefix + volumeDesc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717729139112L) {
                String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + format);
            }
            return null;
        }
        // An ad is already loaded: load up to its level
        if (maxLevel > 0) {
            // Example: an unused ready ad at level 3 and the first available slot at level 1 give
            // [1, 3], so only levels up to the ready ad are loaded.
            outRange[0] = slot.loadState;
            outRange[1] = maxLevel;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717729139112L) {
                String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + format);
            }
            return outRange;
        }
        // Otherwise load from this level up to the configured number of further levels
        int minLevel = slot.loadState;
        // Reads waterfallDropNum from the cached strategy config; 3 further levels are used when
        // no config is returned.
        AdStrategyConfig2 config = AdPositionCache.loadSourceConfig();
        int dropNum = 3;
        if (config != null) {
            dropNum = config.waterfallDropNum;
        }
        // Example: first available slot at level 2, dropNum 3 and last slot at level 10 give [2,
        // 5]; if the last slot were at level 4, the window would be [2, 4]. A ready level of 0
        // also ends up here, because only a positive ready level takes the branch above.
        int calcLevel = Math.min(slots.get(slots.size() - 1).loadState, minLevel + dropNum);
        if (AppLogger2.isEnabled()) {
            String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.adLoader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.adLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + minLevel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + dropNum
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + minLevel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + calcLevel
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger2.debug(logTag, logPrefix + desc);
        }
        outRange[0] = minLevel;
        outRange[1] = calcLevel;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139112L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
        return outRange;
    }

    /**
     * Returns the level of the first slot, in list order, whose loader finished successfully and
     * has not been used, or NO_INDEX when there is none.
     */
    private int findReadyIndex() {
        long startTime = System.currentTimeMillis();
        for (AdSlotState slot : slots) {
            AdLoader adLoader = slot.adLoader;
            if (adLoader.loadFinished && adLoader.loadSucceed) {
                // A used loader does not count, so the search continues to the next successful
                // unused one.
                if (adLoader.isUsed()) {
                    continue;
                }
                String desc = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.adLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + slot.loadState + StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger2.debug(logTag, logPrefix + desc);
                int targetVolume = slot.loadState;
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1717729139113L) {
                    String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsed + format);
                }
                return targetVolume;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
        return NO_INDEX;
    }

    /**
     * Builds status text for logs from the loader state: one piece when it has been used, then one
     * piece for finished with success, finished with an error, finished otherwise, started, or not
     * started.
     */
    @Override
    public String getSourceName(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (adLoader.isUsed()) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (adLoader.loadFinished) {
            if (adLoader.loadSucceed) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adLoader.hasError()) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (adLoader.hasStarted()) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
        return result;
    }

    /**
     * Resolves the loader's channel listener from channelFactory. loadRange asks it whether to
     * start a loader, and enqueue reports results to it.
     */
    public AdChannelListener getChannel(AdLoader source) {
        long startTime = System.currentTimeMillis();
        AdChannelListener result = channelFactory.getSource(source);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139112L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
        return result;
    }


    /**
     * Sets canceled without looking for a match, so loading stops and later MSG_LOAD results go to
     * checkAndFinish.
     */
    @Override
    public void onAdDismissed() {
        long startTime = System.currentTimeMillis();
        canceled.set(true);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139112L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Only records key as scene, which appears in the log line written when canShow finds a match.
     */
    @Override
    public void onAdFailed(String key) {
        long startTime = System.currentTimeMillis();
        scene = key;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139112L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * A shown ad is recorded as a result. force becomes the forced flag on MSG_LOAD, so the loader
     * priority is forwarded as the reload level.
     */
    @Override
    public void onAdShown(AdLoader loader, boolean force) {
        long startTime = System.currentTimeMillis();
        enqueue(loader, force);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Drops this loader's pending timeout and then reruns canShow; force is not read here.
     */
    @Override
    public void onAdClicked(AdLoader loader, boolean force) {
        long startTime = System.currentTimeMillis();
        cancelTimeout(loader);
        canShow(loader);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Assigns the three logging fields together: tag becomes logTag, error becomes logPrefix and
     * info becomes errorTag.
     */
    @Override
    public void onAdEvent(String tag, String error, String info) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = error;
        this.errorTag = info;
        this.logTag = tag;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139112L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Requests a pass with no source name and level -1, so requestLoad writes no log line and
     * either schedules doLoad or sets pending.
     */
    @Override
    public void onTimeout() {
        long startTime = System.currentTimeMillis();
        requestLoad(null, NO_INDEX);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139112L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Only writes a section log; neither loader nor loadedSize changes any state here.
     */
    @Override
    public void onLoadSuccess(AdLoader loader, int loadedSize) {
        long startTime = System.currentTimeMillis();
        boolean isAlreadyExposure = loader.loadFinished;
        AppLogger2.warnSection(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729139113L) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + format);
        }
    }

    /**
     * Orders two loaders. Different priorities compare directly, returning true when loader1's
     * priority is higher. Equal priorities fall back to position in slots, returning true when
     * loader1 comes later. Positions are 1-based and stay 0 when a loader is not found, so loader1
     * at position 4 and loader2 at 2 give true, while a loader1 missing from slots gives false.
     */
    @Override
    public boolean isSameLoader(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        if (loader1.priority == loader2.priority) {
            int position1 = 0;
            int position2 = 0;
            int seek = 0;
            for (AdSlotState slot : slots) {
                seek++;
                AdLoader slotLoader = slot.adLoader;
                if (slotLoader == loader1) {
                    position1 = seek;
                } else if (slotLoader == loader2) {
                    position2 = seek;
                }
                if (position1 > 0 && position2 > 0) {
                    break;
                }
            }
            boolean result = position1 > position2;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717729139113L) {
                String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + format);
            }
            return result;
        } else {
            boolean result = loader1.priority > loader2.priority;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717729139113L) {
                String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + format);
            }
            return result;
        }
    }
}
