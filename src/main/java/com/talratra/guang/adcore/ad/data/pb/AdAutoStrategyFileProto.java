/*
 * Decodes the auto-strategy file by hand from protobuf bytes or a stream into read-only objects,
 * walking tags with CodedInputStream. AdAutoStrategyFileResponse.parseFrom is the public entry,
 * and every message type has a package-private read that loops until readTag returns 0, dispatches
 * on the field number and skips unknown fields. Nested messages are length-delimited, so each is
 * read from its own CodedInputStream over just its bytes, and its loop ends at the end of that
 * slice. Repeated fields append in wire order, while scalar fields keep the last value seen and
 * fall back to 0 or an empty string when absent.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Auto-strategy file response (protobuf wire format), read with CodedInputStream:
 * <pre>
 * message AdAutoStrategyFileResponse { repeated AdAutoStrategyConfig flash = 1; repeated AutoStrategyAddress addr = 2; }
 * message AdAutoStrategyConfig { string auto_strategy_id = 1; int32 ad_position_type = 2; repeated AdAutoStrategyGroup ad_auto_strategy_tables = 3; }
 * message AutoStrategyAddress { string auto_strategy_id = 1; int32 ad_position_type = 2; string url = 3; }
 * message AdAutoStrategyGroup { int32 abscissa = 1; double bid_price_high = 2; double bid_price_low = 3;
 *                               repeated AdAutoStrategyItem auto_strategy_details = 4; repeated string ad_platforms = 5; }
 * message AdAutoStrategyItem { double ecpm_gap_high = 1; double ecpm_gap_low = 2; int32 ordinate = 3; double probability = 4; }
 * </pre>
 */
public final class AdAutoStrategyFileProto {
    private AdAutoStrategyFileProto() {
    }

    /**
     * Drops the low three wire-type bits to get the field number; for example, tag 26 (field 3,
     * length-delimited) gives 26 >>> 3 = 3.
     */
    private static int field(int tag) {
        return tag >>> 3;
    }

    /**
     * Top-level message with two repeated lists that stay empty when the input carries no such
     * fields.
     */
    public static final class AdAutoStrategyFileResponse {
        private final List<AdAutoStrategyConfig> flash = new ArrayList<>();
        private final List<AutoStrategyAddress> addr = new ArrayList<>();

        /**
         * Both overloads share read, so a byte array and a stream parse the same way; malformed
         * input surfaces as IOException.
         */
        public static AdAutoStrategyFileResponse parseFrom(byte[] data) throws IOException {
            return read(CodedInputStream.newInstance(data));
        }

        public static AdAutoStrategyFileResponse parseFrom(InputStream input) throws IOException {
            return read(CodedInputStream.newInstance(input));
        }

        static AdAutoStrategyFileResponse read(CodedInputStream in) throws IOException {
            AdAutoStrategyFileResponse m = new AdAutoStrategyFileResponse();
            // readTag returns 0 at the end of input, which is the only way the loop stops.
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (field(tag)) {
                    // readBytes takes the whole length-prefixed nested message, so the nested
                    // reader cannot run past it into sibling fields.
                    case 1: m.flash.add(AdAutoStrategyConfig.read(in.readBytes().newCodedInput())); break;
                    case 2: m.addr.add(AutoStrategyAddress.read(in.readBytes().newCodedInput())); break;
                    // Unknown field numbers are skipped according to their wire type, which lets
                    // newer files with extra fields still parse.
                    default: in.skipField(tag);
                }
            }
            return m;
        }

        /**
         * Returns an unmodifiable view of the parsed list, so callers cannot add to or remove from
         * the parsed data.
         */
        public List<AdAutoStrategyConfig> getFlashList() {
            return Collections.unmodifiableList(flash);
        }

        public List<AutoStrategyAddress> getAddrList() {
            return Collections.unmodifiableList(addr);
        }
    }

    public static final class AdAutoStrategyConfig {
        /**
         * Defaults to an empty string, so a missing id reads as "" and never as null.
         */
        private String autoStrategyId = "";
        private int adPositionType;
        private final List<AdAutoStrategyGroup> tables = new ArrayList<>();

        static AdAutoStrategyConfig read(CodedInputStream in) throws IOException {
            AdAutoStrategyConfig m = new AdAutoStrategyConfig();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (field(tag)) {
                    // readStringRequireUtf8 throws on invalid UTF-8 instead of replacing bad
                    // bytes.
                    case 1: m.autoStrategyId = in.readStringRequireUtf8(); break;
                    // A field that appears more than once keeps its last value.
                    case 2: m.adPositionType = in.readInt32(); break;
                    case 3: m.tables.add(AdAutoStrategyGroup.read(in.readBytes().newCodedInput())); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public List<AdAutoStrategyGroup> getAdAutoStrategyTablesList() {
            return Collections.unmodifiableList(tables);
        }
    }

    public static final class AutoStrategyAddress {
        private String autoStrategyId = "";
        private int adPositionType;
        /**
         * Empty when the address carries no url field.
         */
        private String url = "";

        static AutoStrategyAddress read(CodedInputStream in) throws IOException {
            AutoStrategyAddress m = new AutoStrategyAddress();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (field(tag)) {
                    case 1: m.autoStrategyId = in.readStringRequireUtf8(); break;
                    case 2: m.adPositionType = in.readInt32(); break;
                    case 3: m.url = in.readStringRequireUtf8(); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One strategy table row: an abscissa, a bid price band, its detail items and the platform
     * names, each repeated string adding one entry.
     */
    public static final class AdAutoStrategyGroup {
        private int abscissa;
        private double bidPriceHigh;
        private double bidPriceLow;
        private final List<AdAutoStrategyItem> details = new ArrayList<>();
        private final List<String> adPlatforms = new ArrayList<>();

        static AdAutoStrategyGroup read(CodedInputStream in) throws IOException {
            AdAutoStrategyGroup m = new AdAutoStrategyGroup();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (field(tag)) {
                    case 1: m.abscissa = in.readInt32(); break;
                    // readDouble reads a fixed 64-bit value, matching the double fields in the
                    // schema.
                    case 2: m.bidPriceHigh = in.readDouble(); break;
                    case 3: m.bidPriceLow = in.readDouble(); break;
                    case 4: m.details.add(AdAutoStrategyItem.read(in.readBytes().newCodedInput())); break;
                    case 5: m.adPlatforms.add(in.readStringRequireUtf8()); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }

        public int getAbscissa() {
            return abscissa;
        }

        public double getBidPriceHigh() {
            return bidPriceHigh;
        }

        public double getBidPriceLow() {
            return bidPriceLow;
        }

        public List<AdAutoStrategyItem> getAutoStrategyDetailsList() {
            return Collections.unmodifiableList(details);
        }

        /**
         * Returns the platform names in wire order as a read-only view.
         */
        public List<String> getAdPlatformsList_2() {
            return Collections.unmodifiableList(adPlatforms);
        }
    }

    /**
     * A single detail entry; every field defaults to 0 when absent.
     */
    public static final class AdAutoStrategyItem {
        private double ecpmGapHigh;
        private double ecpmGapLow;
        private int ordinate;
        private double probability;

        static AdAutoStrategyItem read(CodedInputStream in) throws IOException {
            AdAutoStrategyItem m = new AdAutoStrategyItem();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (field(tag)) {
                    case 1: m.ecpmGapHigh = in.readDouble(); break;
                    case 2: m.ecpmGapLow = in.readDouble(); break;
                    case 3: m.ordinate = in.readInt32(); break;
                    case 4: m.probability = in.readDouble(); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }

        public double getEcpmGapHigh() {
            return ecpmGapHigh;
        }

        public double getEcpmGapLow() {
            return ecpmGapLow;
        }

        public int getOrdinate() {
            return ordinate;
        }

        public double getProbability() {
            return probability;
        }
    }
}
