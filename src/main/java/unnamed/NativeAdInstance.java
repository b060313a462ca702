/*
 * Routes Consumer2's setBidPrices to setPriceInfo: the first price becomes the floor price and the
 * second becomes the price.
 */
package unnamed;

/** The own source's full-screen ad once loaded (AdLoadProvider.loadSplash), shown on the meteor ad page. */
public interface NativeAdInstance extends Consumer2<AdShowListener> {
    void setPriceInfo(double floorPrice, double price);

    void setAdListener(ModuleHandle moduleHandle);

    @Override
    default void setBidPrices(double firstPrice, double secondPrice) {
        setPriceInfo(firstPrice, secondPrice);
    }
}
