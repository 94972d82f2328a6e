/*
 * Reads the type, file offset, virtual address and memory size of one 32-bit ELF program header,
 * skipping bytes 12 to 19.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SegmentReader extends ElfSegment {

    /**
     * Reads the idx-th 32-bit program header.
     */
    public SegmentReader(ByteSource source, ElfFile file, long idx) throws IOException {
        // One 4-byte buffer, ordered like the file, is reused for every field.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(file.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // For example, a table at 52 with 32-byte entries and idx 1 gives base 84, so memsz is
        // read at 104.
        final long base = file.programHeaderOffset + idx * file.programHeaderEntrySize;
        type = source.readUnsignedInt(buffer, base);
        offset = source.readUnsignedInt(buffer, base + 4L);
        vaddr = source.readUnsignedInt(buffer, base + 8L);
        memsz = source.readUnsignedInt(buffer, base + 20L);
    }
}
