/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves. There is no vendor id
 * service here: the OAID is a name-based UUID of the device's ANDROID_ID; a device without one is
 * answered INIT_ERROR_DEVICE_NOSUPPORT. The listener is called before InitSdk returns, as the SDK
 * does when the id is at hand.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    /**
     * logEnabled is ignored here. In the SDK it switches the SDK's log output on or off.
     */
    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (context == null || listener == null) {
            return ErrorCode.INIT_HELPER_CALL_ERROR;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.isEmpty()) {
            listener.OnSupport(false, null);
            return ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
        }
        final String oaid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return oaid;
            }
        });
        return 0;
    }
}
