package unnamed;

/**
 * 广告接口的基接口（标记接口）
 */
public interface ApiBase {
}
