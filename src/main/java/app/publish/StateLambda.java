/*
 * Composable content lambdas and layout callbacks, picked by kind, that all act on one
 * MutableState. Kinds 0, 1 and the default draw a text button whose remembered click handler
 * updates the state. Kinds 4 to 6 draw a toggle that shows the state's current Boolean and writes
 * through a remembered setter. Kinds 2 and 3 are not composables: they take two Density values,
 * sample a colour from them and store it in the state. The handler in every composable kind except
 * the default is rebuilt when the state argument changes.
 */
package app.publish;

import app.comment.audio.CommentComposables;
import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.MutableState;
import app.notifications.StateUpdater;
import app.ui.compose.ControlWidgets;
import app.ui2.AsyncImageHost;
import app.ui2.ColorSampling;
import density.Density;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import graphics.Color;
import setters.StateSetter;
import stdlib.Unit;

public final class StateLambda implements Function2 {
    public final MutableState state;
    public final int kind;

    public StateLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Uses flags & 3 for the skip check. With flags equal to 2 the second argument is
                // false and the composer may skip; 0, 1 or 3 force the body to run.
                if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    MutableState state = this.state;
                    // Rebuilt when the state differs from the one last seen, or on first
                    // composition while the slot still holds EMPTY. Otherwise the cached
                    // StateUpdater is reused.
                    boolean stateChanged = composerImpl.changed(state);
                    Object remembered = composerImpl.rememberedValue();
                    if (stateChanged || remembered == ComposerEmpty.EMPTY) {
                        remembered = new StateUpdater(state, 6);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // Uses handler kind 6 and ReEditHeaderLambda content. Kind 1 below differs
                    // only in using handler kind 9 and ContributorLambda.
                    AsyncImageHost.TextButton((Function0) remembered, null, false, null, null, null, PublishComposables.ReEditHeaderLambda, composer, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    MutableState state2 = this.state;
                    boolean stateChanged2 = composerImpl2.changed(state2);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (stateChanged2 || remembered2 == ComposerEmpty.EMPTY) {
                        remembered2 = new StateUpdater(state2, 9);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    AsyncImageHost.TextButton((Function0) remembered2, null, false, null, null, null, PublishComposables.ContributorLambda, composer2, 805306368, 510);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Density other = (Density) obj2;
                // Kinds 2 and 3 behave identically: the sampled colour is wrapped in Color and
                // replaces the state's previous value.
                long sampledColor = ColorSampling.sampleColor((Density) obj, other);
                this.state.setValue(new Color(sampledColor));
                return Unit.INSTANCE;
            }
            case 3: {
                Density other2 = (Density) obj2;
                long sampledColor2 = ColorSampling.sampleColor((Density) obj, other2);
                this.state.setValue(new Color(sampledColor2));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer3 = (Composer) obj;
                int flags3 = (Integer) obj2;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(flags3 & 1, (flags3 & 3) != 2)) {
                    MutableState state3 = this.state;
                    // The state must hold a Boolean; a null or another type fails at the cast or
                    // the unboxing.
                    boolean checked = ((Boolean) state3.getValue()).booleanValue();
                    boolean stateChanged3 = composerImpl3.changed(state3);
                    Object remembered3 = composerImpl3.rememberedValue();
                    if (stateChanged3 || remembered3 == ComposerEmpty.EMPTY) {
                        // Kinds 4, 5 and 6 pass setter kinds 5, 7 and 6 respectively, so each
                        // toggle writes through a different StateSetter branch.
                        remembered3 = new StateSetter(state3, 5);
                        composerImpl3.updateRememberedValue(remembered3);
                    }
                    ControlWidgets.Toggle(checked, (Function1) remembered3, composer3, 0);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer4 = (Composer) obj;
                int flags4 = (Integer) obj2;
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if (composerImpl4.shouldExecute(flags4 & 1, (flags4 & 3) != 2)) {
                    MutableState state4 = this.state;
                    boolean checked2 = ((Boolean) state4.getValue()).booleanValue();
                    boolean stateChanged4 = composerImpl4.changed(state4);
                    Object remembered4 = composerImpl4.rememberedValue();
                    if (stateChanged4 || remembered4 == ComposerEmpty.EMPTY) {
                        remembered4 = new StateSetter(state4, 7);
                        composerImpl4.updateRememberedValue(remembered4);
                    }
                    ControlWidgets.Toggle(checked2, (Function1) remembered4, composer4, 0);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer5 = (Composer) obj;
                int flags5 = (Integer) obj2;
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if (composerImpl5.shouldExecute(flags5 & 1, (flags5 & 3) != 2)) {
                    MutableState state5 = this.state;
                    boolean checked3 = ((Boolean) state5.getValue()).booleanValue();
                    boolean stateChanged5 = composerImpl5.changed(state5);
                    Object remembered5 = composerImpl5.rememberedValue();
                    if (stateChanged5 || remembered5 == ComposerEmpty.EMPTY) {
                        remembered5 = new StateSetter(state5, 6);
                        composerImpl5.updateRememberedValue(remembered5);
                    }
                    ControlWidgets.Toggle(checked3, (Function1) remembered5, composer5, 0);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer6 = (Composer) obj;
                int flags6 = (Integer) obj2;
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                if (composerImpl6.shouldExecute(flags6 & 1, (flags6 & 3) != 2)) {
                    Object remembered6 = composerImpl6.rememberedValue();
                    // Unlike the other cases, there is no changed check here. The StateUpdater
                    // built on first composition keeps the state it captured then, even if this
                    // lambda later holds another state.
                    if (remembered6 == ComposerEmpty.EMPTY) {
                        remembered6 = new StateUpdater(this.state, 20);
                        composerImpl6.updateRememberedValue(remembered6);
                    }
                    // The label comes from CommentComposables.audioPlaybackLambda, and the flag
                    // argument here is 805306374 rather than 805306368.
                    AsyncImageHost.TextButton((Function0) remembered6, null, false, null, null, null, CommentComposables.audioPlaybackLambda, composer6, 805306374, 510);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
