package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Abstract advertisement chain, implementing core loading and scheduling logic
 */
public abstract class AbstractAdChain2 extends BaseAdCoordinator {

    public static final String logTag2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    // Ad data list
    public List<AdSourceItem> ads;

    // Ad request key
    public String requestKey;

    // Ad request sender
    public AdRequestSender requestSender;

    // Ad status listener
    public final AdLoaderListener chainState;

    /**
     * Constructor
     * @param loaderManager Ad loader manager
     * @param positionConfig Position configuration
     */
    public AbstractAdChain2(SessionConfig loaderManager, PositionConfigBean positionConfig) {
        super(loaderManager);
        this.requesting = true;
        this.chainState = new AdLoadQueue(this);

    }

    /**
     * Apply loaded ad data
     * @param list Ad data list
     */
    private void applyAdList(List list) {
        long elapsedTime;
        long startTime = System.currentTimeMillis();ads = list;

        // Notify the ad chain that data has been loaded
        chainState.onAdListLoaded(list);

        // Update ad chain state
        updateState();

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares two loaders through the chain state
     * @param newAd New advertisement
     * @param oldAd Old advertisement
     * @return the chain state's result for the two loaders
     */
    @Override
    public boolean isHigherPrice(AdLoader newAd, AdLoader oldAd) {
        long elapsedTime;
        long startTime = System.currentTimeMillis();

        // Delegate the comparison to the chain state
        boolean result = chainState.isSameLoader(oldAd, newAd);

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Hook run before a cached ad is used; does nothing here
     */
    public void reportElapsed() {
        long elapsedTime;
        long startTime = System.currentTimeMillis();

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing here
     * @param needResetState Whether to reset state
     */
    @Override
    public void clearChain(boolean needResetState) {
        long elapsedTime;
        long startTime = System.currentTimeMillis();

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Check if logging is enabled
     * @return true if logging is enabled, otherwise false
     */
    public boolean isEnabled() {
        long elapsedTime;
        long startTime = System.currentTimeMillis();

        // Ask the logger whether it is enabled
        boolean result = AppLogger2.isEnabled();

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Start advertisement request
     */
    public void startRequest() {
        long elapsedTime;
        long startTime = System.currentTimeMillis();
        // Notify the ad chain that loading has started
        chainState.onLoadStart();

        // Notify the ad chain that an attempt to load the ad has been made
        chainState.onAdEvent(logPrefix, logTag, getLogTag());

        // Pass the log tags to the request sender
       this.requestSender.saveValue(getLogTag(),logTag);

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When true, refresh stops right after starting the request
     * @return always false here
     */
    public boolean isFinished2() {
        long elapsedTime;
        long startTime = System.currentTimeMillis();

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Load the specified ad data loader
     * @param loader The ad data loader to load
     */
    @Override
    public void loadLoader(AdLoader loader) {
        long elapsedTime;
        long startTime = System.currentTimeMillis();
        // Notify the ad chain that the loader is being loaded
        chainState.onAdClicked(loader, true);

        // Call parent class's loadLoader method
        super.loadLoader(loader);

        // Notify the ad chain that the loader has been loaded
        chainState.onAdShown(loader, true);

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reset the ad chain state
     */
    @Override
    public void resetState() {
        long elapsedTime;
        long startTime = System.currentTimeMillis();
        // Reset the ad chain state
        chainState.onAdDismissed();

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Check if the preceding ad chain is ready
     * @param loader The ad data loader to check
     * @return true if the preceding ad chain is ready, otherwise false
     */
    @Override
    public boolean isPrecedingReady(AdLoader loader) {
        long elapsedTime;
        long startTime = System.currentTimeMillis();

        // Delegate to the chain state
        boolean result = chainState.canShow(loader);

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Request ads
     */
    @Override
    public void refresh() {
        long elapsedTime;
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(logPrefix,
                logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        startRequest();
        if (isFinished2()) {

            // Calculate elapsed time
            elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139083L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Use the cached ad instead of a new request
        if (hasCachedAd()) {
            AppLogger2.warn(logPrefix,
                    requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportElapsed();
            reset();

            // Calculate elapsed time
            elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139083L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Request ads
        requestSender.loadItems(this::applyAdList);

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Check if the ad request result is empty
     * @return true if the ad request result is empty, otherwise false
     */
    @Override
    public boolean isEmpty() {
        long elapsedTime;
        long startTime = System.currentTimeMillis();

        // Empty when the parent says so or no ad data is present
        boolean result = super.isEmpty() || ads == null || ads.size() == 0;

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Update the ad chain state
     */
    public void updateState() {
        long elapsedTime;
        long startTime = System.currentTimeMillis();
        // If the ad chain is released, return directly
        if (released) {

            // Calculate elapsed time
            elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139083L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Clear the ad loader queue
        loaderQueue.clear();

        // Check if the result is empty
        if (isEmpty()) {
            AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reset();

            // Calculate elapsed time
            elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717729139083L){
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Append the request key to the trace
        trace.append(requestKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        chainState.onTimeout();

        // Set the start ad
        state.firstLoader = firstLoader;

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compare the number of ads with the threshold and log the outcome
     * @param loader The ad loader being evaluated
     */
    @Override
    public void evaluateThreshold(AdLoader loader) {
        long elapsedTime;
        long startTime = System.currentTimeMillis();
        if (bidConfig.getCount() < adType && isChainValid()) {
            AppLogger2.infoSection(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            chainState.onLoadSuccess(loader, bidConfig.getCount());
        } else if (isChainValid() && adType > 1 && bidConfig.getCount() >= adType) {
            AppLogger2.infoSection(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && adType <= 1) {
            AppLogger2.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoader(AdLoader firstLoader) {
        long elapsedTime;
        long startTime = System.currentTimeMillis();
        chainState.onAdClicked(firstLoader, false);
        super.startLoader(firstLoader);
        chainState.onAdShown(firstLoader, false);

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start loading the ad chain
     */
    @Override
    public void startLoad() {
        long elapsedTime;
        long startTime = System.currentTimeMillis();
        if (isEnabled()) {
            AppLogger2.debug(getLogTag(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Traverse the ad chain
            for (AdLoader loader = firstLoader; loader != null; loader = loader.getNext()) {
               String source = chainState.getSourceName(loader);
                AppLogger2.debug(getLogTag(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            }
            if (bestLoader != null) {
                AppLogger2.info(getLogTag(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger2.debug(getLogTag(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.startLoad();

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return true when the chain state is loading and the threshold is above one
     */
    @Override
    public boolean hasCountChanged() {
        long elapsedTime;
        long startTime = System.currentTimeMillis();

        boolean result = chainState.isLoading() && adType > 1;

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Check if the ad loader is valid
     * @param loader The ad loader to check
     * @return true if the ad loader is valid, otherwise false
     */
    @Override
    public boolean isLoaderValid(AdLoader loader) {
        long elapsedTime;
        long startTime = System.currentTimeMillis();

        boolean result = super.isLoaderValid(loader) || loader.isCached();

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Check whether a cached ad can be used
     * @return true to skip the new request, otherwise false
     */
    public abstract boolean hasCachedAd();

    /**
     * Check if the ad chain can load
     * @return true if the ad chain can load, otherwise false
     */
    public abstract boolean canLoad();

    /**
     * Get the log tag
     * @return The log tag
     */
    public String getLogTag() {
        long elapsedTime;
        long startTime = System.currentTimeMillis();

        String tag= logTag2;

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Does nothing here
     */
    @Override
    public void scheduleDelayedLoad() {
        long elapsedTime;
        long startTime = System.currentTimeMillis();

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Release resources
     */
    @Override
    public void release() {
        long elapsedTime;
        long startTime = System.currentTimeMillis();
        // Call the release method of the parent class
        super.release();

        // Release resources in AdLoadQueue
        chainState.destroy();

        // Clear ad data list
        ads = null;

        // Calculate elapsed time
        elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139083L){
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
