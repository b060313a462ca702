/*
 * Declares the build and channel values and the event reporting that the host supplies;
 * isTestFlavor is the only logic, and it is derived from getFlavor.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * 构建渠道信息：环境（flavor）、渠道、签名用的 key；由 ClassMappingRegistry 映射到 SdkInfoImpl
 */
public interface BuildFlavor extends AppContextProvider {

    /** 环境代码：0 为测试环境 */
    int getFlavor();

    /**
     * True only for flavor 0; any other code, such as 1, counts as not a test build.
     */
    default boolean isTestFlavor() {
        return getFlavor() == 0;
    }

    String getChannelName();

    String getAppKey();

    String getSignSecret();

    String getBuildType();

    String getPlatform();

    String getRegion();

    String getStoreName();

    int getSDKVersionCode();

    String getBuildNumber();

    String getDeviceTag();

    String getExtraParam();

    String getUrlParam();

    String getUserSegment();

    boolean getDebugFlag();

    boolean isDisabled();

    Class<? extends ReportSink> getImplementationClass();

    List<String> getBlockedEvents();

    void report(String event, JSONObject params);
}
