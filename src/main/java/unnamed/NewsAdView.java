/*
 * Native ad view for one fixed layout. It maps each BaseNativeAdView slot to a child found in
 * bannerContainer: the image area, the title, the body text and the action button. The icon, logo
 * and media slots have no view. initListener builds a BannerImageRenderer over the image
 * container, with a corner size from dimension resources, and registers it through setListener, so
 * it depends on getBannerContainer finding that container. The action text view also serves as the
 * click target. Each method is wrapped in the same elapsed-time print used elsewhere.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends BaseNativeAdView {

  public NewsAdView(Context context, ViewGroup container) {
    super(context, container);
  }

  @Override public int getLayoutId() {
    long l___________1 = System.currentTimeMillis();
    try { 
      return R.layout.yg_sdk_native_ad_style_15 ;
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139278L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  @Override public ViewGroup getBannerContainer() {
    long l___________1 = System.currentTimeMillis();
    try { 
      // findViewById returns null when the layout has no news_single_img child, and the cast
      // passes that null through to the renderer built in initListener.
      return (ViewGroup) bannerContainer.findViewById(R.id.news_single_img) ;
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139278L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  @Override public void initListener() {
    long l___________1 = System.currentTimeMillis();
    try {
      // The corner size is read in pixels for the current display, so the renderer gets a value
      // that depends on the device.
      BannerImageRenderer renderer = new BannerImageRenderer(
          getBannerContainer(),
          getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
      setListener(renderer);
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139278L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  @Override public TextView getTitleView() {
    long l___________1 = System.currentTimeMillis();
    try { 
      // Title and body are looked up the same way, by their ids in the one layout, and are null if
      // those ids are absent.
      return (TextView) bannerContainer.findViewById(R.id.news_title) ;
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139277L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  @Override public TextView getBodyView() {
    long l___________1 = System.currentTimeMillis();
    try { 
      return (TextView) bannerContainer.findViewById(R.id.news_info) ;
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139277L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  @Override public ImageView getIconView() {
    long l___________1 = System.currentTimeMillis();
    try {
      // This layout has no icon, so callers of getIconView must handle null.
      return null;
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139277L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  @Override public TextView getActionTextView() {
    long l___________1 = System.currentTimeMillis();
    try { 
      return (TextView) bannerContainer.findViewById(R.id.tv_btn) ;
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139277L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  @Override public ImageView getLogoView() {
    long l___________1 = System.currentTimeMillis();
    try {
      // No logo view exists in this layout either.
      return null;
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139277L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  @Override @NonNull public View getClickView() {
    long l___________1 = System.currentTimeMillis();
    try { 
      // Clicks are bound to the action button that getActionTextView finds, not to the whole ad
      // view.
      return getActionTextView();
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139277L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }

  @Override public View getMediaView() {
    long l___________1 = System.currentTimeMillis();
    try {
      // With no media view, the ad's image shows only through the container from
      // getBannerContainer.
      return null;
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139278L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }
}
