package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 错误上报数据
 */
public class CacheErrorInfo extends ReportableObject {
    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "adpos_id")
    public String adposId;

    @JSONField(name = "result_info")
    public String resultInfo;
}
