/*
 * Checks that a holder made from a preset position config with the preset-cache flag off gives out
 * a config whose isUsePresetCache is false.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PositionConfigHolderTest {

    /** A holder made without the preset cache hands its config out unmarked. */
    @Test
    public void configOfAHolderWithoutPresetCacheIsNotMarkedPreset() {
        AdConfigData.AdPositionConfig preset = new AdConfigData.AdPositionConfig();
        preset.positionConfig = new PositionConfigBean();

        // The false argument is the flag under test; the config it wraps is a bare
        // PositionConfigBean.
        PositionConfigHolder holder = preset.toHolder(false);

        assertFalse(holder.getPositionConfig().isUsePresetCache());
    }
}
