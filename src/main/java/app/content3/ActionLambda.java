/*
 * Adapts three user-profile composables to a two-argument callback. Each instance carries a fixed
 * kind plus the enabled flag, user entity, report reason and history log. invoke forwards these
 * values, together with the composer taken from its first argument, to the chosen composable. Kind
 * 0 renders UserHeader, kind 1 renders UserDetails, and every other value renders UserFooter.
 */
package app.content3;

import app.entity.HistoryLogSimple;
import app.entity.ReportReason;
import app.entity.UserEntity;

public final class ActionLambda implements zb.e_2 {
    public final int kind;
    public final boolean enabled;
    public final UserEntity config;
    public final ReportReason model;
    public final HistoryLogSimple options;

    public ActionLambda(boolean z, UserEntity userEntity, ReportReason reportReason, HistoryLogSimple historyLogSimple, int i, int kind) {
        this.kind = kind;
        enabled = z;
        config = userEntity;
        model = reportReason;
        options = historyLogSimple;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In each branch the Integer argument is only cast, so a second argument that is not an
        // Integer fails with ClassCastException. Its value is otherwise ignored, and the flags
        // always come from Q0.q_2.M(7).
        switch (kind) {
            case 0: {
                Q0.k composer = (Q0.k) obj;
                ((Integer) obj2).getClass();
                int flags = Q0.q_2.M(7);
                MeScreensKt.UserHeader(enabled, config, model, options, composer, flags);
                break;
            }
            case 1: {
                Q0.k composer = (Q0.k) obj;
                ((Integer) obj2).getClass();
                int flags = Q0.q_2.M(7);
                MeScreensKt.UserDetails(enabled, config, model, options, composer, flags);
                break;
            }
            default: {
                Q0.k composer = (Q0.k) obj;
                ((Integer) obj2).getClass();
                int flags = Q0.q_2.M(7);
                MeScreensKt.UserFooter(enabled, config, model, options, composer, flags);
                break;
            }
        }
        return kb.z_2.a;
    }
}
