/*
 * Two composable bodies share one class, and kind chooses between them. Kind 0 lays out playback
 * controls for a PlayerViewModel, and kind 1 calls ThemeKt.AppTheme with the two flags and an
 * animation spec. In kind 0, the padding modifier and the modifier derived from it are built only
 * when the value read back equals emptySlot. The TogglePlaybackAction is also rebuilt when the
 * checks on the view model or on expanded report true. Next, expanded and isPlaying decide which
 * DetailScreens controls are emitted. Each branch pairs its e0 call with a q(false) call.
 */
package app.publish;

import Q0.Composer;
import Q0.ComposerImpl;
import Q0.CompositionLocalMap;
import app.action.MappingLambda;
import app.config.PlayerViewModel;
import app.profile.screen.DetailScreens;
import app.theme.ThemeKt;

public final class ComposeContentLambda implements zb.Function2 {
    /**
     * Chooses the branch in invoke: the PlayerViewModel constructor sets 0 and the animation-spec
     * constructor sets 1. Any value other than 0 takes the default branch.
     */
    public final int kind;
    public final Object payload;
    public final boolean expanded;
    public final boolean compact;

    /**
     * Kind 0. payload must be a PlayerViewModel, because invoke casts it to one.
     */
    public ComposeContentLambda(PlayerViewModel playerViewModel, boolean z, boolean z2) {
        this.kind = 0;
        this.payload = playerViewModel;
        this.expanded = z;
        this.compact = z2;
    }

    /**
     * Kind 1. The int argument is not stored. payload holds the animation spec that is handed on
     * to AppTheme.
     */
    public ComposeContentLambda(boolean z, boolean z2, a1.d_2 animationSpec, int i) {
        this.kind = 1;
        this.expanded = z;
        this.compact = z2;
        this.payload = animationSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // A worked example of the bit tests: an intValue of 2 gives (2 & 1) = 0 and (2 &
                // 3) == 2, so the second argument is false. An intValue of 3 gives 1 and true.
                if (composerImpl.V(intValue & 1, (intValue & 3) != 2)) {
                    Object S = composerImpl.S();
                    Q0.c_2 emptySlot = Q0.j_2.a;
                    if (S == emptySlot) {
                        // compact chooses a padding of 10 when true and 5 otherwise. This branch
                        // runs only when the value read back equals emptySlot, and compact is not
                        // one of the checked inputs.
                        float padding = this.compact ? 10 : 5;
                        S = h0.b_2.x(h1.o_2.a, padding);
                        composerImpl.o0(S);
                    }
                    h1.Modifier modifier2 = (h1.Modifier) S;
                    Object S2 = composerImpl.S();
                    if (S2 == emptySlot) {
                        S2 = m1.g.d(modifier2, new MappingLambda(14));
                        composerImpl.o0(S2);
                    }
                    h1.Modifier modifier22 = (h1.Modifier) S2;
                    h0.H_2 fillModifier = h0.F0_2.c;
                    PlayerViewModel playerViewModel = (PlayerViewModel) this.payload;
                    // The action is rebuilt when either check returns true or when the slot is
                    // empty. The results are joined with a non-short-circuit OR, so both checks
                    // are evaluated every time.
                    boolean h = composerImpl.h(playerViewModel);
                    boolean i2 = composerImpl.i(this.expanded) | h;
                    Object S3 = composerImpl.S();
                    if (i2 || S3 == emptySlot) {
                        S3 = new TogglePlaybackAction(playerViewModel, this.expanded, 0);
                        composerImpl.o0(S3);
                    }
                    h1.Modifier b = Z.z_2.l(fillModifier, null, null, false, null, (zb.Function0) S3, 28);
                    H1.MeasurePolicy d = h0.q_2.d(h1.c_2.a, false);
                    int hashCode = Long.hashCode(composerImpl.T);
                    CompositionLocalMap m = composerImpl.m();
                    h1.Modifier q = h1.a_2.c(composer, b);
                    J1.h_2.V.getClass();
                    J1.f_2 nodeFactory = J1.g.b;
                    composerImpl.h0();
                    boolean z = composerImpl.S;
                    if (z) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    Q0.q_2.J(composer, d, J1.g.f);
                    Q0.q_2.J(composer, m, J1.g.e);
                    Q0.q_2.J(composer, hashCode, J1.g.g);
                    Q0.q_2.F(composer, J1.g.h);
                    Q0.q_2.J(composer, q, J1.g.d);
                    // When expanded is false, only an e0 and q(false) pair is emitted inside the
                    // box, and none of the DetailScreens controls appear.
                    boolean z2 = this.expanded;
                    if (z2) {
                        composerImpl.e0(-1541719618);
                        // The play-or-pause button and the top bar use modifier22, which is built
                        // from modifier2. The seek bar and the time bar use modifier2 directly.
                        DetailScreens.PlayOrPauseButton(modifier22, composer, 54);
                        DetailScreens.VideoSeekBar(modifier2, composer, 54);
                        // The time bar and the top bar appear only while
                        // playerViewModel.isPlaying() is true. The play-or-pause button and the
                        // seek bar appear whenever expanded is true.
                        if (playerViewModel.isPlaying()) {
                            composerImpl.e0(-1541548994);
                            DetailScreens.VideoTimeBar(modifier2, composer, 54);
                            DetailScreens.PlaybackTopBar(modifier22, composer, 54);
                            composerImpl.q(false);
                        } else {
                            composerImpl.e0(-1541371209);
                            composerImpl.q(false);
                        }
                        composerImpl.q(false);
                    } else {
                        composerImpl.e0(-1541357321);
                        composerImpl.q(false);
                    }
                    composerImpl.q(true);
                } else {
                    composerImpl.Y();
                }
                return kb.Unit.INSTANCE;
            default:
                // This default branch covers kind 1. The second argument is not read here.
                ThemeKt.AppTheme(this.expanded, this.compact, (a1.d_2) this.payload, (Composer) obj, Q0.q_2.M(385));
                return kb.Unit.INSTANCE;
        }
    }
}
