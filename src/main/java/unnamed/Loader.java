package unnamed;

public interface Loader<T extends AdCallbackData<?>> extends AdCallback7<T>, ResultCallback2<T> {
    // 组合 AdCallback7<T>, ResultCallback2<T> 接口
}
