/*
 * Contract for a span with start and end offsets and positions, an anchor, and an overlap test.
 */
package selection;

public interface SelectableInfo {
    int getStartOffset();

    PublishRecord getStartPosition();

    AnchorPosition getAnchor();

    PublishRecord getEndPosition();

    int getEndOffset();

    boolean overlaps(SelectableInfo selectableInfo);
}
