/*
 * Renders small composable pieces picked by an integer selector, each driven by one count value:
 * test-tagged badge numbers, a notification prefix label, compression progress text, a tab
 * indicator, and capped or incremented numbers. invoke receives the scope, the composer and a flag
 * int. Most branches cast the composer to ComposerController, pass bits of the flag int to
 * shouldRender, and then either emit Text or call skipGroup. Selector 8 nests a new instance with
 * selector 7 inside BadgedBox, so those two branches work as a pair.
 */
package app.notifications

import app.lazy.layout.LazyItemScope
import app.camera.StringFormatter
import app.crop.Composer
import app.crop.ComposerController
import app.runtime.ComposableLambdas
import app.ui.foundation.BadgedBoxScope
import app.ui.foundation.BoxLayout
import app.ui.foundation.ButtonScope
import app.ui.graphics.Color2
import app.ui.modifier.ModifierCompanion
import app.ui.modifier.TabIndicatorModifierFactory
import app.ui.modifier.TestTagModifier
import app.ui.theme.ColorTokens
import app.ui2.AppSettingsHolder
import app.ui2.AppSettingsLocals
import app.ui2.BadgedBox
import app.ui2.ContinuationCase5
import app.ui2.TabIndicatorHost
import app.ui2.TabIndicatorOffset
import app.ui2.Text

/**
 * 按 selector 分派的若干组合内容（徽标数字、提示文字、标签指示器）。
 */
class BadgeContentRenderer(val count: Int, val selector: Int) : Function3<Any, Any, Int, Unit> {
    /**
     * p1 is the receiver scope, p2 the composer and p3 the flag bits. Each branch casts p1 to the
     * type it expects, so a selector paired with the wrong scope throws ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any, p3: Int) {
        when (selector) { 0 -> { val p1 = p1 as ButtonScope
                        val composer = p2 as Composer
                        val controller = composer as ComposerController
                        // Every branch except 6 uses this gate: the low bit of p3, and whether
                        // bits 0x11 of p3 differ from 16, go to shouldRender. For example p3 = 16
                        // gives (0, false) and p3 = 17 gives (1, true).
                        if (controller.shouldRender(p3 and 1, (p3 and 0x11) != 16)) {
                            // Shows the raw count under a test tag so UI tests can find this
                            // badge; selectors 1 and 2 differ from this branch only in the tag.
                            Text(count.toString(), TestTagModifier.testTag(ModifierCompanion.modifier, "NewContentReportResultBadge"), 0L, 0L, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140)
                        } else {
                            // When shouldRender returns false, skipGroup is called and nothing is
                            // emitted; every gated branch ends this way.
                            controller.skipGroup()
                        } }
            1 -> { val p1 = p1 as ButtonScope
                        val composer = p2 as Composer
                        val controller = composer as ComposerController
                        if (controller.shouldRender(p3 and 1, (p3 and 0x11) != 16)) {
                            Text(count.toString(), TestTagModifier.testTag(ModifierCompanion.modifier, "NewAwardBadge"), 0L, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140)
                        } else {
                            controller.skipGroup()
                        } }
            2 -> { val p1 = p1 as ButtonScope
                        val composer = p2 as Composer
                        val controller = composer as ComposerController
                        if (controller.shouldRender(p3 and 1, (p3 and 0x11) != 16)) {
                            Text(count.toString(), TestTagModifier.testTag(ModifierCompanion.modifier, "NewContentStateBadge"), 0L, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140)
                        } else {
                            controller.skipGroup()
                        } }
            3 -> { val p1 = p1 as LazyItemScope
                        val composer = p2 as Composer
                        val controller = composer as ComposerController
                        if (controller.shouldRender(p3 and 1, (p3 and 0x11) != 16)) {
                            val count = count
                            // Count is used here as a kind code: 1 gives the commented-on-my-work
                            // prefix, 2 gives the replied-to-my-comment prefix, and any other
                            // value gives an empty label.
                            val description = when {
                                count == 1 -> "评论了我的作品："
                                count == 2 -> "回复了我的评论："
                                else -> ""
                            }
                            val right = Color2.emphasis
                            // The text style is read from the AppSettingsHolder consumed through
                            // AppSettingsLocals.local, so this label follows the current settings.
                            Text(description, BoxLayout.padding(ModifierCompanion.modifier, 20, 0.0F, 0.0F, 0.0F, 14), ColorTokens.accent, 0L, null, right, 0L, null, 0L, 0,
                                false, 0, 0, null, (controller.consume(AppSettingsLocals.local) as AppSettingsHolder).textStyle, controller, 1573296, 0, 131000)
                        } else {
                            controller.skipGroup()
                        } }
            4 -> { val p1 = p1 as ButtonScope
                        val composer = p2 as Composer
                        val controller = composer as ComposerController
                        if (controller.shouldRender(p3 and 1, (p3 and 0x11) != 16)) {
                            // Passes count, a compressing prefix and a percent suffix to
                            // StringFormatter.format; selector 5 repeats this branch exactly.
                            val formatted = StringFormatter.format(count, "压缩中：", "%")
                            Text(formatted, null, ColorTokens.warning, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138)
                        } else {
                            controller.skipGroup()
                        } }
            5 -> { val p1 = p1 as ButtonScope
                        val composer = p2 as Composer
                        val controller = composer as ComposerController
                        if (controller.shouldRender(p3 and 1, (p3 and 0x11) != 16)) {
                            val formatted = StringFormatter.format(count, "压缩中：", "%")
                            Text(formatted, null, ColorTokens.warning, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138)
                        } else {
                            controller.skipGroup()
                        } }
            6 -> { val p1 = p1 as List<ContinuationCase5>
                        val composer = p2 as Composer
                        // This branch has no shouldRender gate. Count indexes the tab list, so it
                        // must lie in 0 until p1.size or the lookup throws
                        // IndexOutOfBoundsException; the chosen tab feeds the indicator offset.
                        val animatedIndicatorOffset = TabIndicatorOffset(1, p1[count])
                        TabIndicatorHost.indicator(TabIndicatorModifierFactory(animatedIndicatorOffset), 0.0F, 0L, composer, 0) }
            7 -> { val p1 = p1 as ButtonScope
                        val composer = p2 as Composer
                        val controller = composer as ComposerController
                        if (controller.shouldRender(p3 and 1, (p3 and 0x11) != 16)) {
                            val modifier = count
                            // Caps the badge text: 42 shows as 42 and 100 shows as 99+; negative
                            // counts are shown unchanged.
                            val modifier2 = if (modifier > 99) "99+" else modifier.toString()
                            Text(modifier2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 262142)
                        } else {
                            controller.skipGroup()
                        } }
            8 -> { val badgedBoxScope = p1 as BadgedBoxScope
                        val composer = p2 as Composer
                        val controller = composer as ComposerController
                        if (controller.shouldRender(p3 and 1, (p3 and 0x11) != 16)) {
                            // Remembers a BadgeContentRenderer with selector 7 as the badge
                            // content, so the capped number from that branch appears inside
                            // BadgedBox.
                            BadgedBox(null, 0L, 0L, ComposableLambdas.remember(898621427, BadgeContentRenderer(count, 7), composer), composer, 3072, 7)
                        } else {
                            controller.skipGroup()
                        } }
            9 -> { val p1 = p1 as ButtonScope
                        val composer = p2 as Composer
                        val controller = composer as ComposerController
                        if (controller.shouldRender(p3 and 1, (p3 and 0x11) != 16)) {
                            // Shows count plus one, so count 0 displays as 1, and Int.MAX_VALUE
                            // wraps to Int.MIN_VALUE. Selectors 10 and 11 and the fallback render
                            // the same text.
                            Text((count + 1).toString(), null, 0L, 0L, null, Color2.emphasis, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composer, 1572864, 0, 262078)
                        } else {
                            controller.skipGroup()
                        } }
            10 -> { val p1 = p1 as ButtonScope
                        val composer = p2 as Composer
                        val controller = composer as ComposerController
                        if (controller.shouldRender(p3 and 1, (p3 and 0x11) != 16)) {
                            Text((count + 1).toString(), null, 0L, 0L, null, Color2.emphasis, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composer, 1572864, 0, 262078)
                        } else {
                            controller.skipGroup()
                        } }
            11 -> { val p1 = p1 as ButtonScope
                        val composer = p2 as Composer
                        val controller = composer as ComposerController
                        if (controller.shouldRender(p3 and 1, (p3 and 0x11) != 16)) {
                            Text((count + 1).toString(), null, 0L, 0L, null, Color2.emphasis, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composer, 1572864, 0, 262078)
                        } else {
                            controller.skipGroup()
                        } }
            else -> { val p1 = p1 as ButtonScope
                        val composer = p2 as Composer
                        val controller = composer as ComposerController
                        // The fallback covers every selector above 11 and all negative ones, and
                        // casts p1 to ButtonScope like most other branches.
                        if (controller.shouldRender(p3 and 1, (p3 and 0x11) != 16)) {
                            Text((count + 1).toString(), null, 0L, 0L, null, Color2.emphasis, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composer, 1572864, 0, 262078)
                        } else {
                            controller.skipGroup()
                        } }
        }
    }
}
