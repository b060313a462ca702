package unnamed;

public interface Constants4 {
    interface Flags {
        int WRITE = 2;
        int EXECUTE = 4;
        int READ = 1;
        int READ_WRITE = READ | WRITE;
    }

    interface PrimaryTexts {
        String TEXT_01 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_02 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_03 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_04 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_05 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_06 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_07 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_08 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_09 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_10 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_11 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_12 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_13 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_14 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_15 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_16 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_17 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_18 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_19 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_20 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_21 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_22 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_23 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_24 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_25 = StringDecoder.instance(new byte[]{}, new byte[]{});
    }
    interface SecondaryTexts {
        String TEXT_01 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_02 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_03 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_04 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_05 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_06 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_07 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_08 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_09 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_10 = StringDecoder.instance(new byte[]{}, new byte[]{});

    }
    interface TertiaryTexts {
        String TEXT_01 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_02 = StringDecoder.instance(new byte[]{}, new byte[]{});
        String TEXT_03 = StringDecoder.instance(new byte[]{}, new byte[]{});
    }

}
