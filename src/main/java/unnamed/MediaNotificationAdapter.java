/*
 * Supplies the title, text, artwork and tap action that ExoPlayer's PlayerNotificationManager
 * shows for the current item. Each value is read fresh from the player's MediaMetadata on every
 * call.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class MediaNotificationAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {

    @Nullable
    private final PendingIntent contentIntent;

    public MediaNotificationAdapter(@Nullable PendingIntent pendingIntent) {
        contentIntent = pendingIntent;
    }

    @Override
    public CharSequence getCurrentSubText(Player player) {
        // Keeps the interface's default sub text.
        return PlayerNotificationManager.MediaDescriptionAdapter.super.getCurrentSubText(player);
    }

    @Override
    public CharSequence getCurrentContentTitle(Player player) {
        CharSequence charSequence = player.getMediaMetadata().displayTitle;
        if (!TextUtils.isEmpty(charSequence)) {
            return charSequence;
        }
        // Reached when displayTitle is null or empty; title is returned even if it is empty, and
        // "" is returned only for null, so this method never returns null.
        CharSequence fallback = player.getMediaMetadata().title;
        if (fallback != null) {
            return fallback;
        }
        return "";
    }

    @Nullable
    @Override
    public CharSequence getCurrentContentText(Player player) {
        CharSequence charSequence = player.getMediaMetadata().artist;
        if (!TextUtils.isEmpty(charSequence)) {
            return charSequence;
        }
        // Used when artist is null or empty, and it may itself be null, which the @Nullable return
        // allows.
        return player.getMediaMetadata().albumArtist;
    }

    @Nullable
    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        byte[] data = player.getMediaMetadata().artworkData;
        if (data == null) {
            return null;
        }
        // Decodes on the calling thread without using the callback, and BitmapFactory returns null
        // when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    @Nullable
    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        // The same intent is used for every item; null leaves the notification without a content
        // intent.
        return contentIntent;
    }
}
