/*
 * Static helpers that encrypt and decrypt strings with a 16-character key through a javax.crypto
 * Cipher, whose algorithm name comes from a decoded string. encrypt turns the ciphertext into text
 * with TextCodec2's encoder, and decrypt reverses this with TextCodec2's decoder before
 * deciphering. No method throws. A null key, a wrong key length or any crypto or codec exception
 * prints a message or stays silent and returns "". fill is an alias for encrypt.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密算法工具类
 *
 */
public class TemplateFiller {

    /**
     * 用key对原串进行加密
     *
     * @param key 加密用的key 要求16位
     * @param plainText 待加密的字串
     * @return 加密后的串
     */
    public static String encrypt(String key, String plainText) {
        long begin = System.currentTimeMillis();
        if (key == null ) {
            System.out.print(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            long time = System.currentTimeMillis() - begin;
            // Elapsed milliseconds are printed only past this fixed threshold; the return value is
            // unaffected.
            if (time > 1717729139776L) {
                System.out.println(time +StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return "";
        }
        // length() counts chars, not bytes. A key such as "abc" (3 chars) returns "" without
        // touching the cipher.
        if (key.length() != 16) {
            System.out.print(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            long time = System.currentTimeMillis() - begin;
            if (time > 1717729139776L) {
                System.out.println(time +StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return "";
        }
        // Every exception in this block, including a null plainText, is caught below and turned
        // into "".
        try {
            //创建密码器
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            //用KEY初始化密码器
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), StringDecoder.decode(new byte[] {  }, new byte[] {  })));
            //加密
            byte[] ret = cipher.doFinal(plainText.getBytes());

            // The ciphertext bytes become text here; decrypt expects exactly this encoding from
            // TextCodec2.decoder.
            String encoded = TextCodec2.encoder().getEncoder().encode(ret);
            long time = System.currentTimeMillis() - begin;
            if (time > 1717729139776L) {
                System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return encoded;
        } catch (Exception e) {

            long time = System.currentTimeMillis() - begin;
            if (time > 1717729139776L) {
                System.out.println(time +StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return "";

        }
    }

    /**
     * 用key对密文进行解密
     *
     * @param raw 待解密的字串
     * @param key 解密用的key 要求16位
     * @return 解密后的串
     */
    public static String decrypt(String raw, String key) {
        long begin = System.currentTimeMillis();
        if (key == null) {
            System.out.print(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            long time = System.currentTimeMillis() - begin;
            if (time > 1717729139776L) {
                System.out.println(time +StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return "";
        }
        if (key.length() != 16) {
            System.out.print(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            long time = System.currentTimeMillis() - begin;
            if (time > 1717729139776L) {
                System.out.println(time +StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return "";
        }
        try {
            // Key bytes are taken as UTF-8 here, while encrypt uses key.getBytes() with the
            // platform default charset. For ASCII keys the two give the same bytes.
            byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec skeySpec = new SecretKeySpec(bytes, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // A null raw, text that TextCodec2 cannot decode, or a key that doesn't match the
            // ciphertext all throw, and the caller gets "".
            byte[] original = cipher.doFinal(TextCodec2.decoder().decode(raw));
            String originalString = new String(original, StandardCharsets.UTF_8.name());
            long time = System.currentTimeMillis() - begin;
            if (time > 1717729139776L) {
                System.out.println(time + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return originalString;
        } catch (Exception e) {

            long time = System.currentTimeMillis() - begin;
            if (time > 1717729139776L) {
                System.out.println(time +StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return "";
        }
    }

    /**
     * Keeps encrypt's (key, plainText) argument order and returns exactly what encrypt returns.
     */
    public static String fill(String key, String plainText) {
        return encrypt(key, plainText);
    }
}
