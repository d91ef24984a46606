/*
 * Computes selection geometry for one selectable, identified by selectableId, reading its layouts
 * through providers on each call. getHandlePosition checks that the relevant anchor belongs to
 * this selectable and that its layout is ready. It then clamps the offset to findLineIndex and
 * packs the resulting x and y into one long. findLineIndex caches its answer per layout result.
 */
package selection;

import H1.z_2;
import U1.U_2;
import U1.x_2;
import data.track.ValueProvider;
import ui.state.Result;

public final class SelectionHandleLayout {
    public final ValueProvider selectableProvider;
    public final long selectableId;
    public final ValueProvider layoutProvider;
    public final ValueProvider lineProvider;
    public U_2 cachedLayout;
    public int cachedLineIndex;

    public SelectionHandleLayout(long j, ValueProvider valueProvider, ValueProvider valueProvider2, ValueProvider valueProvider3) {
        this.selectableId = j;
        this.selectableProvider = valueProvider;
        this.layoutProvider = valueProvider2;
        this.lineProvider = valueProvider3;
        // -1 until the first findLineIndex call fills the cache.
        this.cachedLineIndex = -1;
    }

    public final int findLineIndex(U_2 layoutResult) {
        // The cache is keyed by object identity, so a new layout result with identical content
        // still recomputes.
        if (this.cachedLayout != layoutResult) {
            boolean d = layoutResult.d();
            long j = layoutResult.c;
            x_2 textLayout = layoutResult.b;
            int lineCount = textLayout.f;
            int i;
            if (d && !textLayout.c) {
                // The low 32 bits of c, cast to int and then widened to float, give the height
                // bound for the line search.
                float vertical = (int) (j & 4294967295L);
                i = textLayout.e(vertical);
                int i2 = lineCount - 1;
                if (i > i2) {
                    i = i2;
                }
                // step back over lines that start at or below the visible height
                while (i >= 0 && textLayout.g(i) >= vertical) {
                    i--;
                }
                if (i < 0) {
                    i = 0;
                }
            } else {
                i = lineCount - 1;
            }
            // The cached value is textLayout.c(i, true) for the chosen line, not the line number
            // itself.
            this.cachedLineIndex = textLayout.c(i, true);
            this.cachedLayout = layoutResult;
        }
        return this.cachedLineIndex;
    }

    public final z_2 getSelectableLayout() {
        z_2 layout = (z_2) this.selectableProvider.invoke();
        // A null layout, or one for which o() is false, counts as not ready, and getHandlePosition
        // then falls back to its fixed value.
        if (layout == null || !layout.o()) {
            return null;
        }
        return layout;
    }

    public final float getHorizontalPosition(int i) {
        U_2 layoutResult = (U_2) this.layoutProvider.invoke();
        if (layoutResult != null) {
            x_2 textLayout = layoutResult.b;
            int length = layoutResult.a.a.b.length();
            // Empty text yields 0 without querying the layout; otherwise i is clamped to
            // 0..length-1, so i 12 with length 5 uses 4.
            if (length >= 1) {
                return textLayout.f(textLayout.d(Result.clamp(i, 0, length - 1)));
            }
        }
        return 0.0f;
    }

    public final SelectionRange getSelectionAnchors() {
        U_2 layoutResult = (U_2) this.layoutProvider.invoke();
        if (layoutResult == null) {
            return null;
        }
        int length = layoutResult.a.a.b.length();
        // The start anchor is at offset 0, and the end anchor is at offset length with the
        // direction taken at length-1, or at 0 for empty text.
        return new SelectionRange(new AnchorInfo(layoutResult.a(0), 0, this.selectableId), new AnchorInfo(layoutResult.a(Math.max(length - 1, 0)), length, this.selectableId), false);
    }

    public final U1.g getLayoutText() {
        U_2 layoutResult = (U_2) this.layoutProvider.invoke();
        return layoutResult == null ? new U1.g("") : layoutResult.a.a;
    }

    public final long getHandlePosition(SelectionRange selectionRange, boolean z) {
        AnchorInfo anchorInfo = selectionRange.end;
        AnchorInfo anchorInfo2 = selectionRange.start;
        long selectableId = this.selectableId;
        // For the start handle (z true) the start anchor must lie in this selectable, and for the
        // end handle the end anchor must; otherwise the fixed fallback is returned.
        if ((!z || anchorInfo2.selectableId == selectableId) && (z || anchorInfo.selectableId == selectableId) && getSelectableLayout() != null) {
            U_2 layoutResult = (U_2) this.layoutProvider.invoke();
            if (layoutResult != null) {
                int i = z ? anchorInfo2.offset : anchorInfo.offset;
                int iClamp = Result.clamp(i, 0, findLineIndex(layoutResult));
                boolean z2 = selectionRange.reversed;
                long j = layoutResult.c;
                x_2 textLayout = layoutResult.b;
                int lineForOffset = textLayout.d(iClamp);
                if (lineForOffset < textLayout.f) {
                    // A forward start handle or a reversed end handle compares the direction at
                    // iClamp itself, while the other cases use the offset before it, never below
                    // 0. x is clamped to 0..the high 32 bits of c.
                    float fClampFloat = Result.clampFloat(layoutResult.f(iClamp, layoutResult.a((z && !z2) || (!z && z2) ? iClamp : Math.max(iClamp - 1, 0)) == layoutResult.j(iClamp)), 0.0f, (int) (j >> 32));
                    float fClampFloat2 = Result.clampFloat(textLayout.b(lineForOffset), 0.0f, (int) (j & 4294967295L));
                    // x goes into the high 32 bits and y into the low 32 bits, each as raw float
                    // bits.
                    return ((long) Float.floatToRawIntBits(fClampFloat) << 32) | (Float.floatToRawIntBits(fClampFloat2) & 4294967295L);
                }
            }
        }
        return 9205357640488583168L;
    }
}
