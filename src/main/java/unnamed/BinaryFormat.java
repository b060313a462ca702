/*
 * Header and Entry are implicitly static nested classes of the interface, with public mutable
 * fields.
 */
package unnamed;

/**
 * 二进制表格式：表头（字节序、表偏移、表项大小）与表项
 */
public interface BinaryFormat {

    class Header {
        public boolean bigEndian;
        public long tableOffset;
        public int entrySize;
    }

    abstract class Entry {
        public long value;
    }
}
