package unnamed;

/**
 * 一次加载的记录
 */
public class LoadRecorder {
}
