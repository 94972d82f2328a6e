package unnamed;

import java.io.IOException;

/**
 * Header fields of a 32-bit ELF file and access to its tables.
 */
public abstract class ElfFile {
    public boolean bigEndian;
    public long programHeaderOffset;
    public long sectionHeaderOffset;
    public int programHeaderEntrySize;
    public int programHeaderCount;
    public int sectionHeaderEntrySize;

    public abstract ElfSection getSection(int idx) throws IOException;

    public abstract ElfSegment getSegment(long idx) throws IOException;

    public abstract ElfSymbolTable getSymbol(long tableOffset, int index) throws IOException;
}
