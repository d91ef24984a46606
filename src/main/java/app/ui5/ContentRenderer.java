/*
 * Captures the arguments of a commentReplySheet call at construction and passes them to that
 * function on each invocation, together with the composer supplied at invoke time.
 */
package app.ui5;

import app.cache.relation.CommentWithUser;
import app.contentdetail.ContentDetailViewModel;
import java.util.List;

public final class ContentRenderer implements zb.e_2 {
    public final int kind;
    public final long id;

    public final ContentDetailViewModel content;
    public final zb.a_2 onClick;
    public final CommentWithUser header;
    public final zb.c_2 onSelect;
    /**
     * Typed Object but only assigned from the constructor's List parameter, so the cast back to
     * List in invoke holds.
     */
    public final Object items;
    public final zb.f_2 footer;
    public final Long key;

    public ContentRenderer(final long j, final int i, final ContentDetailViewModel withrating,
            final zb.a_2 click, List list, final CommentWithUser userSimple, final zb.c_2 function1,
            final Long long1, final zb.f_2 function3, int flags)
    {
        this.id = j;
        this.kind = i;
        content = withrating;
        onClick = click;
        items = list;
        header = userSimple;
        onSelect = function1;
        key = long1;
        footer = function3;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj1) {
        final Q0.k composer0 = (Q0.k)obj;
        ((Number)obj1).intValue();
        ContentDetailScreensKt.commentReplySheet(id, kind, content, onClick,
                (List)items, header, onSelect, key, footer, composer0, Q0.q_2.M(1));
        return kb.z_2.a;
    }
}
