/*
 * A Dialog that can inflate a layout resource as its content in onCreate, and records whether it
 * is stopped through onStart and onStop. It also manages a separate progress dialog from
 * DialogUtil, which showDialog creates lazily and shows only while this dialog is not stopped.
 * show and dismiss catch and log exceptions instead of throwing. The constructor casts the context
 * to Activity, so an Activity must be passed.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CustomLayoutDialog2 extends Dialog {

    /**
     * Log tag used when show or dismiss catches an exception.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Separate progress dialog, not this dialog itself. It stays null until the first showDialog
     * call that is not blocked by the stopped flag.
     */
    public Dialog dialog;

    public Activity activity;

    /**
     * Set by setContentView(View), including the call made in onCreate. It stays null if no view
     * is ever set.
     */
    public View contentView;

    private int layoutResId;

    /**
     * True between onStop and the next onStart. It starts false, so showDialog works before this
     * dialog is ever shown.
     */
    private boolean stopped;

    public CustomLayoutDialog2(Context context) {
        // A layout of 0 makes onCreate skip inflation.
        this(context, R.style.SSdkCustomDialog, 0);

    }

    public CustomLayoutDialog2(Context context, int layout) {
        this(context, R.style.SSdkCustomDialog, layout);
    }

    public CustomLayoutDialog2(Context context, int themeResId, int layout) {
        super(context, themeResId);
        // Throws ClassCastException if the context is not an Activity.
        this.activity = (Activity)context;
        this.layoutResId = layout;
    }


    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View contentView = this.contentView;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139212L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentView;
    }

    public boolean isStopped() {
        long startTime = System.currentTimeMillis();
        boolean stopped = this.stopped;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139212L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stopped;
    }

    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        try {
            // Any exception from dismissing is logged with its stack and swallowed.
            super.dismiss();
        } catch(Exception exception) {
            AppLogger2.logException(TAG, exception);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139212L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Dialog createDialog() {
        long startTime = System.currentTimeMillis();
        // Builds a new progress dialog on every call. showDialog stores the result in dialog, so
        // it reuses the first one.
        AlertDialog dialog = DialogUtil.createProgressDialog(activity);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139212L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }


    public void showDialog() {
        long startTime = System.currentTimeMillis();
        // While stopped, no progress dialog is created or shown.
        if (stopped) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139212L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (dialog == null) {
            dialog = createDialog();
        }

        // Calling show only when not already showing keeps repeated showDialog calls harmless.
        if (!isDialogShowing()) {
            dialog.show();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139212L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void dismissDialog() {
        long startTime = System.currentTimeMillis();
        if (dialog != null) {
            // The reference is kept, so a later showDialog shows the same progress dialog again.
            dialog.dismiss();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139212L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public boolean isDialogShowing() {
        long startTime = System.currentTimeMillis();
        boolean isShowing = dialog != null && dialog.isShowing();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139212L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isShowing;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Only positive resource ids are inflated, with no parent. Going through the overridden
        // setContentView also records the view.
        if (layoutResId > 0) {
            setContentView(contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139212L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before super.onStart, so it is already false while the dialog
        // starts.
        stopped = false;
        super.onStart();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139212L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        // Setting this blocks showDialog until onStart runs again.
        stopped = true;
        super.onStop();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139212L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    public void setContentView(@NonNull View view) {
        long startTime = System.currentTimeMillis();
        super.setContentView(view);
        // Keeps getContentView in step with views set by callers as well as with the layout
        // inflated in onCreate.
        this.contentView = view;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139212L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    public void show() {
        long startTime = System.currentTimeMillis();
        try {
            super.show();
        } catch(Exception exception) {
            // Only the exception message is logged at debug level, unlike dismiss, which logs the
            // whole exception.
            AppLogger2.debug(TAG, exception.getMessage());
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139212L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
