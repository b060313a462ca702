/*
 * Asks for one runtime permission through PermissionUtils and, once it is granted, builds two
 * debug models, adds them to the debug chain's manager and refreshes it. A denial always ends in a
 * toast, preceded by a confirm dialog when the permission is permanently denied; the permission
 * screen is shown full screen.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * Handles a permission request and assembles the debug panel once the user grants access.
 */
public class DebugPermissionRequester {

    /**
     * Requests the permission needed by the debug panel and opens the panel when it is granted.
     */
    public static void requestDebugPermissions(Activity hostActivity) {
        // The rationale hook always asks again rather than stopping after the first refusal.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The dialog appears only for permanent denial; the toast below follows
                        // every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showConfirmDialog(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        DebugNavigator.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel account = InformationDisplay.createDebugModel(hostActivity);
                        // Items are supplied through a lambda, so SdkInformationDisplay builds
                        // them when the model invokes it, not here.
                        DebugModel iDAccountModel = DebugModel.newDebugModel(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> SdkInformationDisplay.buildItems(hostActivity));
                        // Both models are added in this order before refresh() is called.
                        DebugChainFactory.getAdManager(AppHelper.getApplication())
                                .addModel(account)
                                .addModel(iDAccountModel)
                                .refresh();
                    }
                })
                .theme(screen -> ScreenUtils.setFullScreen(screen))
                .request();
    }
}
