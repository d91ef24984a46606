/*
 * Click handler for a content menu entry: it sets menuExpanded to false through
 * ArticleCardsKt.setMenuExpanded, then passes contentId to onSelect as a Long.
 */
package app.ui5;

public final class ClickInvoker implements zb.a_2 {
    public final int variant;
    public final zb.c_2 onSelect;
    public final long contentId;
    public final Q0.a0_2 menuExpanded;

    public ClickInvoker(zb.c_2 function1, long j, Q0.a0_2 mutableState, int i) {
        this.variant = i;
        this.onSelect = function1;
        this.contentId = j;
        this.menuExpanded = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same two steps, so variant does not change what happens.
        switch (this.variant) {
            case 0:
                // Closing comes first, so onSelect already sees the menu state as false.
                ArticleCardsKt.setMenuExpanded(this.menuExpanded, false);
                Long lValueOf = Long.valueOf(this.contentId);
                this.onSelect.invoke(lValueOf);
                break;
            default:
                ArticleCardsKt.setMenuExpanded(this.menuExpanded, false);
                Long lValueOf2 = Long.valueOf(this.contentId);
                this.onSelect.invoke(lValueOf2);
                break;
        }
        return kb.z_2.a;
    }
}
