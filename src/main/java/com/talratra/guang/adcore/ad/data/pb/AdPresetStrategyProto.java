/*
 * Decodes the preset strategy data shipped with the app from protobuf bytes into read-only
 * objects, reading tags with CodedInputStream until readTag returns 0. Each length-delimited field
 * 1 becomes one PersetStrategy, read from its own slice of bytes, and the embedded ad config is
 * handed whole to AdConfigProto for parsing. Unknown fields are skipped, repeated ids append in
 * order, and scalars keep their last value or the default.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Preset strategies shipped with the app (protobuf wire format), read with CodedInputStream:
 * <pre>
 * message PresetStrategyData { repeated PersetStrategy data = 1; }
 * message PersetStrategy { AdConfigResp ad_config = 1; repeated string ad_position_id_list = 2;
 *                          int32 ad_position_type = 3; string ad_position_type_name = 4; }
 * </pre>
 */
public final class AdPresetStrategyProto {
    private AdPresetStrategyProto() {
    }

    public static final class PresetStrategyData {
        private final List<PersetStrategy> data = new ArrayList<>();

        /**
         * The only entry point; it fills data in wire order, and getData indexes that order.
         */
        public static PresetStrategyData parseFrom(byte[] bytes) throws IOException {
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            PresetStrategyData m = new PresetStrategyData();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                // Matches only by field number, taken from the tag with the three wire-type bits
                // dropped.
                if ((tag >>> 3) == 1) {
                    m.data.add(PersetStrategy.read(in.readBytes().newCodedInput()));
                } else {
                    in.skipField(tag);
                }
            }
            return m;
        }

        public int getDataCount() {
            return data.size();
        }

        /**
         * ArrayList.get throws IndexOutOfBoundsException outside 0 to getDataCount() - 1.
         */
        public PersetStrategy getData(int index) {
            return data.get(index);
        }
    }

    public static final class PersetStrategy {
        /**
         * Stays null when the message has no field 1.
         */
        private AdConfigProto.AdConfigResp adConfig;
        private final List<String> adPositionIdList = new ArrayList<>();
        private int adPositionType;
        private String adPositionTypeName = "";

        static PersetStrategy read(CodedInputStream in) throws IOException {
            PersetStrategy m = new PersetStrategy();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (tag >>> 3) {
                    // The nested config bytes are copied out and parsed as a separate message; if
                    // field 1 repeats, the last copy wins.
                    case 1: m.adConfig = AdConfigProto.AdConfigResp.parseFrom(in.readBytes().toByteArray()); break;
                    case 2: m.adPositionIdList.add(in.readStringRequireUtf8()); break;
                    case 3: m.adPositionType = in.readInt32(); break;
                    case 4: m.adPositionTypeName = in.readStringRequireUtf8(); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }

        public AdConfigProto.AdConfigResp getAdConfig() {
            return adConfig;
        }

        /**
         * Ids in wire order as a read-only view; the list is empty when none are present.
         */
        public List<String> getAdPositionIdListList_2() {
            return Collections.unmodifiableList(adPositionIdList);
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }
    }
}
