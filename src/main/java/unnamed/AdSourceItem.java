package unnamed;

/**
 * 加载链拿到的一条广告源数据
 */
public class AdSourceItem {
}
