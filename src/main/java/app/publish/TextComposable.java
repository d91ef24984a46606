/*
 * A composable body with four kinds, each using text and isVisible. Kind 0 passes text to E6.b,
 * kinds 1 and 2 call VideoPublishScreens.ThumbnailView, and any other kind calls
 * WalletScreens.WithdrawConfirmScreen.
 */
package app.publish;

import M0.E6;
import Q0.Composer;
import Q0.ComposerImpl;
import app.dashboard.WalletScreens;

public final class TextComposable implements zb.Function2 {
    public final int kind;
    public final String text;
    public final boolean isVisible;

    /**
     * The first int is ignored and the second becomes kind.
     */
    public TextComposable(int i, int i2, String str, boolean z) {
        this.kind = i2;
        this.text = str;
        this.isVisible = z;
    }

    /**
     * The int is ignored and kind is fixed at 3, which invoke routes to WithdrawConfirmScreen.
     */
    public TextComposable(int i, String str, boolean z) {
        this.kind = 3;
        this.isVisible = z;
        this.text = str;
    }

    /**
     * Sets kind 0, the branch that tests the composer bits before passing text to E6.b.
     */
    public TextComposable(String str, boolean z) {
        this.kind = 0;
        this.isVisible = z;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        String str = this.text;
        boolean z = this.isVisible;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.V(intValue & 1, (intValue & 3) != 2)) {
                    String str2 = "";
                    int i2 = 0;
                    // text is kept only when isVisible is true and it is non-empty; otherwise the
                    // empty string is passed, with i2 set to 6 instead of 0. For example, true
                    // with "abc" passes "abc" and 0, while false with "abc" passes "" and 6.
                    if (z && str.length() > 0) {
                        composerImpl.e0(16367232);
                    } else {
                        composerImpl.e0(16367804);
                        i2 = 6;
                        str = str2;
                    }
                    E6.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, i2, 0, 262142);
                    composerImpl.q(false);
                } else {
                    composerImpl.Y();
                }
                return kb.Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // Kinds 1 and 2 make the same call. The boxed int is only null-checked, and its
                // value is replaced by Q0.q_2.M(1).
                VideoPublishScreens.ThumbnailView(Q0.q_2.M(1), (Composer) obj, str, z);
                return kb.Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                VideoPublishScreens.ThumbnailView(Q0.q_2.M(1), (Composer) obj, str, z);
                return kb.Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                WalletScreens.WithdrawConfirmScreen(Q0.q_2.M(1), (Composer) obj, str, z);
                return kb.Unit.INSTANCE;
        }
    }
}
