/*
 * Forwards the stored interval, style, enabled flag and change callback, together with the
 * composer from its first argument. Kind 0 renders MeScreensKt.MeSectionTabs, and any other kind
 * renders MeScreensKt.LikesTab.
 */
package app.content3;

public final class ToggleLambda implements zb.e_2 {
    public final int kind;
    public final long interval;
    public final j0.x_2 style;
    public final boolean enabled;
    public final zb.c_2 onChange;

    public ToggleLambda(long j, j0.x_2 style, boolean z, zb.c_2 function1, int i, int kind) {
        this.kind = kind;
        this.interval = j;
        this.style = style;
        this.enabled = z;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In both branches the Integer argument is only cast and its value is not read. The flags
        // passed on are always Q0.q_2.M(1).
        switch (this.kind) {
            case 0: {
                Q0.k composer = (Q0.k) obj;
                ((Integer) obj2).getClass();
                int flags = Q0.q_2.M(1);
                MeScreensKt.MeSectionTabs(this.interval, this.style, this.enabled, this.onChange, composer, flags);
                break;
            }
            default: {
                Q0.k composer2 = (Q0.k) obj;
                ((Integer) obj2).getClass();
                int flags2 = Q0.q_2.M(1);
                MeScreensKt.LikesTab(interval, style, enabled, onChange, composer2, flags2);
                break;
            }
        }
        return kb.z_2.a;
    }
}
