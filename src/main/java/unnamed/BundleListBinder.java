/*
 * Ships a list of Bundles across a Binder in pages, so that no single reply grows far past the IPC
 * size limit. The serving side copies the list at construction. In onTransact it answers each
 * code-1 request, which carries a start index, with as many entries as fit: each entry is prefixed
 * by 1, and the reply ends with a trailer of 2 if more remain or 0 at the end. fetchBundles
 * repeats the transaction, advancing the start index by the entries read, until it sees the 0
 * trailer.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class BundleListBinder extends Binder {
    /**
     * Soft cap on reply size: the platform's suggested IPC size on API 30 and later, otherwise 64
     * KiB. It is checked before each bundle is written, so a reply can overshoot it by one bundle.
     */
    private static final int MAX_REPLY_SIZE;
    /**
     * These values match the literals the protocol uses: 0 ends the list, 2 asks for another page,
     * and 1 is the transaction code.
     */
    private static final int STATUS_END = 0;
    private static final int STATUS_MORE = 2;
    private static final int TRANSACTION_GET_BUNDLES = 1;
    private final ImmutableList<Bundle> bundles;

    public BundleListBinder(List<Bundle> bundles) {
        this.bundles = ImmutableList.copyOf(bundles);
    }

    public static ImmutableList<Bundle> fetchBundles(IBinder binder) {
        ImmutableList.Builder<Bundle> bundlesFromReply = ImmutableList.builder();
        int startIndex = 0;
        // Starts at 1 only so the loop runs once. Each reply's trailer overwrites it.
        int status = 1;
        // Request pages from the remote side until it reports the end of the list
        while (status != 0) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInt(startIndex);
                try {
                    // Synchronous call (flags 0). A remote failure is rethrown unchecked and
                    // aborts the whole fetch.
                    binder.transact(1, data, reply, 0);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
                // Each entry is a 1 followed by a bundle. Any other int is this page's trailer.
                while (true) {
                    status = reply.readInt();
                    if (status != 1) {
                        break;
                    }
                    // A null bundle fails the assertion instead of being stored.
                    bundlesFromReply.add((Bundle) Assertions.checkNotNull(reply.readBundle()));
                    startIndex++;
                }
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
        return bundlesFromReply.build();
    }
    
    @Override
    // android.os.Binder
    public boolean onTransact(int code, Parcel data, @Nullable Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // One-way calls have no reply parcel, so the request is rejected.
        if (reply == null) {
            return false;
        }
        int bundleCount = this.bundles.size();
        int i = data.readInt();
        // At least one bundle is written per page while any remain. For example, with a 64 KiB cap
        // and 40 KiB bundles, the size is about 40 KiB after the first bundle, so a second is
        // written, and then the loop stops at about 80 KiB.
        while (i < bundleCount && reply.dataSize() < MAX_REPLY_SIZE) {
            reply.writeInt(1);
            reply.writeBundle(this.bundles.get(i));
            i++;
        }
        boolean wantMore = i < bundleCount;
        reply.writeInt(wantMore ? 2 : 0);
        return true;
    }

    static {
        MAX_REPLY_SIZE = Util.SDK_INT >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 65536;
    }
}
