/*
 * Gathers shared constants as static final fields of one interface and its nested interfaces, with
 * no methods and nothing mutable. Most nested groups hold int compile-time constants, which javac
 * copies into every class that reads them. The string groups instead call StringDecoder.decode in
 * their field initializers, so those values are computed at run time, once per interface, when the
 * owning interface is initialized. Each nested interface initializes apart from ConstantsHolder
 * and from the others, and groups reuse member names such as STRING_1 and CONST_1, so callers
 * qualify them with the group name.
 */
package unnamed;

import java.io.File;

public interface ConstantsHolder {

    /**
     * Not a constant expression, so it is evaluated during ConstantsHolder's initialization and
     * readers fetch the stored value; if decode throws here, initialization fails with
     * ExceptionInInitializerError and later uses get NoClassDefFoundError.
     */
    String STRING_1 = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    String STRING_2 = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    /**
     * File.separator is itself set at run time, so this holds the separator of the platform the
     * program runs on rather than a value fixed into callers at compile time.
     */
    String SEPARATOR = File.separator;

    /**
     * Holds the same String reference as SEPARATOR under a second name, so the two compare equal
     * even with ==.
     */
    String separator = SEPARATOR;

    /**
     * Reading ValueTable's strings initializes only ValueTable and runs only its two decode calls;
     * inside it, the simple name STRING_1 means ValueTable.STRING_1 and hides the outer field of
     * that name.
     */
    interface ValueTable {

        String STRING_1 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_2 = StringDecoder.decode(
                new byte[] {}, new byte[] {});
    }

    interface MessageTable {

        String STRING_1 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_2 = StringDecoder.decode(
                new byte[] {}, new byte[] {});
    }

    /**
     * Int fields in these groups are compile-time constants: javac copies each value into the code
     * that uses it, so editing a value here changes nothing for callers until they are recompiled,
     * and reading one does not initialize the interface.
     */
    interface FlagSet {

        int CONST_1 = 2;

        int CONST_2 = 1;
    }

    /**
     * Declaration order does not follow value order here or in most groups below (CONST_1 is 2,
     * CONST_2 is 1), so code must pick members by name, not by position.
     */
    interface ModeSet {

        int CONST_1 = 2;

        int CONST_2 = 1;

        int CONST_3 = 3;
    }

    /**
     * These groups are plain ints, not distinct types: SingleFlag.CONST_1, AliasSet.CONST_1 and
     * IndexSet.CONST_1 are all 1, and the compiler accepts a value from any group wherever an int
     * is expected.
     */
    interface SingleFlag {

        int CONST_1 = 1;
    }

    /**
     * Maps each name to the same value as ModeSet does, so ModeSet.CONST_3 == TriState.CONST_3
     * holds.
     */
    interface TriState {

        int CONST_1 = 2;

        int CONST_2 = 1;

        int CONST_3 = 3;
    }

    /**
     * Seven distinct values, 1 through 6 plus 9, so each can be its own case label in one switch;
     * no member equals 7 or 8.
     */
    interface LevelSet {

        int CONST_1 = 9;

        int CONST_2 = 2;

        int CONST_3 = 4;

        int CONST_4 = 1;

        int CONST_5 = 6;

        int CONST_6 = 3;

        int CONST_7 = 5;
    }

    interface SizeSet {

        int CONST_1 = 2;

        int CONST_2 = 4;

        int CONST_3 = 1;

        int CONST_4 = 12;

        int CONST_5 = 3;

        int CONST_6 = 8;
    }

    /**
     * Matches LevelSet member for member except CONST_1, which is 12 here rather than 9.
     */
    interface TimeoutSet {

        int CONST_1 = 12;

        int CONST_2 = 2;

        int CONST_3 = 4;

        int CONST_4 = 1;

        int CONST_5 = 6;

        int CONST_6 = 3;

        int CONST_7 = 5;
    }

    interface RetrySet {

        int CONST_1 = 8;

        int CONST_2 = 2;

        int CONST_3 = 4;

        int CONST_4 = 1;

        int CONST_5 = 10;

        int CONST_6 = 3;

        int CONST_7 = 9;
    }

    /**
     * Each value is a distinct power of two, so any subset ORed together gives a distinct result
     * from 0 to 7; for example CONST_1 | CONST_2 is 3, and 3 & CONST_3 is 0.
     */
    interface PriorityFlags {

        int CONST_1 = 2;

        int CONST_2 = 1;

        int CONST_3 = 4;
    }

    interface BufferSet {

        int CONST_1 = 2;

        int CONST_2 = 8;

        int CONST_3 = 1;

        int CONST_4 = 12;

        int CONST_5 = 4;

        int CONST_6 = 9;
    }

    interface StatusSet {

        int CONST_1 = 3;

        @Deprecated
        int CONST_2 = -1;

        int CONST_3 = 2;

        int CONST_4 = 1;

        int CONST_5 = 6;

        int CONST_6 = 5;

        int CONST_7 = 4;
    }

    interface LimitSet {

        int CONST_1 = 12;

        int CONST_2 = 2;

        int CONST_3 = 5;

        int CONST_4 = 1;

        int CONST_5 = 9;

        int CONST_6 = 4;

        int CONST_7 = 8;
    }

    interface OptionSet {

        int CONST_1 = 6;

        int CONST_2 = 1;

        int CONST_3 = 8;
    }

    /**
     * Same three powers of two as PriorityFlags, bound to the same names.
     */
    interface ColorSet {

        int CONST_1 = 2;

        int CONST_2 = 1;

        int CONST_3 = 4;
    }

    /**
     * Uses each of 1 to 7 once, with the same name-to-value mapping as MaskSet.
     */
    interface WidthSet {

        int CONST_1 = 7;

        int CONST_2 = 2;

        int CONST_3 = 4;

        int CONST_4 = 1;

        int CONST_5 = 6;

        int CONST_6 = 3;

        int CONST_7 = 5;
    }

    /**
     * Initializing LabelTable runs its four decode calls in declaration order, so the first read
     * of any one of these strings computes all four.
     */
    interface LabelTable {

        String STRING_1 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_2 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_3 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_4 = StringDecoder.decode(
                new byte[] {}, new byte[] {});
    }

    interface HintTable {

        String STRING_1 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_2 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_3 = StringDecoder.decode(
                new byte[] {}, new byte[] {});
    }

    interface CountSet {

        int CONST_1 = 2;

        int CONST_2 = 4;

        int CONST_3 = 1;

        int CONST_4 = 3;
    }

    /**
     * The only group with a zero member: an int field or array slot never assigned holds 0 by
     * default and so already equals CONST_2.
     */
    interface OffsetSet {

        int CONST_1 = 1;

        int CONST_2 = 0;
    }

    interface DepthSet {

        int CONST_1 = 3;

        int CONST_2 = 5;

        int CONST_3 = 1;

        int CONST_4 = 8;

        int CONST_5 = 4;

        int CONST_6 = 6;
    }

    interface AliasSet {

        int CONST_1 = 1;
    }

    interface IndexSet {

        int CONST_1 = 1;
    }

    interface ShiftSet {

        int CONST_1 = 2;

        int CONST_2 = 4;

        int CONST_3 = 1;

        int CONST_4 = 3;
    }

    interface MaskSet {

        int CONST_1 = 7;

        int CONST_2 = 2;

        int CONST_3 = 4;

        int CONST_4 = 1;

        int CONST_5 = 6;

        int CONST_6 = 3;

        int CONST_7 = 5;
    }

    interface StepSet {

        int CONST_1 = 2;

        int CONST_2 = 4;

        int CONST_3 = 1;

        int CONST_4 = 3;
    }

    /**
     * ScaleSet, ToneSet and PaletteSet below repeat this exact mapping of 1 to 6, so same-named
     * members compare equal across the four groups.
     */
    interface GroupSet {

        int CONST_1 = 2;

        int CONST_2 = 4;

        int CONST_3 = 1;

        int CONST_4 = 6;

        int CONST_5 = 3;

        int CONST_6 = 5;
    }

    interface KeySet {

        int CONST_1 = 2;

        int CONST_2 = 4;

        int CONST_3 = 1;

        int CONST_4 = 3;
    }

    /**
     * Ten distinct values spanning 1 to 11; no member equals 8.
     */
    interface ExtendedSet {

        int CONST_1 = 9;

        int CONST_2 = 7;

        int CONST_3 = 10;

        int CONST_4 = 2;

        int CONST_5 = 4;

        int CONST_6 = 1;

        int CONST_7 = 6;

        int CONST_8 = 3;

        int CONST_9 = 5;

        int CONST_10 = 11;
    }

    interface EntrySet {

        int CONST_1 = 2;

        int CONST_2 = 1;

        int CONST_3 = 3;
    }

    /**
     * Also covers 1 to 7 once each, but CONST_1 and CONST_5 hold 6 and 7, the reverse of WidthSet.
     */
    interface RangeSet {

        int CONST_1 = 6;

        int CONST_2 = 2;

        int CONST_3 = 4;

        int CONST_4 = 1;

        int CONST_5 = 7;

        int CONST_6 = 3;

        int CONST_7 = 5;
    }

    interface ScaleSet {

        int CONST_1 = 2;

        int CONST_2 = 4;

        int CONST_3 = 1;

        int CONST_4 = 6;

        int CONST_5 = 3;

        int CONST_6 = 5;
    }

    interface ToneSet {

        int CONST_1 = 2;

        int CONST_2 = 4;

        int CONST_3 = 1;

        int CONST_4 = 6;

        int CONST_5 = 3;

        int CONST_6 = 5;
    }

    interface PaletteSet {

        int CONST_1 = 2;

        int CONST_2 = 4;

        int CONST_3 = 1;

        int CONST_4 = 6;

        int CONST_5 = 3;

        int CONST_6 = 5;
    }

    interface SlotSet {

        int CONST_1 = 2;

        int CONST_2 = 1;

        int CONST_3 = 3;
    }

    interface PairSet {

        int CONST_1 = 2;

        int CONST_2 = 1;
    }

    interface ChannelSet {

        int CONST_1 = 2;

        int CONST_2 = 4;

        int CONST_3 = 1;

        int CONST_4 = 3;

        int CONST_5 = 5;
    }

    /**
     * Twelve members but only eleven distinct values, 1 to 11.
     */
    interface ErrorCodes {

        int CONST_1 = 10;

        @Deprecated
        int CONST_2 = 7;

        int CONST_3 = 6;

        int CONST_4 = 8;

        int CONST_5 = 2;

        int CONST_6 = 4;

        int CONST_7 = 11;

        int CONST_8 = 1;

        int CONST_9 = 5;

        @Deprecated
        int CONST_10 = 3;

        /**
         * Shares the value 5 with CONST_9, so the two compare equal, a received 5 cannot tell them
         * apart, and javac rejects them as two case labels in one switch.
         */
        @Deprecated
        int CONST_11 = 5;

        int CONST_12 = 9;
    }

    /**
     * Fifteen distinct values from 2 to 18; none is 1, 16 or 17.
     */
    interface ResultCodes {

        int CONST_1 = 12;

        int CONST_2 = 8;

        @Deprecated
        int CONST_3 = 7;

        int CONST_4 = 18;

        int CONST_5 = 10;

        int CONST_6 = 3;

        int CONST_7 = 4;

        int CONST_8 = 15;

        int CONST_9 = 13;

        int CONST_10 = 2;

        int CONST_11 = 6;

        @Deprecated
        int CONST_12 = 9;

        int CONST_13 = 5;

        int CONST_14 = 14;

        int CONST_15 = 11;
    }

    /**
     * Nineteen distinct values between 1 and 29, with gaps.
     */
    interface ExitCodes {

        int CONST_1 = 16;

        int CONST_2 = 8;

        int CONST_3 = 22;

        int CONST_4 = 26;

        int CONST_5 = 23;

        int CONST_6 = 12;

        int CONST_7 = 2;

        int CONST_8 = 5;

        int CONST_9 = 21;

        int CONST_10 = 27;

        int CONST_11 = 17;

        int CONST_12 = 1;

        int CONST_13 = 7;

        int CONST_14 = 25;

        int CONST_15 = 4;

        int CONST_16 = 6;

        int CONST_17 = 29;

        int CONST_18 = 20;

        int CONST_19 = 15;
    }

    interface ActionCodes {

        int CONST_1 = 13;

        int CONST_2 = 10;

        int CONST_3 = 9;

        int CONST_4 = 11;

        int CONST_5 = 5;

        int CONST_6 = 7;

        int CONST_7 = 23;

        int CONST_8 = 3;

        int CONST_9 = 22;

        int CONST_10 = 6;

        int CONST_11 = 8;

        int CONST_12 = 12;
    }

    /**
     * The twenty-six decode calls run in declaration order when TextTable initializes; an
     * exception from any one leaves the whole group unusable for the rest of the run.
     */
    interface TextTable {

        String STRING_1 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_2 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        /**
         * Deprecation only adds compile-time warnings; STRING_3 is still decoded during
         * TextTable's initialization whether or not anything reads it.
         */
        @Deprecated
        String STRING_3 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_4 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_5 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_6 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_7 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_8 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_9 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_10 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_11 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_12 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_13 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_14 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_15 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_16 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_17 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_18 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_19 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_20 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_21 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_22 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_23 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_24 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_25 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_26 = StringDecoder.decode(
                new byte[] {}, new byte[] {});
    }

    interface PathSet {

        String STRING_1 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_2 = StringDecoder.decode(
                new byte[] {}, new byte[] {});
    }

    interface NameSet {

        String STRING_1 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_2 = StringDecoder.decode(
                new byte[] {}, new byte[] {});
    }

    /**
     * All eighteen strings are computed together the first time LocaleTable initializes; later
     * reads return the stored values without calling decode again.
     */
    interface LocaleTable {

        String STRING_1 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_2 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_3 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_4 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_5 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_6 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_7 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_8 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_9 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_10 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_11 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_12 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_13 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_14 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_15 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_16 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_17 = StringDecoder.decode(
                new byte[] {}, new byte[] {});

        String STRING_18 = StringDecoder.decode(
                new byte[] {}, new byte[] {});
    }
}
