/*
 * Wraps one of three selection composables as a function of a composer and an integer, so the call
 * can be run again with the arguments captured at construction. The kind field picks the target: 0
 * calls SelectionHandle, 1 calls SelectionCheckbox, and any other value calls
 * SelectionHandleOverlay. The four-argument constructor fixes kind 2, which selects the overlay.
 * Every branch passes the stored flags, not the incoming integer, to its target.
 */
package app.selection;

import app.crop.Composer;
import app.crop.ComposerKt;
import app.handle.HandleOrigin;
import app.modifier.Modifier2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import selection.SelectionCheckComposables;

public final class HandleLambda implements Function2 {
    public final boolean visible;
    public final Object modifier;
    /**
     * Changed flags captured from the original call; each branch ORs in the lowest bit and passes
     * the result through updateChangedFlags.
     */
    public final int flags;
    public final int kind;
    public final Object callback;

    /**
     * Always sets kind 2, so the overlay branch runs, with modifier holding a HandleOrigin and
     * callback a NewAwardRoute.
     */
    public HandleLambda(boolean bl, HandleOrigin handleOrigin, NewAwardRoute newAwardRoute, int n) {
        this.kind = 2;
        this.visible = bl;
        this.modifier = handleOrigin;
        this.callback = newAwardRoute;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                HandleOrigin handleOrigin = (HandleOrigin)this.modifier;
                NewAwardRoute newAwardRoute = (NewAwardRoute)this.callback;
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposerKt.updateChangedFlags((int)(this.flags | 1));
                HandleComposables.SelectionHandleOverlay(this.visible, handleOrigin, newAwardRoute, composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier2 modifier3 = (Modifier2)this.modifier;
                Function0 function02 = (Function0)this.callback;
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int n = this.flags | 1;
                SelectionCheckComposables.SelectionCheckbox(ComposerKt.updateChangedFlags((int)n), composer, modifier3, function02, this.visible);
                return Unit.INSTANCE;
            }
            case 0: {
                Modifier2 modifier4 = (Modifier2)this.modifier;
                Function0 function03 = (Function0)this.callback;
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int n = ComposerKt.updateChangedFlags((int)(this.flags | 1));
                HandleComposables.SelectionHandle(n, composer, modifier4, function03, this.visible);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The caller picks the kind. Kinds 0 and 1 select the branches that read modifier as a
     * Modifier2 and callback as a Function0.
     */
    public HandleLambda(Modifier2 modifier2, Function0 function0, boolean bl, int n, int n2) {
        this.kind = n2;
        this.modifier = modifier2;
        this.callback = function0;
        this.visible = bl;
        this.flags = n;
    }
}
