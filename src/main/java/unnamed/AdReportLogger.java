/*
 * Static logging helpers for ad SDK events. Each public method first checks AppCore.isEnabled()
 * and returns without logging when it is false, so callers can invoke them unconditionally. When
 * enabled, a method joins fixed decoded text pieces with the values it is given and passes one
 * line per branch to AppLogger2 at info or error level. The only shared state is
 * reportedSourceTypes, which logSourceOnce uses to log each source type once. logAdSummary runs
 * several configuration checks at once and posts two more to the main thread after 5 and 60
 * seconds.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告 SDK 关键事件日志辅助类。
 */
public class AdReportLogger {

    /** 已输出过版本信息的源类型。 */
    public static HashSet<String> reportedSourceTypes;

    /**
     * Logs an event code and a message at info level, with a suffix chosen by the code. Only
     * 183002 and 183004 get a suffix. For 183002 the middle part depends on the global config: a
     * publish state of 1 takes the first decoded piece, and any other state takes the second.
     * Every other code keeps the empty postfix, so the line ends with the message.
     */
    public static void logCodeEvent(int eventCode, String message) {
        long startTime=System.currentTimeMillis();
        // With the SDK switch off, the method returns before any decoding or logging work. The
        // elapsed time since entry is printed to standard output only when it exceeds the fixed
        // threshold.
        if(!AppCore.isEnabled()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1717729139214L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Starts empty so that codes the switch does not list add nothing to the logged text.
        String postfix = "";
        switch (eventCode) {
            case 183002:
                postfix = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (AppCore.getConfig().getPublishState() == 1 ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 183004:
                postfix = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                break;
        }
        // The final line is a prefix, then the code, then a separator, then the message, then the
        // suffix picked above.
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + postfix);
        long elapsedEnd=System.currentTimeMillis()-startTime;
        if(elapsedEnd>1717729139214L){
            System.out.println(elapsedEnd+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an ad status line at a level chosen from two flags, with a readable label for a few
     * known codes. Codes 5, 6, 7, 10, 10029 and 10030 each map to their own label. Any other code
     * leaves codeName empty, so only the number is printed.
     */
    public static void logAdStatus(int code, String message, boolean loadFinish, boolean isSuccess) {
        long startTime=System.currentTimeMillis();
        if(!AppCore.isEnabled()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1717729139214L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String codeName = "";
        if (5 == code) {
            codeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == code) {
            codeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if (7 == code){
            codeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if (10 == code){
            codeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if(10029 == code){
            codeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if(10030 == code){
            codeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // loadFinish is checked first, so a finished load is always logged as an error whatever
        // isSuccess says. Example: loadFinish=false and isSuccess=true gives info.
        // loadFinish=false and isSuccess=false gives error.
        if (loadFinish) {
            AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + codeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isSuccess) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + codeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + codeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedEnd=System.currentTimeMillis()-startTime;
        if(elapsedEnd>1717729139214L){
            System.out.println(elapsedEnd+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the optional message and the optional response as separate info lines. A call can log
     * both, one of them, or nothing besides the enabled check.
     */
    public static void logAdConfig(ApiResponse2 response, String message) {
        long startTime=System.currentTimeMillis();
        if(!AppCore.isEnabled()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1717729139214L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so neither produces a line.
        if (!TextUtils.isEmpty(message)) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        }
        if (response != null) {
            // The line repeats statusCode, success and placementId for quick reading, then adds
            // the whole response serialized by fastjson's JSON.toJSONString.
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.success + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(response));
        }
        long elapsedEnd=System.currentTimeMillis()-startTime;
        if(elapsedEnd>1717729139214L){
            System.out.println(elapsedEnd+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A logged-in user is logged at info level with the user id saved in AppCore's data store.
     * Otherwise a fixed error line is written and the data store is not read.
     */
    public static void logUserInfo(boolean login) {
        long startTime=System.currentTimeMillis();
        if(!AppCore.isEnabled()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1717729139214L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (login) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AppCore.getDataStore().getSavedUserId());
        } else {
            AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedEnd=System.currentTimeMillis()-startTime;
        if(elapsedEnd>1717729139214L){
            System.out.println(elapsedEnd+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the network or privacy state. The error line is used only when no network is needed and
     * the privacy policy has not been revoked. Example: needNetwork=false with isRevoked()=true
     * takes the info branch, and so does needNetwork=true with either revoke state.
     */
    public static void logNetworkState(boolean needNetwork) {
        long startTime=System.currentTimeMillis();
        if(!AppCore.isEnabled()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1717729139214L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!needNetwork && !PrivacyPolicyManager.getInstance().isRevoked()) {
            AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedEnd=System.currentTimeMillis()-startTime;
        if(elapsedEnd>1717729139214L){
            System.out.println(elapsedEnd+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps value between two fixed pieces. isInfo alone picks info or error, and the same text
     * layout is used either way.
     */
    public static void logStringEvent(String value, boolean isInfo) {
        long startTime=System.currentTimeMillis();
        if(!AppCore.isEnabled()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1717729139214L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isInfo) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedEnd=System.currentTimeMillis()-startTime;
        if(elapsedEnd>1717729139214L){
            System.out.println(elapsedEnd+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a line from the tag. The loader's source name is added only when both the loader and
     * its source are non-null, so a missing loader still produces a line with just the tag.
     */
    public static void logLoaderInfo(String tag, AdLoader loader) {
        long startTime=System.currentTimeMillis();
        if(!AppCore.isEnabled()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1717729139214L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The tag always sits between two fixed pieces, whether or not a source name follows.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader != null && loader.getSource() != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSource().getSourceName());
        }
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        long elapsedEnd=System.currentTimeMillis()-startTime;
        if(elapsedEnd>1717729139214L){
            System.out.println(elapsedEnd+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a tag and, when error is non-null, the error's code and message. A null error appends
     * the empty string, so the line holds only the tag part.
     */
    public static void logPositionInfo(String tag, AdError2 error) {
        long startTime=System.currentTimeMillis();
        if(!AppCore.isEnabled()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1717729139214L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StringBuilder msg = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()) : "");
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), msg.toString());
        long elapsedEnd=System.currentTimeMillis()-startTime;
        if(elapsedEnd>1717729139214L){
            System.out.println(elapsedEnd+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one info line with message between two fixed pieces. A null message is concatenated
     * as the text "null".
     */
    public static void logMessage(String message) {
        long startTime=System.currentTimeMillis();
        if(!AppCore.isEnabled()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1717729139214L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedEnd=System.currentTimeMillis()-startTime;
        if(elapsedEnd>1717729139214L){
            System.out.println(elapsedEnd+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Describes an ad position and its provider. The strategy id is included only when
     * AdPositionCache returns a config for positionCode. providerName must not be null, because
     * contains is called on it after it is appended.
     */
    public static void logPositionEvent(String positionCode, String providerName) {
        long startTime=System.currentTimeMillis();
        if(!AppCore.isEnabled()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1717729139214L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionCode + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A missing cache entry only drops the strategy id part, and the rest of the line is still
        // logged.
        PositionConfigBean config = AdPositionCache.getPositionConfig(positionCode);
        if (config != null) {
            msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId();
        }
        msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + providerName;
        // The checks run in order and stop at the first match, so a provider name that contains
        // several of the tested substrings gets only the suffix of the earliest matching branch. A
        // name that matches none gets no suffix.
        if (providerName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (providerName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || providerName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || providerName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (providerName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || providerName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (providerName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        long elapsedEnd=System.currentTimeMillis()-startTime;
        if(elapsedEnd>1717729139214L){
            System.out.println(elapsedEnd+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 每种源类型只输出一次版本信息。
     *
     * @param request 广告请求
     */
    public static void logSourceOnce(AdRequest2 request) {
        // Enabled check first, so a disabled SDK never creates the set or records a source type.
        long startTime=System.currentTimeMillis();
        if(!AppCore.isEnabled()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1717729139214L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The set is created on the first enabled call and then kept in the static field, so the
        // record of logged types lasts as long as the class stays loaded.
        if (reportedSourceTypes == null) {
            reportedSourceTypes = new HashSet<>();
        }
        // A null request skips the set entirely and nothing is logged.
        if (request != null) {
            // The type is recorded before its version line is written. A second request with the
            // same real source type takes the else branch and returns without logging.
            if (!reportedSourceTypes.contains(request.getRealSourceType())) {
                reportedSourceTypes.add(request.getRealSourceType());
                // Uses the registry's target name when loadVersionInfo returns info for this type.
                // Otherwise it falls back to the request's own versionName.
                AdVersionRegistry.AdVersionInfo info = AdVersionRegistry.loadVersionInfo(request.getRealSourceType());
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getRealSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (info != null ? info.getTargetName() : request.getVersionName()));
            } else {
                long elapsedSkip=System.currentTimeMillis()-startTime;
                if(elapsedSkip>1717729139214L){
                    System.out.println(elapsedSkip+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long elapsedEnd=System.currentTimeMillis()-startTime;
        if(elapsedEnd>1717729139214L){
            System.out.println(elapsedEnd+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one fixed info line with no inputs.
     */
    public static void logStart() {
        long startTime=System.currentTimeMillis();
        if(!AppCore.isEnabled()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1717729139214L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedEnd=System.currentTimeMillis()-startTime;
        if(elapsedEnd>1717729139214L){
            System.out.println(elapsedEnd+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like logMessage: text is placed between two fixed pieces and logged at info level.
     */
    public static void logText(String text) {
        long startTime=System.currentTimeMillis();
        if(!AppCore.isEnabled()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1717729139214L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + text + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedEnd=System.currentTimeMillis()-startTime;
        if(elapsedEnd>1717729139214L){
            System.out.println(elapsedEnd+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出广告配置的检查结果，并在 5 秒和 60 秒后再做两项延迟检查。
     *
     * @param config 广告配置
     */
    public static void logAdSummary(AdConfig config) {
        // Enabled check first. When disabled, neither the immediate checks nor the two delayed
        // ones are scheduled.
        long startTime=System.currentTimeMillis();
        if(!AppCore.isEnabled()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1717729139214L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null config ends the method before the header line, so nothing about the configuration
        // is logged.
        if(config==null){
            long elapsedNull=System.currentTimeMillis()-startTime;
            if(elapsedNull>1717729139214L){
                System.out.println(elapsedNull+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The summary text has two parts. The first comes from the publish state, where 1
            // takes one piece and any other value takes the other. The second comes from whether
            // debug mode is on.
            String infoStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + (config.getPublishState() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + (config.isDebugMode() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 如果有未配置完成 的 释放日志为 错误
            if (config.getPublishState() != 1 || config.isDebugMode()) {
                // Example: publishState 1 with debug off goes to the info branch. publishState 1
                // with debug on, or any other publish state, is logged as an error with an extra
                // suffix.
                AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), infoStr + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), infoStr);
            }
            //检测渠道号写入情况
            String AndroidManifestChannel = AppCore.getChannel();
            // Logs the channel from config next to the channel AppCore reports. An extra suffix is
            // added only when AppCore's channel differs from a fixed decoded string. Calling
            // equals on the decoded string means a null channel does not throw here.
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getChannel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AndroidManifestChannel + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AndroidManifestChannel) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})));
            //检测图标写入情况
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (config.hasLauncherIcon() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The device token from AppCore and the Android ID from DeviceInfo5 are read for the
            // same application.
            String xd = AppCore.getDeviceToken(AppCore.getApplication());
            String ad = DeviceInfo5.getAndroidId(AppCore.getApplication());
            // equals is called on xd, so the token must be non-null. A mismatch logs both values
            // as an error, and a match logs the token once at info level.
            if (!xd.equals(ad)) {
                AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + xd + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + xd);
            }

            // Runs on the main thread after 5000 ms and logs an error only when
            // BuyDialogService.isEnabled(0) returns false. It does not re-check
            // AppCore.isEnabled(), so it runs even if the switch changes within those 5 seconds.
            ThreadUtils3.postDelayedOnMainThread(() -> {
                long taskStart=System.currentTimeMillis();
                if (!BuyDialogService.isEnabled(0)) {
                    AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long taskElapsed=System.currentTimeMillis()-taskStart;
                if(taskElapsed>1717729139214L){
                    System.out.println(taskElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, 5000L);
            // Runs on the main thread after 60000 ms and logs an error only when AdPreloadManager
            // has not started by then. Each logAdSummary call that gets past the null check
            // schedules its own pair of these tasks.
            ThreadUtils3.postDelayedOnMainThread(() -> {
                long taskStart=System.currentTimeMillis();
                if (!AdPreloadManager.getInstance().isStarted()) {
                    AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long taskElapsed=System.currentTimeMillis()-taskStart;
                if(taskElapsed>1717729139214L){
                    System.out.println(taskElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, 60000L);
        // Measured after both posts have been scheduled, so this time does not include the delayed
        // checks themselves.
        long elapsedEnd=System.currentTimeMillis()-startTime;
        if(elapsedEnd>1717729139214L){
            System.out.println(elapsedEnd+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
