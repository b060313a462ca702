/*
 * Builds one shared chain of handlers at class load, RootChainLink, then JsonFieldValidator,
 * LimitChainLink and DeepLinkHandler, and isAllowed passes a context and key to its head,
 * returning that handler's boolean and printing the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class FallbackDispatcher {
    private static ChainedAdHandler chain = new RootChainLink();

    static {
        ChainedAdHandler limitChain = new JsonFieldValidator();
        // Each setNext links the handler created just before, so the link order here is the order
        // of the chain.
        chain.setNext(limitChain);
        ChainedAdHandler chain2 = new LimitChainLink();
        limitChain.setNext(chain2);
        ChainedAdHandler chain3 = new DeepLinkHandler();
        chain2.setNext(chain3);
    }

    public static boolean isAllowed(Context context, String key) {
        long lStartTime = System.currentTimeMillis();
        boolean isAllowed = chain.handle(context, key);

        long lConsume = System.currentTimeMillis() - lStartTime;
        if(lConsume > 1717729139187L){

            System.out.println(lConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAllowed;
    }

}
