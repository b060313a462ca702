package unnamed;

public interface StringConstants7
{
    String ENCODED_STRING_1 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_2 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_3 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_4 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_5 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_6 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_7 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_8 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_9 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_10 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_11 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_12 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_13 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_14 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_15 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_16 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_17 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_18 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_19 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_20 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_21 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_22 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_23 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_24 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_25 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_26 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_27 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_28 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_29 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_30 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_31 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_32 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_33 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_34 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_35 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_36 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_37 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_38 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_39 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_40 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_41 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_42 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_43 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_44 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_45 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_46 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_47 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_48 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_49 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_50 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_51 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_52 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_53 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_54 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_55 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_56 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_57 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
    String ENCODED_STRING_58 = StringDecoder.decrypt(new byte[] {},
            new byte[] {});
}
