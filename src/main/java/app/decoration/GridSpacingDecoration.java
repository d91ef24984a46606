/*
 * Computes per-item offsets that spread a fixed spacing evenly across the columns of a grid,
 * giving the first row a top gap and every item a bottom gap.
 */
package app.decoration;

import app.scroll.snap.ItemHolder;
import app.scroll.snap.ItemOffsetDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends ItemOffsetDecoration {
    public final int spanCount;
    public final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        ItemHolder viewHolder = RecyclerView.I(view);
        int position = viewHolder != null ? viewHolder.getPosition() : RecyclerView.NO_POSITION;

        int column = position % spanCount;

        // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 0, 10, 20 and right 20, 10,
        // 0, so each inner gap sums to 30 and the outer edges stay flush.
        outRect.left = (column * spacing) / spanCount;
        outRect.right = spacing - ((column + 1) * spacing) / spanCount;

        if (position < spanCount) { // top edge
            outRect.top = spacing;
        }
        outRect.bottom = spacing; // item bottom
    }
}
