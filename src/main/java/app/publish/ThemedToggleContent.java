/*
 * Composable body that shows RichTextContent for settings only while visibleState holds true. Both
 * modes follow the same steps and differ only in the keys passed to e0, so mode changes nothing
 * beyond those keys.
 */
package app.publish;

import app.editor2.BaseEditorImpl;
import app.richtext2.RichTextContent;

public final class ThemedToggleContent implements zb.e_2 {
    public final int mode;
    public final BaseEditorImpl settings;
    public final Q0.Z0_2 visibleState;

    public ThemedToggleContent(BaseEditorImpl settings, Q0.a0_2 visibleState, int mode) {
        this.mode = mode;
        this.settings = settings;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Q0.k composer = (Q0.k) composerArg;
        int changed = (Integer) changedArg;
        switch (mode) {
            case 0: {
                // shouldCompose is false only when the low two bits of changed equal 2; otherwise
                // V receives true.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                if (composerImpl.V(forceFlag, shouldCompose)) {
                    // visibleState must hold a non-null Boolean, because the cast unboxes it and
                    // null would throw NullPointerException.
                    if ((Boolean) this.visibleState.getValue()) {
                        composerImpl.e0(-1196750768);
                        h1.r_2 modifier = h0.b_2.I(h0.b_2.I(h1.o_2.a, h0.b_2.h), h0.b_2.g_2);
                        RichTextContent.render(this.settings, modifier, composer, 0);
                        composerImpl.q(false);
                    } else {
                        // When hidden, e0 is still called and is matched at once by q(false). Each
                        // branch therefore makes one e0 and one q(false) call, and nothing is
                        // drawn.
                        composerImpl.e0(1555620214);
                        composerImpl.q(false);
                    }
                } else {
                    composerImpl.Y();
                }
                return kb.z_2.a;
            }
            default: {
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                if (composerImpl.V(forceFlag, shouldCompose)) {
                    if ((Boolean) this.visibleState.getValue()) {
                        composerImpl.e0(2138816006);
                        h1.r_2 modifier = h0.b_2.I(h0.b_2.I(h1.o_2.a, h0.b_2.h), h0.b_2.g_2);
                        RichTextContent.render(this.settings, modifier, composer, 0);
                        composerImpl.q(false);
                    } else {
                        composerImpl.e0(1878975104);
                        composerImpl.q(false);
                    }
                } else {
                    composerImpl.Y();
                }
                return kb.z_2.a;
            }
        }
    }
}
