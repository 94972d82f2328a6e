/*
 * Reads the fixed header fields of a 32-bit ELF image from a byte source and hands out readers for
 * its sections, segments and symbols. The constructor reads the header at once, so the getters can
 * be used right after construction. Each getter builds a new reader on every call, and each reader
 * shares the source and this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfFileReader extends ElfFile {

    public final ByteSource source;

    public ElfFileReader(boolean bigEndian, ByteSource source) throws IOException {

        this.bigEndian = bigEndian;
        this.source = source;

        // Reads the 32-bit ELF header fields at their fixed offsets.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // The buffer is passed to every read below, so the byte order set here applies to each
        // header field.
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        source.readUnsignedShort(buffer, 16L);
        programHeaderOffset = source.readUnsignedInt(buffer, 28L);
        sectionHeaderOffset = source.readUnsignedInt(buffer, 32L);
        programHeaderEntrySize = source.readUnsignedShort(buffer, 42L);
        programHeaderCount = source.readUnsignedShort(buffer, 44L);
        sectionHeaderEntrySize = source.readUnsignedShort(buffer, 46L);
        source.readUnsignedShort(buffer, 48L);
        source.readUnsignedShort(buffer, 50L);
    }

    @Override
    public ElfSection getSection(int idx) throws IOException {
        return new SectionReader(source, this, idx);
    }

    @Override
    public ElfSegment getSegment(long idx) throws IOException {
        return new SegmentReader(source, this, idx);
    }

    @Override
    public ElfSymbolTable getSymbol(long tableOffset, int index) throws IOException {
        return new SymbolReader(source, this, tableOffset, index);
    }
}
