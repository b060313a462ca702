/*
 * Describes a loaded splash ad of the own source, which takes bid prices, binds to a module
 * handle, builds its view inside a container and follows pause, resume and destroy.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The own source's splash ad once loaded (AdLoadProvider.loadFullScreen): a view shown in the host's container. */
public interface DramaItem extends Consumer2<SplashInteractionListener> {
    void setDimensions(double floorPrice, double price);

    void bindAdRequest(ModuleHandle moduleHandle);

    void destroy();

    View createView(Context context, ViewGroup container);

    void pause();

    void resume();

    /**
     * Bid prices from Consumer2 go straight to setDimensions: the first becomes the floor price
     * and the second the price.
     */
    @Override
    default void setBidPrices(double firstPrice, double secondPrice) {
        setDimensions(firstPrice, secondPrice);
    }
}
