/*
 * Picks and builds the view object that shows a native ad, from an integer style code and the ad's
 * content. Two internal builders each run a switch on the code: one returns AdView types and the
 * other returns AdView2 types. Every branch builds a new view from the caller's Context and parent
 * ViewGroup. Before its switch, each builder checks a loading flag and isEmptyAd, so an ad with no
 * image URLs and no media view gets one fixed view whatever its style. The public createView and
 * createSecondaryView call the builders with the loading flag set to true.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Has only static methods and no fields, so the integer style codes are its whole contract with
 * callers. The two builders keep separate code tables, so one number can give unrelated views: 50
 * gives a NewsAdViewBinder from createViewInternal but falls to NewsNativeAdView in
 * createSecondaryViewInternal.
 */
public class AdViewFactory {

    /**
     * Maps viewStyle to an AdView. nativeAdData is read only for the empty-ad check, so it may be
     * null; a null ad skips that check and the view is chosen by style alone. Codes 6, 7, 8, 9,
     * 16, 17, 18, 19, 20, 25, 26, 33 and 50 have their own cases. Any other code, including 0 or a
     * negative value, falls to the default and gets a NativeInterctionAdView, the same class as
     * code 7.
     */
    public static AdView createViewInternal(int viewStyle, Context context, ViewGroup parent, NativeAdData<?> nativeAdData, boolean isLoading) {
        long startMillis = System.currentTimeMillis();
        // The order of the && matters: isEmptyAd declares a @NonNull parameter, and it is reached
        // only after isLoading is true and nativeAdData is non-null. Example: with isLoading true,
        // no image URLs and no media view, this returns a NativeAdView even when viewStyle is 33.
        if (isLoading && nativeAdData != null && isEmptyAd(nativeAdData)) {
            // Returned before the switch, so viewStyle has no effect on this path.
            NativeAdView NativeAdView = new NativeAdView(context, parent);
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1717729139276L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return NativeAdView;
        }
        // Several codes share a class. Codes 9 and 25 both build NativeInteractionAdView, and
        // codes 16 and 26 both build NativeAdView, so changing one of those classes changes every
        // code that maps to it.
        switch (viewStyle) {
            case 6:
                BannerAdView bannerAdView = new BannerAdView(context, parent);
                long elapsedMillis1 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis1 > 1717729139276L) {
                    System.out.println(elapsedMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bannerAdView;
            case 7:
                // Code 7 builds NativeInterctionAdView. This is a different type from the
                // NativeInteractionAdView of codes 9 and 25 and from the NativeInteractionAdView2
                // of code 8, so keep each name exactly as written when editing a case.
                NativeInterctionAdView interstitialAdView = new NativeInterctionAdView(context, parent);
                long elapsedMillis2 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis2 > 1717729139276L) {
                    System.out.println(elapsedMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interstitialAdView;
            case 8:
                NativeInteractionAdView2 nativeInteractionAdView2 = new NativeInteractionAdView2(context, parent);
                long elapsedMillis3 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis3 > 1717729139276L) {
                    System.out.println(elapsedMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeInteractionAdView2;
            case 9:
                NativeInteractionAdView nativeInteractionAdView = new NativeInteractionAdView(context, parent);
                long elapsedMillis4 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis4 > 1717729139276L) {
                    System.out.println(elapsedMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeInteractionAdView;
            case 16:
                // This is the same class the empty-ad check returns, so for code 16 the loading
                // check and the style switch give the same view type.
                NativeAdView NativeAdView = new NativeAdView(context, parent);
                long elapsedMillis5 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis5 > 1717729139276L) {
                    System.out.println(elapsedMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return NativeAdView;
            case 17:
                InteractionStyle7Holder interactionStyle7Holder = new InteractionStyle7Holder(context, parent);
                long elapsedMillis6 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis6 > 1717729139276L) {
                    System.out.println(elapsedMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle7Holder;
            case 18:
                InteractionStyle8Holder interactionStyle8Holder = new InteractionStyle8Holder(context, parent);
                long elapsedMillis7 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis7 > 1717729139276L) {
                    System.out.println(elapsedMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle8Holder;
            case 19:
                CardAdView cardAdView = new CardAdView(context, parent);
                long elapsedMillis8 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis8 > 1717729139276L) {
                    System.out.println(elapsedMillis8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cardAdView;
            case 20:
                ListAdView listAdView = new ListAdView(context, parent);
                long elapsedMillis9 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis9 > 1717729139276L) {
                    System.out.println(elapsedMillis9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return listAdView;
            case 25:
                NativeInteractionAdView popupAdView = new NativeInteractionAdView(context, parent);
                long elapsedMillis10 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis10 > 1717729139276L) {
                    System.out.println(elapsedMillis10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return popupAdView;
            case 26:
                NativeAdView textAdView = new NativeAdView(context, parent);
                long elapsedMillis11 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis11 > 1717729139276L) {
                    System.out.println(elapsedMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return textAdView;
            case 33:
                ImageAdView imageAdView = new ImageAdView(context, parent);
                long elapsedMillis12 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis12 > 1717729139276L) {
                    System.out.println(elapsedMillis12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return imageAdView;
            case 50:
                NewsAdViewBinder newsAdViewBinder = new NewsAdViewBinder(context, parent);
                long elapsedMillis13 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis13 > 1717729139276L) {
                    System.out.println(elapsedMillis13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdViewBinder;
            default:
                NativeInterctionAdView nativeInterctionAdView = new NativeInterctionAdView(context, parent);
                long elapsedMillis14 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis14 > 1717729139276L) {
                    System.out.println(elapsedMillis14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeInterctionAdView;
        }
    }

    /**
     * Maps viewStyle to an AdView2 through three nested switches. The outer switch handles 1, 3,
     * 4, 10, 11, 13, 14, 15 and 21 to 24. Its default opens a second switch for 34 to 49, and that
     * default opens a third switch for 55 to 57, whose own default returns NewsNativeAdView.
     * Unlike createViewInternal, this method reads nativeAdData again after the empty-ad check, in
     * code 4.
     */
    public static AdView2 createSecondaryViewInternal(int viewStyle, Context context, ViewGroup parent, NativeAdData<?> nativeAdData, boolean isLoading) {
        long startMillis = System.currentTimeMillis();
        // The fallback here is NewsAdView, the class that codes 15 and 37 also return. The same &&
        // order keeps null data away from isEmptyAd's @NonNull parameter.
        if (isLoading && nativeAdData != null && isEmptyAd(nativeAdData)) {
            NewsAdView feedAdView = new NewsAdView(context, parent);
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1717729139276L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return feedAdView;
        }
        // Add a new code to exactly one of the three switches. Java rejects duplicate labels
        // within one switch but not across nested ones, and an inner label for a code the outer
        // switch already lists is never reached. Unlisted codes such as 2, 5, 12 or 50 pass
        // through both inner defaults and end at NewsNativeAdView.
        switch (viewStyle) {
            case 1:
                NativeAdView3 adStyle1View = new NativeAdView3(context, parent);
                long elapsedMillis1 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis1 > 1717729139276L) {
                    System.out.println(elapsedMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adStyle1View;
            case 3:
                NewsNativeAdView singleImageAdView = new NewsNativeAdView(context, parent);
                long elapsedMillis3 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis3 > 1717729139276L) {
                    System.out.println(elapsedMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return singleImageAdView;
            // Code 4 is the only branch that looks at the ad's content after the empty-ad check. A
            // loading ad with no images but a non-null media view passes that check and still
            // reaches this case, where it takes the single-image path.
            case 4:
                // more than one image gets the multi-image layout
                if (nativeAdData != null && nativeAdData.getImageUrls() != null && nativeAdData.getImageUrls().size() > 1) {
                    // Example: three image URLs give size 3, which is greater than 1, so this
                    // multi-image view is returned.
                    NativeInterctionAdView multiImageAdView = new NativeInterctionAdView(context, parent);
                    long elapsedMillis4 = System.currentTimeMillis() - startMillis;
                    if (elapsedMillis4 > 1717729139276L) {
                        System.out.println(elapsedMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return multiImageAdView;
                }
                // Reached when nativeAdData is null, its URL list is null, or the list holds zero
                // or one URL. For example, exactly one URL gives size 1, which fails the > 1 test,
                // so the result is the same class as code 3.
                NewsNativeAdView singleImageAdView2 = new NewsNativeAdView(context, parent);
                long elapsedMillis5 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis5 > 1717729139276L) {
                    System.out.println(elapsedMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return singleImageAdView2;
            case 10:
                // Same class as code 44 in the second-level switch, so either code gives a view of
                // the same type.
                NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(context, parent);
                long elapsedMillis6 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis6 > 1717729139276L) {
                    System.out.println(elapsedMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewHolder;
            case 11:
                // The third constructor argument tells the marquee variants apart: code 11 passes
                // 1, code 23 passes 2 and code 24 passes 3. How each number is used is up to
                // MarqueeNativeAdView's constructor.
                MarqueeNativeAdView adStyle11View = new MarqueeNativeAdView(context, parent, 1);
                long elapsedMillis7 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis7 > 1717729139276L) {
                    System.out.println(elapsedMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adStyle11View;
            case 13:
                NativeNewsStyleView gridAdView = new NativeNewsStyleView(context, parent);
                long elapsedMillis8 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis8 > 1717729139276L) {
                    System.out.println(elapsedMillis8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return gridAdView;
            case 14:
                SplashAdView splashAdView = new SplashAdView(context, parent);
                long elapsedMillis9 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis9 > 1717729139276L) {
                    System.out.println(elapsedMillis9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return splashAdView;
            case 15:
                // Code 15 returns NewsAdView, the class the empty-ad check also returns, so for
                // this code the check does not change the view type.
                NewsAdView feedAdView2 = new NewsAdView(context, parent);
                long elapsedMillis10 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis10 > 1717729139276L) {
                    System.out.println(elapsedMillis10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return feedAdView2;
            case 21:
                // Codes 21 and 22 share NativeAdViewHolder2 and differ only in the third argument:
                // code 21 passes 3 and code 22 passes 2, the opposite order to the code numbers.
                NativeAdViewHolder2 nativeAdViewHolder2 = new NativeAdViewHolder2(context, parent, 3);
                long elapsedMillis11 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis11 > 1717729139276L) {
                    System.out.println(elapsedMillis11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewHolder2;
            case 22:
                NativeAdViewHolder2 nativeAdViewHolder22 = new NativeAdViewHolder2(context, parent, 2);
                long elapsedMillis12 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis12 > 1717729139276L) {
                    System.out.println(elapsedMillis12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewHolder22;
            case 23:
                MarqueeNativeAdView marqueeNativeAdView = new MarqueeNativeAdView(context, parent, 2);
                long elapsedMillis13 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis13 > 1717729139276L) {
                    System.out.println(elapsedMillis13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return marqueeNativeAdView;
            case 24:
                MarqueeNativeAdView marqueeNativeAdView2 = new MarqueeNativeAdView(context, parent, 3);
                long elapsedMillis14 = System.currentTimeMillis() - startMillis;
                if (elapsedMillis14 > 1717729139276L) {
                    System.out.println(elapsedMillis14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return marqueeNativeAdView2;
            default:
                // Second level, codes 34 to 49, each with its own case. Code 44 repeats code 10's
                // NativeAdViewHolder, code 37 repeats code 15's NewsAdView, and codes 41, 43, 46,
                // 47 and 49 all give NewsNativeAdView, the same class as the final fallback.
                switch (viewStyle) {
                    case 34:
                        // Code 34 returns a BannerAdViewHolder, which must be an AdView2 for this
                        // to compile. The similarly named BannerAdView of code 6 in the first
                        // builder is an AdView, so the two cannot be swapped.
                        BannerAdViewHolder videoAdView = new BannerAdViewHolder(context, parent);
                        long elapsedMillis15 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis15 > 1717729139276L) {
                            System.out.println(elapsedMillis15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return videoAdView;
                    case 35:
                        NativeAdStyle2View largeCardAdView = new NativeAdStyle2View(context, parent);
                        long elapsedMillis16 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis16 > 1717729139276L) {
                            System.out.println(elapsedMillis16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return largeCardAdView;
                    case 36:
                        NativeAd5ViewHolder downloadAdView = new NativeAd5ViewHolder(context, parent);
                        long elapsedMillis17 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis17 > 1717729139276L) {
                            System.out.println(elapsedMillis17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return downloadAdView;
                    case 37:
                        NewsAdView newsAdView = new NewsAdView(context, parent);
                        long elapsedMillis18 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis18 > 1717729139276L) {
                            System.out.println(elapsedMillis18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return newsAdView;
                    case 38:
                        NativeNewsAdStyle16 nativeNewsAdStyle16 = new NativeNewsAdStyle16(context, parent);
                        long elapsedMillis19 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis19 > 1717729139276L) {
                            System.out.println(elapsedMillis19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return nativeNewsAdStyle16;
                    case 39:
                        ShakeAdLayout viewHolderAdView = new ShakeAdLayout(context, parent);
                        long elapsedMillis20 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis20 > 1717729139276L) {
                            System.out.println(elapsedMillis20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return viewHolderAdView;
                    case 40:
                        AdViewHolder adViewHolder = new AdViewHolder(context, parent);
                        long elapsedMillis21 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis21 > 1717729139276L) {
                            System.out.println(elapsedMillis21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return adViewHolder;
                    case 41:
                        NewsNativeAdView nativeAdStyleView = new NewsNativeAdView(context, parent);
                        long elapsedMillis22 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis22 > 1717729139276L) {
                            System.out.println(elapsedMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return nativeAdStyleView;
                    case 42:
                        NativeAdStyle20Holder adStyle42View = new NativeAdStyle20Holder(context, parent);
                        long elapsedMillis23 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis23 > 1717729139276L) {
                            System.out.println(elapsedMillis23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return adStyle42View;
                    case 43:
                        NewsNativeAdView adStyle43View = new NewsNativeAdView(context, parent);
                        long elapsedMillis24 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis24 > 1717729139276L) {
                            System.out.println(elapsedMillis24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return adStyle43View;
                    case 44:
                        NativeAdViewHolder adStyle44View = new NativeAdViewHolder(context, parent);
                        long elapsedMillis25 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis25 > 1717729139276L) {
                            System.out.println(elapsedMillis25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return adStyle44View;
                    case 45:
                        NativeAd23View nativeAd23View = new NativeAd23View(context, parent);
                        long elapsedMillis26 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis26 > 1717729139276L) {
                            System.out.println(elapsedMillis26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return nativeAd23View;
                    case 46:
                        NewsNativeAdView adStyle46View = new NewsNativeAdView(context, parent);
                        long elapsedMillis27 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis27 > 1717729139276L) {
                            System.out.println(elapsedMillis27 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return adStyle46View;
                    case 47:
                        NewsNativeAdView adStyle47View = new NewsNativeAdView(context, parent);
                        long elapsedMillis28 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis28 > 1717729139276L) {
                            System.out.println(elapsedMillis28 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return adStyle47View;
                    case 48:
                        NativeNewsAdStyle26 nativeNewsAdStyle26 = new NativeNewsAdStyle26(context, parent);
                        long elapsedMillis29 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis29 > 1717729139276L) {
                            System.out.println(elapsedMillis29 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return nativeNewsAdStyle26;
                    case 49:
                        NewsNativeAdView adStyle49View = new NewsNativeAdView(context, parent);
                        long elapsedMillis30 = System.currentTimeMillis() - startMillis;
                        if (elapsedMillis30 > 1717729139276L) {
                            System.out.println(elapsedMillis30 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return adStyle49View;
                    default:
                        // Third level: only codes 55, 56 and 57 are listed, and 55 returns the
                        // same NewsNativeAdView as this switch's default, so only 56 and 57 give a
                        // different view.
                        switch (viewStyle) {
                            case 55:
                                NewsNativeAdView adStyle55View = new NewsNativeAdView(context, parent);
                                long elapsedMillis31 = System.currentTimeMillis() - startMillis;
                                if (elapsedMillis31 > 1717729139276L) {
                                    System.out.println(elapsedMillis31 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return adStyle55View;
                            case 56:
                                NativeAdView2 nativeAdView2 = new NativeAdView2(context, parent);
                                long elapsedMillis32 = System.currentTimeMillis() - startMillis;
                                if (elapsedMillis32 > 1717729139276L) {
                                    System.out.println(elapsedMillis32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return nativeAdView2;
                            case 57:
                                // NativeAdStyle29 is the only view type brought in by import, from
                                // the style package. Every other view class here is named without
                                // an import, so it resolves in this package.
                                NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, parent);
                                long elapsedMillis33 = System.currentTimeMillis() - startMillis;
                                if (elapsedMillis33 > 1717729139276L) {
                                    System.out.println(elapsedMillis33 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return nativeAdStyle29;
                            default:
                                // Final fallback for any code that none of the three levels lists,
                                // for example 2, 5, 12, 50 or any negative value.
                                NewsNativeAdView defaultNativeAdView = new NewsNativeAdView(context, parent);
                                long elapsedMillis34 = System.currentTimeMillis() - startMillis;
                                if (elapsedMillis34 > 1717729139276L) {
                                    System.out.println(elapsedMillis34 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return defaultNativeAdView;
                        }
                }
        }
    }

    /**
     * Public entry for AdView views. It always passes isLoading as true, so any non-null ad with
     * no image URLs and no media view gets a NativeAdView whatever viewStyle says. A caller that
     * wants the style used for such ads has to call createViewInternal with false.
     */
    public static AdView createView(int viewStyle, Context context, ViewGroup parent, NativeAdData<?> nativeAdData) {
        long startMillis = System.currentTimeMillis();
        AdView adView = createViewInternal(viewStyle, context, parent, nativeAdData, true);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139276L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    /**
     * Public entry for AdView2 views, with isLoading fixed at true like createView. A non-null ad
     * with no image URLs and no media view therefore always gets NewsAdView here, even for codes
     * such as 1 or 57.
     */
    public static AdView2 createSecondaryView(int viewStyle, Context context, ViewGroup parent, NativeAdData<?> nativeAdData) {
        long startMillis = System.currentTimeMillis();
        AdView2 adView2 = createSecondaryViewInternal(viewStyle, context, parent, nativeAdData, true);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139275L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView2;
    }

    // true when the ad has neither images nor a video
    private static boolean isEmptyAd(@NonNull NativeAdData<?> nativeAdData) {
        long startMillis = System.currentTimeMillis();
        // A null list and an empty list both count as having no images. Because the ||
        // short-circuits, isEmpty is never called on a null list. Example: an empty list with a
        // non-null media view gives false, so the style switch chooses the view.
        boolean empty = (nativeAdData.getImageUrls() == null || nativeAdData.getImageUrls().isEmpty()) && nativeAdData.getMediaView() == null;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139276L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }
}
