package index;

/**
 * Mutable pair of a name and an integer count, defaulting to null and zero.
 */
public final class NamedCount {
    public String name;
    public int count;
}
