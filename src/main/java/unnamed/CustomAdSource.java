/*
 * Ad source that only carries a type string given at construction. Its init does no setup, and it
 * reports every ad type as neither cacheable nor a video ad, so callers that branch on these
 * answers always take the non-cached, non-video path for this source.
 */
package unnamed;

import android.content.Context;

/**
 *@description: 自定义广告源
 */
public class CustomAdSource extends AdRequest2 {

    private String sourceType;

    /**
     * The type string is stored exactly as passed, null included, and getSourceType returns it
     * unchanged.
     */
    public CustomAdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * No setup work runs here; both the context and the adConfig are ignored.
     */
    @Override
    public void init(Context context, AdConfig adConfig) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns false for any adType value, including unknown ones.
     */
    @Override
    public boolean canCache(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Returns false whatever adType is passed.
     */
    @Override
    public boolean isVideoAd(int adType) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public String getSourceType() {
        long startTime = System.currentTimeMillis();
        String result = sourceType;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
