/*
 * Captures the arguments of one render call so it can be invoked later with a composer. invoke
 * passes every stored field, plus the composer, to Result.render. The flags word is first adjusted
 * by Q0.q_2.M after its lowest bit is set, and invoke returns kb.z_2.a.
 */
package ui.state;

public final class PageStateEffect implements zb.e_2 {
    public final PageState state;
    public final h1.r_2 listener;
    public final boolean enabled;
    public final OrderService config;
    public final zb.c_2 onClick;
    public final zb.c_2 onAction;
    public final PageHandler handler;
    public final ReportCommentCard nav;
    public final zb.c_2 onFlush;
    public final int flags;

    public PageStateEffect(PageState state, h1.r_2 listener, boolean enabled, OrderService config,
                            zb.c_2 onClick, zb.c_2 onAction, PageHandler handler,
                            ReportCommentCard nav, zb.c_2 onFlush, int flags) {
        this.state = state;
        this.listener = listener;
        this.enabled = enabled;
        this.config = config;
        this.onClick = onClick;
        this.onAction = onAction;
        this.handler = handler;
        this.nav = nav;
        this.onFlush = onFlush;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Q0.k composer = (Q0.k) p1;
        ((Integer) p2).intValue();
        // Bit 0 is set before M is applied; for example, flags 6 becomes 7 before the call.
        int updatedFlags = Q0.q_2.M(this.flags | 1);
        Result.render(this.state, this.listener, this.enabled, this.config, this.onClick, this.onAction, this.handler, this.nav, this.onFlush, composer, updatedFlags);
        return kb.z_2.a;
    }
}
