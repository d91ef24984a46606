/*
 * Shared consumer that takes a CommentWithUser and returns Unit without acting on it.
 */
package app.report.ui;

import app.cache.relation.CommentWithUser;
import app.lang.Unit;

public final class IgnoreEventConsumer implements app.functions.Function1 {
    public static final IgnoreEventConsumer instance = new IgnoreEventConsumer();

    @Override
    public final Object invoke(Object obj) {
        // Other types throw ClassCastException; null passes.
        CommentWithUser comment = (CommentWithUser) obj;
        return Unit.INSTANCE;
    }
}
