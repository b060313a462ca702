package unnamed;

/**
 * 广告上的一次用户操作
 */
public class AdAction {
}
