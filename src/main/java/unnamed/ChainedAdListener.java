package unnamed;

import java.util.List;

/**
 * Forwards every callback to the primary delegate and then to each listener in the list.
 */
public class ChainedAdListener implements AdListener {
    private AdListener2 delegate;
    private final List<AdListener2> delegates;

    public ChainedAdListener(List<AdListener2> list) {
        this((AdListener2) null, list);
    }

    public ChainedAdListener(AdListener2 adListener2, List<AdListener2> list) {
        this.delegate = adListener2;
        this.delegates = list;
    }

    public void setDelegate(AdListener2 adListener2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate = adListener2;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717729139073L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onEventStart(AdError2 adError2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null) {
            if (adListener2 instanceof AdListener) {
                ((AdListener) adListener2).onEventStart(adError2);
            }
            AdListener2 adListener22 = this.delegate;
            if (adListener22 != null) {
                adListener22.onAdShowFailed();
            }
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    if (next instanceof AdListener) {
                        ((AdListener) next).onEventStart(adError2);
                    }
                    next.onAdShowFailed();
                }
            }
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717729139073L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onEventEnd(AdError2 adError2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null && (adListener2 instanceof AdListener)) {
            ((AdListener) adListener2).onEventEnd(adError2);
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null && (next instanceof AdListener)) {
                    ((AdListener) next).onEventEnd(adError2);
                }
            }
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717729139073L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdShowFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdError2 adError2 = new AdError2();
        adError2.setCode(-500);
        adError2.setMessage("");
        onEventStart(adError2);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717729139073L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdShowed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdShowed();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onAdShowed();
                }
            }
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717729139073L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdClosing() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdClosing();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onAdClosing();
                }
            }
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717729139073L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onEventData(AdError3 adError3) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null && (adListener2 instanceof AdListener)) {
            ((AdListener) adListener2).onEventData(adError3);
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null && (next instanceof AdListener)) {
                    ((AdListener) next).onEventData(adError3);
                }
            }
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717729139073L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onVideoStart() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onVideoStart();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onVideoStart();
                }
            }
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717729139073L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onVideoComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onVideoComplete();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onVideoComplete();
                }
            }
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717729139073L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdRewarded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdRewarded();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onAdRewarded();
                }
            }
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717729139073L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdClicked() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdClicked();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onAdClicked();
                }
            }
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717729139073L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdClosed();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onAdClosed();
                }
            }
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717729139073L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdFailed(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdFailed(str);
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onAdFailed(str);
                }
            }
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717729139073L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdLoaded();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onAdLoaded();
                }
            }
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717729139073L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onSkippedVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onSkippedVideo();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onSkippedVideo();
                }
            }
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1717729139073L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
