/*
 * Captures the arguments of CallbackHolder.drawSelection so that the call can be replayed as a
 * two-argument composable function that takes a Composer and a boxed Integer.
 */
package selection;

import androidx.compose.runtime.Composer;
import app.article.image.FunctionWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionDrawLambda implements Function2 {
    public final FunctionWrapper fun;
    public final boolean isSelecting;
    public final f2.j_2 direction;
    public final boolean isVoiceMode;
    public final long stateWatcher;
    public final float property;
    public final h1.r_2 owner;

    /**
     * The final int argument is not kept; invoke derives its changed value from the constant 1
     * alone.
     */
    public SelectionDrawLambda(final FunctionWrapper fun, final boolean isSelecting, final f2.j_2 direction, final boolean isVoiceMode, final long stateWatcher, final float property, final h1.r_2 owner, final int n) {
        this.fun = fun;
        this.isSelecting = isSelecting;
        this.direction = direction;
        this.isVoiceMode = isVoiceMode;
        this.stateWatcher = stateWatcher;
        this.property = property;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        final int changed = Q0.q_2.M(1);
        CallbackHolder.drawSelection(this.fun, this.isSelecting, this.direction, this.isVoiceMode, this.stateWatcher, this.property, this.owner, composer, changed);
        return Unit.INSTANCE;
    }
}
