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
        int result = R.layout.yg_sdk_native_ad_style_5;
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView result = (TextView) itemView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView result = (ImageView) itemView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public TextView getIconNameView() {
        long start = System.currentTimeMillis();
        TextView result = (TextView) itemView.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ImageView getIconImage() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139283L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    @Override
    public TextView getAdButtonTextView() {
        long start = System.currentTimeMillis();
        TextView result = (TextView) itemView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) itemView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139283L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public void setupBannerContainer() {
        long start = System.currentTimeMillis();
        bindBannerImage(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView result = (ImageView) itemView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    @NonNull
    public View getAdButton() {
        long start = System.currentTimeMillis();
        View result = itemView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139282L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Nullable
    @Override
    public ViewGroup getShakeGroup() {
        long start = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) itemView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139283L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View result = itemView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis()-start;if (elapsed>1717729139283L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }
}
