/*
 * Single-method contract that turns a PublishRecord and an offset into a long.
 */
package selection;

public interface OffsetMapper {
    long mapOffset(PublishRecord annotatedString, int offset);
}
