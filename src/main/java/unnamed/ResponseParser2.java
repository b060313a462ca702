package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResponseParser2 {
    private ResponseParser2() {
    }

    private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "");

    public static ItemGroup parse(JsonReader reader, ParseContext ctx) throws IOException {
        String ver = null;
        List<GroupItem> data = new ArrayList<>();
        boolean play = false;
        while (reader.IiI1I()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    ver = reader.Illii1();
                    break;
                case 1:
                    play = reader.llIliliIli();
                    break;
                case 2:
                    reader.liiilIIi();
                    while (reader.IiI1I()) {
                        GroupItem event = GroupItemParser.parse(reader, ctx);
                        if (event != null)
                            data.add(event);
                    }
                    reader.III11i();
                    break;
                default:
                    reader.ll11il1I();
            }
        }
        return new ItemGroup(ver, data, play);
    }
}
