package unnamed;

/**
 * One 8-byte table entry: a tag word and a value word.
 */
public abstract class ElfSymbolTable {
    public long tag;
    public long val;
}
