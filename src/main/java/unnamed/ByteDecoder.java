/*
 * XORs each byte into a new array and leaves the input untouched; for example, 0x0F with key 0x3C
 * gives 0x33.
 */
package unnamed;

/**
 * 字节混淆：逐字节与 key 异或，同一 key 再用一次即还原
 */
public final class ByteDecoder {
    private ByteDecoder() {
    }

    public static byte[] decode(byte[] data, int key) {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ key);
        }
        return result;
    }
}
