/*
 * Mutable holders for an ELF section header table's header and one section's fields; Entry is
 * abstract so subclasses extend it.
 */
package unnamed;

/**
 * ELF 节头表：表头（字节序、节头表偏移、节头大小）与节头
 */
public interface ElfFile {

    class Header {
        public boolean bigEndian;
        public long offset;
        public int entrySize;
    }

    abstract class Entry {
        public long name;
        public long type;
        public long flags;
        public long size;
    }
}
