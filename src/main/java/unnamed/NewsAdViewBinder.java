package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewBinder extends AbstractBannerAd {

    public NewsAdViewBinder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ImageView getAdIconView() {
        long start = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.iv_ad_icon);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public TextView getDefaultButton() {
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.default_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return view;
    }

    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        TextView defaultButton = getDefaultButton();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return defaultButton;
    }

    @Override
    public ImageView getExtraImageView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public TextView getExtraTextView1() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public TextView getExtraTextView2() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_interction_style_14;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return layoutRes;
    }

    @Override
    public TextView getNewsInfoView() {
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.news_info);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return container;
    }

    @Override
    public TextView getNewsTitleView() {
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.news_title);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public void initListener() {
        long start = System.currentTimeMillis();
        int cornerSize = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        BannerImageRenderer bannerRenderer = new BannerImageRenderer(getBannerContainer(), cornerSize, cornerSize, 0, 0);
        bannerRenderer.setImageStyle(1);
        setBannerRenderer(bannerRenderer);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
