/*
 * Ties an ad's teardown to its container leaving the window, firing at most once per registration.
 */
package unnamed;

import android.view.View;

/**
 * 广告视图所在的容器离开窗口时销毁广告
 */
public class ExposureHelper {

    public static void registerDestroyCallback(View container, View adView, Runnable onDestroy) {
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unregisters itself first, so a later reattach and detach cannot run onDestroy a
                // second time.
                v.removeOnAttachStateChangeListener(this);
                onDestroy.run();
            }
        });
    }
}
