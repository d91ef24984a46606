/*
 * Layout modifier node that measures its single child and, while a transition runs, animates the
 * size it reports and the child's placement. measure_3p2s80s takes one of three routes. In
 * lookahead it measures and records the child's packed size in lastSize. When shouldAnimate
 * returns true it builds animations from the config entity and its own enterSpec and exitSpec,
 * using lastSize as the reference size. Otherwise it reports the child's size unchanged.
 * getAlignment picks an alignment from the enter or exit side, cachedAlignment holds it while the
 * transition is unsettled, and onAttach clears lastSize.
 */
package layout;

import animation.AnimatedValue;
import animation.Transition;
import animation.TransitionSpec;

import density.Constraints;
import density.IntOffset;
import density.IntSize;
import density.LayoutDirection;

import measure.LayoutParams;
import measure.Measurable;
import measure.MeasureResult;
import measure.Placeable;
import measure.PlacementBlock;

import ui.Alignment;
import ui.AlignmentCompanion;

import base.Empty;

import graphics.SizeValue;

import functions.Function0;

/**
 * Passes kind 0 to SizeModifier, so the inherited intrinsic-size methods take their case 0 branch.
 */
public final class AlignedNode extends SizeModifier {
  public Transition transition;
  public TransitionSpec enterSpec;
  public TransitionSpec exitSpec;
  public EnterTransition enterTransition;
  public ExitTransition exitTransition;
  public Function0 shouldAnimate;
  public FeedCacheEntity config;
  /**
   * Packed IntSize from the last lookahead pass. It is Constants.unspecifiedSize when no lookahead
   * has run since construction or the last attach.
   */
  public long lastSize;
  public final SpecLambda measureRoot;
  /**
   * Alignment chosen the first time a measure pass sees the transition unsettled. It is reset to
   * null whenever the current and target states match.
   */
  public Alignment cachedAlignment;

  public AlignedNode(
      Transition transition,
      TransitionSpec enterSpec,
      TransitionSpec exitSpec,
      EnterTransition enterTransition,
      ExitTransition exitTransition,
      Function0 shouldAnimate,
      FeedCacheEntity config) {
    super(0);
    this.transition = transition;
    this.enterSpec = enterSpec;
    this.exitSpec = exitSpec;
    this.enterTransition = enterTransition;
    this.exitTransition = exitTransition;
    this.shouldAnimate = shouldAnimate;
    this.config = config;
    // Starts unspecified, so an animated pass that runs before any lookahead falls back to the
    // freshly measured size.
    this.lastSize = Constants.unspecifiedSize;
    int flags = 0;
    Constraints.create(flags, flags, flags, flags, 0xF);
    // measureRoot is the first argument given to enterSpec.animate in the animated path.
    this.measureRoot = new SpecLambda(this, flags);
    new SpecLambda(this, 1);
  }

  /**
   * While the state is between PreEnter and Visible, the enter side's alignment is preferred; in
   * any other state the exit side's is. If the preferred side has no spec or no alignment, the
   * other side's alignment is returned, and that can itself be null.
   */
  public final Alignment getAlignment() {
    if (transition
        .transitionState()
        .isBetween(EnterExitState.PreEnter, EnterExitState.Visible)) {
      AlignmentSpec alignmentSpec = enterTransition.data.spec;
      if (alignmentSpec != null) {
        Alignment alignment = alignmentSpec.alignment;
        if (alignment != null) {
          return alignment;
        }
      }
      AlignmentSpec exitAlignment = exitTransition.data.spec;
      if (exitAlignment != null) {
        return exitAlignment.alignment;
      }
      return null;
    }
    AlignmentSpec alignmentSpec = exitTransition.data.spec;
    if (alignmentSpec != null) {
      Alignment alignment = alignmentSpec.alignment;
      if (alignment != null) {
        return alignment;
      }
    }
    AlignmentSpec enterAlignment = enterTransition.data.spec;
    if (enterAlignment != null) {
      return enterAlignment.alignment;
    }
    return null;
  }

  @Override
  public final MeasureResult measure_3p2s80s(
      LayoutParams $this$measure, Measurable measurable, long constraints) {
    // Equal current and target states mean the transition is at rest, so the cached alignment is
    // dropped. Otherwise it is computed only once per transition, and
    // AlignmentCompanion.defaultAlignment is used when getAlignment returns null.
    if (transition.state.currentState() == transition.targetState.getValue()) {
      cachedAlignment = null;
    } else if (cachedAlignment == null) {
      Alignment alignment = getAlignment();
      cachedAlignment = alignment == null ? AlignmentCompanion.defaultAlignment : alignment;
    }
    boolean lookahead = $this$measure.isLookahead();
    Empty unit = Empty.INSTANCE;
    if (lookahead) {
      Placeable placeable = measurable.measure(constraints);
      // Width goes into the high 32 bits and height into the low 32. Masking the height stops a
      // negative int from sign-extending into the width half. For example, width 100 and height 50
      // pack to 100L << 32 | 50.
      long size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
      // Apart from the resets, this is the only write to lastSize, so the animated path aligns
      // against the size recorded during lookahead.
      this.lastSize = size;
      return $this$measure.layout(
          (int) (size >> 32), (int) (0xffffffffL & size), unit, new PlacementBlock(placeable, 3));
    }
    // shouldAnimate is invoked on every non-lookahead pass, so animation can switch on or off
    // between frames.
    if ((Boolean) shouldAnimate.invoke()) {
      FeedCacheEntity feedCacheEntity = this.config;
      TransitionSpec transitionSpec = feedCacheEntity.enterSpec;
      TransitionSpec transitionSpec2 = feedCacheEntity.exitSpec;
      Transition configTransition = feedCacheEntity.transition;
      EnterTransition enter = feedCacheEntity.enterTransition;
      TransitionData enterData = enter.data;
      ExitTransition exit = feedCacheEntity.exitTransition;
      TransitionSpec transitionSpec3 = feedCacheEntity.shrinkSpec;
      // A side animation is created only when its spec exists; otherwise null is passed on.
      AnimatedValue transition2 =
          transitionSpec != null
              ? transitionSpec.animate(
                  new TransitionLambda(enter, exit, 0), new TransitionLambda(enter, exit, 1))
              : null;
      AnimatedValue transition3 =
          transitionSpec2 != null
              ? transitionSpec2.animate(
                  new TransitionLambda(enter, exit, 2), new TransitionLambda(enter, exit, 3))
              : null;
      SizeValue sizeValue;
      // The current side's size bounds win, the other side is the fallback.
      if (configTransition.state.currentState() == EnterExitState.PreEnter) {
        SizeBounds sizeBounds = enterData.bounds;
        if (sizeBounds != null) {
          sizeValue = new SizeValue(sizeBounds.value);
        } else {
          SizeBounds sizeBounds2 = exit.data.bounds;
          if (sizeBounds2 != null) {
            sizeValue = new SizeValue(sizeBounds2.value);
          } else {
            sizeValue = null;
          }
        }
      } else {
        SizeBounds sizeBounds3 = exit.data.bounds;
        if (sizeBounds3 != null) {
          sizeValue = new SizeValue(sizeBounds3.value);
        } else {
          SizeBounds sizeBounds4 = enterData.bounds;
          if (sizeBounds4 != null) {
            sizeValue = new SizeValue(sizeBounds4.value);
          } else {
            sizeValue = null;
          }
        }
      }
      // The shrink animation goes through Converters.IntSizeToVector. The FlowDelegate with kind 2
      // receives the bounds chosen above, which may be null, and both transitions.
      AnimatedValue shrink =
          transitionSpec3 != null
              ? transitionSpec3.animate(
                  Converters.IntSizeToVector, new FlowDelegate(sizeValue, enter, exit, 2))
              : null;
      // Bundles the two side animations and the shrink animation for AnimatedPlacement. Any of the
      // three may be null.
      FlowDelegate flowDelegate2 = new FlowDelegate(transition2, transition3, shrink, 1);
      Placeable placeable2 = measurable.measure(constraints);
      long measuredSize = (long) placeable2.width << 32 | placeable2.height & 0xffffffffL;
      // Prefers the lookahead size. It uses this pass's measured size only when lastSize is still
      // unspecified.
      long returnSize =
          !IntSize.equals(this.lastSize, Constants.unspecifiedSize) ? this.lastSize : measuredSize;
      TransitionSpec sizeSpec = this.enterSpec;
      AnimatedValue animatedSize;
      if (sizeSpec != null) {
        MeasureLambda measureLambda = new MeasureLambda(this, returnSize, 0);
        animatedSize = sizeSpec.animate(this.measureRoot, measureLambda);
      } else {
        animatedSize = null;
      }
      // Reports the animated size when enterSpec exists and the measured size otherwise. Either
      // way, the result is clamped to the incoming constraints.
      long constrain2 =
          Constraints.constrain(
              constraints,
              animatedSize != null ? ((IntSize) animatedSize.getValue()).packedValue : measuredSize);
      TransitionSpec offsetSpec = this.exitSpec;
      // Without an exitSpec the offset is 0L, so the child is not shifted.
      long offset =
          offsetSpec != null
              ? ((IntOffset)
                      offsetSpec
                          .animate(
                              Converters.IntOffsetToVector,
                              new MeasureLambda(this, returnSize, 1))
                          .getValue())
                  .packedValue
              : 0L;
      Alignment alignment = cachedAlignment;
      // Aligns the reference size inside the reported size with LayoutDirection.Ltr fixed. If no
      // alignment is cached, the offset is 0L.
      long alignedOffset =
          IntOffset.plus(
              alignment != null
                  ? alignment.align(returnSize, constrain2, LayoutDirection.Ltr)
                  : 0L,
              0L);
      // Unpacks constrain2 the same way sizes are packed above: width from the high half, height
      // from the low half.
      return $this$measure.layout(
          (int) (constrain2 >> 32),
          (int) (constrain2 & 0xffffffffL),
          unit,
          new AnimatedPlacement(placeable2, alignedOffset, offset, flowDelegate2));
    }
    // When shouldAnimate returns false, the child's own width and height are reported and no
    // animation state is touched.
    Placeable placeable3 = measurable.measure(constraints);
    return $this$measure.layout(
        placeable3.width, placeable3.height, unit, new PlacementBlock(placeable3, 4));
  }

  @Override
  public final void onAttach() {
    super.onAttach();
    // Clearing lastSize here makes the first animated pass after a reattach start from a fresh
    // measurement rather than a size left over from the previous attachment.
    this.lastSize = Constants.unspecifiedSize;
  }
}
