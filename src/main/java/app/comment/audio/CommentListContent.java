/*
 * Holds the arguments of one CommentComposables.CommentList call and repeats that call whenever it
 * is invoked with a composer and an integer. Every argument apart from the composer and the first
 * flags value comes from the fields set in the constructor.
 */
package app.comment.audio;

import S8.CommentWithUser;

import java.util.List;

import zb.Function1;
import zb.Function2;

public final class CommentListContent implements Function2 {
    public final CommentWithUser comment;
    public final Function1 onSelect;
    public final long id;
    public final Object items;
    public final zb.g onSend;
    public final h1.r_2 modifier;
    public final boolean enabled;
    public final Integer count;
    public final Function1 onTextChange;
    public final int flags;
    public final int changed;

    public CommentListContent(CommentWithUser commentWithUser, Function1 function1, long j, List list, zb.g sendFunction, h1.r_2 modifier, boolean z, Integer num, Function1 function12, int i, int i2) {
        this.comment = commentWithUser;
        this.onSelect = function1;
        this.id = j;
        this.items = list;
        this.onSend = sendFunction;
        this.modifier = modifier;
        this.enabled = z;
        this.count = num;
        this.onTextChange = function12;
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q0.k composer = (Q0.k) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of flags is forced on before it becomes CommentList's first flags
        // argument; changed is passed unchanged.
        int updatedChanged = Q0.q_2.M(this.flags | 1);
        // items is declared as Object but is only ever assigned the constructor's List parameter,
        // so this cast holds.
        CommentComposables.CommentList(this.comment, this.onSelect, this.id, (List) this.items, this.onSend, this.modifier, this.enabled, this.count, this.onTextChange, composer, updatedChanged, this.changed);
        return kb.z_2.a;
    }
}
