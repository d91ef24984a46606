/*
 * Adapts a LazyGridState to GridInfo by reading the state's latest measured result on every call,
 * so each answer reflects the last measurement. calculateSpanCount estimates how many lines fit in
 * the viewport. It groups the measured items into lines, takes the largest size in each line,
 * averages those sizes and adds the spacing.
 */
package app.registry;

import app.compose.dispatch.ColorSet;

import app.dispatch2.ActionBridge;

import app.scroll.GridInfo;

import java.util.Collection;
import java.util.List;

public final class GridInfoAdapter implements GridInfo {
    public final LazyGridState state;

    public GridInfoAdapter(LazyGridState lazyGridState) {
        this.state = lazyGridState;
    }

    @Override
    public final int getMaxCrossAxisSize() {
        return this.state.getMeasuredResult().maxCrossAxisSize;
    }

    @Override
    public final int getLastIndex() {
        return ((LazyGridMeasuredItem) lb.l_2.t0((List) this.state.getMeasuredResult().items)).index;
    }

    // Number of lines that fit in the viewport, based on the average measured line size
    @Override
    public final int calculateSpanCount() {
        LazyGridState state = this.state;
        boolean empty = ((List) state.getMeasuredResult().items).isEmpty();
        int lineSize = 0;
        // With no measured items this returns 0, while later paths never return less than 1.
        if (empty) {
            return 0;
        }
        LazyGridMeasuredResult result = state.getMeasuredResult();
        ColorSet orientation = result.orientation;
        ColorSet vertical = ColorSet.Vertical;
        // packedSize holds the width in the high half and the height in the low half. A vertical
        // grid therefore uses its height as viewport size, and a horizontal grid uses its width.
        int viewportSize = (int) (orientation == vertical ? result.packedSize() & 0xffffffffL : result.packedSize() >> 32);
        LazyGridMeasuredResult measured = state.getMeasuredResult();
        boolean isVertical = measured.orientation == vertical;
        Object items = measured.items;
        if (!((List) items).isEmpty()) {
            int index = 0;
            int totalSize = 0;
            int lineCount = 0;
            while (index < ((List) items).size()) {
                // Items whose line value is -1 are skipped. Consecutive items that share a line
                // value form one line.
                int line = ActionBridge.selectValue(isVertical, measured, index);
                if (line == -1) {
                    index++;
                    continue;
                }
                int maxSize = 0;
                for (; index < ((List) items).size() && ActionBridge.selectValue(isVertical, measured, index) == line; index++) {
                    long size;
                    if (isVertical) {
                        // positionPacked holds crossAxisSize high and maxChildSize low. Vertical
                        // grids therefore size their lines by maxChildSize, and horizontal ones by
                        // crossAxisSize.
                        size = ((LazyGridMeasuredItem) ((List) items).get(index)).positionPacked & 0xffffffffL;
                    } else {
                        size = ((LazyGridMeasuredItem) ((List) items).get(index)).positionPacked >> 32;
                    }
                    maxSize = Math.max(maxSize, (int) size);
                }
                totalSize += maxSize;
                lineCount++;
            }
            // Example: in a vertical grid, two lines whose tallest items are 200 and 300, with
            // spacing 10, give 500 / 2 + 10 = 260.
            lineSize = totalSize / lineCount + measured.crossAxisSpacing;
        }
        if (lineSize != 0) {
            // A 1000 px viewport with 260 per line gives 3. A zero line size or a result below 1
            // falls back to 1.
            int count = viewportSize / lineSize;
            if (count >= 1) {
                return count;
            }
        }
        return 1;
    }

    @Override
    public final boolean hasItems() {
        return !((Collection) this.state.getMeasuredResult().items).isEmpty();
    }

    @Override
    public final int getSpanCount() {
        return this.state.spanInfo.scope.getSpanCount();
    }
}
