/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the type
 * that EmptyRefreshListener (package unnamed) names RefreshHeader; no member of it is called.
 */
package unnamed;

public interface RefreshHeader {
}
