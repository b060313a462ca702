/*
 * Builds a protobuf ad config response, sends it through bytes and back as the network would
 * deliver it, and maps it to a PositionConfigBean. The test checks the mapped fields, then saves
 * the bean to the per-position cache, loads it again and checks that the strategy id survived.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdConfigMapperTest {

    /** A position's protobuf config becomes its bean (waterfall and bid items) and is kept per position in MMKV. */
    @Test
    public void protobufConfigBecomesCachedPositionBean() throws Exception {
        // One waterfall entry and one bid entry are enough to check that each list maps to its own
        // place in the bean. The bid entry sets no out-sort and no ad type.
        AdConfigProto.AdConfigResp resp = AdConfigProto.AdConfigResp.newBuilder()
                .setAdPositionType(3)
                .setStgId("stg-1")
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("code-a").setAdPlatform("P1").setEcpm(12.5).setOutSort(2).setAdType(1))
                .addBidConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("code-b").setAdPlatform("P2").setEcpm(30))
                .build();
        // the server's bytes, as the config request receives them
        AdConfigProto.AdConfigResp received = AdConfigProto.AdConfigResp.parseFrom(resp.toByteArray());

        // Mapping runs on the parsed copy, so fields that only survive in the builder and not on
        // the wire would show up as failures.
        PositionConfigBean bean = AdConfigMapper.toPositionConfigBean(received);

        assertEquals(3, bean.getAdPositionType());
        // No fill target is set in the response, yet the bean reports 1.
        assertEquals(1, bean.getFillAdTargetNum());
        PositionConfigBean.PositionConfigItem item = bean.getAdConfig().get(0);
        assertEquals("code-a", item.getAdId());
        // Checked with a delta of 0.0, so equality must be exact. That holds because 12.5 is
        // exactly representable as a double.
        assertEquals(12.5, item.getEcpmPrice(), 0.0);
        // The proto's outSort of 2 comes out as the item's priority.
        assertEquals(2, item.getPriorityS());
        assertEquals("P2", bean.getBidConfigs().get(0).getAdPlatform());

        AdPositionCache.savePositionConfig("pos-1", bean);
        // The round trip goes through the store under the key pos-1. In tests, that store is the
        // in-memory MMKV shadow.
        PositionConfigBean cached = AdPositionCache.loadPositionConfig("pos-1");
        assertNotNull(cached);
        // The strategy id is checked only on the loaded copy, so the test shows that it is both
        // mapped and cached.
        assertEquals("stg-1", cached.getStgId());
    }
}
