package unnamed;

/**
 * 广告请求监听（标记接口）
 */
public interface AdRequestListener {
}
