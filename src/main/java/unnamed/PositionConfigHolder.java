/*
 * Holds a PositionConfigBean together with a public presetCacheEnabled flag. Every read copies the
 * flag onto the bean, so the bean reflects the flag's value at read time rather than when it was
 * set.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {
    private PositionConfigBean positionConfig;
    /**
     * The flag is public and unsynchronized, and a change reaches the bean only on the next
     * getPositionConfig call.
     */
    public boolean presetCacheEnabled;

    public PositionConfigHolder() {
    }

    /**
     * Returns null when no config has been set, in which case the flag copy is skipped.
     */
    @Nullable
    public PositionConfigBean getPositionConfig() {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = this.positionConfig;
        if (config != null) {
            config.setUsePresetCache(presetCacheEnabled);
        }

        PositionConfigBean result = this.positionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729138941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Storing the bean does not apply presetCacheEnabled; the flag is pushed only when the bean is
     * next read.
     */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729138941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
