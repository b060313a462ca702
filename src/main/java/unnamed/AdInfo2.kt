/*
 * Mutable holder for one ad's metadata: source type, eCPM, ids, display text, position details, a
 * JSON payload and flags for page rule checks. It has no behavior, and every field starts as null,
 * zero or false until a caller sets it.
 */
package unnamed

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType

class AdInfo2 {
    var appName: String? = null

    //广告来源
    var sourceType: AInfoAdSourceType? = null

    //广告请求eCPM
    var ecpm = 0.0

    //广告位id
    var sourceId: String? = null

    //广告唯一ID
    var adId: String? = null

    var title: String? = null

    //包名
    var packageName: String? = null

    //图标
    var iconUrl: String? = null

    //广告描述
    var description: String? = null

    var positionKey: String? = null
    var note: String? = null
    var note2: String? = null
    var note3: String? = null
    /**
     * Raw extra data kept as an org.json JSONObject; it stays null unless assigned.
     */
    var payload: org.json.JSONObject? = null
    var cpAdPosId: String? = null
    var vAdPosId: String? = null
    var vadPosName: String? = null
    var adPosName: String? = null
    /**
     * Numeric position type, 0 until set; adPositionTypeName holds its text form separately.
     */
    var adPositionType = 0
    var adPositionTypeName: String? = null
    var tagLine: String? = null
    var comment: String? = null
    var sessionToken: String? = null
    var bucket: String? = null
    var moduleId: String? = null
    var mode: String? = null
    var limit = 0
    var adPosId: String? = null

    // 激励视频页的规则检查（ActivityAdInjector）
    var currentPage: String? = null
    var ruleTarget: String? = null
    /**
     * rulesRemoved and ruleMatched are separate flags, and nothing here keeps them consistent.
     */
    var rulesRemoved = false
    var ruleMatched = false
}
