/*
 * Explanation screen shown alongside a system permission request; it closes when a
 * PermissionTipEvent is posted on the default EventBus.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.talratra.guang.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/**
 * 系统权限弹窗上方的说明；收到 PermissionTipEvent 即关闭
 */
public class PermissionTipActivity extends Activity {

    public static class PermissionTipEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_tip_activity);
        TextView tip = findViewById(R.id.tv_permission_tip);
        tip.setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // The stale sticky event is removed before registering, so an event left over from an
        // earlier request does not close this new screen at once. An event posted afterwards,
        // sticky or not, still reaches onTipEvent.
        EventBus.getDefault().removeStickyEvent(PermissionTipEvent.class);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTipEvent(PermissionTipEvent event) {
        // The sticky event is cleared here too, so the next tip screen does not close on it.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a screen that is going
        // away.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
