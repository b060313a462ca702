package unnamed;

/**
 * 广告附加事件信息（如额外奖励）
 */
public class AdError3 {
}
