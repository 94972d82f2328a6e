package unnamed;

/**
 * One program header: its type, file offset, virtual address and size in memory.
 */
public abstract class ElfSegment {
    public long type;
    public long offset;
    public long vaddr;
    public long memsz;
}
