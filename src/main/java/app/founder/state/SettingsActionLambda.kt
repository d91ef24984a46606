/*
 * Holds one three-argument callable whose behavior is set by the index fixed at construction; the
 * instance keeps no other state and can be invoked any number of times. Indices 0 to 28 each emit
 * one piece of content, and every other index falls through to a padded text row styled from the
 * ambient content color scheme. Each branch reads the composer from the second argument and the
 * change flags from the third. It then either emits its content or tells the composer to skip to
 * the end of its group. Only index 14 reads the first argument, treating it as a content lambda
 * that it forwards to.
 */
package app.founder.state

import androidx.datastore.preferences.protobuf.StringResolver
import app.crop.Composer
import app.crop.ComposerImpl
import app.strings.StringResources
import app.theme.ColorTokens
import app.ui2.ContentColorKey
import app.ui2.ContentColorScheme
import app.ui2.Text
import app.ui3.VerticalSpacer
import app.modifier.ModifierCompanion
import app.foundation.BoxLayout

/**
 * Content lambdas for buttons and list items. Each case skips its body when the
 * composer reports that nothing changed since the last composition.
 */
class SettingsActionLambda(private val caseIndex: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The arguments arrive untyped, so each branch casts p2 to Composer and then to ComposerImpl,
     * and casts p3 to Int. A null or wrongly typed argument throws at that cast, before anything
     * is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The index passed to the constructor picks the branch. Any value outside 0..28, including
        // a negative one, goes to the else branch.
        when (caseIndex) {

            // Cases 0 to 13, 19, 23 and 25 to 28 share this exact pattern, and only the literal
            // label differs between them.
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                // The skip test used by most branches passes two things to shouldExecute: the low
                // flag bit, and whether bits 0 and 4 taken together differ from 16. Example:
                // changed = 16 gives 16 and 0x11 = 16, so false is passed. changed = 17 gives 17
                // and changed = 0 gives 0, both of which differ from 16, so true is passed.
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Case 0 and case 12 emit the same literal, so editing one label leaves the
                    // other unchanged.
                    Text("搜索", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    // On each invocation either the body or this skip call runs, never both.
                    composerImpl.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("设置为超管", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("Go to Content", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("发布版本页面", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("维护管理", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            5 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("查看日志", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            6 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("恢复交易", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            7 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("退款", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            8 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("打款", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            9 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("运营指标", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            10 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("真删除", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            11 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("关闭体验功能", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            12 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("搜索", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            13 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("设置这些角色", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            14 -> {
                // Only the function shape of p1 is checked at run time, not its parameter types. A
                // lambda with mismatched parameter types therefore fails only when it is called
                // below.
                @Suppress("UNCHECKED_CAST")
                val content = p1 as (Composer, Int) -> Unit
                val composer = p2 as Composer
                var changed = p3 as Int
                // Record whether the passed content lambda changed when the caller did not say so.
                if ((changed and 6) == 0) {
                    // Example: an incoming changed = 16 has bits 1 and 2 clear. It becomes 18 when
                    // the composer reports the content lambda unchanged, and 20 when it reports it
                    // changed. Flags that already carry 2 or 4 are used as given, and the composer
                    // is not asked.
                    changed = changed or (if ((composer as ComposerImpl).changed(content)) 4 else 2)
                }
                val composerImpl = composer as ComposerImpl
                // This branch masks with 0x13 and compares against 18 because of the content bits
                // set above. Example: 18 and 0x13 = 18, so false is passed. 20 and 0x13 = 16 and
                // 19 and 0x13 = 19 both differ from 18, so true is passed.
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The content receives changed masked with 0xe, which keeps bits 1 to 3 and
                    // drops bit 0 and bit 4. For changed = 20 it receives 4, and for changed = 19
                    // it receives 2.
                    content(composer, changed and 0xe)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            15 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The label is looked up through the composer from StringResources.commit each
                    // time the body runs, rather than being a literal. Cases 15, 16, 20, 21 and 22
                    // are identical to this one. They pass 0 in the argument after the composer,
                    // where the literal-label cases pass 6.
                    Text(StringResolver.stringResource(StringResources.commit, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            16 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text(StringResolver.stringResource(StringResources.commit, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            17 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Cases 17 and 18 differ only in their label and in the ColorTokens color
                    // passed as the third argument. With that color set, both pass 390 and 262138
                    // in place of the 6 and 262142 used by the plain literal cases.
                    Text("不允许申诉", null, ColorTokens.denyColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            18 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // This case uses ColorTokens.allowColor where case 17 uses
                    // ColorTokens.denyColor. The two cases are otherwise built the same way, so a
                    // change to one usually has a counterpart in the other.
                    Text("允许申诉", null, ColorTokens.allowColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            19 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Same pattern as the other literal cases; keep the trailing arguments 6, 0
                    // and 262142 as they are when only the text changes.
                    Text("删除", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            20 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Third of the five identical resource-label cases; a change to the resource
                    // key here does not affect cases 15, 16, 21 or 22.
                    Text(StringResolver.stringResource(StringResources.commit, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            21 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text(StringResolver.stringResource(StringResources.commit, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            22 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text(StringResolver.stringResource(StringResources.commit, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            23 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Literal-label case like case 0, with only the text differing.
                    Text("更新状态", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            24 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Case 24 emits no text, only a VerticalSpacer given the value 200 together
                    // with the composer and 6.
                    VerticalSpacer(200, composer, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            25 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Cases 25, 26 and 28 each emit a single literal label and follow the same
                    // skip rule as case 0.
                    Text("下线", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            26 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("重新上线", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            27 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Case 27 also follows the literal pattern; adding a new index means adding a
                    // branch above else, otherwise that index renders the else row.
                    Text("创建新版本", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            28 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text("上线", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                // Every index not matched above lands here, so a mistyped or out-of-range index
                // silently shows this row instead of failing.
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The text style comes from the value currently provided for
                    // ContentColorKey.local, cast to ContentColorScheme; a value of another type
                    // there throws ClassCastException. Because this read happens inside the
                    // executed branch, a skipped run does not consume it.
                    val style = (composerImpl.consume(ContentColorKey.local) as ContentColorScheme).textStyle
                    // This row is the only one that adds a padding modifier, 16 and 8 applied to
                    // ModifierCompanion.instance, and the only one that passes a style. It passes
                    // composerImpl rather than composer, and its trailing values are 54, 0 and
                    // 131068.
                    Text(
                        "启动次数分布（含游客与未授权）",
                        BoxLayout.padding(ModifierCompanion.instance, 16, 8),
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                        composerImpl, 54, 0, 131068,
                    )
                } else {
                    // When shouldExecute returns false, the style read and the padding are skipped
                    // together with the text, so none of them is evaluated on a skipped run.
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
