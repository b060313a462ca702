/*
 * Checks whether a link is a JSON object whose action field holds one fixed value, and if so opens
 * the activity class taken from AppCore's configuration.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 深度链接处理器
 * 处理特定的deep link跳转逻辑
 */
public class DeepLinkHandler extends ChainedAdHandler {

    /**
     * Returns true for the matching action even when no activity class is configured; a link that
     * is not valid JSON, or any other exception, gives false. FLAG_ACTIVITY_NEW_TASK is needed
     * because context may not be an Activity.
     */
    @Override
    public boolean canHandle(Context context, String link) {
        long T = System.currentTimeMillis();
        try {
            JSONObject linkObject = new JSONObject(link);
            String action = linkObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (AppCore.getConfig() != null && AppCore.getConfig().getActivityClass() != null) {
                    Intent intent = new Intent(context, AppCore.getConfig().getActivityClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                long interval = System.currentTimeMillis() - T;
                if (interval > 1717729139189L) {
                    System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception ignored) {
        }
        long interval = System.currentTimeMillis() - T;
        if (interval > 1717729139189L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
