/*
 * Exposes two string constants as static Java fields, each computed once by StringDecoder.decode
 * when the companion initializes.
 */
package unnamed

class ConfigConstants {
    companion object {
        @JvmField
        val storeName: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val keyName: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
