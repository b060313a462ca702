/*
 * Builds and posts app notifications and manages their channels through one lazily created
 * instance. showNotification picks a sound from a type key and fills template placeholders. It
 * then either posts a standard notification or hands off to showCustomNotification, which fills a
 * RemoteViews layout, may tint its text against the platform title color, and posts at once or
 * defers posting to an ImageLoadTask when an image view and URL are given. On API 26 and later,
 * every posting path first creates a channel from a StringPair's id and name, and the cancel
 * methods remove notifications through the cached manager.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed helper.
     */
    private static volatile NotificationHelper instance;
    /**
     * Looked up once from the context given to the first getInstance call. The display paths look
     * the manager up again from their own context.
     */
    private final NotificationManager notificationManager;
    /**
     * Layout modes for bg_type: 1 puts the image on the right, 2 puts it on the left, and 3 posts
     * a standard notification without the large icon.
     */
    private final int modeRight = 1;
    private final int modeLeft = 2;
    private final int modeNoLargeIcon = 3;
    /**
     * Keys compared against ipone_type in getSoundUri to pick a bundled sound.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Tokens that showNotification replaces in template titles and content.
     */
    private final String firstPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String secondPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    private NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static NotificationHelper getInstance(Context context) {
        // The outer check avoids locking once the instance exists. Later calls ignore their
        // context argument.
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        // Priority 2 is PRIORITY_MAX, and the small icon variant depends on
        // DeviceInfo3.isSuspiciousEnvironment. The sound set on the builder matters only before
        // API 26; later releases take the sound from the channel.
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(DeviceInfo3.isSuspiciousEnvironment() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white).setSound(soundUri).setPriority(2).setWhen(System.currentTimeMillis()).setShowWhen(true).setAutoCancel(true).setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= 21) {
            // Visibility 0 is VISIBILITY_PRIVATE, so secure lock screens hide the contents.
            builder.setVisibility(0);
        }
        return builder;
    }

    private void setupChannel(StringPair channelInfo, Uri soundUri, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = channelInfo.first;
            // Importance 4 is IMPORTANCE_HIGH. The channel is created on every post, but for an id
            // that already exists the system keeps its earlier sound, so a new sound reaches only
            // channels created fresh.
            NotificationChannel channel = new NotificationChannel(channelId, channelInfo.second, 4);
            setChannelSound(soundUri, channel);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelInfo.first);
        }
    }

    // Custom colors are only applied when the system title color is not close to black.
    private boolean isCustomColorNeeded(Context context) {
        // -16777216 is opaque black, 0xFF000000. Example: a title color of 0xFF757575 lies about
        // 203 from black, so custom colors are applied; 0xFF212121 lies about 57 away, so they are
        // not.
        return !isSimilarColor(-16777216, getDefaultTitleColor(context));
    }

    // Inflates the platform's default notification layout to read its title text color.
    private int getDefaultTitleColor(Context context) {
        Notification.Builder tempBuilder = new Notification.Builder(context);
        Notification tempNotification = tempBuilder.build();
        // From API 24 the builder creates the content view on demand. Earlier releases set it on
        // the built notification.
        RemoteViews remoteViews = Build.VERSION.SDK_INT >= 24 ? tempBuilder.createContentView() : tempNotification.contentView;
        int layoutId = remoteViews.getLayoutId();
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        // The standard title view's color is preferred. Layouts without android.R.id.title fall
        // back to scanning every TextView.
        return contentView.findViewById(android.R.id.title) != null ? ((TextView) contentView.findViewById(android.R.id.title)).getCurrentTextColor() : findTextColor(contentView);
    }

    // Euclidean RGB distance below 180 counts as similar.
    private boolean isSimilarColor(int color1, int color2) {
        // ORing in 0xFF000000 forces full alpha, so only red, green and blue enter the distance.
        // The distance peaks near 441.7, for black against white.
        int r1 = Color.red(-16777216 | color1);
        int g1 = Color.green(-16777216 | color1);
        int b1 = Color.blue(-16777216 | color1);
        int r2 = Color.red(-16777216 | color2);
        int g2 = Color.green(-16777216 | color2);
        int b2 = Color.blue(-16777216 | color2);
        return Math.sqrt((double) ((((r1 - r2) * (r1 - r2)) + ((g1 - g2) * (g1 - g2))) + ((b1 - b2) * (b1 - b2)))) < 180.0d;
    }

    // Breadth-first search for the last TextView whose color is not white.
    private int findTextColor(ViewGroup notificationContainer) {
        LinkedList<ViewGroup> searchBuffer = new LinkedList<>();
        // Stays 0 when nothing matches. -1 is opaque white, which the scan skips, and each later
        // match overwrites an earlier one.
        int defaultColor = 0;
        searchBuffer.add(notificationContainer);
        while (searchBuffer.size() > 0) {
            ViewGroup pop = searchBuffer.getFirst();
            int i = 0;
            while (i < pop.getChildCount()) {
                if (pop.getChildAt(i) instanceof ViewGroup) {
                    searchBuffer.add((ViewGroup) pop.getChildAt(i));
                } else if ((pop.getChildAt(i) instanceof TextView) && ((TextView) pop.getChildAt(i)).getCurrentTextColor() != -1) {
                    defaultColor = ((TextView) pop.getChildAt(i)).getCurrentTextColor();
                }
                i++;
            }
            // remove(Object) deletes the first equal element, which is the head just processed, so
            // the queue advances by one.
            searchBuffer.remove(pop);
        }
        return defaultColor;
    }

    private void configureChannelSound(boolean isSilent, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= 26) {
            // A silent channel gets no sound, and its lights and vibration are switched off. Both
            // branches set an empty vibration pattern.
            if (isSilent) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[0]);
            }
            channel.enableLights(!isSilent);
            channel.enableVibration(!isSilent);
        }
    }

    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        if (soundUri != null && Build.VERSION.SDK_INT >= 26) {
            // Content type 4 is CONTENT_TYPE_SONIFICATION and usage 5 is USAGE_NOTIFICATION. A
            // null URI leaves the channel's default sound.
            channel.setSound(soundUri, new AudioAttributes.Builder().setContentType(4).setUsage(5).build());
        }
    }

    private void showCustomNotification(Context context, StringPair channelInfo, int notificationId, PendingIntent pendingIntent, String title, String content, int bgType, String imgUrl, Uri soundUri) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), com.syvetor.basis.R.layout.notification_custom);
        remoteViews.setTextViewText(com.syvetor.basis.R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(com.syvetor.basis.R.id.tv_content, Html.fromHtml(content));
        // 0 marks that no image view is shown, which later skips the deferred image load.
        int imgViewId = 0;
        // View visibility 8 is GONE and 0 is VISIBLE. A bgType other than 1 or 2 hides both image
        // views.
        if (bgType != modeLeft) {
            if (bgType != modeRight) {
                remoteViews.setViewVisibility(com.syvetor.basis.R.id.iv_left, 8);
                remoteViews.setViewVisibility(com.syvetor.basis.R.id.iv_right, 8);
            } else {
                imgViewId = com.syvetor.basis.R.id.iv_right;
                remoteViews.setViewVisibility(com.syvetor.basis.R.id.iv_left, 8);
                remoteViews.setViewVisibility(com.syvetor.basis.R.id.iv_right, 0);
            }
        } else {
            imgViewId = com.syvetor.basis.R.id.iv_left;
            remoteViews.setViewVisibility(com.syvetor.basis.R.id.iv_left, 0);
            remoteViews.setViewVisibility(com.syvetor.basis.R.id.iv_right, 8);
        }
        // Inflating the platform layout or reading the colors may throw. The catch keeps the
        // layout's own colors and still posts the notification.
        try {
            if (isCustomColorNeeded(context)) {
                remoteViews.setTextColor(com.syvetor.basis.R.id.tv_title, context.getResources().getColor(com.syvetor.basis.R.color.custom_notification_title_color));
                remoteViews.setTextColor(com.syvetor.basis.R.id.tv_content, context.getResources().getColor(com.syvetor.basis.R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContent(remoteViews);
        NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(channelInfo, soundUri, builder, notificationManager2);
        Notification notification = builder.build();
        // FLAG_ONGOING_EVENT | FLAG_AUTO_CANCEL
        notification.flags = 18;
        // With an image to show, posting waits for the Glide load so the image can be included,
        // and ImageLoadTask carries the same id, notification and views. Otherwise the
        // notification is posted now, and the post is skipped when no manager is available.
        if (imgViewId != 0 && !TextUtils.isEmpty(imgUrl)) {
            DelayedTaskScheduler.post(new ImageLoadTask(this, context, imgUrl, notificationManager2, notificationId, notification, remoteViews, imgViewId));
        } else if (notificationManager2 != null) {
            notificationManager2.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager2, notificationId, notification);
        }
    }

    public void showNotification(Context context, StringPair channelInfo, int notificationId, PendingIntent pendingIntent, String title, String content, String p_title, String p_content, int bg_type, String imgUrl, String ipone_type) {
        String newTitle;
        String newSummary;
        Uri soundUri = getSoundUri(context, ipone_type);
        // Placeholders are filled only when both template strings are non-empty. Otherwise title
        // and content are used as given, and the custom layout is never used.
        if (TextUtils.isEmpty(p_title) || TextUtils.isEmpty(p_content)) {
            newTitle = title;
            newSummary = content;
        } else {
            // Fill the template placeholders before showing the text.
            String firstReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A non-empty configured value overrides the default first replacement.
            String configuredValue = AppConfig.getInstance().getNullableString();
            if (!TextUtils.isEmpty(configuredValue)) {
                firstReplacement = configuredValue;
            }
            String secondReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (p_title.contains(this.firstPlaceholder)) {
                p_title = p_title.replace(this.firstPlaceholder, firstReplacement);
            }
            newTitle = p_title.contains(this.secondPlaceholder) ? p_title.replace(this.secondPlaceholder, secondReplacement) : p_title;
            if (p_content.contains(this.firstPlaceholder)) {
                p_content = p_content.replace(this.firstPlaceholder, firstReplacement);
            }
            newSummary = p_content.contains(this.secondPlaceholder) ? p_content.replace(this.secondPlaceholder, secondReplacement) : p_content;
            // Modes 1 and 2 use the custom layout. Any other bg_type falls through to the standard
            // builder with the filled text.
            if (bg_type == modeRight || bg_type == modeLeft) {
                showCustomNotification(context, channelInfo, notificationId, pendingIntent, newTitle, newSummary, bg_type, imgUrl, soundUri);
                return;
            }
        }
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(newTitle));
        builder.setContentText(Html.fromHtml(newSummary));
        // Every mode except 3 gets the app icon as the large icon.
        if (bg_type != modeNoLargeIcon) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(channelInfo, soundUri, builder, notificationManager2);
        Notification notification = builder.build();
        // Environment state 5 sets both flags, 18, as the custom path does; any other state sets
        // only FLAG_AUTO_CANCEL, 16. Assigning flags replaces every flag that build() had set.
        if (DeviceInfo3.getEnvironmentState() == 5) {
            notification.flags = 18;
        } else {
            notification.flags = 16;
        }
        notificationManager2.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager2, notificationId, notification);
    }

    // Maps the sound type to a raw resource URI, or null for the default sound.
    private Uri getSoundUri(Context context, String ipone_type) {
        Uri parse;
        // 65535 is the largest char value and marks no match, so only the two known keys yield a
        // URI.
        char c = 65535;
        // ipone_type must not be null, because hashCode is called on it. The hash test only
        // narrows the choice before equals decides.
        int hashCode = ipone_type.hashCode();
        if (hashCode != -1285336355) {
            if (hashCode == 255368344 && ipone_type.equals(this.goldSoundKey)) {
                c = 1;
            }
        } else if (ipone_type.equals(this.iphoneSoundKey)) {
            c = 0;
        }
        if (c == 0) {
            // The URI is built from decoded text around the package name and the raw resource id.
            parse = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (c != 1) {
            // On API 26 and later a null URI leaves the channel's default sound in place.
            return null;
        } else {
            parse = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return parse;
    }

    public void createChannel(StringPair channelInfo) {
        // Always deletes and recreates the channel with the default sound, lights and vibration.
        createOrUpdateChannel(channelInfo, true, false);
    }

    public void createOrUpdateChannel(StringPair channelInfo, boolean isUpdate, boolean isSilent) {
        // Below API 26, or without a manager, nothing happens.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = this.notificationManager;
            if (manager != null) {
                String id = channelInfo.first;
                String name = channelInfo.second;
                NotificationChannel existedChannel = manager.getNotificationChannel(id);
                // Deleting first lets new sound and vibration settings take effect, because
                // recreating an existing id keeps its old ones. Without isUpdate, the create only
                // refreshes settings the system allows to change.
                if (existedChannel != null && isUpdate) {
                    this.notificationManager.deleteNotificationChannel(id);
                }
                NotificationChannel channel = new NotificationChannel(id, name, 4);
                configureChannelSound(isSilent, channel);
                this.notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public void notifyWithTag(String tag, int id, StringPair channelInfo, Notification.Builder builder, boolean isUpdateChannel, boolean isSilent) {
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel id must be set before build so the notification is bound to the channel
            // just made.
            createOrUpdateChannel(channelInfo, isUpdateChannel, isSilent);
            builder.setChannelId(channelInfo.first);
        }
        NotificationManager manager = this.notificationManager;
        Notification notification = builder.build();
        // A posted notification is identified by tag and id together, so cancelNotification needs
        // the same pair. The null tag from notifyWithoutTag counts as its own tag.
        manager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(manager, tag, id, notification);
    }

    public void notifyWithoutTag(int id, StringPair channelInfo, Notification.Builder builder, boolean isUpdateChannel, boolean isSilent) {
        notifyWithTag(null, id, channelInfo, builder, isUpdateChannel, isSilent);
    }

    public void cancelNotification(String tag, int id) {
        NotificationManager manager = this.notificationManager;
        if (manager != null) {
            manager.cancel(tag, id);
        }
    }

    public void cancelAll() {
        NotificationManager manager = this.notificationManager;
        if (manager != null) {
            // cancelAll removes every notification this app has posted, including ones posted by
            // other code in the app.
            manager.cancelAll();
        }
    }
}
