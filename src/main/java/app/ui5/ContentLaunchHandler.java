/*
 * Stores the arguments of one DatesContent call and replays them on each invocation, taking the
 * composer from the first argument and requiring the second to be a Number, whose value is not
 * used.
 */
package app.ui5;

public final class ContentLaunchHandler implements zb.e_2 {
    public final zb.a_2 content;
    public final boolean showFooter;
    public final boolean showHeader;
    public final Yb.o_2 timeZone;

    public ContentLaunchHandler(Yb.o_2 birthday, boolean header, boolean footer, zb.a_2 onContent, int i) {
        timeZone = birthday;
        showHeader = header;
        showFooter = footer;
        content = onContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Number)obj1).intValue();
        DatesContentKt.DatesContent(timeZone, showHeader, showFooter, content, (Q0.k)obj, Q0.q_2.M(1));
        return kb.z_2.a;
    }
}
