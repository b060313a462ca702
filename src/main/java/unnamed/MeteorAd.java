/*
 * Maps the generic ad interface onto AdBase's stored state. getEcpm reads the stored price,
 * getExtraInfo returns AdBase's JSON, and setBidPrices stores its first price as the floor and its
 * second as the price.
 */
package unnamed;

import org.json.JSONObject;

/**
 * An own-source ("meteor") ad that AdServiceImpl loads through AdBase: its price is the bid price the
 * server answered, its extra info AdBase's JSON, and its listener an event tracker.
 */
public abstract class MeteorAd<A extends Consumer2<?>> extends AdBase<EventTracker3, A>
        implements Consumer2<EventTracker3> {

    @Override
    public double getEcpm() {
        return getPrice();
    }

    @Override
    public JSONObject getExtraInfo() {
        return toJson();
    }

    @Override
    public void setBidPrices(double firstPrice, double secondPrice) {
        // The argument order matters: setBidPrices(1.5, 2.0) makes getEcpm return 2.0.
        setFloorPrice(firstPrice);
        setPrice(secondPrice);
    }
}
