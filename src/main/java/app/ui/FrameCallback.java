/*
 * Reacts to a packed long passed to J, with kind deciding how owner is cast. For kind 0, owner is
 * a ContentSelection whose selection is cleared when something is selected and o1.b_2.c(j, 0) is
 * false. For any other kind, owner is an ExpandedStateHolder that is set to collapsed when the low
 * float of the value is below -10. J always returns 0.
 */
package app.ui;

import C1.a_2;

import app.ui3.ExpandedStateHolder;

import app.cache.relation.ContentSimpleWithAuthorsSimple;

public final class FrameCallback implements a_2  {
    public final int kind;
    public final Object owner;

	public FrameCallback(int kind, Object owner) {
		this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final long J(int i, long j) {
        if (kind == 0) {
            ContentSelection holder = (ContentSelection) owner;
                    if (((ContentSimpleWithAuthorsSimple) holder.selected.getValue()) != null) {
                long noOffset = 0;
                        if (!o1.b_2.c(j, noOffset)) {
                    holder.select(null);
                }
            }
            return 0L;
        }

        long packed = j;
        // The low 32 bits hold the vertical component
        if (Float.intBitsToFloat((int) (packed & 4294967295L)) < -10.0f) {
            ExpandedStateHolder expandedStateHolder =(ExpandedStateHolder) owner;
                    expandedStateHolder.expandedState.setValue(Boolean.FALSE);
        }
        return 0L;
    }
}
