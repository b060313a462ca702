package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {

    public static AdLoader createAdLoader(Context context,
                                          AdLoadRequest request,
                                          PositionConfigBean.PositionConfigItem config,
                                          AdListener2 innerAdLoadListener,
                                          AdContainer adContainer,
                                          String ecpmThreshold) {
        long scopeStartTime = System.currentTimeMillis();
        AdLoader loader = null;
        String source = "";
        int type = -1;

        if (request != null) {
            source = request.getSourceType();
        }
        if (config != null) {
            type = config.getAdType();
        }

        // only one source type is handled; any other source yields no loader
        if (source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (type) {
                case 1:
                    loader = new AdType1Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 2:
                    loader = new AdType2Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 4:
                    loader = new AdType4Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 5:
                    loader = new AdType5Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 6:
                    loader = new AdType6Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 7:
                    loader = new AdType7Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 8:
                    loader = new AdType8Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 12:
                    loader = new AdType12Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 15:
                    loader = new AdType15Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 16:
                    loader = new AdType16Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 17:
                    loader = new AdType17Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 20:
                    loader = new AdType20Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 21:
                    loader = new AdType21Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 22:
                    loader = new AdType22Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 23:
                    loader = new AdType23Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 25:
                    loader = new AdType25Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 26:
                    loader = new AdType26Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 27:
                    loader = new AdType27Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;
                case 29:
                    loader = new AdType29Loader(
                            context,
                            request,
                            config,
                            innerAdLoadListener,
                            adContainer, ecpmThreshold);
                    break;

                default:
                    break;
            }
        }

        long scopeEndTime = System.currentTimeMillis();
        long scopeCostTime = scopeEndTime - scopeStartTime;
        if (scopeCostTime > 1717729139611L) {
            System.out.println(scopeCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }
}
