/*
 * Defers one of several article-rendering calls until a composer invokes it, with kind picking the
 * branch. Kinds 0 and 1 ask the composer whether to run and otherwise skip the group. Kind 2 and
 * any other kind always call through, passing updateChangedFlags(1) as the changed value. Kind 1
 * builds a layout node itself with a fill fraction of 1.0 and places a StoredImage inside it, so
 * in that branch session must be an ImageElement. The timeout, session and content fields are
 * passed unchanged to each target.
 */
package app.article2;

import app.crop.Composer;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.crop.CompositionLocalMap;

import core.Unit;

import functions.Function1;
import functions.Function2;

import layouts.ArrangementHolder;
import layouts.BoxAlignment;
import layouts.ColorStateFactory;
import layouts.ColumnAlignment;
import layouts.ColumnArrangement;

import nodes.ComposeNodeKeys;
import nodes.ThemeScheme;

import document.model.EditNode;
import document.model.ImageElement;

import ui.AlignmentCompanion;
import ui.Modifier2;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;

public final class ShowContent implements Function2 {
    public final int kind;
    public final long timeout;
    public final EditNode session;
    public final Function1 content;

    public ShowContent(long timeout, EditNode session, Function1 content, int flags, int kind) {
        this.kind = kind;
        this.timeout = timeout;
        this.session = session;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier2 fillModifier;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument is false only when the low two bits of changed equal 2, as
                // with changed 2; the composer makes the final decision.
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ArticleContentKt.RenderChildNodes(this.timeout, this.session, this.content, composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    fillModifier = ColorStateFactory.fillFraction(modifierCompanion, 1.0f);
                    BoxAlignment measurePolicy = ColumnAlignment.measurePolicy(ArrangementHolder.defaultArrangement, AlignmentCompanion.columnAlignment, composer2, 0);
                    // The compound key hash and current locals are captured here and written onto
                    // the node as properties below.
                    int keyHash = Long.hashCode(composerImpl2.compoundKeyHash);
                    CompositionLocalMap localMap = composerImpl2.currentLocals();
                    Modifier2 materializedModifier = ModifierMaterializer.materialize(composer2, fillModifier);
                    ThemeScheme nodeFactory = ComposeNodeKeys.nodeFactory;
                    // startReusableNode opens a node that endNode closes after the child is
                    // emitted; creating or reusing the node must come between them, before its
                    // properties are set.
                    composerImpl2.startReusableNode();
                    // While inserting, a fresh node is built from the factory; on recomposition
                    // the existing node is reused.
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(nodeFactory);
                    } else {
                        composerImpl2.useNode();
                    }
                    ComposerKt.updateProperty(composer2, measurePolicy, ComposeNodeKeys.measurePolicyKey);
                    ComposerKt.updateProperty(composer2, localMap, ComposeNodeKeys.localMapKey);
                    ComposerKt.updateProperty(composer2, Integer.valueOf(keyHash), ComposeNodeKeys.hashKey);
                    ComposerKt.applyUpdate(composer2, ComposeNodeKeys.hashApplier);
                    ComposerKt.updateProperty(composer2, materializedModifier, ComposeNodeKeys.modifierKey);
                    ColumnArrangement columnArrangement = new ColumnArrangement(AlignmentCompanion.childAlignment);
                    // The cast means kind 1 requires session to be an ImageElement; any other
                    // EditNode throws ClassCastException here, after the node was started.
                    ArticleContentKt.StoredImage(this.timeout, ((ImageElement) this.session).url, columnArrangement, this.content, composer2, 0);
                    composerImpl2.endNode(true);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 2 and the default call straight through without checking changed, which is
                // only cast and null-checked.
                int changedFlags = ComposerKt.updateChangedFlags(1);
                ArticleContentKt.RenderNode(this.timeout, this.session, this.content, composer3, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = ComposerKt.updateChangedFlags(1);
                ArticleContentKt.RenderChildNodes(this.timeout, this.session, this.content, composer4, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes no flags argument; the fields are filled the same way as in the other constructor.
     */
    public ShowContent(long timeout, EditNode session, Function1 content, int kind) {
        this.kind = kind;
        this.timeout = timeout;
        this.session = session;
        this.content = content;
    }
}
