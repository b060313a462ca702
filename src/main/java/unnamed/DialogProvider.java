/*
 * Builds an anti-addiction dialog whose button label and body text depend on an integer style. The
 * constructor picks a ButtonText strategy through ButtonTextFactory and installs a click listener
 * that runs the session's exit callback, if one is set, and then reports the click to the
 * auto-track helper. getButtonText falls back to the common confirm string unless the strategy
 * gives a nonzero string resource. getContentText hands the application context to the strategy
 * and returns its message unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.StringRes;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talratra.guang.antiaddictionsdk.R;

public class DialogProvider extends AntiAddictionBaseDialog {
    private static final int DEFAULT_STYLE = 0;
    /**
     * Android resource ids are never 0, so 0 marks a strategy that has no title resource of its
     * own.
     */
    private static final int DEFAULT_ID = 0;

    private static final String DEFAULT_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 创建窗口
     *
     * @param style 弹窗样式
     * @return 对话框
     */
    public static AntiAddictionBaseDialog create(int style) {
        return new DialogProvider(style);
    }

    /**
     * Set once in the constructor from the factory, which returns an instance for every style, so
     * later calls can use it without a null check.
     */
    private ButtonText textProvider = null;

    public DialogProvider(int style) {
        super();
        this.textProvider = ButtonTextFactory.create(style);
        this.setClickListener(view -> {
            // The exit callback may be absent, for example when no session has registered one;
            // then the click is only tracked.
            SdkConfigModel sdkConfigModel = SessionManager.getInstance().getExitCallback();
            if (sdkConfigModel != null) {
                sdkConfigModel.exit();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public String getButtonText() {
        String txt = AppCore.getApplication()
                .getResources()
                .getString(R.string.module_anti_addiction_common_btn_confirm);
        // Example: style 2 selects ConfirmAndExitText, so the confirm-and-exit string replaces the
        // default; styles 0 and 1 return DEFAULT_ID and keep the plain confirm label.
        if (textProvider.getTitleRes() != DEFAULT_ID) {
            txt = AppCore.getApplication()
                    .getResources()
                    .getString(textProvider.getTitleRes());
        }
        return txt;
    }

    @Override
    public String getContentText() {
        return textProvider.getMessage(AppCore.getApplication());
    }

    public static final class ButtonTextFactory {
        private ButtonTextFactory() {
        }

        /**
         * Only 1 and 0 have their own strategies; any other value, negatives included, falls
         * through to ConfirmAndExitText.
         */
        private static ButtonText createByType(int type) {
            if (type == 1) {
                return new DefaultButtonText();
            }
            if (type == 0) {
                return new BlankButtonText();
            }
            return new ConfirmAndExitText();
        }

        public static ButtonText create(int style) {
            return ButtonTextFactory.createByType(style);
        }
    }

    /**
     * Shares the default title with BlankButtonText and differs from it only in the decoded
     * message.
     */
    public static final class DefaultButtonText implements ButtonText {
        private DefaultButtonText() {
        }

        @Override
        public int getTitleRes() {
            return DEFAULT_ID;
        }

        @Override
        public String getMessage(Context context) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
    }

    public static final class ConfirmAndExitText implements ButtonText {
        private ConfirmAndExitText() {
        }

        @Override
        public int getTitleRes() {
            return R.string.module_anti_addiction_common_btn_confirm_and_exit;
        }

        @Override
        public String getMessage(Context context) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
    }

    public static final class BlankButtonText implements ButtonText {
        private BlankButtonText() {
        }

        @Override
        public int getTitleRes() {
            return DEFAULT_ID;
        }

        @Override
        public String getMessage(Context context) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
    }

    /**
     * getTitleRes returns a string resource id, or DEFAULT_ID to keep the default confirm label.
     */
    public interface ButtonText {

        @StringRes
        int getTitleRes();

        String getMessage(Context context);
    }
}
