/*
 * Exposes one store name as a static Java field, decoded once by StringDecoder.decode.
 */
package unnamed

class StoreConstants {
    companion object {
        @JvmField
        val storeName: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
