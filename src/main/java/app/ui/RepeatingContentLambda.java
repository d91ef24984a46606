/*
 * Draws ContentSummary for the stored item, forwarding the stored int with bit 1 set through
 * Q0.q_2.M. All four branches, including default, make the same call, so classId does not change
 * what is drawn. The incoming int is not read.
 */
package app.ui;

import app.cache.relation.ContentSimpleWithAuthorsSimple;

public final class RepeatingContentLambda implements zb.e_2 {
    public final int $$changed;
    public final ContentSimpleWithAuthorsSimple $item;
    public final int classId;

    public RepeatingContentLambda(ContentSimpleWithAuthorsSimple historyQueryResult, int i, int i2) {
        this.classId = i2;
        this.$item = historyQueryResult;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Q0.k composer = (Q0.k) obj;
        switch (i) {
            case 0:
                // For example, a stored 4 becomes 5 before M processes it.
                ContentSummaries.ContentSummary(this.$item, composer, Q0.q_2.M(this.$$changed | 1));
                break;
            case 1:
                ContentSummaries.ContentSummary(this.$item, composer, Q0.q_2.M(this.$$changed | 1));
                break;
            case 2:
                ContentSummaries.ContentSummary(this.$item, composer, Q0.q_2.M(this.$$changed | 1));
                break;
            default:
                ContentSummaries.ContentSummary(this.$item, composer, Q0.q_2.M(this.$$changed | 1));
                break;
        }
        return kb.z_2.a;
    }
}
