/*
 * Acts as one two-argument function object whose behaviour is fixed by the integer i given at
 * construction, and invoke switches on that value. Most branches treat p1 as a Composer and p2 as
 * an Int of change bits. They either emit one small piece of UI (a text label, a top-bar icon or a
 * back button) through composeIfChanged, or call a whole screen composable. Branches 13 and 14
 * instead act as a predicate on an EditNode and return a Boolean, while every other branch returns
 * Unit. Callers must pass the argument types their branch expects, because each cast throws
 * otherwise.
 */
package app.dashboard

import androidx.datastore.preferences.protobuf.StringLookup
import app.crop.Composer
import app.crop.ComposerImpl
import app.crop.ComposerKt
import app.editor2.BaseEditorImpl
import app.i18n.Strings
import purge.PurgeScreenKt
import app.report.ui.ReportKt
import app.resources.StringResource
import app.ui.Modifier
import app.ui.actions.ActionButtons
import app.ui.platform.TestTags
import app.ui2.Icon
import app.ui2.Text
import document.model.BaseText
import document.model.EditNode
import document.model.EditorUtils
import document.model.Element2
import document.model.Path2
import document.model.PathAffinity

class DialogActionHandler(val i: Int) : Function2<Any?, Any?, Any?> {
    constructor(flags: Int, i: Int) : this(i)

    /**
     * Fixes i at 14, so invoke then answers whether the node passed as p1 is an Element2.
     */
    constructor(c: BaseEditorImpl) : this(14)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any i outside the listed cases falls through to else, which draws the same label as case
        // 28.
        when (i) {
            // Label branches cast p1 and p2 inside composeIfChanged before the skip check, so even
            // a skipped group needs a Composer and an Int.
            24 -> composeIfChanged(p1, p2) {
                Text("查看内容举报", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 262142)
            }
            // Screen branches like this one call the composable directly with
            // updateChangedFlags(1) and never read p2, so they do not go through the skip check in
            // composeIfChanged.
            11 -> TransactionList(p1 as Composer, ComposerKt.updateChangedFlags(1))
            13 -> {
                val node = p1 as EditNode
                val path = p2 as Path2
                // Returns a Boolean rather than Unit: true exactly when the node is a BaseText,
                // and p2 must still be a Path2 or the cast above throws.
                return node is BaseText
            }
            3 -> composeIfChanged(p1, p2) {
                Text("id", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 262142)
            }
            20 -> ReportKt.ReportScreen(p1 as Composer, ComposerKt.updateChangedFlags(1))
            12 -> WithdrawForm(p1 as Composer, ComposerKt.updateChangedFlags(1))
            26 -> composeIfChanged(p1, p2) {
                Icon(ReportKt.secondTopBarTitle, null, ReportKt.secondTopBarNavigationIcon, null, 0.0f, null, null, null, it, 390, 250)
            }
            // Branches 1, 6, 16, 22 and 25 all draw the same default back button.
            22 -> composeIfChanged(p1, p2) { ActionButtons.DefaultBackButton(null, it, 0) }
            21 -> composeIfChanged(p1, p2) {
                Text("查看评论举报", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 262142)
            }
            28 -> composeIfChanged(p1, p2) {
                Text("附加信息", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 262142)
            }
            23 -> composeIfChanged(p1, p2) {
                Icon(ReportKt.topBarTitle, null, ReportKt.topBarNavigationIcon, null, 0.0f, null, null, null, it, 390, 250)
            }
            // Takes the title and navigation icon resolved without a qualifier, while 23 and 26
            // read theirs from ReportKt and 17 reads its pair from PurgeScreenKt.
            2 -> composeIfChanged(p1, p2) {
                Icon(topBarTitle, null, topBarNavigationIcon, null, 0.0f, null, null, null, it, 390, 250)
            }
            19 -> PurgeScreenKt.PurgeScreen(p1 as Composer, ComposerKt.updateChangedFlags(1))
            6 -> composeIfChanged(p1, p2) { ActionButtons.DefaultBackButton(null, it, 0) }
            9 -> RegisterScreen(p1 as Composer, ComposerKt.updateChangedFlags(1))
            10 -> BalanceHeader(p1 as Composer, ComposerKt.updateChangedFlags(1))
            27 -> composeIfChanged(p1, p2) {
                Text("查看用户举报", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 262142)
            }
            5 -> composeIfChanged(p1, p2) {
                Text("解封账号", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 262142)
            }
            17 -> composeIfChanged(p1, p2) {
                Icon(PurgeScreenKt.topBarTitle, null, PurgeScreenKt.topBarNavigationIcon, null, 0.0f, null, null, null, it, 390, 250)
            }
            16 -> composeIfChanged(p1, p2) { ActionButtons.DefaultBackButton(null, it, 0) }
            18 -> composeIfChanged(p1, p2) {
                // Unlike the literal labels, 18 and 15 look up their text from a string resource
                // through the composer, and 18 also tags its modifier as PurgeResultTitle.
                Text(
                    StringLookup.stringResource(Strings.purgeResultTitle.value as StringResource, it),
                    TestTags.testTag(
                        Modifier,
                        "PurgeResultTitle"
                    ),
                    0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, it, 48, 0, 262140
                )
            }
            15 -> composeIfChanged(p1, p2) {
                Text(StringLookup.stringResource(Strings.purgeTitle.value as StringResource, it), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 262142)
            }
            1 -> composeIfChanged(p1, p2) { ActionButtons.DefaultBackButton(null, it, 0) }
            4 -> composeIfChanged(p1, p2) {
                Text("用户id", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 262142)
            }
            7 -> composeIfChanged(p1, p2) {
                Icon(secondTopBarTitle, null, secondTopBarNavigationIcon, null, 0.0f, null, null, null, it, 390, 250)
            }
            0 -> composeIfChanged(p1, p2) {
                Text("时间戳", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 262142)
            }
            8 -> OpsScreen(p1 as Composer, ComposerKt.updateChangedFlags(1))
            14 -> {
                val node = p1 as EditNode
                val path = p2 as Path2
                val affinity: PathAffinity = EditorUtils.affinity
                // Same predicate shape as 13, but true only for Element2 nodes;
                // EditorUtils.affinity is read before the type check.
                return node is Element2
            }
            25 -> composeIfChanged(p1, p2) { ActionButtons.DefaultBackButton(null, it, 0) }
            else -> composeIfChanged(p1, p2) {
                Text("附加信息", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 262142)
            }
        }
        // Reached by every branch except 13 and 14, so composable callers always get Unit back.
        return Unit
    }

    /** Emits [content] unless the composer reports that this group can be skipped. */
    private inline fun composeIfChanged(p1: Any?, p2: Any?, content: (Composer) -> Unit) {
        val composer = p1 as Composer
        val changed = p2 as Int
        val composerImpl = composer as ComposerImpl
        // The low bit of changed is the first argument, and the second is false only when the two
        // low bits equal 2. For example, changed = 2 gives (0, false), while changed = 3 gives (1,
        // true).
        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            content(composer)
        } else {
            // Exactly one of content or skipToGroupEnd runs on each call.
            composerImpl.skipToGroupEnd()
        }
    }
}
