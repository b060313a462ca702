/*
 * Reads one ELF section header entry: the name, type, flags and size fields at offsets 0, 4, 8 and
 * 20, in the header's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SectionHeader extends ElfFile.Entry {
  public SectionHeader(ByteReader reader, ElfFile.Header header, long index) throws IOException {
    ByteBuffer b = ByteBuffer.allocate(4);
    b.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // Entry start is the table offset plus index times entry size; for example, offset 64, index 2
    // and size 40 give 144.
    long offset = header.offset + index * header.entrySize;

    this.name = reader.readInt(b, offset + 0);
    this.type = reader.readInt(b, offset + 4);
    this.flags = reader.readInt(b, offset + 8);
    this.size = reader.readInt(b, offset + 20);
  }
}
