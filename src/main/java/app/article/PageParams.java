/*
 * Writes paging values through e() on its argument, cast to Qa.N_2, and returns Unit; userId and
 * pageSize go in as decimal strings, and lastCursor is added only when it is non-null.
 */
package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageParams implements Function1 {
    public final int flag;
    public final long userId;
    public final int pageSize;
    public final String lastCursor;

    /**
     * The argument order is pageSize, flag, userId, lastCursor, which differs from the field
     * order.
     */
    public PageParams(int pageSize,int flag, long userId, String lastCursor) {
        this.flag = flag;
        this.userId = userId;
        this.pageSize = pageSize;
        this.lastCursor = lastCursor;
    }

    @Override
    public final Object invoke(Object object) {
        // Case 0 and every other flag value write the same keys, so, for example, pageSize 20,
        // userId 7 and a null lastCursor always yield userId "7" and pageSize "20" with no
        // lastCursor entry.
        switch(this.flag) {
            case 0: {
                Qa.N_2 p = ( Qa.N_2) object;
                p.e("userId", String.valueOf(this.userId));
                p.e("pageSize", String.valueOf(this.pageSize));
                String lastCursor = this.lastCursor;
                if (lastCursor != null) {
                    p.e("lastCursor", lastCursor);
                    return Unit.INSTANCE;
                } else return Unit.INSTANCE;
            }
            default: {
                Qa.N_2 p = ( Qa.N_2) object;
                p.e("userId", String.valueOf(this.userId));
                p.e("pageSize", String.valueOf(this.pageSize));
                String lastCursor = this.lastCursor;
                if (lastCursor != null) {
                    p.e("lastCursor", lastCursor);
                    return Unit.INSTANCE;
                } else return Unit.INSTANCE;
            }
        }
    }
}
