package unnamed;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class MediaNotificationAdapter implements PlayerNotificationManager.liiilIIi {

    @Nullable
    private final PendingIntent contentIntent;

    public MediaNotificationAdapter(@Nullable PendingIntent pendingIntent) {
        contentIntent = pendingIntent;
    }

    @Override
    public CharSequence liiilIIi(Player player) {
        return PlayerNotificationManager.liiilIIi.super.liiilIIi(player);
    }

    @Override
    public CharSequence IillI1i(Player player) {
        CharSequence charSequence = player.IiiIIi().iiiii1lil;
        if (!TextUtils.isEmpty(charSequence)) {
            return charSequence;
        }
        CharSequence fallback = player.IiiIIi().IIliiiI1l1;
        if (fallback != null) {
            return fallback;
        }
        return "";
    }

    @Nullable
    @Override
    public CharSequence l1ilIll1(Player player) {
        CharSequence charSequence = player.IiiIIi().iilliI;
        if (!TextUtils.isEmpty(charSequence)) {
            return charSequence;
        }
        return player.IiiIIi().ll1li11i;
    }

    @Nullable
    @Override
    public Bitmap Il1l11(Player player, PlayerNotificationManager.IillI1i callback) {
        byte[] data = player.IiiIIi().i11i;
        if (data == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    @Nullable
    @Override
    public PendingIntent iIll(Player player) {
        return contentIntent;
    }
}
