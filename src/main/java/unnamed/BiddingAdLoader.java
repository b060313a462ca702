/*
 * Base class for ad loaders that take part in price bidding with the Baidu ad SDK. It turns its
 * own eCPM and a competing loader's eCPM into integer bid prices (value × 100). It builds ordered
 * win and loss parameter maps and passes them to the SDK ad object that the subclass returns from
 * getAdInstance, through biddingSuccess or biddingFail. parsePrice stores the last parsed price in
 * the price field, which getPriceStatusText reads when a loss map is built, so a parse is expected
 * before onLoss. It also reads ad-instance fields by reflection for storage, adds report values to
 * SDK request parameters and places self-rendered native views.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.LinkedHashMap;

/**
 * 竞价广告加载
 */
public abstract class BiddingAdLoader extends AdLoader {

    /**
     * Stored in price when parsePrice gets null or an empty string; getPriceStatusText tests for
     * it by exact equality, which holds because the field is assigned this constant directly.
     */
    private static final double PRICE_UNSET = -1;
    /**
     * Stored in price when parsing throws; getPriceStatusText does not single it out, so it falls
     * into the same branch as a successfully parsed price.
     */
    private static final double PRICE_ERROR = -2;

    /** 获取竞价的价格，默认未设置价格 */
    private double price = Double.MIN_VALUE;

    /** 加载到的自渲染广告数据 */
    public NativeAdData<?> nativeAdData;

    /**
     * @param context 上下文
     * @param adRequest 广告请求参数
     * @param positionItemBean 对应该孔位的广告加载参数
     * @param adLoadListener 广告加载监听
     * @param adSlotState 广告位状态
     * @param positionId 孔位 id
     */
    public BiddingAdLoader(Context context, AdRequest2 adRequest,
                           PositionConfigBean.PositionConfigItem positionItemBean,
                           AdListener2 adLoadListener, AdSlotState3 adSlotState,
                           String positionId) {
        // All state lives in AdLoader; every argument is passed through unchanged.
        super(context, adRequest, positionItemBean, adLoadListener, adSlotState, positionId);
    }

    /**
     * 将广告源类型标识转换为数字标识
     * @param adLoader 广告加载对象
     * @return 广告源类型码，无匹配或对象为空时为 10
     */
    private int getSourceCode(AdLoader adLoader) {
        // A null loader skips every comparison and falls through to code 10, the same code an
        // unmatched source type gets.
        if (adLoader != null) {
            String sourceType = adLoader.getAdSource().getSourceType();
            // Branches are tried in order and the first match wins; the codes 6 to 8 are never
            // returned here.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                return 1;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                return 2;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                return 3;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                return 4;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                return 5;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                return 9;
            }
        }
        return 10;
    }

    /**
     * Always true, so any caller that checks it treats every subclass as a bidder.
     */
    @Override
    public boolean supportsBidding() {
        return true;
    }

    /**
     * 计算竞价价格
     * @param adLoader 参与比较的广告加载对象
     * @return 价格（乘以 100 后取整）
     */
    public int calculateBidPrice(AdLoader adLoader) {
        int price;
        // A negative own eCPM is clamped to 0 first, so the bid never drops below 0.
        double bidFloor = Math.max(this.getEcpm(), 0);
        // With a competitor the bid is capped at the competitor's eCPM plus 1. Own 12.5 against 10
        // gives min(12.5, 11) = 11, so the bid is 1100. Own 10.3 against 12 gives min(10.3, 13) =
        // 10.3, so the bid is 1030.
        if (adLoader != null) {
            // 取自身价格与对方价格加 1 中的较小值
            double successElPrice = Math.min(bidFloor,
                    BigDecimal.valueOf(adLoader.getEcpm()).add(BigDecimal.valueOf(1.0)).doubleValue());
            // BigDecimal.valueOf keeps the × 100 free of binary rounding, and intValue truncates
            // toward zero, so 10.345 becomes 1034.5 and then 1034.
            price = BigDecimal.valueOf(successElPrice).multiply(BigDecimal.valueOf(100.0)).intValue();
            // Logs the source type, position id, computed bid and competitor eCPM; the log does
            // not affect the result.
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
        } else {
            // 直接使用自身价格
            price = BigDecimal.valueOf(bidFloor).multiply(BigDecimal.valueOf(100.0)).intValue();
            // Without a competitor the bid is just the clamped own eCPM × 100, e.g. 8.76 gives 876
            // and a negative eCPM gives 0.
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    /**
     * 自渲染广告：按配置的样式生成视图、绑定广告数据，放进广告位容器
     */
    public void showNativeAd(Activity activity) {
        // A null activity makes this a silent no-op; no view is created or added.
        if (activity != null) {
            // The view is created first from nativeAdData, then that same data and view are added
            // to the slot container, so nativeAdData should already be loaded when this is called.
            BaseAdLoader.addNativeView(this, nativeAdData, BaseAdLoader.createNativeView(this, nativeAdData, activity));
        }
    }

    /**
     * 打印对象属性集合
     * @param o 被反射对象
     * @return 对象属性集合字符串
     */
    public String dumpFields(Object o) {
        // o must not be null, since calling getClass on null throws NullPointerException.
        Class<?> cls = o.getClass();
        StringBuilder sb = new StringBuilder();
        // The separator comes from a system property whose key is decoded at run time; if that
        // property is absent, StringBuilder appends the text "null" in its place.
        String separator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(cls.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(separator);
        // getDeclaredFields lists only fields declared by the runtime class itself, private and
        // static ones included, but none inherited from superclasses.
        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            sb.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                // If the read fails with IllegalAccessException the value stays null, so the line
                // shows "null" rather than aborting the dump.
                value = field.get(o);
            } catch (IllegalAccessException e) {

            }
            sb.append(value).append(separator);
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    /**
     * 获取用于读取字段的广告实例，默认返回 null
     * @return 广告实例
     * @throws Throwable 异常
     */
    public Object createAdInstance() throws Throwable {
        // Subclasses override this to supply the object that reportBiddingInfo reads; with this
        // default every stored value becomes null.
        return null;
    }

    /**
     * 获取竞败上报参数
     * @param adLoader 参与比较的广告加载对象
     * @return 竞败参数
     */
    public LinkedHashMap<String, Object> buildFailParams(AdLoader adLoader) {
        // LinkedHashMap keeps insertion order, so the SDK call and the logs see entries in the
        // order they are put here.
        LinkedHashMap<String, Object> extras = new LinkedHashMap<>();
        // The status text depends on the price field, so the outcome of the last parsePrice call
        // shapes this entry.
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPriceStatusText());
        // The competitor price entry exists only when a competitor is given; it is that eCPM × 100
        // truncated, e.g. 9.99 becomes 999.
        if (adLoader != null) {
            double price = adLoader.getEcpm();
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), BigDecimal.valueOf(price)
                    .multiply(BigDecimal.valueOf(100.0)).intValue());
        }
        // getSourceCode handles null itself and yields 10 in that case.
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSourceCode(adLoader));
        // 当前时间，秒级时间戳
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (System.currentTimeMillis() / 1000));
        // Competitor kind: 3 when isPdb is true, 1 otherwise, and 4 when no competitor is given.
        if (adLoader != null) {
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adLoader.isPdb() ? 3 : 1);
        } else {
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        }
        // Two entries with the fixed value 2 close the loss map; their keys are decoded at run
        // time.
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        return extras;
    }

    /**
     * 获取竞赢上报参数
     * @param adLoader 参与比较的广告加载对象
     * @return 竞赢参数
     */
    public LinkedHashMap<String, Object> buildSuccessParams(AdLoader adLoader) {
        LinkedHashMap<String, Object> extras = new LinkedHashMap<>();
        // The bid entry comes from calculateBidPrice, so it already includes the cap at the
        // competitor's eCPM plus 1.
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), calculateBidPrice(adLoader));
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSourceCode(adLoader));
        // 当前时间，秒级时间戳
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (System.currentTimeMillis() / 1000));
        // Same competitor kind rule as the loss map; unlike that map, this one has no status
        // entry, no competitor price entry and no trailing fixed entries.
        if (adLoader != null) {
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adLoader.isPdb() ? 3 : 1);
        } else {
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        }
        return extras;
    }

    /**
     * 加载状态是否为 5（竞价加载）：广告位配置项参与竞价
     * @return 是否竞价
     */
    public final boolean isLoadFinished() {
        // Only relays the base class's bidding flag; buildRequestParams and getPriceStatusText
        // both branch on it.
        return isBidding();
    }

    /**
     * 从广告实例读取字段并保存
     */
    @Override
    public void reportBiddingInfo() {
        // Exceptions from createAdInstance are caught and logged, and the method goes on with a
        // null instance, which still overwrites every stored value with null.
        Object adInstance;
        try {
            adInstance = createAdInstance();
        } catch (Throwable e) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInstance = null;
        }
        String firstValue = null;
        String secondValue = null;
        String thirdValue = null;
        String fourthValue = null;
        String fifthValue = null;
        if (adInstance != null) {
            // Only createAdInstance is guarded; an exception from the reflective reads below
            // reaches the caller and skips all the saves.
            ReflectUtils reflectUtils = ReflectUtils.reflect(adInstance);
            // Six fields are read by names decoded at run time; the first five are kept only when
            // they hold Strings, and the sixth is only logged.
            Object firstField = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object secondField = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object thirdField = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fourthField = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object fifthField = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object sixthField = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // A field holding null or a non-String value yields null, and that null is what gets
            // saved.
            firstValue = firstField instanceof String ? (String) firstField : null;
            secondValue = secondField instanceof String ? (String) secondField : null;
            thirdValue = thirdField instanceof String ? (String) thirdField : null;
            fourthValue = fourthField instanceof String ? (String) fourthField : null;
            fifthValue = fifthField instanceof String ? (String) fifthField : null;
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + firstValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fourthValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fifthValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sixthField);
        }
        // 保存读取到的字段
        BiddingInfoStore.saveThirdValue(thirdValue);
        // The saves run in the order third, fifth, fourth, second, first, and each runs even when
        // its value is null.
        BiddingInfoStore.saveFifthValue(fifthValue);
        BiddingInfoStore.saveFourthValue(fourthValue);
        BiddingInfoStore.saveSecondValue(secondValue);
        BiddingInfoStore.saveFirstValue(firstValue);
    }

    /**
     * 构造网络请求参数
     * @return 网络请求参数构建器
     */
    public RequestParameters.Builder buildRequestParams() {
        // The report map is fetched with the ad style and the bidding flag, and the builder is
        // returned unbuilt so the caller can add more settings first.
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // 获取上报参数
        ArrayMap<String, String> adapterReportParams = AdReporter.getInstance().buildReport(getAdStyle(),
                isLoadFinished());
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAdStyle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoadFinished()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (adapterReportParams != null ? adapterReportParams.toString() : ""));
        // 如果上报参数不为空
        if (adapterReportParams != null) {
            // Four custom extension entries are copied from the report map by run-time decoded
            // keys; a key missing from the map passes null as the value, and the map's text form
            // is saved afterwards.
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    adapterReportParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    adapterReportParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    adapterReportParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    adapterReportParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // 保存上报参数
            BiddingInfoStore.saveReportParams(adapterReportParams.toString());
        }
        // When the report map is null the builder comes back with no custom entries and nothing is
        // saved.
        return builder;
    }

    /**
     * 调用广告实例的竞价成功通知
     * @param adLoader 参与比较的广告加载对象
     */
    @Override
    public void onWin(AdLoader adLoader) {
        // The base class handling runs first and still happens when there is no ad instance to
        // notify.
        super.onWin(adLoader);
        Object adInstance = getAdInstance();
        // A null instance leaves nothing to notify, so the win map is not even built.
        if (adInstance == null) {
            return;
        }
        LinkedHashMap<String, Object> extras = buildSuccessParams(adLoader);
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras.toString());
        // The price argument is one map entry, picked by a run-time decoded key, turned into text,
        // or an empty string when that entry is missing.
        String price = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{})) != null
                ? String.valueOf(extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}))) : "";
        // The instanceof chain casts the instance to whichever of the six SDK types it matches;
        // any other type is only logged as an error.
        if (adInstance instanceof SplashAd) {
            ((SplashAd) adInstance).biddingSuccess(price, extras);
        } else if (adInstance instanceof NativeResponse) {
            ((NativeResponse) adInstance).biddingSuccess(price, extras);
        } else if (adInstance instanceof ExpressResponse) {
            ((ExpressResponse) adInstance).biddingSuccess(price, extras);
        } else if (adInstance instanceof RewardVideoAd) {
            ((RewardVideoAd) adInstance).biddingSuccess(price, extras);
        } else if (adInstance instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) adInstance).biddingSuccess(price, extras);
        } else if (adInstance instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) adInstance).biddingSuccess(price, extras);
        } else {
            AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adInstance);
        }
    }

    /**
     * 解析竞价价格
     * @param price 竞价价格字符串
     * @return 除以 100 后的价格，为空时为 -1，解析失败时为 -2
     */
    public final double parsePrice(@Nullable String price) {
        // 如果获取价格为空
        if (price == null || price.isEmpty()) {
            // Null and empty input both set the field and return -1 without attempting a parse.
            this.price = PRICE_UNSET;
            return PRICE_UNSET;
        }
        try {
            // Input is read in hundredths: "1234" is stored as 12.34 and "50" as 0.5.
            this.price = Double.parseDouble(price);
            this.price = this.price / 100;
        } catch (Exception e) {
            // Any parse failure, such as "abc", leaves -2 in the field, which is also the return
            // value.
            this.price = PRICE_ERROR;
        }
        return this.price;
    }

    /**
     * 调用广告实例的竞价失败通知
     * @param winAdLoader 参与比较的广告加载对象
     */
    @Override
    public void onLoss(AdLoader winAdLoader) {
        // As in onWin, base handling runs before the instance check.
        super.onLoss(winAdLoader);
        Object adInstance = getAdInstance();
        if (adInstance == null) {
            return;
        }
        // The loss map is built from the winning loader, so its competitor price and kind describe
        // the winner.
        LinkedHashMap<String, Object> extras = buildFailParams(winAdLoader);
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras.toString());
        // The price text is taken from the loss map by the same rule as in onWin, with an empty
        // string when the entry is missing.
        String price = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{})) != null
                ? String.valueOf(extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}))) : "";
        // The same six SDK types as in onWin, calling biddingFail instead.
        if (adInstance instanceof SplashAd) {
            ((SplashAd) adInstance).biddingFail(price, extras);
        } else if (adInstance instanceof NativeResponse) {
            ((NativeResponse) adInstance).biddingFail(price, extras);
        } else if (adInstance instanceof ExpressResponse) {
            ((ExpressResponse) adInstance).biddingFail(price, extras);
        } else if (adInstance instanceof RewardVideoAd) {
            ((RewardVideoAd) adInstance).biddingFail(price, extras);
        } else if (adInstance instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) adInstance).biddingFail(price, extras);
        } else if (adInstance instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) adInstance).biddingFail(price, extras);
        } else {
            AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adInstance);
        }
    }

    /**
     * 根据价格解析结果与加载状态获取价格状态，用于竞价上报
     * @return 价格状态
     */
    public final String getPriceStatusText() {
        String s;
        // The field starts at Double.MIN_VALUE, giving four outcomes: -1 after null or empty
        // input, the initial value when parsePrice was never called (split by the bidding flag),
        // and any other value, -2 included.
        if (this.price == PRICE_UNSET) {
            s = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (this.price == Double.MIN_VALUE) {
            // 尚未解析过价格
            if (isLoadFinished()) {
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            s = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return s;
    }

    /**
     * 通知错误
     * @param type 类型
     * @param msg 错误信息
     */
    public void notifyError(int type, String msg) {
        // Without a listener the error is dropped.
        if (this.adListener != null) {
            // Only AdListener subtypes get the type and message, wrapped in AdError2 through
            // onEventStart; any other listener gets onAdShowFailed with no details.
            if (adListener instanceof AdListener) {
                ((AdListener) adListener).onEventStart(
                        new AdError2(type, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    /**
     * Subclasses return the SDK ad object loaded for this slot; onWin and onLoss notify it, and a
     * null return skips the notification.
     */
    public abstract Object getAdInstance();
}
