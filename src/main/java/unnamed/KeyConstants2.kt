/*
 * Provides two string keys as static Java fields, each computed once by StringDecoder.decode at
 * class initialization.
 */
package unnamed

class KeyConstants2 {
    companion object {
        @JvmField
        val primaryKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val secondaryKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
