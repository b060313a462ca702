/*
 * Returns a new random UUID string on every call; nothing is cached.
 */
package unnamed;

import java.util.UUID;

/**
 * 生成唯一 ID：每条埋点、每批上报、每次广告请求各取一个
 */
public class SessionIdProvider {
    public static String getSessionId() {
        return UUID.randomUUID().toString();
    }
}
