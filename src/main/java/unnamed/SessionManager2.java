/*
 * Singleton that forwards app foreground and background transitions to the main business service.
 * It looks the service up from ComponentManager on each call.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

/** The app's session: it tells the main business service when the app comes to the front or leaves it. */
public final class SessionManager2 {
    private static final SessionManager2 INSTANCE = new SessionManager2();

    private SessionManager2() {
    }

    public static SessionManager2 getInstance() {
        return INSTANCE;
    }

    public void onForeground() {
        // The service is fetched every time and skipped when null, so a transition that happens
        // before the service exists is dropped without notice.
        IMainBusinessService service = ComponentManager.getInstance().getMainBusinessService();
        if (service != null) {
            service.onAppForeground();
        }
    }

    public void onBackground() {
        IMainBusinessService service = ComponentManager.getInstance().getMainBusinessService();
        if (service != null) {
            service.onAppBackground();
        }
    }
}
