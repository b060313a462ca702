/*
 * Permission-request tip dialog showing a title, a description and agree/disagree buttons. showTip
 * stores the texts and the two actions, then calls show(). initViews copies the stored texts into
 * the views and wires the buttons, so the fields must hold their final values before initViews
 * runs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.R;
import com.syvetor.basis.base.dialog.AnimationDialog2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 用于系统权限申请提示弹窗
 */
public class PermissionTipDialog2 extends AnimationDialog2 {
    /**
     * The empty defaults mean that showing the dialog without showTip gives blank views instead of
     * a null text.
     */
    private String title = "";
    private String message = "";
    private Runnable agreeAction;
    private Runnable disagreeAction;

    public PermissionTipDialog2(@NonNull Context context) {
		super(context);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.gz_common_dialog_permission_tip_layout;
	}

	/**
	 * The dialog is dismissed before the action runs, so an action may safely open another dialog.
	 * The click is reported to the analytics helper last, even when the action is null.
	 */
	@SensorsDataInstrumented
    private void onAgreeClick(View v) {
        dismissDialog();
        if (agreeAction != null) {
            agreeAction.run();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDisagreeClick(View v) {
        dismissDialog();
        if (disagreeAction != null) {
            disagreeAction.run();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    
    @Override
    @SuppressLint("")
    public void initViews() {
        // A cancel (for example, the back key) closes the dialog without running either action.
        setCancelable(true);
        TextView tvTitle = findViewById(R.id.tv_title);
        
        tvTitle.setText(title);
        TextView tvDesc  = findViewById(R.id.tv_desc);
        tvDesc.setText(message);
        findViewById(R.id.agree).setOnClickListener(this::onAgreeClick);
        findViewById(R.id.disagree).setOnClickListener(this::onDisagreeClick);
    }

    /**
     * Either action may be null; that button then only dismisses the dialog.
     */
    public void showTip(String title, String message, Runnable agreeAction, Runnable disagreeAction) {
        this.title = title;
        this.message = message;
        this.agreeAction = agreeAction;
        this.disagreeAction = disagreeAction;
        show();
    }
}
