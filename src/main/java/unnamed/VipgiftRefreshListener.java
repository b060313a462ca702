package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

/**
 * 刷新监听
 */
public interface VipgiftRefreshListener {
    /**
     * 刷新
     */
    void onRefresh(@NonNull VipgiftRefreshLayout refreshLayout);
}
