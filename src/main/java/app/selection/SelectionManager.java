/*
 * Contract for a selectable element. It exposes its selection range, offsets, handle and position
 * results, text layout and outline path, and lets callers register a change callback.
 */
package app.selection;

import app.path.Path;
import kotlin.jvm.functions.Function1;

public interface SelectionManager {
    public Path computeSelectionPath(Selection selection);

    public int getEndOffset();

    public Result getEndHandle();

    public HashTagTimelineParams getTextLayout();

    public Result getStartHandle();

    public int getSize();

    public int getSelectionStart();

    public Result getPreviousPosition();

    public Selection getSelectionRange();

    public boolean isActive();

    public boolean isSameSelection(SelectionManager other);

    public void setOnSelectionChanged(Function1 callback);

    public Result getCurrentPosition();
}
