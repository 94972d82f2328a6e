/*
 * Reads the type, file offset and size of one 32-bit ELF section header, from bytes 4, 16 and 20
 * of its entry.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SectionReader extends ElfSection {

    /**
     * Reads the idx-th 32-bit section header.
     */
    public SectionReader(ByteSource source, ElfFile file, int idx) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(file.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The long cast keeps the product from overflowing int; for example, a table at 1000 with
        // 40-byte entries and idx 2 gives base 1080.
        final long base = file.sectionHeaderOffset + (long) idx * file.sectionHeaderEntrySize;
        type = source.readUnsignedInt(buffer, base + 4L);
        offset = source.readUnsignedInt(buffer, base + 16L);
        size = source.readUnsignedInt(buffer, base + 20L);
    }
}
