/*
 * Holds the arguments of one CommentComposables.CommentItem call and makes that call each time it
 * is invoked with a composer and an integer. Every argument except the composer and the first
 * flags value comes straight from the fields set in the constructor.
 */
package app.comment.audio;

import S8.CommentWithUser;

import zb.Function1;
import zb.Function2;

public final class AsyncImageContent implements Function2 {
    public final long id;
    public final Integer index;
    public final CommentWithUser style;
    public final CommentWithUser theme;
    public final Function1 onSelect;
    public final h1.r_2 shape;
    public final boolean enabled;
    public final zb.f_2 content;
    public final int flags;
    public final int changed;

    public AsyncImageContent(long j, Integer num, CommentWithUser commentWithUser, CommentWithUser commentWithUser2, Function1 function1, h1.r_2 modifier, boolean z, zb.f_2 function3, int i, int i2) {
        this.id = j;
        this.index = num;
        this.style = commentWithUser;
        this.theme = commentWithUser2;
        this.onSelect = function1;
        this.shape = modifier;
        this.enabled = z;
        this.content = function3;
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast to Integer to check its type; its value is never used.
        Q0.k composer = (Q0.k) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of the stored flags is forced on before it goes to CommentItem as the
        // first flags argument, while changed is passed through unchanged.
        int updatedChanged = Q0.q_2.M(this.flags | 1);
        CommentComposables.CommentItem(this.id, this.index, this.style, this.theme, this.onSelect, this.shape, this.enabled, this.content, composer, updatedChanged, this.changed);
        return kb.z_2.a;
    }
}
