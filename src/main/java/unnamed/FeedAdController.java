/*
 * Manages feed ads keyed by an id string read from JSON options, and places each ad's view inside
 * one shared FeedAdContainerView. loadAd creates an AdComponent the first time an id is seen,
 * wrapping a new FrameLayout in an AdViewState. It then registers an EventCallbacks listener and
 * starts loading. The listener writes numeric codes and sizes into a JSON object made for that
 * loadAd call and passes the object's text to a StringCallback. Three maps live for the
 * controller's lifetime: the component per id, whether its latest load succeeded, and the
 * visibility last given to updatePosition. destroy sets a flag that applyVisibility,
 * updatePosition, onAdLoaded and onAdFailed check, and releases the container and the component
 * map.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdController {
    private static final String TAG_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 缓存传入的容器视图，在整个FeedAdController类中使用
    private FeedAdContainerView container;
    private Activity activity;
    /**
     * Filled only in the constructor, so updatePosition always offsets ads by where the container
     * sat in its window at construction time.
     */
    private final int[] windowLocation;

    /**
     * These static accessors take the controller explicitly, and the anonymous EventCallbacks in
     * loadAd calls them with FeedAdController.this; passing null throws NullPointerException.
     */
    public static HashMap getRenderedMap(FeedAdController controller) {
        return controller.renderedMap;
    }

    public static FeedAdContainerView getContainer(FeedAdController controller) {
        return controller.container;
    }

    public static boolean isDestroyed(FeedAdController controller) {
        return controller.destroyed;
    }

    public static HashMap getOptionMap(FeedAdController controller) {
        return controller.optionMap;
    }

    public static HashMap getComponentMap(FeedAdController controller) {
        return controller.adComponents;
    }

    public static Activity getActivity(FeedAdController controller) {
        return controller.activity;
    }

    // 是否已销毁
    private boolean destroyed;

    /**
     * 按id存放广告组件
     */
    private HashMap<String, AdComponent> adComponents = new HashMap<>();
    /**
     * 渲染状态，即每个id的广告是否加载成功
     */
    private HashMap<String, Boolean> renderedMap = new HashMap<>();
    /**
     * 每个id对应的visible
     */
    private HashMap<String, Boolean> optionMap = new HashMap<>();

    /**
     * 广告控制器的构造函数
     * @param container 包含广告内容的容器视图
     * @param activity 用于创建广告视图的Activity
     */
    public FeedAdController(FeedAdContainerView container, Activity activity) {
        this.container = container; // 用入参的视图赋值给成员变量，方便整个类使用
        this.activity = activity;
        // 存储容器在窗口中的位置
        windowLocation = new int[]{0, 0};
        // getLocationInWindow writes x into index 0 and y into index 1 of the array.
        container.getLocationInWindow(windowLocation);
    }

    /**
     * 暂停指定id的广告
     */
    public boolean pauseAd(JSONObject options) {
        // Returns true only when options is non-null, the id is non-empty and a component is
        // registered under it; in every other case nothing is paused and the result is false.
        if (options == null) {
            return false;
        }
        String id = options.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if(!TextUtils.isEmpty(id)) {
            AdComponent component = adComponents.get(id);
            if(component != null) {
                component.onPause();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * 显示或隐藏广告
     */
    public void applyVisibility(JSONObject options) {
        // Reads options without a null check, so callers must pass a non-null object; after
        // destroy nothing happens.
        if (this.destroyed) {
            return;
        }
        if (adComponents == null) {
            return;
        }
        String id = options.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdComponent component = adComponents.get(id);
        if(component != null) {
            ViewGroup viewGroup = component.getDelegate().getContainer();
            // Visibility comes from optionMap, which only updatePosition fills, so an id never
            // passed to updatePosition gets null here and is hidden: null becomes false.
            Boolean visible = optionMap.get(id);
            boolean finalVisible = visible == null ? false : visible;
            // 根据各个条件来设置广告视图的可见性
            container.setAdVisible(viewGroup, finalVisible);
            // onRefresh is called after the visibility change whether the ad is being shown or
            // hidden.
            component.onRefresh();
        }
    }

    /**
     * 回收逻辑
     */
    public void destroy() {
        // The flag is set first so that onAdLoaded and onAdFailed, which may arrive after destroy,
        // return early instead of touching the released container.
        this.destroyed = true;
        // 销毁容器
        if(container != null) {
            container.removeAllViews();
        }
        // Nulling the field also makes the null-container check in onAdLoaded stop before any view
        // work; renderedMap and optionMap keep their entries.
        container = null;

        //销毁广告实例
        if(adComponents != null) {
            adComponents.clear();
        }
    }

    /**
     * 加载广告
     */
    public AdComponent loadAd(JSONObject options, StringCallback callback) throws JSONException {
        // 如果参数为空，直接返回
        if (options == null) {
            // With null options or no Activity, no component is created, no callback is registered
            // and load is not started.
            return null;
        }
        Activity activity = this.activity;
        if (activity == null) {
            return null;
        }
        // 从options中获取广告id
        String id = options.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // 从options中获取宽度，单位为密度无关像素(dp)，并转换为像素(px)
        int width = DisplayDensityUtils.dpToPixels((float) options.optDouble(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        //构建回调结果json
        JSONObject json = new JSONObject();
        // This one object is captured by every callback below, and each event overwrites keys in
        // it before sending its full text, so later messages still carry fields written by earlier
        // events, such as the id.
        json.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), id);
        // 在adComponents映射中查找或创建相应的广告组件
        AdComponent component = adComponents.get(id);
        // Reset before each load, including reloads of a known id, so updatePosition ignores the
        // id until onAdLoaded sets it to true again.
        renderedMap.put(id, false);
        /**
         * 首次加载逻辑
         */
        if(component == null) {
            // 创建一个新的FrameLayout作为广告容器视图
            FrameLayout layout = new FrameLayout(activity);
            // 设置布局左侧的位置
            if(width > 0) {
                // Gives the new FrameLayout a horizontal extent of width pixels before any layout
                // pass; for a width of 0 or less the bounds are left untouched.
                layout.setLeft(0);
                // 设置布局右侧的位置
                layout.setRight(width);
            }
            // 创建一个新的AdViewState对象，用于管理广告的状态
            AdViewState adViewState = new AdViewState();
            // 设置上下文
            adViewState.setContext(activity);
            // 设置标签为广告id
            adViewState.setLabel(id);
            // 设置广告容器
            adViewState.setContainer(layout);
            // 使用ComponentManager创建广告组件实例
            component = ComponentManager.Companion.getInstance().getAdProvider().createAd(adViewState);
            // 将新创建的广告组件添加到映射中
            adComponents.put(id, component);
            String createdMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + id;
        }

        // 设置广告组件的状态监听器
        component.dispatchEvent(new EventCallbacks() {
            @Override
            public void onAdLoaded() {
                if (isDestroyed(FeedAdController.this)) {
                    return;
                }
                // Marks the id as loaded, which is the condition updatePosition needs before it
                // moves the ad.
                renderedMap.put(id, true);
                try {
                    json.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                // Looked up again from the map instead of using the captured component, so a map
                // emptied by destroy yields null and the view work is skipped.
                AdComponent component = (AdComponent) FeedAdController.getComponentMap(FeedAdController.this).get(id);
                if(component != null) {
                    AdViewState viewState = component.getDelegate();
                    FeedAdContainerView container = FeedAdController.getContainer(FeedAdController.this);
                    if(container == null) return;
                    if(viewState != null) {
                        ViewGroup containerView = viewState.getContainer();
                        if(containerView != null) {
                            // The ad's FrameLayout is handed to the shared container first, then
                            // emptied, so onAttach always starts from an empty layout, even on a
                            // reload.
                            FeedAdController.getContainer(FeedAdController.this).addAdView(width, containerView);
                            containerView.removeAllViews();
                            ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
                            // A width of 0 or less gives MATCH_PARENT; for example, 300 px stays
                            // 300 px.
                            layoutParams.width = (width <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width);
                            containerView.setLayoutParams(layoutParams);
                            component.onAttach(FeedAdController.getActivity(FeedAdController.this));
                            // Deferred with post so the height is read after the work already
                            // queued on the UI thread, which gives the attached view a chance to
                            // be laid out.
                            containerView.post(() -> {
                                try {
                                    json.put(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), 9);
                                    // The reported width is converted back to dp from the pixel
                                    // width computed at the start of loadAd.
                                    json.put(StringDecoder.decode(new byte[]{},
                                            new byte[]{}), DisplayDensityUtils.pixelsToDp(width));
                                    int viewHeight = containerView.getHeight();
                                    // A height of 0 means the view is not measured yet, so the
                                    // size is sent from the first global layout instead of now.
                                    if(viewHeight <= 0) {
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        // The listener reports whatever height exists at the first
                                        // global layout, even if it is still 0, and then
                                        // unregisters itself, so it runs once.
                                        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                                            int newHeight = containerView.getHeight();
                                            try {
                                                json.put(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), 9);
                                                json.put(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), DisplayDensityUtils.pixelsToDp(newHeight));
                                                StringDecoder.decode(new byte[]{},
                                                        new byte[]{});
                                                String layoutMessage = StringDecoder.decode(new byte[]{},
                                                        new byte[]{}) + id
                                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                        + width + StringDecoder.decode(new byte[]{},
                                                        new byte[]{})
                                                        + newHeight;
                                                if (callback != null) {
                                                    callback.onResult(json.toString());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            // The lambda cannot refer to itself, so it finds its
                                            // own instance through the view tag set below and
                                            // removes it that way.
                                            final Object tag = containerView.getTag();
                                            if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                containerView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                                containerView.setTag(null);
                                            }
                                        };
                                        // Only one pending listener is kept per FrameLayout. If a
                                        // reload reaches this point before layout, listener A is
                                        // removed and B is stored and added, so only B reports.
                                        final Object tag = containerView.getTag();
                                        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            containerView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                        }
                                        containerView.setTag(listener);
                                        containerView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                    } else {
                                        // The height is already known, so a single size message is
                                        // sent right away.
                                        json.put(StringDecoder.decode(new byte[]{},
                                                new byte[]{}), DisplayDensityUtils.pixelsToDp(viewHeight));
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{});
                                        String sizeMessage = StringDecoder.decode(new byte[]{},
                                                new byte[]{}) + id
                                                + StringDecoder.decode(new byte[]{},
                                                new byte[]{}) + width
                                                + StringDecoder.decode(new byte[]{},
                                                new byte[]{}) + viewHeight;
                                        if (callback != null) {
                                            callback.onResult(json.toString());
                                        }
                                    }
                                } catch (JSONException e) {

                                }

                            });


                        }
                    }
                }
            }

            @Override
            public void onAdClicked() {
                // Unlike onAdLoaded and onAdFailed, this handler does not check the destroyed flag
                // and still calls back after destroy.
                try {
                    json.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            @Override
            public void onAdClosed() {
                try {
                    json.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Re-applies the visibility stored by updatePosition, as applyVisibility does, but
                // without calling onRefresh.
                AdComponent component = (AdComponent) FeedAdController.getComponentMap(FeedAdController.this).get(id);
                if(component != null) {
                    ViewGroup viewGroup = component.getDelegate().getContainer();
                    Boolean visible = optionMap.get(id);
                    boolean finalVisible = visible == null ? false : visible;
                    container.setAdVisible(viewGroup, finalVisible);
                }
            }

            @Override
            public void onAdFailed(String errMsg) {
                // renderedMap stays false for this id after a failure, so updatePosition keeps
                // skipping it.
                if (isDestroyed(FeedAdController.this)) {
                    return;
                }
                try {
                    json.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMessage = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + errMsg;
            }

            @Override
            public void onAdShow() {
                try {
                    json.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

        });
        // 加载广告
        component.load();
        return component;
    }

    /**
     * 恢复指定id的广告
     */
    public boolean resumeAd(JSONObject options) {
        // Mirrors pauseAd: true only when a registered component for a non-empty id was resumed.
        if (options == null) {
            return false;
        }
        String id = options.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if(!TextUtils.isEmpty(id)) {
            AdComponent component = adComponents.get(id);
            if(component != null) {
                component.onResume();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Converts the left and top offsets from dp to pixels, adds the container's window location,
     * and asks the shared container to lay out the ad's FrameLayout.
     */
    public void updatePosition(JSONObject options) {
        if (options == null) {
            return;
        }
        // 从options中获取横向位置(dp)，并转换为像素(px)
        int left = DisplayDensityUtils.dpToPixels((float) options.optDouble(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        int top = DisplayDensityUtils.dpToPixels((float) options.optDouble(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        String adId = options.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        boolean visible = options.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // optBoolean gives false for a missing key, so leaving out the visibility key hides the ad
        // and leaving out the second key passes false through to layoutAd.
        boolean immediate = options.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 缓存每个id的可见性
        optionMap.put(adId, visible);
        AdComponent component = adComponents.get(adId);
        // Boolean.TRUE.equals treats a missing entry the same as false, so ids that never loaded
        // or failed their latest load are not moved.
        if(component != null && Boolean.TRUE.equals(renderedMap.get(adId))) {
            if(this.destroyed) {
                return;
            }
            AdViewState viewState = component.getDelegate();
            if(viewState != null) {
                ViewGroup container = viewState.getContainer();
                if(container != null) {
                    // Example: if dpToPixels turns 10 and 20 into 30 and 60, and windowLocation is
                    // {0, 150}, layoutAd receives 30 and 210.
                    this.container.layoutAd(container, left + windowLocation[0], top + windowLocation[1], visible, immediate);
                }
            }
        }
    }
}
