/*
 * Shows a debug menu after a runtime permission request. The request runs with the screen set to
 * full screen and asks again after a rationale. When the permission is granted, several DebugModel
 * groups are built from the host activity and added to a DebugChain, which is then refreshed to
 * show it; on denial only messages are shown.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 调试菜单启动器
 * 提供调试菜单的启动和显示功能
 */
public class DebugMenuLauncher {

    /**
     * 显示调试菜单
     * @param hostActivity 宿主Activity
     */
    public static void showDebugMenu(final Activity hostActivity) {
        // 请求所需权限
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity, chain) -> chain.again(true)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(List<String> permissionsPermanentlyDenied, List<String> permissionsDenied) {
                // Permanently denied permissions can no longer be requested from the app, so the
                // confirm dialog appears in that case only.
                if (!permissionsPermanentlyDenied.isEmpty()) {
                    // 用户点击后不再提醒
                    AppHelper.showConfirmDialog(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                // Runs on every denial, after the dialog when one was shown.
                DebugNavigator.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Builds each DebugModel from the host activity, then adds them to the chain in a
            // fixed order: a new model holding the InformationEdit item, then the ad-jump,
            // information, route, jump, edit and function-switch models.
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // 构建调试菜单项
                DebugModel debugModel = InformationDisplay.createDebugModel(hostActivity);
                DebugModel settingsModel = new DebugCreateRoute().getDebugModel(hostActivity);
                DebugModel jumpModel = new DebugCreateJump().createDebugModel(hostActivity);
                DebugModel adJumpModel = new DebugCreateJumpAd().createDebugModel(hostActivity);
                DebugModel editModel = InformationEdit.createDebugModel(hostActivity);

                // 构建调试菜单链
                DebugChain chain = DebugChainFactory.getAdManager(AppHelper.getApplication())
                        .addModel(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.createItem(hostActivity)))
                        .addModel(adJumpModel)
                        .addModel(debugModel)
                        .addModel(settingsModel)
                        .addModel(jumpModel)
                        .addModel(editModel)
                        .addModel(FunctionSwitch.createDebugModel());

                // 添加组件管理器的调试模型
                DebugModel componentDebugModel = ComponentManager.Companion.getInstance().getComponentProvider().getDebugModel();
                // The component provider may return no model; the null check keeps null out of the
                // chain, and a model that is present is added last, before refresh.
                if (componentDebugModel != null) {
                    chain.addModel(componentDebugModel);
                }

                // 显示调试菜单
                chain.refresh();
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }
}
