/*
 * Draws the entry at one position index. The index picks an id from items, and the id is looked up
 * in the view model's itemsById map. The comment of that OrderService is drawn with
 * CommentComposables.CommentItem, followed by ItemSeparator, inside the layout set up through
 * h0.w_2.a. An entry is marked selected only when selectedId equals its id.
 */
package app.comment.audio;

import Q9.AccountScreensKt;

import S8.CommentWithUser;

import app.contentdetail.ContentDetailViewModel;

import java.util.HashMap;
import java.util.List;

import zb.Function1;

public final class ItemListContent implements zb.g {
    public final List items;
    public final long id;
    public final Integer count;
    public final ContentDetailViewModel state;
    public final CommentWithUser header;
    public final Function1 onSelect;
    public final Long selectedId;
    public final zb.f_2 modifier;

    public ItemListContent(List list, long j, Integer num, ContentDetailViewModel contentDetailViewModel, CommentWithUser commentWithUser, Function1 function1, Long l, zb.f_2 function3) {
        this.items = list;
        this.id = j;
        this.count = num;
        this.state = contentDetailViewModel;
        this.header = commentWithUser;
        this.onSelect = function1;
        this.selectedId = l;
        this.modifier = function3;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        j0.c_2 lazyItemScope = (j0.c_2) obj;
        int intValue = ((Number) obj2).intValue();
        Q0.k composer = (Q0.k) obj3;
        int intValue2 = ((Number) obj4).intValue();
        Q0.H_2 composerImpl = (Q0.H_2) composer;
        // When bits 6 are clear, 4 or 2 is added depending on composerImpl.h(lazyItemScope). When
        // bits 48 are clear, 32 or 16 is added depending on composerImpl.f(intValue).
        if ((intValue2 & 6) == 0) {
            intValue2 |= (composerImpl.h(lazyItemScope) ? 4 : 2) | intValue2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composerImpl.f(intValue) ? 32 : 16;
        }
        // The second argument is false only when the bits masked by 147 equal 146. When V returns
        // false, composerImpl.Y() runs and nothing is drawn.
        if (composerImpl.V(intValue2 & 1, (intValue2 & 147) != 146)) {
            // items must hold Numbers, and intValue must be a valid position, or get throws.
            long itemId = ((Number) this.items.get(intValue)).longValue();
            composerImpl.e0(-1249425981);
            h0.x_2 columnMeasurePolicy = h0.w_2.a(h0.k.c, h1.c_2.F, composer, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            Q0.o0_2 localMap = composerImpl.m();
            h1.r_2 edgeModifier = h1.a_2.c(composer, h1.o_2.a);
            J1.h_2.V.getClass();
            J1.f_2 b = J1.g.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(b);
            } else {
                composerImpl.r0();
            }
            Q0.q_2.J(composer, columnMeasurePolicy, J1.g.f);
            Q0.q_2.J(composer, localMap, J1.g.e);
            Q0.q_2.J(composer, hashCode, J1.g.g);
            Q0.q_2.F(composer, J1.g.h);
            Q0.q_2.J(composer, edgeModifier, J1.g.d);
            HashMap y = this.state.itemsById;
            // The value found for itemId is cast to OrderService before its comment is read.
            CommentWithUser comment = ((OrderService) lb.v_2.z(itemId, y)).comment;
            Long l = this.selectedId;
            // Only an exact id match selects an entry, so selectedId 42 with itemId 42 gives true,
            // and a null selectedId never selects.
            boolean z = l != null && l.longValue() == itemId;
            CommentComposables.CommentItem(this.id, this.count, comment, this.header, this.onSelect, null, z, this.modifier, composer, 0, 32);
            AccountScreensKt.ItemSeparator(composer, 0);
            composerImpl.q(true);
            composerImpl.q(false);
        } else {
            composerImpl.Y();
        }
        return kb.z_2.a;
    }
}
