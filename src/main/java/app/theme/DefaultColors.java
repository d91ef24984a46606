/*
 * Builds the app's color constants once, in a static initializer, from packed ARGB longs that
 * ColorKt.fromArgb converts. A gradient brush and three single colors are published as static
 * fields.
 */
package app.theme;

import java.util.List;

import com.bumptech.glide.c_2;

import graphics.ColorKt;
import graphics.ColorTokens;
import graphics.GradientBrush;

public abstract class DefaultColors {
  public static final GradientBrush gradientBrush;
  public static final long accentColor;
  public static final long warningColor;
  public static final long disabledColor;

  static {
    // The eight stops are handed to the brush in this order. The first and last entries use the
    // same packed value, so the sequence begins and ends on the same color.
    List<ColorTokens> colors =
        c_2.J(
            new ColorTokens[] {
              new ColorTokens(ColorKt.fromArgb(4287985101L)),
              new ColorTokens(ColorKt.fromArgb(4290406600L)),
              new ColorTokens(ColorKt.fromArgb(4293227379L)),
              new ColorTokens(ColorKt.fromArgb(4294948685L)),
              new ColorTokens(ColorKt.fromArgb(4294963574L)),
              new ColorTokens(ColorKt.fromArgb(4289648001L)),
              new ColorTokens(ColorKt.fromArgb(4283289825L)),
              new ColorTokens(ColorKt.fromArgb(4287985101L))
            });
    // The brush receives the list above, a packed long and null. It is built before the single
    // colors, but none of them depend on it.
    gradientBrush = new GradientBrush(9205357640488583168L, colors, null);
    accentColor = ColorKt.fromArgb(4294944000L);
    ColorKt.fromArgb(4294157207L);
    ColorKt.fromArgb(4294504084L);
    warningColor = ColorKt.fromArgb(4293673082L);
    disabledColor = ColorKt.fromArgb(4289773253L);
  }
}
