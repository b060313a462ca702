/*
 * Holds a bid response that fastjson maps from JSON: a token, a no-bid reason code and a list of
 * seat bids. Each seat bid holds bids with a price, a notice URL and a loss URL. The price and the
 * reason code stay as strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * token 返回实体
 */
public class BidResponse {
    // token
    @JSONField(name = "token")
    public String token;

    // 出价 bid
    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    // 无法投标原因代码
    @JSONField(name = "nbr")
    public String noBidReason;



    // 出价
    public static class SeatBid {
        // 竞价
        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {
            // 出价
            @JSONField(name = "price")
            public String price;

            @JSONField(name = "nurl")
            public String noticeUrl;

            @JSONField(name = "lurl")
            public String lossUrl;
        }
    }
}
