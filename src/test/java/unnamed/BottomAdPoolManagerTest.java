package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BottomAdPoolManagerTest {

    @Test
    public void positionsTheBasePoolListsForTheirTypeMayNotRequest() {
        AdStrategyConfig2.PoolConfig pool = new AdStrategyConfig2.PoolConfig();
        pool.adType = 3;
        pool.positionIds = Collections.singletonList("1001");
        AdStrategyConfig2 config = new AdStrategyConfig2();
        config.basePoolConfigList = Collections.singletonList(pool);
        AdPositionCache.saveSourceConfig(config);

        PositionConfigBean interstitial = new PositionConfigBean();
        interstitial.setAdPositionType(3);
        PositionConfigBean feed = new PositionConfigBean();
        feed.setAdPositionType(4);

        BottomAdPoolManager manager = BottomAdPoolManager.getInstance();
        assertFalse(manager.isPositionAllowed("1001", interstitial));
        assertTrue(manager.isPositionAllowed("1002", interstitial));
        assertTrue(manager.isPositionAllowed("1001", feed));
    }
}
