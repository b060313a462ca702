/*
 * Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), which no registry serves: an express
 * (SDK-drawn) ad view. render() reports the render success and, once the view is attached, its
 * exposure; a click on it reports a click.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding {
    private final LiteAbstractAD data;
    private final NativeExpressAD.NativeExpressADListener listener;

    public NativeExpressADView(Context context, LiteAbstractAD data, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.data = data;
        this.listener = listener;
        setMinimumWidth(size.getWidth());
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public AdData getBoundData() {
        return data;
    }

    public Map<String, Object> getExtraInfo() {
        return data.getExtraInfo();
    }

    /**
     * Reports success at once, inside this call and without drawing anything, whereas the SDK
     * renders first and answers later.
     */
    public void render() {
        listener.onRenderSuccess(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    public void destroy() {
        removeAllViews();
    }

    @Override
    public void sendWinNotification(int price) {
        data.sendWinNotification(price);
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        data.sendLossNotification(price, reason, adnId);
    }
}
