package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads unsigned fields at absolute file offsets, in the byte order of the buffer passed in.
 */
public class ByteSource {
    public final FileChannel channel;

    public ByteSource(FileChannel channel) {
        this.channel = channel;
    }

    public int readUnsignedShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        return buffer.getShort() & 0xffff;
    }

    public long readUnsignedInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xffffffffL;
    }

    /**
     * Fills length bytes of the buffer from the offset and flips it. A short file throws.
     */
    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.clear();
        buffer.limit(length);
        while (buffer.hasRemaining()) {
            final int count = channel.read(buffer, offset + buffer.position());
            if (count < 0) {
                throw new EOFException();
            }
        }
        buffer.flip();
    }
}
