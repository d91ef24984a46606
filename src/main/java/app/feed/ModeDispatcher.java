/*
 * Composable callback that renders FeedComposables.content for its owner into the Composer given
 * as the first argument. The second argument is ignored, and every mode value leads to the same
 * call.
 */
package app.feed;

import app.crop.Composer;
import app.crop.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeDispatcher implements Function2 {
    public final int mode;
    public final C1.a_2 owner;

    public ModeDispatcher(C1.a_2 owner, int other, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object flag) {
        int selector = this.mode;
        Composer composer2 = (Composer) composer;
        switch (selector) {
            case 0: {
                // The changed mask passed to the content function comes from
                // updateChangedFlags(1).
                int changed = ComposerKt.updateChangedFlags(1);
                FeedComposables.content(owner, h1.o_2.a, composer2, changed);
                break;
            }
            default: {
                int changed = ComposerKt.updateChangedFlags(1);
                FeedComposables.content(owner, h1.o_2.a, composer2, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
