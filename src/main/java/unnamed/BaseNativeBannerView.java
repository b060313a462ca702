/*
 * Binds one native ad's data into an inflated banner layout and registers that layout with the ad.
 * The constructor inflates the subclass's layout and wires an optional close view. Subclasses
 * supply their own views through getter hooks, most of which return null here. setNativeDate is
 * the main entry: it fills the text, icon and image views that the hooks return, optionally adds a
 * shake overlay, and then hands the container and the list from collectClickViews to the ad
 * object. Text from applyExtras is used as a fallback when the ad's own title or description is
 * empty, so applyExtras must run before setNativeDate for the fallback to apply.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Subclasses must implement getLayoutId, getBannerContainer and getClickView, and override the
 * null-returning getters for each view the layout actually has.
 */
public abstract class BaseNativeBannerView implements AdView2
{
    /**
     * Plain boolean aliases for passing to setters such as setShakeEnabled or setAutoPlay.
     */
    public static final boolean ENABLED = true;
    public static final boolean DISABLED = false;

    /**
     * These public flags are written by the AdView2 setters below.
     */
    public boolean autoPlay;
    public boolean visible;
    public boolean loaded;

    /**
     * The application context rather than the caller's context, so this object does not hold on to
     * an Activity.
     */
    private Context appContext;
    /**
     * Set to a CloseClickListener by initListener when a close view exists; setNativeDate passes
     * the ad data to it.
     */
    public AdDataListener listener;

    /**
     * The root view inflated from getLayoutId, returned by getBannerView; the click and
     * registration steps use getBannerContainer instead, which a subclass may point at a different
     * view.
     */
    public ViewGroup bannerContainer;

    /**
     * Compared against 51 in setNativeDate to decide whether to overlay the shake layer on the
     * container.
     */
    private int layoutType;
    /**
     * Fallback texts, filled only by applyExtras and read by resolveDefaultText.
     */
    private String title;
    private String description;

    /**
     * When false, setNativeDate adds no shake layer at all.
     */
    private boolean shakeEnabled;

    /**
     * getLayoutId and getCloseView are called from this constructor, so a subclass's own field
     * initializers have not run yet when they execute and must not be relied on there.
     */
    public BaseNativeBannerView(Context context, ViewGroup parent) {
        this.appContext = context.getApplicationContext();
        // ImageLoader is a process-wide singleton; it is initialized only on first use so that
        // every banner shares one configuration.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(appContext));
        }
        // attachToRoot is false, so parent only supplies layout params and the banner is not yet
        // added to it.
        bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        initListener();
    }

    /**
     * If getCloseView returns null, no listener is set and the listener field stays null.
     */
    public void initListener() {
        long start = System.currentTimeMillis();
        View il = getCloseView();
        if (il != null) {
            setListener(new CloseClickListener(il));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Once the container has been laid out, places a shake layer of the same size over it in its parent.
    private void addShakeLayer() {
        long start = System.currentTimeMillis();
        AppLogger2.debug(null, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));

        final ViewGroup shakeContainer = getBannerContainer();
        // The container's parent and measured size are unknown until layout, so the overlay waits
        // for the first global layout pass.
        shakeContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long layoutStart = System.currentTimeMillis();
                // Removing the listener first makes the overlay get added once, not on every later
                // layout pass.
                shakeContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The container must be attached to a ViewGroup parent by this point, or the
                // addView call below cannot work.
                ViewGroup parent = (ViewGroup) shakeContainer.getParent();
                View shakeLayer = LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // The layer is given the container's measured size and, below, its X and Y, so it
                // covers the container exactly as a sibling in the same parent.
                parent.addView(shakeLayer, new ViewGroup.LayoutParams(shakeContainer.getMeasuredWidth(), shakeContainer.getMeasuredHeight()));
                shakeLayer.setX(shakeContainer.getX());
                shakeLayer.setY(shakeContainer.getY());
                long layoutElapsed = System.currentTimeMillis() - layoutStart;
                if (layoutElapsed > 1717729139268L) {
                    System.out.println(layoutElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the ad's title when it is non-empty and otherwise the extras fallback. For example, an
     * ad title of "" with extras title "A" yields "A".
     */
    private String resolveTitle(NativeAdData<?> adData) {
        long start = System.currentTimeMillis();
        String title = adData.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = resolveDefaultText();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    private String resolveDefaultText() {
        long start = System.currentTimeMillis();
        // The extras title wins over the extras description. With title null and description "B"
        // the result is "B", and with both unset the result is null.
        String text = !TextUtils.isEmpty(title) ? title : description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Mirrors resolveTitle but starts from the ad's description, so the body view shows the same
     * extras fallback when the ad has no description.
     */
    private String resolveBody(NativeAdData<?> adData) {
        long start = System.currentTimeMillis();
        String body = adData.getDescription();
        if (TextUtils.isEmpty(body)) {
            body = resolveDefaultText();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Lets collectClickViews skip views that a subclass does not provide.
     */
    public void addIfNotNull(List<View> list, View view) {
        long start = System.currentTimeMillis();
        if (view != null) {
            list.add(view);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setVisible(boolean b) {
        long start = System.currentTimeMillis();
        visible = b;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoaded(boolean loaded) {
        long start = System.currentTimeMillis();
        this.loaded = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        long start = System.currentTimeMillis();
        this.autoPlay = autoPlay;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context appContext = this.appContext;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }

    /**
     * The cast is unchecked, so asking for a ViewGroup subtype that the inflated root is not fails
     * only where the caller uses the result.
     */
    @Override
    public <T extends ViewGroup> T getBannerView() {
        long start = System.currentTimeMillis();
        ViewGroup bannerContainer = this.bannerContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) bannerContainer;
    }

    /**
     * Returning null makes setNativeDate fall back to the container overlay, which is used only
     * for layout type 51.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null or empty map leaves the current fallbacks untouched. Otherwise both fields are
     * overwritten, and a key missing from the map sets its field to null.
     */
    public void applyExtras(Map<String, String> map) {
        long start = System.currentTimeMillis();
        if (map != null && map.size() > 0) {
            this.title = map.get(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            this.description = map.get(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + title + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + description);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLayoutType(int layoutType) {
        long start = System.currentTimeMillis();
        this.layoutType = layoutType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        long start = System.currentTimeMillis();
        this.shakeEnabled = shakeEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(AdDataListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdDataListener getListener() {
        long start = System.currentTimeMillis();
        AdDataListener listener = this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Views are added in a fixed order and nulls are skipped. Duplicates are not removed, so a
     * click view that is also the container appears twice.
     */
    public List<View> collectClickViews() {
        long start = System.currentTimeMillis();
        List<View> list = new ArrayList<>();
        addIfNotNull(list, getActionTextView());
        addIfNotNull(list, getBannerContainer());
        addIfNotNull(list, getImageView());
        addIfNotNull(list, getBodyView());
        addIfNotNull(list, getTitleView());
        addIfNotNull(list, getClickView());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void setNativeDate(NativeAdData<?> adData) {
        long start = System.currentTimeMillis();
        AppLogger2.info(null, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));

        // With null data nothing is bound or registered, and earlier view contents stay as they
        // were.
        if (adData == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139268L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final TextView body = getBodyView();
        if (body != null) {
            final String body2 = resolveBody(adData);
            body.setText(body2);
        }
        // Unlike the body view, the description view gets no fallback text: it is hidden whenever
        // the ad's own description is empty.
        final TextView desc = getDescriptionView();
        if (desc != null) {
            String description = adData.getDescription();
            if (TextUtils.isEmpty(description)) {
                desc.setVisibility(View.GONE);
            } else {
                desc.setVisibility(View.VISIBLE);
                desc.setText(description);
            }
        }
        // A logo resource id takes priority over the icon URL. The icon view is hidden only when
        // neither is present.
        if (adData.getLogoResId() != 0) {
            ImageView il = getIconView();
            if (il != null) {
                il.setImageResource(adData.getLogoResId());
            }
            ViewRemover.show(il);
        } else if (!TextUtils.isEmpty(adData.getIconUrl())) {
            ImageView il2 = getIconView();
            if (il2 != null) {
                ImageLoader.getInstance().displayImage(adData.getIconUrl(), il2, DisplayImageOptions.createSimple());
            }
            ViewRemover.show(il2);
        } else {
            ImageView il3 = getIconView();
            ViewRemover.hide(il3);
        }
        final TextView cta = getActionTextView();
        if (cta != null) {
            cta.setText(adData.getButtonText());
        }
        final TextView title = getTitleView();
        if (title != null) {
            title.setText(resolveTitle(adData));
        }
        final AdDataListener listener = this.listener;
        if (listener != null) {
            listener.setUpdateListener(adData);
        }
        // A subclass-provided shake container gets the layer inflated inside it. Otherwise the
        // layer is placed over the container after layout, and only when layoutType is 51.
        if (shakeEnabled) {
            ViewGroup il5 = getShakeContainer();
            if (il5 != null) {
                LayoutInflater.from(il5.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, il5, true);
            } else if (layoutType == 51) {
                addShakeLayer();
            }
        }
        // A single image URL is preferred, and the first entry of the URL list is the fallback.
        ImageView il6 = getImageView();
        if (il6 != null) {
            String imageUrl = adData.getImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                List<String> imageUrls = adData.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 0) {
                    imageUrl = imageUrls.get(0);
                }
            }
            // INVISIBLE rather than GONE keeps the image's space in the layout when there is no
            // URL.
            if (imageUrl != null) {
                il6.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imageUrl, il6, DisplayImageOptions.createSimple());
            } else {
                il6.setVisibility(View.INVISIBLE);
            }
        }

        // The tags let code holding only the container find the layout id and this renderer.
        final ViewGroup container = getBannerContainer();
        container.setTag(R.id.tag_layout_id, getLayoutId());
        container.setTag(R.id.tag_native_render, this);
        // Click views are collected only after all content has been bound, and the ad's listener
        // is set before the container is attached and the click views registered.
        final List<View> collectClickViews = collectClickViews();
        final ViewGroup bannerView = getBannerView();
        adData.setAdListener(this);
        adData.attachAndRegister(container, bannerView);
        adData.registerView(container, collectClickViews);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Inflated once by the constructor and also stored as a tag on the container in setNativeDate.
     */
    public abstract int getLayoutId();

    /**
     * The view registered with the ad and added to the click views. addShakeLayer also needs it to
     * have a ViewGroup parent.
     */
    @Override
    public abstract ViewGroup getBannerContainer();

    @Override
    public abstract View getClickView();

    /**
     * Read only once, from the constructor, so the override must work before the subclass's fields
     * are initialized.
     */
    public View getCloseView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    public TextView getBodyView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public TextView getActionTextView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public View getMediaView() {
        return null;
    }

    @Override
    public int getLayoutType() {
        return layoutType;
    }
}
