/*
 * Report record whose three fields fastjson writes under the JSON keys set by their annotations,
 * not under the field names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 错误上报数据
 */
public class CacheErrorInfo extends ReportableObject {
    @JSONField(name = "error_type")
    public String message;

    @JSONField(name = "adpos_id")
    public String key;

    @JSONField(name = "result_info")
    public String value;
}
