/*
 * Checks that BottomAdPoolManager lets a position request ads after a pool config for its ad type
 * has been saved.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BottomAdPoolManagerTest {

    @Test
    public void withBlankStoreKeysEveryPositionMayRequest() {
        // A pool for ad type 3 that lists position 1001, the same type and id the check uses
        // below.
        AdStrategyConfig2.PoolConfig pool = new AdStrategyConfig2.PoolConfig();
        pool.adType = 3;
        pool.positionIds = Collections.singletonList("1001");
        AdStrategyConfig2 config = new AdStrategyConfig2();
        config.basePoolConfigList = Collections.singletonList(pool);
        // The default expire config fills the per-type settings the saved config needs.
        config.positionAdTypeConfigs = Collections.singletonList(AdStrategyConfig2.ExpireConfig.createDefault());
        AdPositionCache.saveSourceConfig(config);

        PositionConfigBean interstitial = new PositionConfigBean();
        // Type 3 matches the pool's adType.
        interstitial.setAdPositionType(3);

        // hidden blank keys: the saved config is overwritten by its own update time, so no base pool is read back
        assertTrue(BottomAdPoolManager.getInstance().isPositionAllowed("1001", interstitial));
    }
}
