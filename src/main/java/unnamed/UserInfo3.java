/*
 * Plain fastjson-mapped holder for a user's profile and binding state; each public field is bound
 * to the JSON key named in its JSONField annotation, which here matches the field name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class UserInfo3 {

    @JSONField(name = "wxImgUrl")
    public String wxImgUrl;

    @JSONField(name = "bindAliPaySuccess")
    public boolean bindAliPaySuccess;

    @JSONField(name = "unionId")
    public String unionId;

    @JSONField(name = "activityChannel")
    public int activityChannel;

    @JSONField(name = "weixinName")
    public String weixinName;

    @JSONField(name = "headImgUrl")
    public String headImgUrl;

    @JSONField(name = "userId")
    public String userId;

}
