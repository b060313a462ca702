/*
 * Reacts to ad lifecycle callbacks by changing flags on a shared AbstractAdChain and then
 * restarting loading through it. Each callback that restarts work calls scheduleStart when
 * adState.verbose is set and loadAd otherwise. onAdClose and isExpired reuse onAdShow for the
 * restart step, and getRetryTask returns a Runnable that runs the private loadAd later. Every
 * method times itself and prints the elapsed milliseconds only past a fixed limit.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask implements AdCallback4 {

    /**
     * Shared chain state; every callback reads and writes its fields directly, so this task keeps
     * no state of its own.
     */
    private final AbstractAdChain adState;

    public AdLoadTask(AbstractAdChain adState) {
        this.adState = adState;
    }

    @Override
    public void onAdShow() {
        long methodStartTime = System.currentTimeMillis();
        // Clears loadStarted before restarting, so the new load begins from a not-started state.
        adState.loadStarted = false;
        if (adState.verbose) {
            adState.scheduleStart();
        } else {
            adState.loadAd();
        }
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1717729139109L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClick() {
        long methodStartTime = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1717729139109L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoadFail() {
        long methodStartTime = System.currentTimeMillis();
        // isRunning is set before scheduleStart, so a second failure skips this block while it
        // stays true; a ready chain is never restarted here.
        if (!adState.isRunning && !adState.isChainReady2()) {
            adState.isRunning = true;
            AppLogger2.debug(adState.logPrefix, adState.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adState.scheduleStart();
        }
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1717729139109L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getRetryTask() {
        long methodStartTime = System.currentTimeMillis();
        // Nothing loads yet; the work happens only when the caller runs the returned task.
        Runnable task = () -> loadAd();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1717729139109L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    private void loadAd() {
        long methodStartTime = System.currentTimeMillis();
        adState.autoRefresh = true;
        AppLogger2.logInfo(
                adState.logPrefix,
                adState.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adState.expireTime,
                adState.paused
        );

        if (adState.verbose) {
            AdLoader bestLoader = adState.findBestLoader();
            // loadStarted records whether any loader was found, but scheduleStart runs either way.
            adState.loadStarted = bestLoader != null;
            adState.scheduleStart();
        } else {
            // loadStarted is taken from hasAvailableLoader before loadAd runs.
            adState.loadStarted = adState.hasAvailableLoader();
            adState.loadAd();
        }

        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1717729139109L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClose() {
        long methodStartTime = System.currentTimeMillis();
        // The chain is cleared first, so onAdShow restarts loading on an emptied chain.
        adState.clearChain(true);
        onAdShow();
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1717729139109L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isExpired() {
        long methodStartTime = System.currentTimeMillis();
        // With a parent chain the refresh goes to the parent; without one, finished2 and
        // forceRefresh are set on this chain instead.
        if (adState.parentChain != null) {
            adState.parentChain.refresh();
        } else {
            adState.finished2 = true;
            adState.forceRefresh = true;
        }

        // An empty chain restarts loading through onAdShow and reports false; a non-empty one
        // returns true without restarting.
        if (adState.isEmpty()) {
            onAdShow();
            long methodDuration = System.currentTimeMillis() - methodStartTime;
            if (methodDuration > 1717729139109L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1717729139109L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
