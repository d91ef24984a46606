/*
 * Deferred open action: when invoked it calls onOpen with the captured list and contentId, boxed
 * to Long, and does nothing when the list is null.
 */
package app.ui5;

import java.util.List;

public final class ListCallback implements zb.a_2 {
    public final int variant;
    public final List items;
    public final zb.e_2 onOpen;
    public final long contentId;

    public ListCallback(List list, zb.e_2 function2, long j, int i) {
        this.variant = i;
        this.items = list;
        this.onOpen = function2;
        this.contentId = j;
    }

    @Override
    public final Object invoke() {
        // Both branches behave the same. SingleImageCardContent creates variant 0 for the cover
        // click and variant 1 for the title click.
        switch (this.variant) {
            case 0:
                List list = this.items;
                if (list != null) {
                    Long l = this.contentId;
                    this.onOpen.invoke(list, l);
                    break;
                }
                break;
            default:
                List list2 = this.items;
                if (list2 != null) {
                    Long lValueOf = this.contentId;
                    this.onOpen.invoke(list2, lValueOf);
                    break;
                }
                break;
        }
        return kb.z_2.a;
    }
}
