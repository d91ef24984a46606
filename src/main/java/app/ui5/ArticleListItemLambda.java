/*
 * Builds one grid cell from the item scope, an index, a composer and a flag int. It first fills in
 * the flag bits it was not given, then renders the item at that index through
 * ArticleCardsKt.ScreenContent. Every cell gets the same related list, both ids and all three
 * callbacks unchanged.
 */
package app.ui5;

import app.cache.relation.ContentSimpleWithAuthorsSimple;
import java.util.List;

public final class ArticleListItemLambda implements zb.g {
    public final List items;
    public final List relatedList;
    public final Long selectedId;
    public final Long targetId;
    public final zb.e_2 onItemClick;
    public final zb.e_2 onItemAction;
    public final zb.c_2 onSelect;

    public ArticleListItemLambda(List list, List list2, Long l, Long l2, zb.e_2 function2, zb.e_2 function22, zb.c_2 function1) {
        this.items = list;
        this.relatedList = list2;
        this.selectedId = l;
        this.targetId = l2;
        this.onItemClick = function2;
        this.onItemAction = function22;
        this.onSelect = function1;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        k0.h_2 lazyGridItemScope = (k0.h_2) obj;
        int intValue = ((Number) obj2).intValue();
        Q0.k composer = (Q0.k) obj3;
        int iIntValue = ((Number) obj4).intValue();
        // Mask 6 covers bits 2 and 4; when neither is set, the result of h on the scope sets 4 if
        // true, else 2.
        if ((iIntValue & 6) == 0) {
            iIntValue |= ((Q0.H_2) composer).h(lazyGridItemScope) ? 4 : 2;
        }
        // Mask 48 covers bits 16 and 32, filled the same way from f(intValue): 32 if true, else
        // 16.
        if ((iIntValue & 48) == 0) {
            iIntValue |= ((Q0.H_2) composer).f(intValue) ? 32 : 16;
        }
        Q0.H_2 composerImpl = (Q0.H_2) composer;
        // 147 is 128+16+2+1, so the test is false only for flag words with bits 128, 16 and 2 set
        // and bit 1 clear, such as 146 or 150. In that case Y runs and nothing is rendered.
        if (!composerImpl.V(iIntValue & 1, (iIntValue & 147) != 146)) {
            composerImpl.Y();
            return kb.z_2.a;
        }
        // intValue must be a valid index into items; get throws IndexOutOfBoundsException
        // otherwise.
        ContentSimpleWithAuthorsSimple contentSimpleWithAuthorsSimple = (ContentSimpleWithAuthorsSimple) this.items.get(intValue);
        composerImpl.e0(1607726324);
        ArticleCardsKt.ScreenContent(contentSimpleWithAuthorsSimple, null, this.relatedList, this.selectedId, this.targetId, this.onItemClick, this.onItemAction, this.onSelect, composer, 0, 2);
        composerImpl.q(false);
        return kb.z_2.a;
    }
}
