/*
 * Compose content lambda in which kind selects one of three bodies. Kinds 0 and 1 each draw one
 * icon with a localized label and a tint read from the shared state holder. Any other kind emits a
 * horizontally centered column node holding an indicator followed by a spacer of size 30. Each
 * body first asks the composer whether it must run, and otherwise skips to the end of its group.
 * The indicator's callback is remembered and rebuilt only when the state holder changes.
 */
package app.sync;

import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.crop.CompositionLocalMap;
import app.crop.StateHolder;

import app.strings.StringResources2;
import app.strings.StringResources3;

import app.ui2.Dimens;
import app.ui2.IconComposables;

import app.feed.FeedTransform;

import app.resources.DataStoreValue;

import androidx.datastore.preferences.protobuf.i0_2;

import app.layout.ColorStateFactory;
import app.layout.ColumnAlignment;
import app.layout.BoxAlignment;
import app.layout.BoxLayout;
import app.layout.ArrangementHolder;

import app.modifier.AlignmentCompanion;
import app.modifier.AlignmentSpec;
import app.modifier.ColorLocal;
import app.modifier.ModifierCompanion;
import app.modifier.Modifier2;

import app.node.ComposeNodeKeys;
import app.node.ThemeScheme;

import app.graphics.ColorTokens;

import app.icons.IconVectors;
import app.icons.ResponseChecks;

import app.functions.Function0;
import app.functions.Function2;

import app.lang.Unit;

public final class ComposeLambda implements Function2 {

    /**
     * Supplies the icon tint in kinds 0 and 1. In the last kind it is passed to the remembered
     * indicator callback.
     */
    public final StateHolder state;
    /**
     * 0 and 1 select the two icon bodies; any other value selects the column layout.
     */
    public final int kind;

    public ComposeLambda(StateHolder stateHolder, int i) {
        this.kind = i;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The body runs only if shouldExecute agrees. Its inputs are bit 0 of the flags
                // and whether the low two bits differ from 2. Example: flags 2 pass (0, false),
                // and flags 3 pass (1, true).
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {

                    // The tint is read from the state holder's current ColorTokens during this
                    // composition.
                    IconComposables.icon(
                        IconVectors.icon(),
                        i0_2.x((DataStoreValue) StringResources2.actionLabel.getValue(), composer),
                        null,
                        ((ColorTokens) this.state.getValue()).value,
                        composer,
                        0,
                        4);

                } else {
                    // Skipping keeps the output this group produced last time.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {

                    // Same as kind 0, but with a different vector and label resource.
                    IconComposables.icon(
                            ResponseChecks.icon(),
                            i0_2.x((DataStoreValue) StringResources3.actionLabel.getValue(), composer2),
                            null,
                            ((ColorTokens) this.state.getValue()).value,
                            composer2,
                            0,
                            4);

                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {

                    // Builds a column measure policy from the default arrangement and horizontal
                    // centering.
                    AlignmentSpec spec = AlignmentCompanion.horizontalCenter;
                    final BoxAlignment columnMeasurePolicy = ColumnAlignment.measurePolicy(ArrangementHolder.defaultArrangement, spec, composer3, 48);
                    // The composer's long compound key hash is folded to an int and stored on the
                    // node below.
                    final int compositeKeyHash = Long.hashCode(composerImpl3.compoundKeyHash);
                    final CompositionLocalMap currentCompositionLocalMap = composerImpl3.currentCompositionLocalMap();

                    ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
                    // Materializes the empty modifier against this composer before it is stored on
                    // the node.
                    final Modifier2 modifierComposed7 = ColorLocal.materialize(composer3, modifierCompanion2);

                    final ThemeScheme nodeFactory = ComposeNodeKeys.factory;
                    // While inserting, a new node is created from the factory; otherwise the
                    // existing node is reused. The writes below apply in both cases.
                    composerImpl3.startReusableNode();
                    if (composerImpl3.inserting) {
                        composerImpl3.createNode(nodeFactory);
                    } else {
                        composerImpl3.useNode();
                    }
                    // These writes must fall between startReusableNode and end(true) so they reach
                    // the node just opened.
                    ComposerKt.set(composer3, columnMeasurePolicy, ComposeNodeKeys.measurePolicy);
                    ComposerKt.set(composer3, currentCompositionLocalMap, ComposeNodeKeys.compositionLocals);
                    ComposerKt.set(composer3, compositeKeyHash, ComposeNodeKeys.compositeKeyHash);
                    ComposerKt.update(composer3, ComposeNodeKeys.initializer);
                    ComposerKt.set(composer3, modifierComposed7, ComposeNodeKeys.modifier);

                    StateHolder stateHolder = this.state;
                    // Compares the holder with the one recorded on the previous pass. A different
                    // holder forces a new callback below.
                    final boolean stateChanged = composerImpl3.changed(stateHolder);

                    Object cValue5 = composerImpl3.rememberedValue();
                    // ComposerEmpty.INSTANCE means nothing is remembered yet, so the first
                    // composition always creates the callback.
                    if (stateChanged || cValue5 == ComposerEmpty.INSTANCE) {
                        cValue5 = new FeedTransform(stateHolder, 2);
                        composerImpl3.updateRememberedValue(cValue5);
                    }
                    // The remembered FeedTransform is passed as the Function0 argument, with nulls
                    // and zeros for the rest.
                    Dimens.indicator((Function0) cValue5, null, 0L, 0.0F, 0L, 0, 0.0F, composer3, 0);

                    // The spacer is the column's second child, after the indicator.
                    BoxLayout.spacer(composer3, ColorStateFactory.size(modifierCompanion2, 30));
                    // end(true) closes the node group opened by startReusableNode. Without it, the
                    // composer's groups would stay unbalanced.
                    composerImpl3.end(true);

                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
