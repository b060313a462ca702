/*
 * Holds a user record mapped by fastjson, with each field bound to the JSON key named in its
 * @JSONField annotation.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class UserInfo2 {
    @JSONField(name = "userId")
    public String userId;

    @JSONField(name = "headImgUrl")
    public String headImgUrl;

    /**
     * Bound to the JSON key prdId, not to the field name.
     */
    @JSONField(name = "prdId")
    public String productId;

    @JSONField(name = "accessToken")
    public String accessToken;

    @JSONField(name = "ctime")
    public long createTime;

    @JSONField(name = "phoneId")
    public String phoneId;

    @JSONField(name = "account")
    public String account;
}
