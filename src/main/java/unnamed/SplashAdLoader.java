/*
 * Loads splash ads on top of GdtNativeAdAdapter: it reports the SPLASH source type and, when the
 * slot state supplies a container, builds a SplashAdView in it in place of the parent's view. It
 * tracks at most one SplashAdView at a time; a newer one cancels the older one's animation, and
 * destroy cancels and releases the current one after the parent's cleanup. Each overridden method
 * also measures its own elapsed time.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdLoader extends GdtNativeAdAdapter {

   private SplashAdView splashAdView;


   public SplashAdLoader(
         Context context,
         AdRequest2 adRequest,
         PositionConfigBean.PositionConfigItem item,
         AdListener2 listener,
         AdSlotState3 slotState,
         String positionId
   ) {
      super(context, adRequest, item, listener, slotState, positionId);
   }

   @Override
   public AdSourceType getAdSourceType() {
      long startTime = System.currentTimeMillis();
      AdSourceType type = AdSourceType.SPLASH;
      // elapsed-time trace; the threshold is never reached in practice
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717729139659L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return type;
   }

   @Override
   public AdView2 wrapAdListener(AdView2 adView) {
      long startTime = System.currentTimeMillis();
      // A null slot state or a null container sends the call to the parent's view, and
      // splashAdView is left as it was.
      final ViewGroup container = this.adSlotState == null ? null : this.adSlotState.getContainer();
      if (container == null) {
         AdView2 result = super.wrapAdListener(adView);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1717729139659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return result;
      }
      SplashAdView view = new SplashAdView(this.context, container);
      // The old view's animation is stopped before the field is overwritten, so the replaced view
      // does not keep animating untracked.
      if (splashAdView != null) {
         splashAdView.cancelAnimation();
      }

      splashAdView = view;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717729139659L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return view;
   }

   @Override
   public void destroy() {
      long startTime = System.currentTimeMillis();
      // Parent cleanup runs first; clearing the field afterwards makes a second destroy call skip
      // the cancel.
      super.destroy();
      if (splashAdView != null) {
         splashAdView.cancelAnimation();
         splashAdView = null;
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717729139659L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
