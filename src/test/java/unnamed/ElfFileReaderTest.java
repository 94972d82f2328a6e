/*
 * Builds a 140-byte ELF32 image in memory, writes it to a temporary file and checks what
 * ElfFileReader reads from it. The header, program header, section header and two tag/value
 * entries are read in both byte orders. Truncated copies of the image must raise IOException.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ElfFileReaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** An ELF32 header, a program header at 52, a section header at 84 and entries at 124. */
    private ElfFileReader open(boolean bigEndian, int length) throws IOException {
        // Offsets follow the ELF32 layout: program and section header offsets at 28 and 32, entry
        // sizes and program header count at 42 to 46; the section's type, offset and size sit at
        // 88, 100 and 104.
        ByteBuffer b = ByteBuffer.allocate(140);
        b.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        b.putInt(28, 52).putInt(32, 84).putShort(42, (short) 32).putShort(44, (short) 1).putShort(46, (short) 40);
        b.putInt(52, 2).putInt(56, 124).putInt(60, 0x1000).putInt(72, 16);
        b.putInt(88, 6).putInt(100, 124).putInt(104, 16);
        // Two eight-byte tag/value entries, so getSymbol(124, 1) reads the second one at 124 + 1 ×
        // 8 = 132.
        b.putInt(124, 1).putInt(128, 7).putInt(132, 0x6ffffffb).putInt(136, 0xfffffff0);
        Path path = tmp.newFile().toPath();
        // A length below 140 cuts the image short, which the failure test relies on.
        Files.write(path, Arrays.copyOf(b.array(), length));
        return new ElfFileReader(bigEndian, new ByteSource(FileChannel.open(path)));
    }

    @Test
    public void readsHeaderAndTablesInBothByteOrders() throws IOException {
        for (boolean bigEndian : new boolean[] {false, true}) {
            ElfFileReader elf = open(bigEndian, 140);
            assertEquals(asList(52L, 84L, 1),
                    asList(elf.programHeaderOffset, elf.sectionHeaderOffset, elf.programHeaderCount));
            ElfSegment seg = elf.getSegment(0);
            assertEquals(asList(2L, 124L, 0x1000L, 16L), asList(seg.type, seg.offset, seg.vaddr, seg.memsz));
            ElfSection sec = elf.getSection(0);
            assertEquals(asList(6L, 124L, 16L), asList(sec.type, sec.offset, sec.size));
            ElfSymbolTable sym = elf.getSymbol(sec.offset, 1);
            // 0xfffffff0 must come back as a positive long, so 32-bit fields are read as unsigned.
            assertEquals(asList(0x6ffffffbL, 0xfffffff0L), asList(sym.tag, sym.val));
        }
    }

    @Test
    public void truncatedFileFails() throws IOException {
        // At 40 bytes the header is cut before its fields at 42 to 46, and opening is expected to
        // fail.
        assertThrows(IOException.class, () -> open(false, 40));
        ElfFileReader elf = open(true, 130);
        // 130 bytes keep the headers but cut the entry at 132, so opening succeeds and only the
        // entry read fails.
        assertThrows(IOException.class, () -> elf.getSymbol(124, 1));
    }
}
