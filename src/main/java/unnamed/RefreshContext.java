/*
 * Exposes one VipgiftRefreshLayout through getRefreshLayout.
 */
package unnamed;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

public interface RefreshContext {
    VipgiftRefreshLayout getRefreshLayout();
}
