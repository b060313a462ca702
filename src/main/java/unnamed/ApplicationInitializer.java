/*
 * Runs application start-up: installs a crash handler, runs the base initialization, then builds a
 * route configuration with analytics on, the device sound state and default ad switches, and hands
 * it to the component provider.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class ApplicationInitializer extends BaseInitializer {

  public ApplicationInitializer(Application application) {
    super(application);
  }

  @Override
  public void onCreate() {
    new CrashHandler2().installHandler();
    super.onCreate();

    RouteConfig config = new RouteConfig();
    config.analyticsEnabled = true;
    config.soundState = DeviceInfo4.getSoundState();

    AdSwitches switchApi = new AdSwitches();
    config.adSwitches = switchApi;
    // The switches object is already attached to the config, so the defaults enabled here are
    // visible through the config passed to initialize.
    switchApi.enableDefaults();
    ComponentManager.Companion.getInstance().getComponentProvider().initialize(config);
  }
}
