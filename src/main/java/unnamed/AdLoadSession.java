package unnamed;

/**
 * 一次广告位加载会话
 */
public class AdLoadSession {
}
