/*
 * Wraps the view tree of chosen activities in a ProxyAdFrameLayout and keeps per-key rules that
 * say which activities count. Callers register a key with keyword substrings through putRules.
 * onActivityCreated marks each key whose keywords occur in the new activity's local class name as
 * pending, and consumePending lets a caller take that mark once, which also drops the rule.
 * onActivityResumed wraps a matching activity class the first time it resumes, and
 * onActivityDestroyed clears that record so the class can be wrapped again. Separately, recordSize
 * drives a stability flag, and checkAndMarkSeen keeps per-cache-key sets of event keys to detect
 * repeats.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * As an Application.ActivityLifecycleCallbacks it sees activities only once registered with an
 * Application; getInstance hands out the one shared instance, since the constructor is private.
 */
public class ActivityAdInjector implements Application.ActivityLifecycleCallbacks {
    private final String label = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * object to other threads.
     */
    private static volatile ActivityAdInjector instance = null;

    // 重点：记录已注入广告容器的 Activity key
    public HashSet<String> injectedActivities = new HashSet<>();
    /**
     * Rule keys whose keywords matched a created activity and that consumePending has not yet
     * taken; putRules and removeRules also clear a key's entry.
     */
    private HashSet<String> pendingActivities = new HashSet<>();
    /**
     * Rule key to keyword substrings, matched with String.contains against getLocalClassName(); a
     * null list is skipped, and an empty keyword matches every activity because contains("") is
     * always true.
     */
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<>();
    /**
     * Per cache key, the event keys already passed to checkAndMarkSeen.
     */
    private ConcurrentHashMap<String, HashSet<String>> seenKeys = new ConcurrentHashMap<>();

    /**
     * Size from the previous recordSize call; both start at 0, a value recordSize never counts as
     * stable.
     */
    private float lastW, lastH;
    private String currentPage;
    /**
     * Set by recordSize and cleared whenever any activity is destroyed.
     */
    private boolean dimensionsStable = false;

    private ActivityAdInjector() {
    }

    /**
     * The key is the local class name, so all live instances of one class share one entry;
     * destroying any of them lets the next resume of that class be wrapped again.
     */
    private void forgetActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        String key = activity.getLocalClassName();
        dimensionsStable = false;
        // 清除该 Activity 的已注入记录
        this.injectedActivities.remove(key);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ActivityAdInjector getInstance() {
        long startTime = System.currentTimeMillis();
        // The unsynchronized test skips the lock once the instance exists.
        if (instance == null) {
            synchronized (ActivityAdInjector.class) {
                // Re-tested under the lock so two threads that both saw null do not each construct
                // an instance.
                if (instance == null) {
                    instance = new ActivityAdInjector();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139137L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return instance;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139137L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return instance;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Adds every matching rule key, not just the first: with rules A:["Main"] and B:["Act","Zzz"],
     * class "ui.MainActivity" marks both A and B. Marks stay until consumed, or until the key is
     * re-registered or removed.
     */
    private void markPendingActivities(Activity activity) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, ArrayList<String>> currentRules = activityRules;
        String fullName = activity.getLocalClassName();

        for (Map.Entry<String, ArrayList<String>> entry : currentRules.entrySet()) {
            ArrayList<String> keys = entry.getValue();
            if (keys != null) {
                for (String k : keys) {
                    if (fullName.contains(k)) {
                        pendingActivities.add(entry.getKey());
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same keyword test as markPendingActivities but stops at the first hit, then wraps
     * the activity once per class name.
     */
    private void injectAdContainer(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean shouldInject = false;
        ConcurrentHashMap<String, ArrayList<String>> currentRules = activityRules;
        String fullName = activity.getLocalClassName();

        for (ArrayList<String> keys : currentRules.values()) {
            if (keys == null) continue;
            for (String k : keys) {
                if (activity.getLocalClassName().contains(k)) {
                    shouldInject = true;
                    break;
                }
            }
            if (shouldInject) break;
        }

        if (!shouldInject) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Already-wrapped classes are skipped, so a second resume does not nest another container
        // around the first.
        if (!injectedActivities.contains(fullName)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    FrameLayout adContainer = new ProxyAdFrameLayout(activity);
                    // 从后往前把 DecorView 的子 View 移入广告容器
                    for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
                        View childView = decorView.getChildAt(i);
                        if (childView != null) {
                            decorView.removeView(childView);
                            adContainer.addView(childView);
                        }
                    }
                    // The container now becomes the DecorView's child that holds the moved views.
                    decorView.addView(adContainer);
                }
            }
            // Recorded even when the window or DecorView was null, so later resumes of this class
            // do not retry until it is destroyed.
            injectedActivities.add(fullName);
        }
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1717729139138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One-shot take of a pending mark. True removes both the mark and the rule, so the key is not
     * marked again until putRules re-adds it; false leaves everything as it was. Any exception
     * also yields true.
     */
    public boolean consumePending(String key) {
        long startTime = System.currentTimeMillis();
        try {
            if (this.pendingActivities.contains(key)) {
                this.pendingActivities.remove(key);
                activityRules.remove(key);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139138L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Replaces earlier keywords for the key and clears its pending mark, so a match made under the
     * old rule is not consumed under the new one. A null key or list makes ConcurrentHashMap.put
     * throw; that is swallowed after the mark has already been cleared.
     */
    public void putRules(String activityKey, ArrayList<String> keywords) {
        long startTime = System.currentTimeMillis();
        try {
            pendingActivities.remove(activityKey);
            activityRules.put(activityKey, keywords);
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1717729139138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stable once two calls in a row report the same non-zero size: (0,0) then (320,480) leaves it
     * false, and a second (320,480) sets it true. Later different sizes do not clear it; only
     * forgetActivity does.
     */
    public void recordSize(float w, float h) {
        long startTime = System.currentTimeMillis();
        if (this.lastW == w && this.lastH == h && w != 0 && h != 0) {
            this.dimensionsStable = true;
        }
        this.lastW = w;
        this.lastH = h;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only if eventKey was already recorded under cacheKey; a first sighting is recorded and
     * returns false. For example ("p1","e") gives false, then true on repeat, while ("p2","e")
     * gives false.
     */
    public boolean checkAndMarkSeen(String cacheKey, String eventKey) {
        long startTime = System.currentTimeMillis();
        // Empty or null event keys are never recorded and always report unseen.
        if (TextUtils.isEmpty(eventKey)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            HashSet<String> posSet = seenKeys.get(cacheKey);
            if (posSet == null) {
                posSet = new HashSet<>();
                posSet.add(eventKey);
                seenKeys.put(cacheKey, posSet);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139138L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                boolean alreadySeen = !posSet.add(eventKey);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139138L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return alreadySeen;
            }
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public boolean isDimensionsStable() {
        long startTime = System.currentTimeMillis();
        boolean stable = this.dimensionsStable;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stable;
    }

    /**
     * Pending marks are set at creation, before the activity resumes and is wrapped; failures are
     * swallowed so the lifecycle goes on.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        try {
            markPendingActivities(activity);
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1717729139137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1717729139137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The page is recorded before injection, so getCurrentPage updates even if wrapping fails.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        currentPage = activity.getLocalClassName();
        try {
            injectAdContainer(activity);
        } catch (Exception ignored) {
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1717729139137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1717729139137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1717729139137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1717729139137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            forgetActivity(activity);
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1717729139137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 最近回到前台的页面 */
    public String getCurrentPage() {
        // Null until the first activity resumes.
        return currentPage;
    }

    /** 去掉一个广告位的页面规则；返回它是否还在 */
    public boolean removeRules(String activityKey) {
        pendingActivities.remove(activityKey);
        // The pending mark is dropped first, so a later consumePending for this key returns false
        // even if an activity matched.
        return activityRules.remove(activityKey) != null;
    }

    /**
     * Delegates fully, so it also records eventKey: the same pair gives false the first time and
     * true after.
     */
    public boolean matchesRule(String cacheKey, String eventKey) {
        return checkAndMarkSeen(cacheKey, eventKey);
    }
}
