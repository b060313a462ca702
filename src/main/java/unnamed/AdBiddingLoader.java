/*
 * Base for ad loaders that take part in price bidding. applyBidInfo stores a bid's id, price and
 * notification URLs and sets the ecpm from that price. The outcome later arrives through onWin or
 * onLoss, and each acts only while isBidding() is true. On a win, the other loader's ecpm is
 * turned into cents in winPrice before reportWin runs. On a loss, a price just under this loader's
 * ecpm goes into lowerPrice before reportLoss runs, and finishLoad marks the load done before
 * handing off to the subclass's onFinished.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 加载器的父类
 */
public abstract class AdBiddingLoader extends AdLoader {
    /**
     * Set in onWin from adjustPriceToCents, so it is a whole number of units times 100.
     */
    public int winPrice;
    /**
     * Set in onLoss from computeLowerPrice, which clamps it so it is never negative.
     */
    public int lowerPrice;

    public AdLoader higherPriceLoader;
    /**
     * Loader passed to the latest onWin; its ecpm is what winPrice is derived from.
     */
    public AdLoader higherLoader;
    /**
     * Loader passed to the latest onLoss; while it is null, computeLowerPrice uses this loader's
     * own ecpm instead.
     */
    public AdLoader lowerLoader;

    /**
     * bidId, price, lossUrl and winUrl are set together by applyBidInfo; here the two URLs only
     * decide whether onLoss and onWin send an EventReporter status.
     */
    public String bidId;
    public Double price;
    public String lossUrl;
    public String winUrl;
    /**
     * Set to true in onLoss and to false in onWin, in each case only while bidding.
     */
    @Deprecated
    public boolean isLoss;

    public AdBiddingLoader(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdListener2 adListener, AdSlotState3 adSlotState, String sourceType) {
        super(context, request, positionConfigItem, adListener, adSlotState, sourceType);
    }

    /**
     * 记录竞价信息并更新 ecpm
     */
    public void applyBidInfo(String bidId, Double price, String lossUrl, String winUrl) {
        long startTime = System.currentTimeMillis();
        this.bidId = bidId;
        this.price = price;
        this.lossUrl = lossUrl;
        this.winUrl = winUrl;
        // setEcpm runs before onEcpmUpdated so the hook sees the new price.
        setEcpm(price);
        onEcpmUpdated();
        // uptimeMillis counts from boot and is not moved by wall-clock changes.
        adInfo.setBidTime(SystemClock.uptimeMillis());
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + price);
        // Runs last, once every bid field and the ecpm are in place.
        notifyBidInfoReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 结束加载并回调 onFinished
     */
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // The load is recorded as finished before the subclass callback runs.
        markLoadFinished();
        onFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载完毕
     */
    public abstract void onFinished();

    /**
     * 价格加上配置的增量，向下取整后换算为分
     */
    public int adjustPriceToCents(double price) {
        long startTime = System.currentTimeMillis();
        BigDecimal bidMultiplier = AdConfigManager2.getInstance().getPriceMultiplier();
        // Truncation happens before the ×100, so fractional units are lost: price 3.75 plus an
        // increment of 0.5 is 4.25, cut to 4, returned as 400; RoundingMode.DOWN cuts toward zero,
        // so -1.7 becomes -1 and gives -100.
        int cents = BigDecimal.valueOf(price)
                .add(bidMultiplier)
                .setScale(0, RoundingMode.DOWN)
                .multiply(BigDecimal.valueOf(100))
                .intValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cents;
    }

    @Override
    public void onLoss(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Base handling runs first, whatever the bidding state.
        super.onLoss(adLoader);
        if (isBidding()) {
            isLoss = true;
            setBidResult(4);
            setBidStatus(8);
            // Must be stored before computeLowerPrice, which reads it.
            lowerLoader = adLoader;
            lowerPrice = computeLowerPrice();
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // Runs after lowerPrice is stored, so the subclass can read it.
            reportLoss();
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + lowerPrice
            );
            if (!TextUtils.isEmpty(lossUrl)) {
                // Sent only when a loss URL was supplied; the flag is true here and false in
                // onWin.
                EventReporter.reportWithStatus(adInfo, true, lowerPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by onWin after higherLoader and winPrice are set.
     */
    public abstract void reportWin();

    /**
     * Called by onLoss after lowerLoader and lowerPrice are set.
     */
    public abstract void reportLoss();

    @Override
    public void onWin(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.onWin(adLoader);
        if (isBidding()) {
            isLoss = false;
            setBidResult(8);
            setBidStatus(4);
            higherLoader = adLoader;
            // The price comes from the other loader's ecpm, not this loader's own.
            winPrice = adjustPriceToCents(adLoader.getEcpm());
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + higherLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportWin();
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // When the config says not to refresh, onRefreshSkipped is called with a fixed decoded
            // text.
            if (!AdConfigManager2.getInstance().shouldRefresh()) {
                onRefreshSkipped(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(winUrl)) {
                EventReporter.reportWithStatus(adInfo, false, winPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the smaller of two candidates, scaled to cents and clamped at 0: this loader's ecpm
     * minus a random 1 to 5 hundredths, or lowerLoader's ecpm plus the configured bid increment.
     */
    public int computeLowerPrice() {
        long startTime = System.currentTimeMillis();
        BigDecimal price;
        BigDecimal bidMultiplier = AdConfigManager2.getInstance().getBidMultiplier();
        // Math.random() lies in [0,1), so this is a whole number from 1 to 5.
        double delta = Math.floor(Math.random() * 5 + 1);
        double lower = lowerLoader != null ? lowerLoader.getEcpm() : getEcpm();
        // Example: own ecpm 10.0 with delta 3 gives 9.97; lower ecpm 8.0 with increment 0.5 gives
        // 8.5; the minimum, 8.5, becomes 850.
        price = BigDecimal.valueOf(Math.min(getEcpm() - delta * 0.01, lower + bidMultiplier.doubleValue()));
        // intValue drops any fraction of a cent, and Math.max turns negative results into 0.
        int result = Math.max(0, price.multiply(BigDecimal.valueOf(100)).intValue());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true unconditionally, whatever the load or bid state.
     */
    @Override
    public boolean isCacheValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true unconditionally, whatever the load or bid state.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
