/*
 * Captures the arguments of a content-detail composable so that it can be re-invoked. Variant 0
 * calls contentDetailPager and any other variant calls contentDetailPage, both with the same
 * session id, count, start time and end time.
 */
package app.ui5;

import app.crop.Composer;
import app.crop.ComposerKt;
import kb.Unit;
import zb.Function2;

public final class ComposableSetup implements Function2 {
    public final int variant;
    public final long sessionId;
    public final Integer count;
    public final Long startTime;
    public final Long endTime;
    public final int flags;

    public ComposableSetup(long j, Integer num, Long l, Long l2, int i, int i2) {
        this.variant = i2;
        this.sessionId = j;
        this.count = num;
        this.startTime = l;
        this.endTime = l2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches null-check the unused integer argument and OR the stored flags with 1
        // before updateChangedFlags. The only difference between them is which composable they
        // call.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                long j = this.sessionId;
                Integer num = this.count;
                Long l = this.startTime;
                Long l2 = this.endTime;
                int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.flags | 1);
                ContentDetailScreensKt.contentDetailPager(j, num, l, l2, composer, iUpdateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                long j2 = this.sessionId;
                Integer num2 = this.count;
                Long l3 = this.startTime;
                Long l4 = this.endTime;
                int iUpdateChangedFlags2 = ComposerKt.updateChangedFlags(this.flags | 1);
                ContentDetailScreensKt.contentDetailPage(j2, num2, l3, l4, composer2, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
