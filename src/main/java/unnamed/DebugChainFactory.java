/*
 * Takes DebugChain.getInstance for the context, calls clearModels on it, and returns the
 * DebugChain that clearModels yields, so callers get it with its models cleared.
 */
package unnamed;

import android.content.Context;

public class DebugChainFactory {

    /**
     * 构建DebugChain实例
     *
     * @param context 上下文
     * @return DebugChain实例
     */
    public static DebugChain getAdManager(Context context) {
        long startTime = System.currentTimeMillis();
        DebugChain debugchain = DebugChain.getInstance(context).clearModels();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729140289L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugchain;
    }
}
