package index;

import java.util.ArrayList;

/**
 * Holds two raw ArrayList fields, offsets and sizes, both null until callers set them.
 */
public final class OffsetTable {
    public ArrayList offsets;
    public ArrayList sizes;
}
