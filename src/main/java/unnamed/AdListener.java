/*
 * Extends AdListener2 with start, end and data event callbacks, each receiving an error object.
 */
package unnamed;

public interface AdListener extends AdListener2 {

    void onEventStart(AdError2 error);

    void onEventEnd(AdError2 error);

    void onEventData(AdError3 error);

}
