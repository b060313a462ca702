/*
 * Decides at launch whether the app may continue, must stop behind an unusable notice, or must
 * show a logout tip, and reports the decision to GateCallback instances through onStateChanged,
 * where true means stop. The block, logout and retain flags are loaded from preferences when the
 * singleton is built, replaced by handleResult from any ApiResponse2 with status 200, and saved
 * again. gate answers at once when it can, but queues the callback while the network is up, no
 * response has arrived and the privacy policy is not agreed, until handleResult drains the queue.
 * Callbacks kept for logout, and an attached activity, wait for flushCallbacks.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 启动控制器，管理应用启动、登出流程和回调
 */
public class LaunchController {
    private static final String logTag = StringDecoder.decode(new byte[]{    },   new byte[]{});
    /**
     * Created lazily by getInstance; every caller shares this one controller and its state.
     */
    private static LaunchController instance;
    
    // 状态标志
    private boolean blocked = false;
    /**
     * Updated from flagTwo of a successful response through applyResult and updateConfig.
     */
    private boolean logoutRequired;
    /**
     * Decides whether gate keeps callbacks for logout and whether attachActivity stores its
     * arguments.
     */
    private boolean retainCallbacks;
    /**
     * Set to true whenever either notice activity is started.
     */
    private boolean loggedOut = false;
    
    // 回调列表
    private List<GateCallback> pendingCallbacks;
    /**
     * Filled only while retainCallbacks is true; emptied only by flushCallbacks.
     */
    private List<GateCallback> logoutCallbacks;
    /**
     * Stays null until a status 200 response arrives, and gate queues callbacks only while it is
     * null.
     */
    private ApiResponse2 response;
    
    /**
     * Stored only when retainCallbacks was true at attach time; cleared by flushCallbacks.
     */
    private Activity activity;
    private ActivityCallback callback;
    
    /**
     * 私有构造函数，禁用显式实例化
     */
    private LaunchController() {
        // 初始化状态
        this.blocked = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{    },   new byte[]{})).getBooleanWithDefault(StringDecoder.decode(new byte[]{    },   new byte[]{}), false);
        PrefsStore store = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{    },   new byte[]{}));
        this.logoutRequired = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{    },   new byte[]{}), false);
        this.retainCallbacks = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{    },   new byte[]{}), false);
        
        // 初始化回调列表
        this.pendingCallbacks = Collections.synchronizedList(new ArrayList<GateCallback>());
        this.logoutCallbacks = Collections.synchronizedList(new ArrayList<GateCallback>());
    }

    /**
     * 获取单例实例
     * 
     * @return LaunchController实例
     */
    public static LaunchController getInstance() {
        // The second null check inside the lock keeps two threads from each building a controller.
        if (instance == null) {
            synchronized (LaunchController.class) {
                if (instance == null) {
                    instance = new LaunchController();
                }
            }
        }
        return instance;
    }
    
        private void showUnusableNotice() {
        // 记录日志
        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{    },   new byte[]{}));
        
        loggedOut = true;
        // 显示应用不可用提示Activity
        AppUnusableNoticeActivity.start(AppCore.getApplication());
    }

        private void persistBlocked(boolean blocked) {
        this.blocked = blocked;

        // Reads flagTwo and flagThree from the stored response, so it must only run after
        // handleResult has set that field.
        PrefsStore store = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{    },   new byte[]{}));store.saveBoolean(StringDecoder.decode(new byte[]{    },   new byte[]{}), blocked);
        store.saveBoolean(StringDecoder.decode(new byte[]{    },   new byte[]{}), response.flagTwo);
        store.saveBoolean(StringDecoder.decode(new byte[]{    },   new byte[]{}), response.flagThree);
    }

        private void drainPending(boolean allowed) {
        for (GateCallback callback : pendingCallbacks) {
            callback.onStateChanged(allowed);
        }
        // Clearing after notifying makes sure each queued callback is answered once.
        pendingCallbacks.clear();
    }
    
    /**
     * 更新应用配置
     * 
     * @param logoutRequired 是否需要登出
     * @param retainCallbacks 是否保留回调
     */
    public void updateConfig(boolean logoutRequired, boolean retainCallbacks, long timeout) {
        this.logoutRequired = logoutRequired;
        this.retainCallbacks = retainCallbacks;

        ConfigManager3 configManager = ConfigManager3.getInstance(AppCore.getApplication());
        // The timeout is only handed on for saving and is not kept by this class.
        configManager.saveSettings(logoutRequired, retainCallbacks, timeout);
    }
    
    /**
     * 附加Activity和其回调
     * 
     * @param activity Activity实例
     * @param callback 回调接口
     */
    public void attachActivity(Activity activity, ActivityCallback callback) {
        // 检查是否被阻止
        if (blocked) {
            // While blocked, nothing is stored, so flushCallbacks cannot hand off to an activity.
            return;
        }
        
        // 只有在需要保留回调时才附加Activity
        if (retainCallbacks) {
            this.activity = activity;
            this.callback = callback;
        }
    }
    
    /**
     * 检查是否应该阻止操作（被阻止或需要登出）
     * 
     * @return true表示应该阻止操作，false表示不阻止
     */
    public boolean shouldBlock() {
        return blocked || logoutRequired;
    }
    
    /**
     * 设置登出状态
     * 
     * @param loggedOut 是否登出
     */
    public void setLoggedOut(boolean loggedOut) {
        this.loggedOut = loggedOut;
    }

    public void handleResult(ApiResponse2 response) {
        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{    },   new byte[]{}));
        // On a null response or any other status, queued callbacks get false and may continue,
        // while the stored flags and response stay as they were. For example, status 500 calls
        // drainPending(false) and logs 500.
        if(response == null || response.statusCode != 200) {
            drainPending(false);
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{    },   new byte[]{}) + (response != null ? response.statusCode : null));
            return;
        }
        this.response = response;
        // The response field must be set first, because persistBlocked reads its flags.
        persistBlocked(response.flagOne);
        applyResult(response);

        // Notices are shown only if some callback is waiting; otherwise the new state just takes
        // effect on the next gate call.
        if(pendingCallbacks != null && pendingCallbacks.size() > 0) {
            // flagOne wins, so when both flags are set only the unusable notice appears.
            if(response.flagOne) {
                showUnusableNotice();
            } else if(response.flagTwo) {
                // retainCallbacks here already holds flagThree, which applyResult set just before.
                if(retainCallbacks) {
                    for(GateCallback callback : pendingCallbacks) {
                        logoutCallbacks.add(callback);
                    }
                }
                showLogoutTip();

            }
            // With flagOne false and flagTwo true the value is true, so waiting callbacks are told
            // to stop, just as gate does on its own blocking paths.
            drainPending(response.flagOne || response.flagTwo);
        }
    }

    /**
     * 处理门控检查
     * 
     * @param callback 回调接口
     */
    public void gate(GateCallback callback) {
        // The checks run in a fixed order: blocked, logout required, enabled setting, the wait
        // condition, then allow.
        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{    },   new byte[]{}) + blocked);
        // 检查是否被阻止
        if (blocked) {
            showUnusableNotice();
            callback.onStateChanged(true); // 应该阻止
            return;
        }

        // 检查是否需要登出
        if (logoutRequired) {
            // 如果需要保留回调，记录回调
            if (retainCallbacks) {
                logoutCallbacks.add(callback);
            }
            
            // 显示登出提示
            showLogoutTip();
            callback.onStateChanged(true); // 应该阻止
            return;
        }
        // An enabled setting lets the caller continue without waiting on the network or the
        // privacy policy.
        if (ConfigManager.getInstance().isSettingEnabled()) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{    },   new byte[]{}));
            callback.onStateChanged(false); // 直接放行
            return;
        }
        // All three conditions must hold to queue; with no network, the caller is allowed to
        // continue at once.
        if (DeviceInfo5.isNetworkConnected(AppCore.getApplication().getApplicationContext()) && response == null && !PrivacyPolicyManager.getInstance().isAgreed()) {
            pendingCallbacks.add(callback);
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{    },   new byte[]{}));
            return;
        }
        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{    },   new byte[]{}));
        callback.onStateChanged(false); // 允许继续执行
    }
    
    public boolean isLoggedOut() {
        return loggedOut;
    }

    private void applyResult(ApiResponse2 response) {
        // A null timeValue is saved as 0.
        updateConfig(response.flagTwo, response.flagThree, response.timeValue != null ? response.timeValue : 0);
    }

    /**
     * 显示登出提示
     */
    private void showLogoutTip() {
        // 记录日志
        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{    },   new byte[]{}));
        
        loggedOut = true;
        // 显示登出提示Activity
        LogoutTipActivity.start(AppCore.getApplication());
    }


    /**
     * 冲洗回调列表，执行所有等待的回调
     *
     * @param shouldLogout 是否需要登出
     */
    public void flushCallbacks(boolean shouldLogout) {
        // With shouldLogout false, the kept callbacks are dropped without being called.
        if(shouldLogout) {
            if(activity != null) {
                // 如果已附加Activity，交给隐私策略管理器处理
                PrivacyPolicyManager.getInstance().checkPolicy(activity, callback);
            } else {
                // 否则，通知所有保留的回调
                for(GateCallback callback : logoutCallbacks) {
                    // Each kept callback is reset when no activity was attached.
                    callback.onReset();
                }

            }
        }
        // Runs in every case, so each flush starts the next cycle with no callbacks and no
        // activity.
        logoutCallbacks.clear();
        activity = null;
        callback = null;
    }
}
