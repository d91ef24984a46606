/*
 * Base layout modifier that lets subclasses choose the child's constraints. measure_3p2s80s asks
 * measureChild for packed constraints and merges them with the incoming ones through
 * Constraints.fillMax when isFillingMaxSize is true. It then measures the child and reports the
 * child's size. The four intrinsic queries are passed to the child unchanged for every kind.
 */
package layout;

import foundation.PlaceLambda;

import measure.IntrinsicMeasurable;
import measure.IntrinsicMeasureScope;
import measure.LayoutParams;
import measure.Measurable;
import measure.MeasureResult;
import measure.Placeable;

import density.Constraints;

import ui.ModifierNode;

import node.LayoutModifier;

import base.Empty;

public abstract class SizeModifier extends ModifierNode implements LayoutModifier {
    /**
     * Selector set through the constructor, which AlignedNode sets to 0. Each intrinsic method
     * switches on it.
     */
    public final int kind;

    public SizeModifier(int kind) {
      super();
      this.kind = kind;
    }

    public abstract boolean isFillingMaxSize();
    /**
     * Returns packed constraints for the child, derived from the incoming ones.
     */
    public abstract long measureChild(Measurable scope, long constraints);

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope receiver, IntrinsicMeasurable $this$maxIntrinsicHeight, int width) {
      switch (this.kind) {
        case 0:
          return $this$maxIntrinsicHeight.maxHeight(width);
        default:
          return $this$maxIntrinsicHeight.maxHeight(width);
      }
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope receiver, IntrinsicMeasurable $this$maxIntrinsicWidth, int height) {
      switch (this.kind) {
        case 0:
          return $this$maxIntrinsicWidth.maxWidth(height);
        default:
          return $this$maxIntrinsicWidth.maxWidth(height);
      }
    }

    @Override
    public MeasureResult measure_3p2s80s(LayoutParams $this$measure, Measurable measurable, long constraints) {
      long child = this.measureChild(measurable, constraints);
      // Only when filling is requested are the incoming constraints combined with the computed
      // ones. Otherwise the computed ones are used as they are.
      long target = this.isFillingMaxSize()
          ? Constraints.fillMax(constraints, child)
          : child;
      Placeable placeable = measurable.measure(target);
      // The reported size is exactly the child's measured size. Placement is delegated to
      // PlaceLambda with kind 13.
      return $this$measure.layout(placeable.width, placeable.height, Empty.INSTANCE,
          new PlaceLambda(placeable, 13));
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope receiver, IntrinsicMeasurable $this$minIntrinsicHeight, int width) {
      switch (this.kind) {
        case 0:
          return $this$minIntrinsicHeight.minHeight(width);
        default:
          return $this$minIntrinsicHeight.minHeight(width);
      }
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope receiver, IntrinsicMeasurable $this$minIntrinsicWidth, int height) {
      switch (this.kind) {
        case 0:
          return $this$minIntrinsicWidth.minWidth(height);
        default:
          return $this$minIntrinsicWidth.minWidth(height);
      }
    }

  }
