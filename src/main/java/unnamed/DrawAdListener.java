package unnamed;

/**
 * 信息流广告接口
 */
public interface DrawAdListener extends AdLoadCallback<DrawAd> {


}
