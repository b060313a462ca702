/*
 * Supplies the AbstractBannerAd base with the layout resource and the views of a single-image news
 * ad, each found by id inside bannerContainer. Each lookup is wrapped in a millisecond timer that
 * prints the elapsed time with a decoded suffix only when it exceeds a fixed threshold. The icon,
 * logo, action button, close button, body, title and inner image container come from the layout.
 * The image, description and tips getters return null. initListener builds a banner image renderer
 * for the inner container and registers it through setListener.
 */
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
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // findViewById searches the hierarchy under bannerContainer, so this is null until that
        // hierarchy contains R.id.iv_ad_icon; the other lookups behave the same way.
        ImageView imageView = bannerContainer.findViewById(R.id.iv_ad_icon);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public TextView getActionTextView() {
        long start = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.default_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // The click target is the action button itself, found through getActionTextView, so both
        // getters return the same view instance.
        TextView defaultButton = getActionTextView();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return defaultButton;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // This style has no such view, so null is returned; getDescriptionView and getTipsTextView
        // also return null.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public TextView getTipsTextView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The layout whose ids the other getters look up.
        int layoutRes = R.layout.yg_sdk_interction_style_14;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return layoutRes;
    }

    @Override
    public TextView getBodyView() {
        long start = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.news_info);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returns the inner ViewGroup with id news_single_img, not the bannerContainer field,
        // which is the root being searched.
        ViewGroup container = bannerContainer.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return container;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.news_title);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public void initListener() {
        long start = System.currentTimeMillis();
        // The corner dimension is passed as the first two size arguments and zeros as the last
        // two, and image style 1 is set before the renderer is registered through setListener.
        int cornerSize = bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // getBannerContainer must already find news_single_img here, or the renderer is built
        // around null.
        BannerImageRenderer bannerRenderer = new BannerImageRenderer(getBannerContainer(), cornerSize, cornerSize, 0, 0);
        bannerRenderer.setImageStyle(1);
        setListener(bannerRenderer);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139272L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
