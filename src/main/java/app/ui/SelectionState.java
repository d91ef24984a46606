/*
 * Holds one observable selected item, which starts as null; setState replaces it.
 */
package app.ui;

import Q0.k0_2;

import app.cache.relation.ContentSimpleWithAuthorsSimple;

public final class SelectionState {
    public final k0_2 state = Q0.q_2.A(null);

    public final void setState(ContentSimpleWithAuthorsSimple lineStarts) {
        this.state.setValue(lineStarts);
    }
}
