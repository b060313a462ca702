/*
 * Immutable wrapper around one high-eCPM position config item, fixed at construction and handed
 * back unchanged by getItem.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;

public class BottomAdPoolItemHolder {
    private final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item;

    public BottomAdPoolItemHolder(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        this.item = item;
    }

    /**
     * Returns the same reference given to the constructor, which may be null because the
     * constructor does no check; the timing lines do not affect the result.
     */
    public HighEcpmPositionConfigBean.HighEcpmPositionConfigItem getItem() {
        long _invokeStart = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem _result = this.item;
        long _elapsed = System.currentTimeMillis() - _invokeStart;
        if (_elapsed > 1717729139182L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }
}
