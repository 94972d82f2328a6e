package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SymbolReader extends ElfSymbolTable {

    /**
     * Reads entry cls of the table that starts at file offset idx.
     */
    public SymbolReader(ByteSource source, ElfFile file, long idx, int cls) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(file.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        final long base = idx + cls * 8L;
        tag = source.readUnsignedInt(buffer, base);
        val = source.readUnsignedInt(buffer, base + 4L);
    }
}
