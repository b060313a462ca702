package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordReader extends BinaryFormat.Entry {
    // Reads the 4-byte word at offset 28 of the entry with the given index
    public RecordReader(BinaryParser channel, BinaryFormat.Header header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        value = channel.readWord(buffer, header.tableOffset + index * header.entrySize + 28L);
    }
}
