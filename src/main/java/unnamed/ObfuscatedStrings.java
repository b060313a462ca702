/*
 * Holds eight string constants, each computed by passing a pair of byte arrays to
 * StringDecoder.decode, so callers read them as plain fields.
 */
package unnamed;

public interface ObfuscatedStrings {
    /**
     * Interface fields are implicitly public static final and are not compile-time constants, so
     * the decode calls run once when the interface is first initialized, not on each read.
     */
    static final String encryptedString1 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    static final String encryptedString2 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    static final String encryptedString3 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    static final String encryptedString4 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    static final String encryptedString5 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    static final String encryptedString6 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    static final String encryptedString7 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    static final String encryptedString8 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
}
