/*
 * Two composable bodies for a selection control, chosen by kind. Kind 0 shows a SelectionHandle
 * whose Function0 is a remembered SpecifiedCheckLambda over a VerifyCodeContinuation; any other
 * kind shows a SelectionCheckbox whose Function0 is a remembered SelectionCheckAction over a
 * FunctionWrapper. Both follow the same steps. First the body is skipped when the changed flags
 * allow it. If the packed position is specified, a sized box node is emitted with TopStart
 * alignment and the control is placed inside it; otherwise the control is called directly on the
 * caller's modifier. The visible flag is passed to the control, and in the box case it also
 * chooses End or Start arrangement.
 */
package app.selection;

import app.article.image.FunctionWrapper;
import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.crop.CompositionLocalMap;
import app.crop.EmptySlot;
import app.layout.AlignmentLayout;
import app.layout.BoxLayout;
import app.layout.ColumnLayout;
import app.layout.FlowDelegate;
import app.layout.SizeModifiers;
import app.modifier.AlignmentCompanion;
import app.modifier.ColorLocal;
import app.modifier.Modifier2;
import app.modifier.ModifierCompanion;
import app.node.ComposeNodeKeys;
import app.node.ComposeUi;
import app.node.NodeFactory;
import density.OffsetDp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import selection.SelectionCheckAction;
import selection.SelectionCheckComposables;

public final class SelectionHandleLambda
implements Function2 {
    /**
     * Holds a FunctionWrapper for the default kind and a VerifyCodeContinuation for kind 0. The
     * cast in invoke fails on any other type.
     */
    public final Object anchor;
    public final boolean visible;
    public final Modifier2 modifier;
    public final int kind;
    /**
     * Packed size. OffsetDp.xDp and yDp extract the two values passed to SizeModifiers.size.
     */
    public final long position;

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                FunctionWrapper functionWrapper = (FunctionWrapper)this.anchor;
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                // These are the low two bits of the changed flags: the body is forced unless they
                // equal 2, and bit 0 is passed alongside. For example, flags 2 give bl false and
                // n2 0, while flags 7 give bl true and n2 1.
                boolean bl = (n & 3) != 2;
                int n2 = n & 1;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(n2, bl)) {
                    long l = this.position;
                    boolean bl2 = this.visible;
                    Modifier2 modifier2 = this.modifier;
                    EmptySlot emptySlot = ComposerEmpty.empty;
                    // 9205357640488583168L is the packed "unspecified" size
                    if (l != 9205357640488583168L) {
                        // Each branch opens a replace group under its own key, which keeps one
                        // branch's remembered lambda apart from the other's.
                        composerImpl.startReplaceGroup(1939698091);
                        // When visible is set the box uses End arrangement; otherwise it uses
                        // Start.
                        FlowDelegate flowDelegate = bl2 ? BoxLayout.End : BoxLayout.Start;
                        Modifier2 modifier3 = SizeModifiers.size(modifier2, OffsetDp.xDp(l), OffsetDp.yDp(l), 0.0f, 0.0f, 12);
                        ColumnLayout columnLayout = AlignmentLayout.measurePolicy(flowDelegate, AlignmentCompanion.TopStart, composer, 0);
                        int n3 = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap compositionLocalMap = composerImpl.currentCompositionLocalScope();
                        Modifier2 modifier4 = ColorLocal.consume(composer, modifier3);
                        ComposeUi.Constructor.getClass();
                        NodeFactory nodeFactory = ComposeNodeKeys.Constructor;
                        // Starts a reusable node. A fresh node is created while inserting;
                        // otherwise the existing node at this position is reused.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        // These setters act on the node just created or reused, so they must stay
                        // between startReusableNode and end(true).
                        ComposerKt.setValue(composer, columnLayout, ComposeNodeKeys.SetMeasurePolicy);
                        ComposerKt.setValue(composer, compositionLocalMap, ComposeNodeKeys.SetCompositionLocalMap);
                        ComposerKt.setValue(composer, n3, ComposeNodeKeys.SetCompositeKeyHash);
                        ComposerKt.emitNode(composer, ComposeNodeKeys.SetUpdate);
                        ComposerKt.setValue(composer, modifier4, ComposeNodeKeys.SetModifier);
                        // The action is remembered and rebuilt only when the wrapper differs from
                        // the last composition or the slot still holds the empty marker.
                        boolean bl3 = composerImpl.changed(functionWrapper);
                        Object object3 = composerImpl.rememberedValue();
                        if (bl3 || object3 == emptySlot) {
                            object3 = new SelectionCheckAction(functionWrapper, 0);
                            composerImpl.updateRememberedValue(object3);
                        }
                        Function0 function0 = (Function0)object3;
                        // Inside the box the checkbox gets the bare ModifierCompanion and flags 6,
                        // because the size is already on the box.
                        SelectionCheckComposables.SelectionCheckbox(6, composer, ModifierCompanion.INSTANCE, function0, bl2);
                        // end(true) closes the node and end(false) closes the replace group.
                        // Dropping either one leaves the composer's groups unbalanced.
                        composerImpl.end(true);
                        composerImpl.end(false);
                    } else {
                        // For an unspecified size no box is emitted, and the checkbox receives the
                        // caller's modifier directly with flags 0.
                        composerImpl.startReplaceGroup(1940557907);
                        boolean bl4 = composerImpl.changed(functionWrapper);
                        Object object4 = composerImpl.rememberedValue();
                        if (bl4 || object4 == emptySlot) {
                            // The unsized branch uses SelectionCheckAction kind 1, and the boxed
                            // branch uses kind 0.
                            object4 = new SelectionCheckAction(functionWrapper, 1);
                            composerImpl.updateRememberedValue(object4);
                        }
                        SelectionCheckComposables.SelectionCheckbox(0, composer, modifier2, (Function0)object4, bl2);
                        composerImpl.end(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                // Same flow as the default kind, with a VerifyCodeContinuation anchor,
                // SpecifiedCheckLambda actions and SelectionHandle as the child.
                VerifyCodeContinuation verifyCodeContinuation = (VerifyCodeContinuation)this.anchor;
                Composer composer3 = (Composer)object;
                int n = (Integer)object2;
                boolean bl = (n & 3) != 2;
                int n2 = n & 1;
                ComposerImpl composerImpl = (ComposerImpl)composer3;
                if (composerImpl.shouldExecute(n2, bl)) {
                    long l = this.position;
                    boolean bl2 = this.visible;
                    Modifier2 modifier2 = this.modifier;
                    EmptySlot emptySlot = ComposerEmpty.empty;
                    // 9205357640488583168L is the packed "unspecified" size
                    if (l != 9205357640488583168L) {
                        // The group keys here differ from those of the default kind.
                        composerImpl.startReplaceGroup(3458246);
                        FlowDelegate flowDelegate = bl2 ? BoxLayout.End : BoxLayout.Start;
                        Modifier2 modifier3 = SizeModifiers.size(modifier2, OffsetDp.xDp(l), OffsetDp.yDp(l), 0.0f, 0.0f, 12);
                        ColumnLayout columnLayout = AlignmentLayout.measurePolicy(flowDelegate, AlignmentCompanion.TopStart, composer3, 0);
                        int n3 = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap compositionLocalMap = composerImpl.currentCompositionLocalScope();
                        Modifier2 modifier6 = ColorLocal.consume(composer3, modifier3);
                        ComposeUi.Constructor.getClass();
                        NodeFactory nodeFactory = ComposeNodeKeys.Constructor;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerKt.setValue(composer3, columnLayout, ComposeNodeKeys.SetMeasurePolicy);
                        ComposerKt.setValue(composer3, compositionLocalMap, ComposeNodeKeys.SetCompositionLocalMap);
                        ComposerKt.setValue(composer3, n3, ComposeNodeKeys.SetCompositeKeyHash);
                        ComposerKt.emitNode(composer3, ComposeNodeKeys.SetUpdate);
                        ComposerKt.setValue(composer3, modifier6, ComposeNodeKeys.SetModifier);
                        boolean bl3 = composerImpl.changed(verifyCodeContinuation);
                        Object object7 = composerImpl.rememberedValue();
                        if (bl3 || object7 == emptySlot) {
                            // Kind 0 is used here, and kind 1 is used in the unsized branch below.
                            object7 = new SpecifiedCheckLambda(verifyCodeContinuation, 0);
                            composerImpl.updateRememberedValue(object7);
                        }
                        Function0 function0 = (Function0)object7;
                        // The handle gets the bare modifier and flags 6, since the box already
                        // carries the size and alignment.
                        HandleComposables.SelectionHandle(6, composer3, ModifierCompanion.INSTANCE, function0, bl2);
                        composerImpl.end(true);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(4389176);
                        boolean bl5 = composerImpl.changed(verifyCodeContinuation);
                        Object object7 = composerImpl.rememberedValue();
                        if (bl5 || object7 == emptySlot) {
                            object7 = new SpecifiedCheckLambda(verifyCodeContinuation, 1);
                            composerImpl.updateRememberedValue(object7);
                        }
                        // Without a box, the handle carries the caller's modifier itself.
                        HandleComposables.SelectionHandle(0, composer3, modifier2, (Function0)object7, bl2);
                        composerImpl.end(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0 selects the SelectionHandle body and any other value selects the checkbox body. The
     * object argument must match the cast that body makes.
     */
    public SelectionHandleLambda(long l, boolean bl, Modifier2 modifier2, Object object, int n) {
        this.kind = n;
        this.position = l;
        this.visible = bl;
        this.modifier = modifier2;
        this.anchor = object;
    }
}
