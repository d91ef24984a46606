package json;

import encoding.StructureWriter;
import encoding.Writer;

/**
 * Combines Writer and StructureWriter and adds no members of its own.
 */
public interface JsonFormat extends Writer, StructureWriter {
}
