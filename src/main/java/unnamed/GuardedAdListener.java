/*
 * A load callback that forwards each event to the controller's pipeline and sends any exception to
 * onError, whose own failures are only printed. onUpdate also hands the data to the controller's
 * expiration-policy object. It shows that object's dialog when a valid activity is in front and
 * the memory policy allows the data; otherwise it calls the object's show directly. init must run
 * before any event, since onUpdate reads config.
 */
package unnamed;

import android.app.Activity;

public final class GuardedAdListener implements LoadCallback {
    private InstallController config;
    /**
     * May be null, in which case each forward is skipped but the dialog step in onUpdate still
     * runs.
     */
    private LoadCallback delegate;

    public void init(InstallController config) {
        this.config = config;
        this.delegate = config.getPipeline();
    }

    @Override
    public void onStart() {
        try {
            if (delegate != null) {
                delegate.onStart();
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onUpdate(final CacheKey data) {
        try {
            if (delegate != null) {
                delegate.onUpdate(data);
            }
            // This runs even without a delegate; if the delegate's onUpdate throws, this step is
            // skipped and onError runs instead.
            final DialogController dialogCreator = config.getExpirationPolicy();
            dialogCreator.setController(config);
            dialogCreator.setData(data);
            final Activity activity = AppContextHolder2.getInstance().getCurrentActivity();
            // Both checks must pass for the dialog; with no valid activity or a refused policy,
            // the fallback show is used.
            if (MainHandler.isActivityValid(activity) && config.getMemoryPolicy().isAllowed(data)) {
                DialogUtils.showDialog(dialogCreator.createDialog(activity));
            } else {
                dialogCreator.show();
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onComplete() {
        try {
            if (delegate != null) {
                delegate.onComplete();
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onFinish() {
        try {
            if (delegate != null) {
                delegate.onFinish();
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onSuccess(CacheKey request) {
        try {
            if (delegate != null) {
                delegate.onSuccess(request);
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable tr) {
        try {
            if (delegate != null) {
                delegate.onError(tr);
            }
        } catch (Throwable e) {
            // Printing here instead of routing keeps onError from calling itself.
            e.printStackTrace();
        }
    }

}
