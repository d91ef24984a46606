/*
 * Immutable pair of packed color longs, one for the selection handle and one for the selection
 * background, compared by value.
 */
package app.selection;

import app.color.ColorTokens;
import app.ui2.HashCombiner;

public final class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    /**
     * The first argument is the handle color and the second the background color.
     */
    public SelectionColors(long l, long l2) {
        this.handleColor = l;
        this.backgroundColor = l2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors)object;
        // Colors are compared through ColorTokens.isSameColor rather than ==, handle first and
        // then background.
        if (!ColorTokens.isSameColor(this.handleColor, selectionColors.handleColor)) {
            return false;
        }
        return ColorTokens.isSameColor(this.backgroundColor, selectionColors.backgroundColor);
    }

    @Override
    public final int hashCode() {
        int n = ColorTokens.hashSeed;
        // The handle hash is weighted by 31 and the background hash is added; for example, hashes
        // 5 and 2 give 2 + 5 * 31 = 157.
        return Long.hashCode(this.backgroundColor) + Long.hashCode(this.handleColor) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SelectionColors(selectionHandleColor=");
        HashCombiner.appendColor(this.handleColor, ", selectionBackgroundColor=", stringBuilder);
        return stringBuilder.append((Object)ColorTokens.colorToString(this.backgroundColor)).append(')').toString();
    }
}
