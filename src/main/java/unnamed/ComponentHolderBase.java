/*
 * Gives view controllers null-safe access to parts of an AdProvider: the version name, the
 * secondary config, the ad listener and the tracker. Each getter checks the holder and the part it
 * needs. When either is null it returns a fallback: an empty string, a default-built config, a
 * listener whose callbacks do nothing, or a new AdStats. Fallbacks are made fresh on every call
 * and never stored, so changes made to one are not seen by later calls. Every method also times
 * itself and prints the elapsed milliseconds with a decoded suffix, but only when they exceed a
 * fixed large threshold.
 */
package unnamed;

import android.os.Bundle;

public abstract class ComponentHolderBase implements ViewController {
    /**
     * Public and may be null; every getter below tolerates a null holder by returning a fallback.
     */
    public AdProvider holder;

    /**
     * Stores the argument as given, null included.
     */
    public ComponentHolderBase(AdProvider adProvider) {
        this.holder = adProvider;
    }

    public String getVersionName() {
        // Start of the timing that wraps this getter; the same pattern repeats in every method and
        // callback below and never changes what is returned.
        long startTime = System.currentTimeMillis();
        // Example: a holder whose getSecondaryConfig() returns null makes this method return ""
        // without calling getName.
        if (this.holder == null || this.holder.getSecondaryConfig() == null) {
            long endTime = System.currentTimeMillis();
            // Prints only when the elapsed milliseconds exceed this constant; either way the
            // result below is returned unchanged.
            if ((endTime - startTime) > 1717729139531L) {
                System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The secondary config's name is returned as it comes.
        String version = this.holder.getSecondaryConfig().getName();
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime) > 1717729139531L) {
            System.out.println(((endTime2 - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    public AdConfigItem getConfig() {
        long startTime = System.currentTimeMillis();
        if (this.holder == null || this.holder.getSecondaryConfig() == null) {
            // A fresh default from DefaultConfigBuilder, so callers get a config object even when
            // the provider has none.
            AdConfigItem item = new AdConfigItem.DefaultConfigBuilder().build();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717729139531L) {
                System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return item;
        }
        // Handed back directly from the provider's getter, with no wrapping here.
        AdConfigItem config = this.holder.getSecondaryConfig();
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime) > 1717729139531L) {
            System.out.println(((endTime2 - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    public AdCallback5 createAdListener() {
        long startTime = System.currentTimeMillis();
        // Falls back when there is no provider or it has no listener, so callers can fire events
        // without their own null checks.
        if (this.holder == null || this.holder.getAdListener() == null) {
            // Each callback below only takes two timestamps back to back and prints if their gap
            // exceeds the threshold; none forwards or records the event.
            AdCallback5 callback = new AdCallback5() { 
                @Override // unnamed.AdCallback5
                public void onAdLoaded() {long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139531L) {
                        System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override // unnamed.AdCallback5

                public void onAdFailed(int errorCode, String errorMessage) {long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139531L) {
                        System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override // unnamed.AdCallback5

                public void onAdDisplayed() {long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139531L) {
                        System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override // unnamed.AdCallback5

                public void onVideoReward(boolean result, Bundle params) {long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139531L) {
                        System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override // unnamed.AdCallback5

                public void onAdError(int arg1, String arg2) {long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139531L) {
                        System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override // unnamed.AdCallback5

                public void onAdEvent(int code, Bundle params) {long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139531L) {
                        System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override // unnamed.AdCallback5

                public void onAdClicked() {long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139531L) {
                        System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


                @Override // unnamed.AdCallback5

                public void onAdClosed() {long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139531L) {
                        System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override // unnamed.AdCallback5

                public void onVideoComplete() {long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139531L) {
                        System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override // unnamed.AdCallback5

                public void onVideoStart() {long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139531L) {
                        System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717729139531L) {
                System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callback;
        }
        // The provider's own listener is returned, so events fired on it reach the provider's
        // handler.
        AdCallback5 listener = this.holder.getAdListener();
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime) > 1717729139531L) {
            System.out.println(((endTime2 - startTime)) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    public AdStats getSettings() {
        long startTime = System.currentTimeMillis();
        if (this.holder == null || this.holder.getTracker() == null) {
            // A new AdStats on every call that is not attached to the holder, so anything recorded
            // on it is not kept.
            AdStats icl1 = new AdStats();
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717729139531L) {
                System.out.println(((endTime - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return icl1;
        }
        // The provider's tracker is returned, so stats recorded through it stay with the provider.
        AdStats icl12 = this.holder.getTracker();
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime) > 1717729139531L) {
            System.out.println(((endTime2 - startTime)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icl12;
    }


}
