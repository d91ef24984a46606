/*
 * Composable body that stacks a scrollable header area above caller-supplied content. invoke
 * builds an outer column containing a box that is clipped to the captured spacing height and
 * scrolls vertically with the captured ScrollState. Inside the box sits a full-width column that
 * is offset by the HeaderOffsetState, reports its position through HeightTracker and shows
 * contentHeader. After closing the inner column and the box, invoke calls the captured content
 * lambda, so that content sits below the box in the outer column.
 */
package app.ui5;

import app.cache.relation.ContentWithAuthors;
import app.common.StateLambda;
import app.ui2.HeaderOffsetState;
import app.ui3.HeightTracker;
import app.ui3.OffsetCalculator;
import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.crop.CompositionLocalMap;
import runtime.EmptyMarker;
import app.crop.FloatState;
import app.crop.MutableState;

public final class WatchScreenContent implements functions.Function2 {
    /**
     * Holds the HeaderOffsetState that OffsetCalculator reads to offset the inner column.
     */
    public final HeaderOffsetState $modifier;
    /**
     * Height of the clipped scrolling box.
     */
    public final float $spacing;
    /**
     * Content record passed to contentHeader as its first argument.
     */
    public final ContentWithAuthors $textStyle;
    /**
     * Passed through to contentHeader as its elevation argument.
     */
    public final float $elevation;
    public final functions.Function2 $content;
    /**
     * Holds the ScrollState that verticalScroll uses on the box.
     */
    public final foundation.ScrollState $verticalArrangement;
    /**
     * Holds the FloatState given to HeightTracker, which is attached to the inner column through
     * onGloballyPositioned.
     */
    public final FloatState $shape;
    public final ActivityDetailViewModel $viewModel;
    /**
     * Visibility state wrapped in a remembered StateLambda that contentHeader receives as its
     * dismiss callback.
     */
    public final MutableState<Boolean> $isVisible;

    public WatchScreenContent(float spacing, foundation.ScrollState scrollState, functions.Function2 content, HeaderOffsetState offsetState, FloatState heightState, ContentWithAuthors contentWithAuthors, ActivityDetailViewModel activityDetailViewModel, MutableState<Boolean> mutableState, float elevation) {
        this.$spacing = spacing;
        this.$verticalArrangement = scrollState;
        this.$content = content;
        this.$modifier = offsetState;
        this.$shape = heightState;
        this.$textStyle = contentWithAuthors;
        this.$viewModel = activityDetailViewModel;
        this.$isVisible = mutableState;
        this.$elevation = elevation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Recomposition runs unless the low two bits equal 2, with bit 0 passed as the force flag.
        // For example, changed 2 skips, while changed 0 or 3 runs.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            layout.VerticalArrangement top = layout.Arrangement.Top;
            composeui.HorizontalAlignment start = composeui.Alignments.Start;
            layout.ColumnMeasurePolicy columnPolicy = layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            composeui.ModifierCompanion modifierCompanion = composeui.ModifierCompanion.INSTANCE;
            composeui.Modifier columnModifier = composeui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            node.NodeFactory constructor = node.NodeOps.Constructor;
            composerImpl.startReusableNode();
            // On the first composition a new layout node is created; on later passes the existing
            // node is reused and the same setters update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            node.NodeSetter setMeasurePolicy = node.NodeOps.SetMeasurePolicy;
            // The measure policy, composition locals, key hash, init and modifier are applied in
            // this same order for each of the three nodes.
            ComposerKt.set(composer, columnPolicy, setMeasurePolicy);
            node.NodeSetter setLocals = node.NodeOps.SetResolvedCompositionLocals;
            ComposerKt.set(composer, localMap, setLocals);
            Integer keyHashValue = keyHash;
            node.NodeSetter setKeyHash = node.NodeOps.SetCompositeKeyHash;
            ComposerKt.set(composer, keyHashValue, setKeyHash);
            node.NodeInitializer initNode = node.NodeOps.InitNode;
            ComposerKt.init(composer, initNode);
            node.NodeSetter setModifier = node.NodeOps.SetModifier;
            ComposerKt.set(composer, columnModifier, setModifier);
            // The box takes full width, is fixed to the spacing height and is then clipped, so
            // scrolled content outside that height is not drawn.
            composeui.Modifier clipped = draw.ClipKt.clipToBounds(layout.SizeKt.height(layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), this.$spacing));
            animation.DecayAnimationSpec decaySpec = animationcore.SplineDecayKt.rememberSplineBasedDecay(composer);
            boolean decayChanged = composerImpl.changed(decaySpec);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.VALUE;
            // The fling behavior is rebuilt only when the decay spec changes, which keeps one
            // instance per spec across recompositions.
            if (decayChanged || remembered == empty) {
                remembered = new foundation.DefaultFlingBehavior(decaySpec);
                composerImpl.updateRememberedValue(remembered);
            }
            foundation.DefaultFlingBehavior columnLayoutModifier = (foundation.DefaultFlingBehavior) remembered;
            composeui.Modifier scrolled = foundation.ScrollKt.verticalScroll(clipped, this.$verticalArrangement, false, columnLayoutModifier, null, 44);
            layoutcore.MeasurePolicy boxPolicy = layout.BoxKt.maybeCachedBoxMeasurePolicy(composeui.Alignments.TopStart, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap boxLocalMap = composerImpl.currentCompositionLocalMap();
            composeui.Modifier boxModifier = composeui.ComposedModifierKt.materializeModifier(composer, scrolled);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(composer, boxPolicy, setMeasurePolicy);
            ComposerKt.set(composer, boxLocalMap, setLocals);
            helpers.NodeUpdates.setKeyHashAndInit(boxKeyHash, composer, setKeyHash, composer, initNode);
            ComposerKt.set(composer, boxModifier, setModifier);
            composeui.Modifier wrapped = layout.SizeKt.wrapContentHeight(layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), composeui.Alignments.Top, true);
            HeaderOffsetState offsetState = this.$modifier;
            boolean offsetChanged = composerImpl.changed(offsetState);
            Object offsetLambda = composerImpl.rememberedValue();
            // The offset lambda is rebuilt whenever the offset state instance changes.
            if (offsetChanged || offsetLambda == empty) {
                offsetLambda = new OffsetCalculator(offsetState, 1);
                composerImpl.updateRememberedValue(offsetLambda);
            }
            composeui.Modifier offsetModifier = layout.OffsetKt.offset(wrapped, (functions.Function1) offsetLambda);
            Object heightLambda = composerImpl.rememberedValue();
            // The height tracker has no changed check; it is created once, on the first
            // composition.
            if (heightLambda == empty) {
                heightLambda = new HeightTracker(this.$shape, 3);
                composerImpl.updateRememberedValue(heightLambda);
            }
            composeui.Modifier positionedModifier = layoutcore.OnGloballyPositionedKt.onGloballyPositioned(offsetModifier, (functions.Function1) heightLambda);
            layout.ColumnMeasurePolicy innerPolicy = layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int innerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap innerLocalMap = composerImpl.currentCompositionLocalMap();
            composeui.Modifier innerModifier = composeui.ComposedModifierKt.materializeModifier(composer, positionedModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(composer, innerPolicy, setMeasurePolicy);
            ComposerKt.set(composer, innerLocalMap, setLocals);
            helpers.NodeUpdates.setKeyHashAndInit(innerKeyHash, composer, setKeyHash, composer, initNode);
            ComposerKt.set(composer, innerModifier, setModifier);
            MutableState<Boolean> mutableState = this.$isVisible;
            boolean stateChanged = composerImpl.changed(mutableState);
            Object stateLambda = composerImpl.rememberedValue();
            if (stateChanged || stateLambda == empty) {
                stateLambda = new StateLambda(mutableState, 26);
                composerImpl.updateRememberedValue(stateLambda);
            }
            functions.Function0 onDismiss = (functions.Function0) stateLambda;
            ContentDetailScreensKt.contentHeader(this.$textStyle, this.$viewModel, onDismiss, this.$elevation, composer, 0);
            // These two ends close the inner column and then the box. The content lambda must be
            // invoked after them to land in the outer column below the box, and the final end
            // closes the outer column.
            composerImpl.end(true);
            composerImpl.end(true);
            Integer numValueOf4 = 0;
            // The content lambda receives 0 as its changed flags.
            this.$content.invoke(composer, numValueOf4);
            composerImpl.end(true);
        } else {
            // When skipped, the composer keeps the whole column as it was previously emitted.
            composerImpl.skipToGroupEnd();
        }
        return stdlib.Unit.INSTANCE;
    }
}
