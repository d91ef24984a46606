/*
 * Draws one clickable row of the notice list as the content of a lazy list item. kind picks one of
 * three row variants that share a single layout: an icon, a count badge or a placeholder, a column
 * with a title and an optional count summary, and a weighted spacer. invoke receives the item
 * scope, the composer and a changed-bits Int, and through ComposerImpl it either emits the row's
 * nodes and groups or skips the whole group. The click handler is a NoticeClickAction over notice.
 * It is kept in the composer's remembered slot and rebuilt only when notice changes. count, fixed
 * at construction, drives both the badge and the summary line.
 */
package app.notifications

import androidx.datastore.preferences.protobuf.StringResolver
import app.check.Checks
import app.common.CommonUi
import app.crop.Composer
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.ComposerKt
import app.draw.ClipModifiers
import app.graphics.Colors
import app.icon.NoticeIcon
import app.lambda.ComposableLambdas
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.layout.LayoutModifiers
import app.layout.LayoutWeight
import app.layout.RowPolicies
import app.layout.SizeModifiers
import app.lazy.layout.LazyItemScope
import app.modifier.Alignments
import app.modifier.ModifierMaterializer
import app.modifier.ModifierRoot
import app.nav.NavHelper
import app.node.NodeUpdaters
import app.nodeutil.NodeHelpers
import app.res.StringResource
import app.shape.Shapes
import app.strings.StringResources3
import app.strings.StringResources4
import app.ui2.AppSettingsHolder
import app.ui2.AppSettingsLocals
import app.ui2.BadgedBox
import app.ui2.TextKt
import app.ui6.Function0
import app.ui6.Function3
import app.ui6.Unit

/**
 * notice feeds the click action, count feeds the badge and summary text, and kind selects the
 * variant. Kind 0 and kind 1 each have their own branch, and every other value draws the third
 * variant.
 */
class NoticeListItem(
    val notice: NavHelper,
    val count: Int,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // The three branches differ only in the icon label, click action kind, badge content kind,
        // title resource, summary text and group keys. The node and group structure is the same in
        // all of them.
        when (kind) {
            // Kind 0 is the report row. It has an icon labelled by reportLabel, NoticeClickAction
            // kind 0, BadgeCountContent kind 0 and the reportTitle text.
            0 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // dirty is false only when the two tested bits of changed equal 0x10 exactly. For
                // example, changed 16 gives false, while 0, 1 and 17 give true.
                val dirty = (changed and 0x11) != 16
                val changedBit = changed and 1
                val composerImpl = composer as ComposerImpl
                val applier = composerImpl.applier
                // When shouldExecute returns false, the body is skipped through skipToGroupEnd and
                // nothing is emitted on this pass. Otherwise the row is emitted in full.
                val execute = composerImpl.shouldExecute(changedBit, dirty)
                val unit = Unit.INSTANCE
                if (execute) {
                    val root = ModifierRoot.INSTANCE
                    // The row modifier chain starts from the root, fills the full width and adds
                    // padding 12 and 8; the clickable is chained on after that.
                    val padded = LayoutModifiers.padding(SizeModifiers.fillMaxWidth(root, 1.0f), 12, 8)
                    val notice = this.notice
                    val noticeChanged = composerImpl.changed(notice)
                    // On the first pass the remembered slot holds ComposerEmpty.EMPTY, so a
                    // NoticeClickAction is created and stored. Later passes reuse the stored
                    // object unless changed(notice) reports a different notice.
                    var clickAction = composerImpl.rememberedValue()
                    if (noticeChanged || clickAction === ComposerEmpty.EMPTY) {
                        clickAction = NoticeClickAction(notice, 0)
                        composerImpl.updateRememberedValue(clickAction)
                    }
                    // noRippleClickable attaches the remembered action, cast to Function0, to the
                    // padded modifier.
                    val clickable = CommonUi.noRippleClickable(padded, clickAction as Function0<*>)
                    // The measure policy, compound key hash, current local map and materialized
                    // modifier are all read before startNode, and written to the node after it.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 0)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, clickable)
                    val nodeFactory = NodeUpdaters.nodeFactory
                    // startNode opens the row node. A fresh node comes from nodeFactory only while
                    // inserting; otherwise useNode takes the existing one.
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    // The node is updated in a fixed order: measure policy, local map, key hash,
                    // the key-hash init step, then the modifier.
                    ComposerKt.update(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeUpdaters.setLocalMap
                    ComposerKt.update(composer, localMap, setLocalMap)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    ComposerKt.update(composer, keyHash, setKeyHash)
                    val applyKeyHash = NodeUpdaters.applyKeyHash
                    ComposerKt.init(composer, applyKeyHash)
                    val setModifier = NodeUpdaters.setModifier
                    ComposerKt.update(composer, rowModifier, setModifier)
                    // The icon gets the resolved reportLabel text and a modifier sized to
                    // NoticeIcon.SIZE and clipped to Shapes.DEFAULT. 0 is passed as the last
                    // argument here, where the other two branches pass 6.
                    NoticeIcon.draw(
                        StringResolver.resolve(StringResources3.reportLabel(), composer),
                        ClipModifiers.clip(SizeModifiers.size(NoticeIcon.SIZE, root), Shapes.DEFAULT),
                        composer,
                        0,
                    )
                    val countValue = count
                    // number is count, or null when count is zero or negative, so a negative count
                    // is shown exactly as zero would be.
                    var number: Number? = countValue
                    var badgeShown: Unit? = null
                    if (countValue <= 0) {
                        number = null
                    }
                    // Both sides open a replace group with a key of their own and close it with
                    // end(false), so starts and ends stay balanced whichever side runs.
                    if (number == null) {
                        composerImpl.startReplaceGroup(1420641773)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(1420641774)
                        val badgeCount = number.toInt()
                        // With count 5 the badge draws BadgeCountContent(5, 0) through a
                        // composable lambda, and badgeShown becomes Unit.
                        BadgedBox.badge(null, 0L, 0L, ComposableLambdas.create(349259475, BadgeCountContent(badgeCount, 0), composer), composer, 3072, 7)
                        composerImpl.end(false)
                        badgeShown = unit
                    }
                    // badgeShown is null exactly when no badge was drawn. In that case a
                    // placeholder fills the badge's spot; otherwise this group stays empty.
                    if (badgeShown == null) {
                        composerImpl.startReplaceGroup(-2032378119)
                        CommonUi.placeholder(composer, 0)
                    } else {
                        composerImpl.startReplaceGroup(-2032383575)
                    }
                    composerImpl.end(false)
                    // A column node is opened inside the row. It is built the same way as the row,
                    // but from the column policy and the bare root modifier, with no click
                    // handling.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val columnLocalMap = composerImpl.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composer, root)
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerKt.update(composer, columnPolicy, setMeasurePolicy)
                    ComposerKt.update(composer, columnLocalMap, setLocalMap)
                    // updateKeyHash does in one call what the separate key hash update and init
                    // calls did for the row.
                    NodeHelpers.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    ComposerKt.update(composer, columnModifier, setModifier)
                    // The title is StringResources3.reportTitle resolved through the composer,
                    // with the remaining text arguments passed as zeros and nulls.
                    TextKt.text(
                        StringResolver.resolve(StringResources3.reportTitle.value as StringResource, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                    // The summary appears only for a positive count. With count 3 it reads
                    // 有3条举报处理结果通知, three report-result notices. It is drawn in Colors.highlight
                    // with the smallTextStyle of the AppSettingsHolder consumed from
                    // AppSettingsLocals.local.
                    if (countValue > 0) {
                        composerImpl.startReplaceGroup(720076967)
                        val summary = "有${countValue}条举报处理结果通知"
                        val highlight = Colors.highlight
                        val styleLocal = AppSettingsLocals.local
                        TextKt.text(
                            summary, null, highlight, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                            ((composer as ComposerImpl).consume(styleLocal) as AppSettingsHolder).smallTextStyle, composer, 384, 24960, 110586,
                        )
                        composerImpl.end(false)
                    } else {
                        // The empty else group keeps the group sequence matched when there is no
                        // summary line.
                        composerImpl.startReplaceGroup(847933899)
                        composerImpl.end(false)
                    }
                    // end(true) closes the column node, so the spacer that follows is a child of
                    // the row.
                    composerImpl.end(true)
                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero")
                    }
                    // The spacer carries LayoutWeight(1.0f, true) and is placed after the column
                    // inside the row.
                    LayoutModifiers.spacer(composer, LayoutWeight(1.0f, true))
                    // This end(true) closes the row node opened first, so each startNode in this
                    // branch has its end.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }

            // Kind 1 is the award row. Its icon text is 获奖, its click action is NoticeClickAction
            // kind 2, its badge content is BadgeCountContent kind 1, and its title is awardTitle.
            1 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The changed bits are read exactly as in kind 0; for example, changed 17 masks to
                // 17 and leaves dirty true.
                val dirty = (changed and 0x11) != 16
                val changedBit = changed and 1
                val composerImpl = composer as ComposerImpl
                val applier = composerImpl.applier
                val execute = composerImpl.shouldExecute(changedBit, dirty)
                val unit = Unit.INSTANCE
                if (execute) {
                    val root = ModifierRoot.INSTANCE
                    val padded = LayoutModifiers.padding(SizeModifiers.fillMaxWidth(root, 1.0f), 12, 8)
                    val notice = this.notice
                    val noticeChanged = composerImpl.changed(notice)
                    var clickAction = composerImpl.rememberedValue()
                    // The remembered action for this row is NoticeClickAction(notice, 2), created
                    // on the first pass or whenever notice differs from the one last seen.
                    if (noticeChanged || clickAction === ComposerEmpty.EMPTY) {
                        clickAction = NoticeClickAction(notice, 2)
                        composerImpl.updateRememberedValue(clickAction)
                    }
                    val clickable = CommonUi.noRippleClickable(padded, clickAction as Function0<*>)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 0)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, clickable)
                    val nodeFactory = NodeUpdaters.nodeFactory
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    ComposerKt.update(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeUpdaters.setLocalMap
                    ComposerKt.update(composer, localMap, setLocalMap)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    ComposerKt.update(composer, keyHash, setKeyHash)
                    val applyKeyHash = NodeUpdaters.applyKeyHash
                    ComposerKt.init(composer, applyKeyHash)
                    val setModifier = NodeUpdaters.setModifier
                    ComposerKt.update(composer, rowModifier, setModifier)
                    // The icon label here is a fixed string rather than a resolved resource, and 6
                    // is passed as the last argument.
                    NoticeIcon.draw(
                        "获奖",
                        ClipModifiers.clip(SizeModifiers.size(NoticeIcon.SIZE, root), Shapes.DEFAULT),
                        composer,
                        6,
                    )
                    val countValue = count
                    var number: Number? = countValue
                    var badgeShown: Unit? = null
                    // As in kind 0, a count of zero or below drops the badge and draws the
                    // placeholder instead.
                    if (countValue <= 0) {
                        number = null
                    }
                    if (number == null) {
                        composerImpl.startReplaceGroup(472642820)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(472642821)
                        val badgeCount = number.toInt()
                        // The badge body is BadgeCountContent with kind 1, so with count 4 it
                        // receives 4 and 1.
                        BadgedBox.badge(null, 0L, 0L, ComposableLambdas.create(252649674, BadgeCountContent(badgeCount, 1), composer), composer, 3072, 7)
                        composerImpl.end(false)
                        badgeShown = unit
                    }
                    if (badgeShown == null) {
                        // This placeholder group and the empty group beside it use keys distinct
                        // from kind 0's.
                        composerImpl.startReplaceGroup(-1647317168)
                        CommonUi.placeholder(composer, 0)
                    } else {
                        composerImpl.startReplaceGroup(-1647322438)
                    }
                    composerImpl.end(false)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val columnLocalMap = composerImpl.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composer, root)
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerKt.update(composer, columnPolicy, setMeasurePolicy)
                    ComposerKt.update(composer, columnLocalMap, setLocalMap)
                    // The column's key hash is applied through the same single helper call as in
                    // kind 0.
                    NodeHelpers.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    ComposerKt.update(composer, columnModifier, setModifier)
                    // The title comes from StringResources4.awardTitle, resolved through the
                    // composer.
                    TextKt.text(
                        StringResolver.resolve(StringResources4.awardTitle.value as StringResource, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                    if (countValue > 0) {
                        composerImpl.startReplaceGroup(2065682922)
                        // With count 2 the summary reads 有2条新获奖通知, two new award notices, in the
                        // highlight color and small text style.
                        val summary = "有${countValue}条新获奖通知"
                        val highlight = Colors.highlight
                        val styleLocal = AppSettingsLocals.local
                        TextKt.text(
                            summary, null, highlight, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                            ((composer as ComposerImpl).consume(styleLocal) as AppSettingsHolder).smallTextStyle, composer, 384, 24960, 110586,
                        )
                        composerImpl.end(false)
                    } else {
                        // With no positive count only an empty group is recorded, and the column
                        // holds just the title.
                        composerImpl.startReplaceGroup(-387942924)
                        composerImpl.end(false)
                    }
                    composerImpl.end(true)
                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero")
                    }
                    // The weighted spacer is placed after the column has been closed, so it sits
                    // beside it in the row.
                    LayoutModifiers.spacer(composer, LayoutWeight(1.0f, true))
                    composerImpl.end(true)
                } else {
                    // When shouldExecute declines, this row emits nothing and invoke still returns
                    // Unit.
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }

            else -> {
                // Any kind other than 0 and 1 draws the works row. Its icon text is 作品, its click
                // action is NoticeClickAction kind 3, its badge content is BadgeCountContent kind
                // 2, and its title is worksTitle.
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // dirty follows the same rule as the other branches: changed values of 0x10 under
                // the 0x11 mask skip through skipToGroupEnd unless shouldExecute decides
                // otherwise.
                val dirty = (changed and 0x11) != 16
                val changedBit = changed and 1
                val composerImpl = composer as ComposerImpl
                val applier = composerImpl.applier
                val execute = composerImpl.shouldExecute(changedBit, dirty)
                val unit = Unit.INSTANCE
                if (execute) {
                    val root = ModifierRoot.INSTANCE
                    val padded = LayoutModifiers.padding(SizeModifiers.fillMaxWidth(root, 1.0f), 12, 8)
                    val notice = this.notice
                    val noticeChanged = composerImpl.changed(notice)
                    var clickAction = composerImpl.rememberedValue()
                    // The remembered slot stores NoticeClickAction(notice, 3) here, and it is
                    // replaced only when notice changes.
                    if (noticeChanged || clickAction === ComposerEmpty.EMPTY) {
                        clickAction = NoticeClickAction(notice, 3)
                        composerImpl.updateRememberedValue(clickAction)
                    }
                    val clickable = CommonUi.noRippleClickable(padded, clickAction as Function0<*>)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 0)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, clickable)
                    val nodeFactory = NodeUpdaters.nodeFactory
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    ComposerKt.update(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeUpdaters.setLocalMap
                    ComposerKt.update(composer, localMap, setLocalMap)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    ComposerKt.update(composer, keyHash, setKeyHash)
                    val applyKeyHash = NodeUpdaters.applyKeyHash
                    ComposerKt.init(composer, applyKeyHash)
                    val setModifier = NodeUpdaters.setModifier
                    ComposerKt.update(composer, rowModifier, setModifier)
                    // The works icon is drawn with a fixed label, the same size and clip as the
                    // other rows, and 6 as its last argument.
                    NoticeIcon.draw(
                        "作品",
                        ClipModifiers.clip(SizeModifiers.size(NoticeIcon.SIZE, root), Shapes.DEFAULT),
                        composer,
                        6,
                    )
                    val countValue = count
                    var number: Number? = countValue
                    var badgeShown: Unit? = null
                    // A zero or negative count leaves number null, so no badge group content is
                    // emitted for this row.
                    if (countValue <= 0) {
                        number = null
                    }
                    if (number == null) {
                        composerImpl.startReplaceGroup(817213340)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(817213341)
                        val badgeCount = number.toInt()
                        // With count 7 the badge shows BadgeCountContent(7, 2).
                        BadgedBox.badge(null, 0L, 0L, ComposableLambdas.create(2078285451, BadgeCountContent(badgeCount, 2), composer), composer, 3072, 7)
                        composerImpl.end(false)
                        badgeShown = unit
                    }
                    if (badgeShown == null) {
                        // Without a badge the placeholder is drawn, so the icon is followed by the
                        // same kind of element in every case.
                        composerImpl.startReplaceGroup(442008209)
                        CommonUi.placeholder(composer, 0)
                    } else {
                        composerImpl.startReplaceGroup(442002505)
                    }
                    composerImpl.end(false)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val columnLocalMap = composerImpl.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composer, root)
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerKt.update(composer, columnPolicy, setMeasurePolicy)
                    ComposerKt.update(composer, columnLocalMap, setLocalMap)
                    NodeHelpers.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    ComposerKt.update(composer, columnModifier, setModifier)
                    // The title is StringResources4.worksTitle, resolved through the composer.
                    TextKt.text(
                        StringResolver.resolve(StringResources4.worksTitle.value as StringResource, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                    )
                    if (countValue > 0) {
                        composerImpl.startReplaceGroup(-139959339)
                        // With count 1 the summary reads 有1条作品被下架或删除, one work taken down or
                        // deleted, in the highlight color.
                        val summary = "有${countValue}条作品被下架或删除"
                        val highlight = Colors.highlight
                        val styleLocal = AppSettingsLocals.local
                        TextKt.text(
                            summary, null, highlight, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                            ((composer as ComposerImpl).consume(styleLocal) as AppSettingsHolder).smallTextStyle, composer, 384, 24960, 110586,
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-43366669)
                        composerImpl.end(false)
                    }
                    // Closing the column here keeps the spacer below outside it, as in the other
                    // two branches.
                    composerImpl.end(true)
                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero")
                    }
                    LayoutModifiers.spacer(composer, LayoutWeight(1.0f, true))
                    // Closes the row node, the last node this branch opened.
                    composerImpl.end(true)
                } else {
                    // Skipping emits nothing for the works row; invoke returns Unit on both paths.
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
