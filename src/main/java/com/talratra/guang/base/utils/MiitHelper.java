/*
 * Fetches the device OAID through the MSA SDK and reports exactly one outcome to a ResultCallback.
 * fetchIds starts the SDK with this object as its listener, and the SDK may call OnSupport during
 * that call or later. An init code that is neither 0 nor the delayed-result code is reported at
 * once. Both paths go through answer, whose answered flag lets only the first outcome through.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Asks the MSA SDK (MdidSdkHelper) for the OAID: the id goes to onResult; an error code of the SDK,
 * or no id, goes to onStatus.
 */
public class MiitHelper implements IIdentifierListener {

    public interface ResultCallback {
        void onStatus(int resultCode);

        void onResult(@NonNull String oaid);
    }

    private final ResultCallback callback;
    /**
     * Set by answer on the first report, so any later result, such as an OnSupport arriving after
     * an init error, is dropped.
     */
    private boolean answered;

    public MiitHelper(ResultCallback callback) {
        this.callback = callback;
    }

    public void fetchIds(Context context) {
        int code;
        try {
            code = MdidSdkHelper.InitSdk(context, true, this);
        } catch (Throwable t) {
            // Catching Throwable, not just Exception, turns errors raised inside the SDK into
            // INIT_HELPER_CALL_ERROR, so they still reach onStatus.
            code = ErrorCode.INIT_HELPER_CALL_ERROR;
        }
        // Code 0 and INIT_ERROR_RESULT_DELAY are left for OnSupport to report. Any other code goes
        // to onStatus now, unless an answer was already given.
        if (code != 0 && code != ErrorCode.INIT_ERROR_RESULT_DELAY && !answered) {
            answer(code, null);
        }
    }

    @Override
    public void OnSupport(boolean isSupported, IdSupplier supplier) {
        // An unsupported device, a null supplier and an empty OAID all end in onStatus with
        // INIT_ERROR_DEVICE_NOSUPPORT.
        String oaid = isSupported && supplier != null ? supplier.getOAID() : null;
        answer(TextUtils.isEmpty(oaid) ? ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT : 0, oaid);
    }

    private void answer(int code, String oaid) {
        if (answered || callback == null) {
            return;
        }
        answered = true;
        if (code == 0) {
            callback.onResult(oaid);
        } else {
            callback.onStatus(code);
        }
    }
}
