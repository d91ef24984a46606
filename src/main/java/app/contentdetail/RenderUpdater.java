/*
 * Captures every argument of ContentDetailComposables.showDetailHeader so that the header can be
 * called again later with only a composer and a change value. Each invoke casts its first argument
 * to Q0.k and passes it on. The stored values go through unchanged. The incoming changed integer
 * is unboxed but not used, and the flags come from the stored width instead.
 */
package app.contentdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderUpdater implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final Function0 action;
    public final h1.r_2 layout;
    public final int height;
    public final long timestamp;
    public final boolean loop;
    public final boolean visible;
    public final int width;
    public final long duration;
    public final ContentDetailViewModel config;

    public RenderUpdater(long timestamp, ContentDetailViewModel contentDetailViewModel, h1.r_2 layout, long duration, Function0 action, boolean enabled, boolean visible, boolean loop, int width, int height, int variant) {
        this.variant = variant;
        this.timestamp = timestamp;
        this.config = contentDetailViewModel;
        this.layout = layout;
        this.duration = duration;
        this.action = action;
        this.enabled = enabled;
        this.visible = visible;
        this.loop = loop;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The width field acts as the base of the change flags with bit 0 forced on, so 4 becomes
        // 5 and 5 stays 5.
        int changedFlags = this.width | 1;
        long timestamp = this.timestamp;
        ContentDetailViewModel contentDetailViewModel = this.config;
        h1.r_2 layout = this.layout;
        long duration = this.duration;
        Function0 action = this.action;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        boolean loop = this.loop;
        int height = this.height;
        // The argument order must match showDetailHeader exactly, with height last and after the
        // converted flags. A composer of another type fails with ClassCastException.
        ContentDetailComposables.showDetailHeader(timestamp, contentDetailViewModel, layout, duration, action, enabled, visible, loop, (Q0.k) composer, Q0.q_2.M(changedFlags), height);
        return Unit.INSTANCE;
    }
}
