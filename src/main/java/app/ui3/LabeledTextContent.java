/*
 * Composable body that emits a column layout node, built from ArrangementHolder.arrangement and
 * AlignmentCompanion.centerAlignment, holding an optional title Text followed by a PageCounter.
 * All four modes render the same content. They differ only in the group keys used for the title
 * branch, and modes 2 and above close that group inside each branch instead of after the if/else.
 * expanded decides whether the title read from title is shown, and text contributes only its
 * length to PageCounter. Each call either emits the whole node or, when shouldCompose declines,
 * skips to the group end.
 */
package app.ui3;

import app.crop.Composer;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.crop.CompositionLocalMap;
import app.crop.MutableState;
import app.func.Function2;
import app.theme.ComposeNodeKeys;
import app.theme.ComposeUi;
import app.theme.ThemeScheme;
import app.ui.layout.AlignmentCompanion;
import app.ui.layout.ColorLocal;
import app.ui.layout.Modifier2;
import app.ui.layout.ModifierCompanion;
import app.ui.measure.AlignmentLayout;
import app.ui.measure.ArrangementHolder;
import app.ui.measure.ColumnLayout;
import app.ui2.TextKt;
import app.value.Unit;

public final class LabeledTextContent implements Function2 {
    /**
     * 0, 1, 2 and default pick branches that are identical apart from their group key constants
     * and where the title group closes.
     */
    public final int mode;

    public final String text;
    public final int textSize;
    /**
     * expanded must hold a Boolean and title a String, because invoke casts their values and
     * throws ClassCastException otherwise.
     */
    public final MutableState expanded;
    public final MutableState title;

    public LabeledTextContent(String text, int textSize, MutableState expanded, MutableState title, int mode) {
        this.mode = mode;
        this.text = text;
        this.textSize = textSize;
        this.expanded = expanded;
        this.title = title;
    }

    @Override
    public final Object invoke(Object comp, Object raw) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) comp;
                // raw must be an Integer; unboxing a null would throw NullPointerException.
                int flags = (Integer) raw;
                ComposerImpl impl = (ComposerImpl) composer;
                // The first argument is bit 0 of flags. The second is false only when the low two
                // bits are exactly 2, as for flags 2 or 6, and true for 0, 1 or 3. A false result
                // from shouldCompose takes the skipToGroupEnd path instead.
                if (impl.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    ColumnLayout layout = AlignmentLayout.layoutOf(ArrangementHolder.arrangement, AlignmentCompanion.centerAlignment, composer, 0);
                    // The composer's long groupKey is folded to an int with Long.hashCode and
                    // stored on the node through setHash.
                    int hash = Long.hashCode(impl.groupKey);
                    CompositionLocalMap locals = impl.getLocalMap();
                    Modifier2 modifier = ColorLocal.currentLocal(composer, ModifierCompanion.companionModifier);
                    // getClass() only dereferences ComposeUi.constructor, so this line throws
                    // NullPointerException if that field is null.
                    ComposeUi.constructor.getClass();
                    ThemeScheme factory = ComposeNodeKeys.node;
                    // Opens the group that endGroup(true) closes after PageCounter. Every group
                    // started in between must also be ended before that call, or the composer's
                    // group stack goes out of balance.
                    impl.startReplaceable();
                    // While inserting, a new node is built from factory. Otherwise the node
                    // already at this slot is reused, and the setValue calls below update it.
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    // Sets the measure policy, locals, hash, density action and modifier on the
                    // node, in that order, before any child content is emitted.
                    ComposerKt.setValue(composer, layout, ComposeNodeKeys.setMeasurePolicy);
                    ComposerKt.setValue(composer, locals, ComposeNodeKeys.setLocalMap);
                    ComposerKt.setValue(composer, hash, ComposeNodeKeys.setHash);
                    ComposerKt.setAction(composer, ComposeNodeKeys.setDensity);
                    ComposerKt.setValue(composer, modifier, ComposeNodeKeys.setModifier);
                    // Each branch opens a group with its own key, so the shown and hidden states
                    // are recorded under different groups. The hidden branch's group is left
                    // empty.
                    if (((Boolean) this.expanded.getValue()).booleanValue()) {
                        impl.startGroup(51595880);
                        TextKt.Text((String) this.title.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        impl.startGroup(1599488619);
                    }
                    // Modes 0 and 1 close the conditional group here, after either branch. Modes 2
                    // and above close it inside each branch, which leaves the same balance.
                    impl.endGroup(false);
                    // PageCounter receives the text length, for example 12 for a 12-character
                    // text, plus textSize. The third argument is the literal 0.
                    ProfileComposables.PageCounter(this.text.length(), this.textSize, 0, composer);
                    // Closes the group begun with startReplaceable. This is the only endGroup in
                    // each branch that passes true.
                    impl.endGroup(true);
                } else {
                    // Nothing is emitted; the composer moves past the content recorded for this
                    // group.
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same sequence as mode 0, with different group keys for the title branch.
            case 1: {
                Composer composer = (Composer) comp;
                int flags = (Integer) raw;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    ColumnLayout layout = AlignmentLayout.layoutOf(ArrangementHolder.arrangement, AlignmentCompanion.centerAlignment, composer, 0);
                    int hash = Long.hashCode(impl.groupKey);
                    CompositionLocalMap locals = impl.getLocalMap();
                    Modifier2 modifier = ColorLocal.currentLocal(composer, ModifierCompanion.companionModifier);
                    ComposeUi.constructor.getClass();
                    ThemeScheme factory = ComposeNodeKeys.node;
                    impl.startReplaceable();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    ComposerKt.setValue(composer, layout, ComposeNodeKeys.setMeasurePolicy);
                    ComposerKt.setValue(composer, locals, ComposeNodeKeys.setLocalMap);
                    ComposerKt.setValue(composer, hash, ComposeNodeKeys.setHash);
                    ComposerKt.setAction(composer, ComposeNodeKeys.setDensity);
                    ComposerKt.setValue(composer, modifier, ComposeNodeKeys.setModifier);
                    if (((Boolean) this.expanded.getValue()).booleanValue()) {
                        impl.startGroup(-460790944);
                        TextKt.Text((String) this.title.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        impl.startGroup(-1399601037);
                    }
                    impl.endGroup(false);
                    ProfileComposables.PageCounter(this.text.length(), this.textSize, 0, composer);
                    impl.endGroup(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same as mode 0, except that each side of the expanded check ends its own group
            // immediately.
            case 2: {
                Composer composer = (Composer) comp;
                int flags = (Integer) raw;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    ColumnLayout layout = AlignmentLayout.layoutOf(ArrangementHolder.arrangement, AlignmentCompanion.centerAlignment, composer, 0);
                    int hash = Long.hashCode(impl.groupKey);
                    CompositionLocalMap locals = impl.getLocalMap();
                    Modifier2 modifier = ColorLocal.currentLocal(composer, ModifierCompanion.companionModifier);
                    ComposeUi.constructor.getClass();
                    ThemeScheme factory = ComposeNodeKeys.node;
                    impl.startReplaceable();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    ComposerKt.setValue(composer, layout, ComposeNodeKeys.setMeasurePolicy);
                    ComposerKt.setValue(composer, locals, ComposeNodeKeys.setLocalMap);
                    ComposerKt.setValue(composer, hash, ComposeNodeKeys.setHash);
                    ComposerKt.setAction(composer, ComposeNodeKeys.setDensity);
                    ComposerKt.setValue(composer, modifier, ComposeNodeKeys.setModifier);
                    if (((Boolean) this.expanded.getValue()).booleanValue()) {
                        impl.startGroup(-1447745436);
                        TextKt.Text((String) this.title.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                        impl.endGroup(false);
                    } else {
                        impl.startGroup(-1447691620);
                        impl.endGroup(false);
                    }
                    ProfileComposables.PageCounter(this.text.length(), this.textSize, 0, composer);
                    impl.endGroup(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Handles every mode above 2 and any negative mode. It follows the mode 2 structure
            // with its own pair of group keys.
            default: {
                Composer composer2 = (Composer) comp;
                int flags2 = (Integer) raw;
                ComposerImpl impl2 = (ComposerImpl) composer2;
                if (impl2.shouldCompose(flags2 & 1, (flags2 & 3) != 2)) {
                    ColumnLayout layout2 = AlignmentLayout.layoutOf(ArrangementHolder.arrangement, AlignmentCompanion.centerAlignment, composer2, 0);
                    int hash2 = Long.hashCode(impl2.groupKey);
                    CompositionLocalMap locals2 = impl2.getLocalMap();
                    Modifier2 modifier2 = ColorLocal.currentLocal(composer2, ModifierCompanion.companionModifier);
                    ComposeUi.constructor.getClass();
                    ThemeScheme factory2 = ComposeNodeKeys.node;
                    impl2.startReplaceable();
                    if (impl2.inserting) {
                        impl2.createNode(factory2);
                    } else {
                        impl2.useNode();
                    }
                    ComposerKt.setValue(composer2, layout2, ComposeNodeKeys.setMeasurePolicy);
                    ComposerKt.setValue(composer2, locals2, ComposeNodeKeys.setLocalMap);
                    ComposerKt.setValue(composer2, hash2, ComposeNodeKeys.setHash);
                    ComposerKt.setAction(composer2, ComposeNodeKeys.setDensity);
                    ComposerKt.setValue(composer2, modifier2, ComposeNodeKeys.setModifier);
                    if (((Boolean) this.expanded.getValue()).booleanValue()) {
                        impl2.startGroup(-1723135077);
                        TextKt.Text((String) this.title.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                        impl2.endGroup(false);
                    } else {
                        impl2.startGroup(-1723081261);
                        impl2.endGroup(false);
                    }
                    ProfileComposables.PageCounter(this.text.length(), this.textSize, 0, composer2);
                    impl2.endGroup(true);
                } else {
                    impl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
