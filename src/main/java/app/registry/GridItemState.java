/*
 * Mutable per-item holder for a fraction, a line span and a packed placement, plus a density
 * lambda fixed at construction.
 */
package app.registry;

import app.moment.view.ComposeLambda;

public final class GridItemState {
    public float fraction;
    public LineSpanHolder lineSpan;
    public final ComposeLambda density;
    public long placedPacked;

    public GridItemState(ComposeLambda composeLambda) {
        this.density = composeLambda;
        this.placedPacked = h2.b_2.b(0, 0, 0, 0, 15);
    }
}
