/*
 * Recomposes one of three composables as a two-argument function that takes a Composer and a
 * change mask whose value is ignored. Each constructor fixes the kind and spreads its arguments
 * over the shared primary, secondary, option and content slots. invoke casts them back into the
 * order its target expects: ReportMessageInput for kind 0, ActionButton for kind 1, and
 * EmptyStateWithIcon for any other kind. The stored changed mask is ORed with 1 before
 * changedFlags, and defaults is passed through unchanged.
 */
package app.activity;

import app.crop.ComposeStates;
import app.crop.Composer;
import app.graphics.IconImage;
import app.lambdas.ComposableBlock;
import app.modifier.Modifier2;
import app.style.ControlStyle;
import app.ui2.ButtonComposables;
import app.ui3.ProfileComposables;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DelegatingInvoker implements Function2 {
    public final int kind;
    public final Object secondary;
    public final Object primary;
    public final Object option;
    public final Function content;
    public final int changed;
    public final int defaults;

    /**
     * Slot mapping for kind 0: text goes to primary, label to secondary, the first callback to
     * option and the second to content. invoke reads them back in that same pairing.
     */
    public DelegatingInvoker(String text, Function1 firstCallback, Function1 secondCallback, String label, int changed, int defaults) {
        this.kind = 0;
        this.primary = text;
        this.option = firstCallback;
        this.content = secondCallback;
        this.secondary = label;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        // The casts below are correct only because kind is final and set solely by the constructor
        // that filled the slots with matching types.
        switch (this.kind) {
            case 0:
                ((Number) changedArgument).intValue();
                // ReportMessageInput receives the constructor's parameters in their original
                // order: text, first callback, second callback, label.
                ReportScreensKt.ReportMessageInput((String) this.primary, (Function1) this.option, (Function1) this.content, (String) this.secondary, (Composer) composer, ComposeStates.changedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                ((Number) changedArgument).intValue();
                ButtonComposables.ActionButton((Function0) this.primary, (Modifier2) this.secondary, (ControlStyle) this.option, (ComposableBlock) this.content, (Composer) composer, ComposeStates.changedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                ((Number) changedArgument).intValue();
                ProfileComposables.EmptyStateWithIcon((Modifier2) this.secondary, (String) this.primary, (IconImage) this.option, (Function3) this.content, (Composer) composer, ComposeStates.changedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 stores its parameters in their natural slots, so ActionButton gets onClick, modifier,
     * style and block in order.
     */
    public DelegatingInvoker(Function0 onClick, Modifier2 modifier, ControlStyle style, ComposableBlock block, int changed, int defaults) {
        this.kind = 1;
        this.primary = onClick;
        this.secondary = modifier;
        this.option = style;
        this.content = block;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * In the icon variant the modifier sits in secondary and the text in primary. invoke therefore
     * passes secondary first to EmptyStateWithIcon.
     */
    public DelegatingInvoker(Modifier2 modifier, String text, IconImage icon, Function3 block, int changed, int defaults) {
        this.kind = 2;
        this.secondary = modifier;
        this.primary = text;
        this.option = icon;
        this.content = block;
        this.changed = changed;
        this.defaults = defaults;
    }
}
