/*
 * Supplies the views of a draw-style native ad to BaseNativeAdView, finding each one by id inside
 * the inherited bannerContainer, so the layout from getLayoutId must already be inflated there
 * before any getter runs. The action button is restyled on every lookup from two fields, a
 * gradient color array and a text color. setGradientColors and setTextColor only take effect on
 * the next getActionTextView call. getCloseView and getImageView return null. initListener builds
 * a BannerImageRenderer over the inner container and sets it as the listener, using the fixed
 * image style.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class DrawAdView extends BaseNativeAdView {

    /**
     * Default pair of ARGB colors; getActionTextView draws a gradient only when the array holds
     * two or more colors, and setGradientColors keeps it that way.
     */
    private int[] gradientColors = new int[]{-703155, -3656204};

    /**
     * Zero counts as "not set": getActionTextView then leaves the button's own text color alone.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));



    public DrawAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public ImageView getLogoView() {

        long start = System.currentTimeMillis();

        // findViewById returns null when the id is absent, so callers get null instead of an
        // exception.
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);

        if (System.currentTimeMillis() - start > 1717729139286L) {

            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return imageView;
    }

    @Override
    public View getCloseView() {

        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() - start > 1717729139286L) {

            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // Returns null, so no close view is provided for this ad.
        return null;
    }

    @Override
    public ImageView getImageView() {

        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() - start > 1717729139286L) {

            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // Returns null, so no separate image view is provided.
        return null;
    }

    @Override
    public int getLayoutId() {

        long start = System.currentTimeMillis();

        // Layout resource that holds every id the other getters look up.
        int id = R.layout.yg_sdk_video_draw_style_layout;

        if (System.currentTimeMillis() - start > 1717729139286L) {

            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return id;

    }

    @Override
    public TextView getTitleView() {

        long start = System.currentTimeMillis();

        TextView textView = bannerContainer.findViewById(R.id.ad_title);

        if (System.currentTimeMillis() - start > 1717729139286L) {

            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return textView;

    }

    @Override
    public TextView getBodyView() {

        long start = System.currentTimeMillis();

        TextView textView = bannerContainer.findViewById(R.id.ad_des);

        if (System.currentTimeMillis() - start > 1717729139286L) {

            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long start = System.currentTimeMillis();

        // Returns the inner ad_view_container, not bannerContainer itself; initListener hands this
        // same group to the renderer.
        ViewGroup group = bannerContainer.findViewById(R.id.ad_view_container);

        if (System.currentTimeMillis() - start > 1717729139286L) {

            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return group;

    }

    @Override
    public TextView getActionTextView() {

        long start = System.currentTimeMillis();

        TextView textView = bannerContainer.findViewById(R.id.ad_btn);

        if (gradientColors != null && gradientColors.length > 1) {

            // A new drawable is built on every call, so repeated calls replace the background
            // instead of stacking it; the gradient runs from bottom-left to top-right.
            GradientDrawable gdbg = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);

            // A 22 dp corner radius, converted to pixels for the device density.
            gdbg.setCornerRadius(DisplayDensityUtils.dpToPixels(22.0F));

// 形状

            gdbg.setShape(GradientDrawable.RECTANGLE);

            textView.setBackground(gdbg);

        }

        // Because 0 means "not set", fully transparent black can never be applied as a text color.
        if (textColor != 0) {

            textView.setTextColor(textColor);

        }

        if (System.currentTimeMillis() - start > 1717729139286L) {

            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return textView;
    }

    @NonNull
    @Override
    public View getClickView() {

        long start = System.currentTimeMillis();

        View view = bannerContainer.findViewById(R.id.click_view);

        if (System.currentTimeMillis() - start > 1717729139286L) {

            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return view;
    }

    @ImageStyle
    public int getImageStyle() {

        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() - start > 1717729139286L) {

            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // Fixed style value 2, checked against @ImageStyle and passed to the renderer in
        // initListener.
        return 2;
    }

    public void setGradientColors(int[] gradientColors) {

        long start = System.currentTimeMillis();

        // Example: {A, B, C} is stored as given, by reference; {A} becomes {A, A}, giving a flat
        // single-color fill; null or empty input keeps the previous colors.
        if (gradientColors != null && gradientColors.length > 1) {

            this.gradientColors = gradientColors;

        }else if (gradientColors != null && gradientColors.length == 1){

            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};

        }

        if (System.currentTimeMillis() - start > 1717729139286L) {

            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    @Override
    public ImageView getIconView() {

        long start = System.currentTimeMillis();

        ImageView iconView = bannerContainer.findViewById(R.id.ad_icon);

        if (System.currentTimeMillis() - start > 1717729139286L) {

            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return iconView;
    }

    public void setTextColor(int textColor) {

        long start = System.currentTimeMillis();

        this.textColor = textColor;

        if (System.currentTimeMillis() - start > 1717729139286L) {

            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    @Override
    public void initListener() {

        long start = System.currentTimeMillis();

        // The renderer wraps whatever getBannerContainer returns, so ad_view_container must exist
        // in the layout.
        BannerImageRenderer holder = new BannerImageRenderer(getBannerContainer());

        holder.setImageStyle(getImageStyle());

        // The renderer becomes the listener through the base class's setListener.
        setListener(holder);

        if (System.currentTimeMillis() - start > 1717729139286L) {

            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }
}
