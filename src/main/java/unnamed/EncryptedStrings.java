/*
 * Declares twenty-two string constants, each produced by passing two byte arrays to
 * StringDecoder.decode. As interface fields they are implicitly public, static and final, so each
 * decode call runs once, when the interface is initialized, which happens on the first access to
 * any of these fields rather than when a class implementing the interface is loaded.
 */
package unnamed;

public interface EncryptedStrings {
    /**
     * Fields are initialized top to bottom, so if one decode call throws, the later constants are
     * never set and the interface fails with an initialization error on that access and later
     * ones.
     */
    String stringConstant1 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant2 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant3 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant4 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant5 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant6 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant7 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant8 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant9 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant10 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant11 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant12 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant13 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant14 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant15 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant16 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant17 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant18 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant19 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant20 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    String stringConstant21 = StringDecoder.decode
            (new byte[] {}, new byte[] {});

    /**
     * Last of the constants, so a new one added after it is initialized after all the others.
     */
    String stringConstant22 = StringDecoder.decode
            (new byte[] {}, new byte[] {});
}
