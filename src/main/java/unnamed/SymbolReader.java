package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SymbolReader extends ElfSymbolTable {

    /**
     * Reads entry index of the table that starts at the file offset tableOffset.
     */
    public SymbolReader(ByteSource source, ElfFile file, long tableOffset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(file.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        final long base = tableOffset + index * 8L;
        tag = source.readUnsignedInt(buffer, base);
        val = source.readUnsignedInt(buffer, base + 4L);
    }
}
