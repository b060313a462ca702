/*
 * Supplies the style-5 layout id and maps each view hook of BaseNativeAdView to a child of that
 * layout, found by id inside the inherited bannerContainer. Each getter repeats its findViewById
 * lookup on every call instead of caching the result, so bannerContainer must already hold the
 * inflated style-5 layout before any of them runs; a lookup for an id missing from that layout
 * returns null. The layout has no separate image view: initListener hands the fl_ad_img frame to
 * BannerImageRenderer, which draws into that frame. The action text and the click target are the
 * same tv_ad_btn view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAd5ViewHolder extends BaseNativeAdView {

    public NativeAd5ViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The base view inflates this layout; every id looked up below must exist in it.
        int result = R.layout.yg_sdk_native_ad_style_5;
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The headline text view, tv_ad_title.
        TextView result = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        // The iv_tag image is used as the logo slot.
        ImageView result = (ImageView) bannerContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public TextView getBodyView() {
        long start = System.currentTimeMillis();
        // The body text comes from tv_ad_icon_name, the text beside the icon, not from a separate
        // description view.
        TextView result = (TextView) bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139283L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // Always null, because the ad image is rendered into the banner container frame rather
        // than into an ImageView.
        return null;
    }

    @Override
    public TextView getActionTextView() {
        long start = System.currentTimeMillis();
        // Same view id as getClickView, so the button shows the call-to-action text and also takes
        // the click.
        TextView result = (TextView) bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returns the fl_ad_img child frame, not the bannerContainer field itself; this frame is
        // where the ad image is drawn.
        ViewGroup result = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139283L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public void initListener() {
        long start = System.currentTimeMillis();
        // Looks the frame up through getBannerContainer at this point, so the layout must already
        // be inflated when the listener is set.
        setListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView result = (ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    @NonNull
    public View getClickView() {
        long start = System.currentTimeMillis();
        // The tv_ad_btn button is the only view returned as the click target, not the whole ad.
        View result = bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // May be null when the layout has no fl_shake_group child, which is why the method is
        // marked Nullable.
        ViewGroup result = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139283L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // The close_btn view, which the base class can use to dismiss the ad.
        View result = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139283L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }
}
