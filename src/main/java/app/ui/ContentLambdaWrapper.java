/*
 * Dispatches, by classId, to a screen-level composable that receives the stored modifier and the
 * composer. Nearly every branch ignores the incoming int. Those branches instead pass Q0.q_2.M of
 * a per-branch constant: 1 for most, 55 for the detail screens, 49 and 7 for two of the Me
 * screens. Only case 15, which the single-argument constructor selects, reads the incoming flags.
 * It then draws UserCard with flags 0, or calls Y when the check fails.
 */
package app.ui;

import app.content3.MeScreensKt;
import app.profile.screen.DetailScreens;
import app.ui.actions.ActionButtons;
import app.ui.compose.ComposeScaffold;
import app.ui2.TextKt;
import app.ui3.AccountScreensKt;
import app.ui3.UiComponentsKt;
import app.ui5.ContentDetailScreensKt;
import user.ui.UserCardsKt;

public final class ContentLambdaWrapper implements zb.e_2 {
    public final int classId;
    public final h1.r_2 $content;

    public ContentLambdaWrapper(h1.r_2 modifier2, int i, int i2) {
        this.classId = i2;
        this.$content = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Q0.k composer = (Q0.k) obj;
        // The incoming flags are read only in case 15. Every other branch ignores them.
        Integer changed = (Integer) obj2;
        switch (classId) {
            case 0: {
                int i = Q0.q_2.M(1);
                ContentRows.ContentRowPlaceholder(this.$content, composer, i);
                break;
            }
            case 1: {
                int i = Q0.q_2.M(1);
                AccountScreensKt.AccountScreen(this.$content, composer, i);
                break;
            }
            case 2: {
                int i = Q0.q_2.M(1);
                UiComponentsKt.EmptyState(this.$content, composer, i);
                break;
            }
            case 3: {
                int i = Q0.q_2.M(1);
                TextKt.EmptyText(this.$content, composer, i);
                break;
            }
            case 4: {
                int i = Q0.q_2.M(1);
                ActionButtons.ActionBar(this.$content, composer, i);
                break;
            }
            case 5: {
                int i = Q0.q_2.M(1);
                ComposeScaffold.ScaffoldContent(this.$content, composer, i);
                break;
            }
            case 6: {
                // Cases 6 to 10 share the constant 55, while cases 12 and 14 use 49 and 7.
                // Changing a constant changes what the target receives.
                int i = Q0.q_2.M(55);
                DetailScreens.DetailHeader(this.$content, composer, i);
                break;
            }
            case 7: {
                int i = Q0.q_2.M(55);
                DetailScreens.DetailFooter(this.$content, composer, i);
                break;
            }
            case 8: {
                int i = Q0.q_2.M(55);
                DetailScreens.DetailBody(this.$content, composer, i);
                break;
            }
            case 9: {
                int i = Q0.q_2.M(55);
                DetailScreens.DetailInfo(this.$content, composer, i);
                break;
            }
            case 10: {
                int i = Q0.q_2.M(55);
                DetailScreens.DetailActions(this.$content, composer, i);
                break;
            }
            case 11: {
                int i = Q0.q_2.M(1);
                ContentDetailScreensKt.ContentDetailScreen(this.$content, composer, i);
                break;
            }
            case 12: {
                int i = Q0.q_2.M(49);
                MeScreensKt.MeHeader(this.$content, composer, i);
                break;
            }
            case 13: {
                int i = Q0.q_2.M(1);
                MeScreensKt.MeMenu(this.$content, composer, i);
                break;
            }
            case 14: {
                int i = Q0.q_2.M(7);
                MeScreensKt.MeFooter(this.$content, composer, i);
                break;
            }
            case 15: {
                int intValue = changed;
                // An incoming 2 skips the card and calls Y, while 3 draws it.
                boolean shouldRender = (intValue & 3) != 2;
                int i = intValue & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                if (composerImpl.V(i, shouldRender)) {
                    // q(false) closes what e0 opened with this fixed key, so UserCard must stay
                    // between the two calls.
                    composerImpl.e0(1073918069);
                    UserCardsKt.UserCard(this.$content, composer, 0);
                    composerImpl.q(false);
                } else {
                    composerImpl.Y();
                }
                return kb.z_2.a;
            }
            // Cases 0 to 15 are explicit, so only other values land here. This draws UserCard
            // without the flag check and with M(1).
            default: {
                int i = Q0.q_2.M(1);
                UserCardsKt.UserCard(this.$content, composer, i);
                break;
            }
        }
        return kb.z_2.a;
    }

    /**
     * Fixes classId at 15, the only branch that checks the incoming flags.
     */
    public ContentLambdaWrapper(h1.r_2 modifier2) {
        this.classId = 15;
        this.$content = modifier2;
    }
}
