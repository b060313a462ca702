package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolItemHolder {
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdPoolItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long _invokeStart = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem _result = this.item;
        long _elapsed = System.currentTimeMillis() - _invokeStart;
        if (_elapsed > 1717729139182L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }
}
