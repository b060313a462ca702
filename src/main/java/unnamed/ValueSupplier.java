package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * 提供一个值的供应商接口
 */
@GwtCompatible
public interface ValueSupplier<T> {

    /**
     * 返回此供应商的值。
     */
    @CanIgnoreReturnValue
    T get();
}
