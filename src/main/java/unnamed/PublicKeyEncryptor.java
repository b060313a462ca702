/*
 * Transforms a string by encrypting it with a public key through the external encryptByPublic
 * call, with the key from StringDecoder, and returns that result.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public class PublicKeyEncryptor implements StringTransformer {

    @Override
    public String transform(String content) {
        long startMs = System.currentTimeMillis();
        String encrypted = ConvertR.encryptByPublic(content, StringDecoder.decode(new byte[] {},
                new byte[] {}));
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1717729139711L) {
            System.out.println((endMs - startMs)
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return encrypted;
    }
}
