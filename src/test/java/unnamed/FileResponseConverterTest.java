package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FileResponseConverterTest {

    /**
     * Lets each message body be given as a lambda that writes its fields by number.
     */
    private interface Body {
        void write(CodedOutputStream out) throws IOException;
    }

    /**
     * Serialises one message into a ByteString so it can be nested as a length-delimited field of
     * the message above it; without flush the buffered bytes would be missing from the result.
     */
    private static ByteString message(Body body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        body.write(out);
        out.flush();
        return ByteString.copyFrom(bytes.toByteArray());
    }

    @Test
    public void fileResponseGivesFilledRacksAndTheAddressesOfTheOnesToDownload() throws IOException {
        // The field numbers must match the proto definition. The assertions below give the
        // mapping: item field 1 (30.0) becomes depth 30, field 2 width, field 3 height and field 4
        // weight.
        ByteString item = message(out -> {
            out.writeDouble(1, 30.0);
            out.writeDouble(2, 10.0);
            out.writeInt32(3, 2);
            out.writeDouble(4, 0.5);
        });
        ByteString group = message(out -> {
            out.writeInt32(1, 7);
            out.writeDouble(2, 200.0);
            out.writeDouble(3, 100.0);
            out.writeBytes(4, item);
            // Writing field 5 twice makes a repeated field of two entries, which come back in
            // order as the shelf labels.
            out.writeString(5, "csj");
            out.writeString(5, "gdt");
        });
        ByteString table = message(out -> {
            out.writeString(1, "stg-1");
            out.writeInt32(2, 3);
            out.writeBytes(3, group);
        });
        // For the rack to download, field 1 is the code, field 2 the priority (5, not checked) and
        // field 3 the name.
        ByteString address = message(out -> {
            out.writeString(1, "stg-2");
            out.writeInt32(2, 5);
            out.writeString(3, "file-url");
        });
        ByteString response = message(out -> {
            out.writeBytes(1, table);
            out.writeBytes(2, address);
        });

        Inventory inventory = FileResponseConverter.parseResponse(
                AdAutoStrategyFileProto.AdAutoStrategyFileResponse.parseFrom(response.toByteArray()));

        Inventory.Rack rack = inventory.getPrimaryRacks().get(0);
        assertEquals("stg-1", rack.getCode());
        assertEquals(3, rack.getPriority());
        Inventory.Shelf shelf = rack.getShelves().get(0);
        assertEquals(7, shelf.getPosition());
        // The doubles 200.0 and 100.0 must come back as the whole numbers 200 and 100.
        assertEquals(200, shelf.getLevel());
        assertEquals(100, shelf.getSlots());
        assertEquals(Arrays.asList("csj", "gdt"), shelf.getLabels());
        Inventory.Dimensions dimensions = shelf.getItems().get(0);
        assertEquals(30, dimensions.getDepth());
        assertEquals(10, dimensions.getWidth());
        assertEquals(2, dimensions.getHeight());
        assertEquals(0.5, dimensions.getWeight(), 0.0);

        Inventory.Rack toDownload = inventory.getSecondaryRacks().get(0);
        assertEquals("stg-2", toDownload.getCode());
        assertEquals("file-url", toDownload.getName());
        // A secondary rack has null shelves, not an empty list.
        assertNull(toDownload.getShelves());
    }
}
