/*
 * A deferred path builder: invoke runs segments through Hb.k.F with one ReportsSelector, then
 * through Hb.k.I and lb.l_2.F0, and joins the items with "/" using a second ReportsSelector.
 */
package api;

import app.report.ui.ReportsSelector;

public final class PathJoiner implements zb.Function0 {
    public final int mode;
    public final Endpoint segments;

    public PathJoiner(Endpoint segments, int mode) {
        this.mode = mode;
        this.segments = segments;
    }

    @Override
    public final Object invoke() {
        // Mode 0 uses selectors 23 and 24; every other value, negatives included, uses 21 and 22.
        switch (mode) {
            case 0:
                {
                    ReportsSelector selector = new ReportsSelector(23);
                    return lb.l_2.s0(lb.l_2.F0(Hb.k.I(Hb.k.F(segments, selector))),
                            "/", null, null, new ReportsSelector(24), 30);
                }
            default:
                {
                    ReportsSelector selector = new ReportsSelector(21);
                    return lb.l_2.s0(lb.l_2.F0(Hb.k.I(Hb.k.F(segments, selector))),
                            "/", null, null, new ReportsSelector(22), 30);
                }
        }
    }
}
