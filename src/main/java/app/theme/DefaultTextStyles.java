/*
 * Creates the default typography once, at class load. A fresh AppSettingsHolder has each of its
 * twelve display, headline, title and body entries configured through AppSettings.configure, and
 * two standalone TextStyle values are built beside it. Nothing is recomputed afterwards, so every
 * reader shares these instances.
 */
package app.theme;

import app.ui2.AppSettingsHolder;

import naming.RelationUtil;

import text.AppSettings;
import text.TextStyle;

import font.Color2;

import graphics.ColorTokens;

public abstract class DefaultTextStyles {
  public static final AppSettingsHolder defaultStyle;
  public static final TextStyle titleStyle;
  public static final TextStyle bodyStyle;

  /**
   * Mutates the given holder in place. Every call passes 0L second, nulls in the same slots and
   * the same trailing 16646009. Roles differ only in the third and eighth sp values, the Color2
   * value and the sixth argument. For example, displayLarge gets sp(32) and sp(40), and bodySmall
   * gets sp(11) and sp(16).
   */
  private static final void configureTextSettings(AppSettingsHolder textStyleSettings) {
    AppSettings.configure(
        textStyleSettings.displayLarge,
        0L,
        RelationUtil.sp(32),
        Color2.regular,
        null,
        RelationUtil.sp(0),
        null,
        RelationUtil.sp(40),
        null,
        16646009);
    AppSettings.configure(
        textStyleSettings.displayMedium,
        0L,
        RelationUtil.sp(28),
        Color2.regular,
        null,
        RelationUtil.sp(0),
        null,
        RelationUtil.sp(36),
        null,
        16646009);
    AppSettings.configure(
        textStyleSettings.displaySmall,
        0L,
        RelationUtil.sp(24),
        Color2.regular,
        null,
        RelationUtil.sp(0),
        null,
        RelationUtil.sp(32),
        null,
        16646009);
    AppSettings.configure(
        textStyleSettings.headlineLarge,
        0L,
        RelationUtil.sp(22),
        Color2.regular,
        null,
        RelationUtil.sp(0),
        null,
        RelationUtil.sp(28),
        null,
        16646009);
    // From headlineMedium on, the sixth argument switches from sp(0) to an em value, here 0.15.
    AppSettings.configure(
        textStyleSettings.headlineMedium,
        0L,
        RelationUtil.sp(16),
        Color2.regular,
        null,
        RelationUtil.em(0.15),
        null,
        RelationUtil.sp(24),
        null,
        16646009);
    // headlineSmall is the first entry to pass Color2.medium instead of Color2.regular.
    AppSettings.configure(
        textStyleSettings.headlineSmall,
        0L,
        RelationUtil.sp(14),
        Color2.medium,
        null,
        RelationUtil.em(0.1),
        null,
        RelationUtil.sp(20),
        null,
        16646009);
    // The title entries each use a different Color2 value: semiBold here, bold for titleMedium and
    // medium for titleSmall.
    AppSettings.configure(
        textStyleSettings.titleLarge,
        0L,
        RelationUtil.sp(16),
        Color2.semiBold,
        null,
        RelationUtil.em(0.15),
        null,
        RelationUtil.sp(24),
        null,
        16646009);
    AppSettings.configure(
        textStyleSettings.titleMedium,
        0L,
        RelationUtil.sp(14),
        Color2.bold,
        null,
        RelationUtil.em(0.25),
        null,
        RelationUtil.sp(20),
        null,
        16646009);
    AppSettings.configure(
        textStyleSettings.titleSmall,
        0L,
        RelationUtil.sp(12),
        Color2.medium,
        null,
        RelationUtil.em(0.4),
        null,
        RelationUtil.sp(16),
        null,
        16646009);
    // The body entries go back to Color2.regular, with smaller sp values from 14 down to 11.
    AppSettings.configure(
        textStyleSettings.bodyLarge,
        0L,
        RelationUtil.sp(14),
        Color2.regular,
        null,
        RelationUtil.em(0.1),
        null,
        RelationUtil.sp(20),
        null,
        16646009);
    AppSettings.configure(
        textStyleSettings.bodyMedium,
        0L,
        RelationUtil.sp(12),
        Color2.regular,
        null,
        RelationUtil.em(0.5),
        null,
        RelationUtil.sp(16),
        null,
        16646009);
    AppSettings.configure(
        textStyleSettings.bodySmall,
        0L,
        RelationUtil.sp(11),
        Color2.regular,
        null,
        RelationUtil.em(0.5),
        null,
        RelationUtil.sp(16),
        null,
        16646009);
  }

  static {
    // The holder is fully configured before it is assigned to defaultStyle. Because this all runs
    // inside static initialization, no reader of the field can see a half-configured holder.
    AppSettingsHolder holder = new AppSettingsHolder();
    configureTextSettings(holder);
    defaultStyle = holder;
    // Leaves every optional slot null or zero and passes ColorTokens.unspecified as the color.
    titleStyle =
        new TextStyle(
            ColorTokens.unspecified,
            0L,
            null,
            null,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            65534);
    // Differs from titleStyle only in passing Color2.medium in the third slot and 65530 instead of
    // 65534 as the last argument.
    bodyStyle =
        new TextStyle(
            ColorTokens.unspecified,
            0L,
            Color2.medium,
            null,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            65530);
  }
}
