/*
 * Wraps an ad object of type T behind one interface. Subclasses supply its content through the
 * abstract getters, while this class relays ad events to an optional AdListener2 and attaches the
 * ad to views. Each event method posts to the main thread through ThreadUtils3, and adCallback is
 * read only when the posted task runs. attachAndRegister binds the views at once and, 200 ms later
 * on mainHandler, registers the root view as the click view through registerViewsOnce. The loaded
 * flag and the clearing of mainHandler's queue keep that registration from repeating on one
 * instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAdData<T> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public List<String> tags;
    /**
     * Receives failure, shown, clicked and closed events; it may be null, and then those events
     * are dropped.
     */
    public AdListener2 adCallback;
    /**
     * Set by setAdListener; it is separate from adCallback, which receives the events.
     */
    public AdView2 listener;
    /**
     * The wrapped ad object given to the constructor.
     */
    public T adData;
    /**
     * Bound to the main looper at construction; it carries the delayed registration that
     * attachAndRegister posts.
     */
    public Handler mainHandler;
    /**
     * Set by the first registerViewsOnce call and never cleared in this class, so later calls do
     * not register again.
     */
    private boolean loaded;

    public NativeAdData(T data, @Nullable AdListener2 callback) {
        this.adData = data;
        // Assigned through setAdCallback, so a null callback is accepted.
        this.setAdCallback(callback);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.loaded = false;
    }

    public abstract String getLabel();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrls();

    /** The ad's main image: the first of its images, if it has any. */
    public String getImageUrl() {
        List<String> urls = getImageUrls();
        // A null list and an empty list both give null.
        return urls == null || urls.isEmpty() ? null : urls.get(0);
    }

    public abstract View getMediaView();

    public abstract String getButtonText();

    public abstract boolean isDownloadAd();

    public abstract void refresh();

    /**
     * Returns null unless a subclass overrides it.
     */
    public String getTitle5() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The container argument is ignored here, and the default result is null.
     */
    public ViewGroup getContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract String getBrandName();

    @DrawableRes
    public abstract int getLogoResId();

    public int getRenderTagId() {
        long startTime = System.currentTimeMillis();
        // The resource id R.id.tag_native_render.
        int result = R.id.tag_native_render;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Empty hook; within this class only registerViewsOnce calls it, and only on its first call.
     */
    public void registerView(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the current callback, which may be null.
     */
    @Nullable
    public AdListener2 getAdCallback() {
        long startTime = System.currentTimeMillis();
        AdListener2 result = adCallback;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Gathers the title, description, icon URL, image URLs and button text into one object. A
     * JSONException stops the remaining puts, and the object is returned with whatever was already
     * added.
     */
    public JSONObject toJson() {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
            // The image URL list is wrapped in a JSONArray so that it is stored as an array value.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(getImageUrls()));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getButtonText());
        } catch (JSONException ignored) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public String getAdType5() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Only stores the view; events still go to adCallback.
     */
    public void setAdListener(AdView2 listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The error is captured by the posted task and delivered by dispatchAdEvent on the main
     * thread.
     */
    public void postEvent(AdError2 adError2) {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(() -> dispatchAdEvent(adError2), false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook that attachAndRegister runs synchronously, before it posts the delayed
     * registration.
     */
    public void bindView(@NonNull ViewGroup container, @NonNull View loginRoot) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null; each notify method checks for null before it calls the callback.
     */
    public void setAdCallback(AdListener2 callback) {
        long startTime = System.currentTimeMillis();
        this.adCallback = callback;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Binding happens at once. Registration waits 200 ms on mainHandler and then uses loginRoot as
     * the only click view.
     */
    public void attachAndRegister(@NonNull ViewGroup container, @NonNull View loginRoot) {
        long startTime = System.currentTimeMillis();
        bindView(container, loginRoot);
        // If registerViewsOnce is called directly before this task runs, it clears mainHandler's
        // queue and this task is dropped.
        mainHandler.postDelayed(() -> collectAndReportViews(loginRoot, container), 200);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public String getBaiduLogoUrl() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    /**
     * Reached either directly or from the delayed task that attachAndRegister posts.
     */
    public void registerViewsOnce(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Removes every pending task and message on mainHandler, including a delayed registration
        // that has not run yet, so a direct call leaves no second registration queued.
        mainHandler.removeCallbacksAndMessages(null);
        // A repeated call only logs a warning, and registerView is not called again.
        if (loaded) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            loaded = true;
            registerView(container, clickViews);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Runs on the main thread from mainHandler; the click list holds just the root view.
     */
    private void collectAndReportViews(View loginRootView, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        List<View> viewList = new ArrayList<>();
        viewList.add(loginRootView);
        registerViewsOnce(container, viewList);
        // This warning is logged whether or not registerViewsOnce actually registered the views.
        AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    /**
     * A null callback drops the event.
     */
    private void dispatchAdEvent(AdError2 adError2) {
        long startTime = System.currentTimeMillis();
        if (adCallback != null) {
            // A callback that is also an AdListener gets the whole AdError2 through onEventStart;
            // any other callback gets only its message through onAdFailed.
            if (adCallback instanceof AdListener) {
                ((AdListener) adCallback).onEventStart(adError2);
            } else {
                adCallback.onAdFailed(adError2.getMessage());
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Delivery goes through notifyAdClosed on the main thread; postAdShown and postAdClicked
     * follow the same two-step pattern.
     */
    public void postAdClosed() {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(this::notifyAdClosed, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads adCallback when the task runs, so a callback replaced after posting is the one that
     * gets notified.
     */
    private void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void postAdShown() {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(this::notifyAdShown, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips delivery when no callback is set.
     */
    private void notifyAdShown() {
        long startTime = System.currentTimeMillis();
        if (adCallback != null) {
            adCallback.onAdShowed();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void postAdClicked() {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(this::notifyAdClicked, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips delivery when no callback is set.
     */
    private void notifyAdClicked() {
        long startTime = System.currentTimeMillis();
        if (adCallback != null) {
            adCallback.onAdClicked();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139065L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
