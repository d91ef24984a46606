/*
 * Builds a 101-entry lookup table at class load by sampling a cubic curve at the fractions 0,
 * 0.01, up to 1. createEasing interpolates linearly within that table to return an adjusted
 * fraction and the local slope for any input.
 */
package layout;

import app.ui2.HashCombiner;

import math.MathUtils;

public abstract class Easing {
    public static final float[] easingSamples = new float[101];

    static {
      float[] samples = new float[101];
      float startX = 0.0F;
      float startY = 0.0F;

      // Each sample is found by bisecting the cubic curve until it hits the segment's fraction.
      for (int segment = 0; segment < 100; ++segment) {
        // t runs from 0.00 to 0.99. Entry 100 is set to 1 after the loop.
        float t = (float) segment / 100;
        float x1 = 1.0F;
        float mx;
        float insideX;
        float coefX;
        float cubeX;
        while (true) {
          // Bisection: mx is the midpoint of [startX, x1], and the half on the wrong side of t is
          // discarded until the curve value is within 1e-05 of t. startX is not reset between
          // segments, so each search begins at the previous segment's lower bound.
          mx = (x1 - startX) / 2.0F + startX;
          insideX = 1.0F - mx;
          coefX = mx * 3.0F * insideX;
          cubeX = mx * mx * mx;
          float valueX = (mx * 0.35000002F + insideX * 0.175F) * coefX + cubeX;
          if (Math.abs(valueX - t) < 1e-05) {
            break;
          }
          if (valueX > t) {
            x1 = mx;
            continue;
          }
          startX = mx;
        }
        // The table stores a second cubic, with different weights, evaluated at the parameter just
        // found.
        easingSamples[segment] = (insideX * 0.5F + mx) * coefX + cubeX;

        float y1 = 1.0F;
        float my;
        float insideY;
        float coefY;
        float cubeY;
        while (true) {
          my = (y1 - startY) / 2.0F + startY;
          insideY = 1.0F - my;
          coefY = my * 3.0F * insideY;
          cubeY = my * my * my;
          float valueY = (insideY * 0.5F + my) * coefY + cubeY;
          if (Math.abs(valueY - t) < 1e-05) {
            break;
          }
          if (valueY > t) {
            y1 = my;
            continue;
          }
          startY = my;
        }
        samples[segment] = (my * 0.35000002F + insideY * 0.175F) * coefY + cubeY;
      }

      samples[100] = 1.0F;
      easingSamples[100] = 1.0F;
    }

    public static FlingResult createEasing(float fraction) {
      float clamped = MathUtils.clamp(fraction, 0.0F, 1.0F);
      float decelerationFactor = 0.0F;
      float adjustedFraction = 1.0F;

      // Example: fraction 0.257 gives index 25 and the slice 0.25 to 0.26. The slope is the
      // difference between entries 26 and 25 divided by 0.01.
      int index = (int) ((float) 100 * clamped);
      // Fraction 1 gives index 100, which has no next entry, so the defaults of 1 and 0 are
      // returned.
      if (index < 100) {
        float sliceStart = (float) index / (float) 100;
        float sliceEnd = (float) (index + 1) / (float) 100;
        float diff = easingSamples[index + 1] - easingSamples[index];
        float velocity = diff / (sliceEnd - sliceStart);

        adjustedFraction = HashCombiner.lerp(clamped, sliceStart, velocity, easingSamples[index]);
        decelerationFactor = velocity;
      }

      return new FlingResult(adjustedFraction, decelerationFactor);
    }
}
