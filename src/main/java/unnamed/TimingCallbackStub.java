/*
 * Gives each of its six LoginStateCallback overrides the same body. Each one reads the clock twice
 * in a row and prints the difference only if it is above a fixed constant. The printed line also
 * carries a string from StringDecoder.decode. No override reads its argument, keeps state or calls
 * another.
 */
package unnamed;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

public class TimingCallbackStub implements LoginStateCallback {
    @Override
    public void onLoginSuccess(GameAccountLoginResponse response) {
        long startTime = System.currentTimeMillis();

        long endTime2 = System.currentTimeMillis();
        long cost2 = endTime2 - startTime;
        // cost2 counts the milliseconds between two clock reads with nothing between them, so it
        // is usually 0, and the print depends only on that comparison.
        if (cost2 > 1717729139704L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoginFailed(String s) {
        // The failure string s is never read, so every login failure looks the same here.
        long startTime = System.currentTimeMillis();

        long endTime2 = System.currentTimeMillis();
        long cost2 = endTime2 - startTime;
        if (cost2 > 1717729139704L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLogout() {
        long startTime = System.currentTimeMillis();

        long endTime2 = System.currentTimeMillis();
        long cost2 = endTime2 - startTime;
        if (cost2 > 1717729139704L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDismissed() {
        long startTime = System.currentTimeMillis();

        long endTime2 = System.currentTimeMillis();
        long cost2 = endTime2 - startTime;
        if (cost2 > 1717729139704L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onGoLogin() {
        long startTime = System.currentTimeMillis();

        long endTime2 = System.currentTimeMillis();
        long cost2 = endTime2 - startTime;
        if (cost2 > 1717729139704L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoginComplete() {
        // As with the other overrides, the only effect a caller could see is the possible console
        // line.
        long startTime = System.currentTimeMillis();

        long endTime2 = System.currentTimeMillis();
        long cost2 = endTime2 - startTime;
        if (cost2 > 1717729139704L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
