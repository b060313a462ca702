/*
 * Keeps a JSON object of properties and an account string in one private preferences file and
 * exposes both to WebView pages through a JavaScript object. init must run first: every other
 * method reads prefs, which stays null until then.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户与设备的公共属性：保存在本地，并提供给网页读取
 */
public final class AccountStore {
    private static final String PREFS = "account_store";
    private static final String KEY_INFO = "info";
    private static final String KEY_ACCOUNT = "account";
    private static SharedPreferences prefs;

    private AccountStore() {
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** 保存属性；merge 为 true 时与已有属性合并，否则替换 */
    public static synchronized void saveInfo(JSONObject info, boolean merge) throws JSONException {
        // Example: stored {"a":1,"b":2} and info {"b":3,"c":4} give {"a":1,"b":3,"c":4} when
        // merging and {"b":3,"c":4} otherwise.
        JSONObject saved = merge ? getInfo() : new JSONObject();
        for (Iterator<String> keys = info.keys(); keys.hasNext(); ) {
            String key = keys.next();
            saved.put(key, info.get(key));
        }
        // Class-level synchronized on both saveInfo and getInfo keeps this read-modify-write from
        // losing a concurrent merge; apply writes to disk in the background.
        prefs.edit().putString(KEY_INFO, saved.toString()).apply();
    }

    /** 保存登录的账户 */
    public static void save(String account) {
        prefs.edit().putString(KEY_ACCOUNT, account).apply();
    }

    /** 退出登录：清除账户 */
    public static void clear() {
        prefs.edit().remove(KEY_ACCOUNT).apply();
    }

    public static String getAccount() {
        // Returns the empty string, not null, when no account is saved or after clear.
        return prefs.getString(KEY_ACCOUNT, "");
    }

    public static synchronized JSONObject getInfo() {
        try {
            return new JSONObject(prefs.getString(KEY_INFO, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** 让网页通过 JS 读取属性与账户 */
    public static void bindWebView(WebView webView) {
        // Pages see this object under the name account_store, and only its @JavascriptInterface
        // methods are callable from script.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String getInfo() {
                return AccountStore.getInfo().toString();
            }

            @JavascriptInterface
            public String getAccount() {
                return AccountStore.getAccount();
            }
        }, PREFS);
    }
}
