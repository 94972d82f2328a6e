package unnamed;

/**
 * One section header: its type, and the file offset and size of its contents.
 */
public abstract class ElfSection {
    public long type;
    public long offset;
    public long size;
}
