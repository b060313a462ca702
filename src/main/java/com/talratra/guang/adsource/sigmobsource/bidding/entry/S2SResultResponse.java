/*
 * Price arrives as a String and must be parsed before any numeric comparison. Because the lists
 * are nested, the first price sits at seatbid.get(0).bid.get(0).price.
 */
package com.talratra.guang.adsource.sigmobsource.bidding.entry;

import java.util.List;

/**
 * Sigmob 服务端竞价结果：竞价 id、出价（价格与竞胜/竞败通知地址），无出价时的原因码
 */
public class S2SResultResponse {
    public String bidid;
    public List<Seatbid> seatbid;
    public String nbr;

    public static class Seatbid {
        public List<Bid> bid;

        public static class Bid {
            public String price;
            public String nurl;
            public String lurl;
        }
    }
}
