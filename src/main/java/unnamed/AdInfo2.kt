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
}
