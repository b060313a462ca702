package unnamed;

/**
 * 穿山甲隐私控制器的回调（{@link PangleAdSource.PangleCustomController}）
 */
public interface CustomControllerListener {
}
