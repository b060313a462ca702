/*
 * Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), which no registry serves: a native ad
 * request. loadData(n) answers n ads for the placement given, or onNoAD without a placement id.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId;
    private final String token;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.posId = posId;
        this.token = token;
        this.listener = listener;
    }

    public void loadData(final int count) {
        LiteAbstractAD.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(LiteAbstractAD.NO_AD, "no placement id"));
                return;
            }
            List<NativeUnifiedADData> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                list.add(new NativeUnifiedADData(posId, token, i));
            }
            listener.onADLoaded(list);
        });
    }
}
