/*
 * One composable lambda class serves several unrelated callers. The index field picks a branch,
 * and captured holds that branch's single input. Branch 0 emits a row with a spacer and a captured
 * slot. Branches 1 and 2 turn a modifier into an animated one: branch 1 animates width and offset,
 * and branch 2 animates scale and alpha from a visibility transition. Branch 3 lists the fields of
 * a cash-out record as labeled rows. The remaining branches draw a menu label, a drawable, or a
 * RemoteAction icon with a given color.
 */
package app.ui2

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import animation.LayoutScope
import composable.CacheEntryFactory
import graphics.BoxedColor
import graphics.GraphicsLayers
import lambdas.BatchProcessorFactory
import layout.AlignmentLayout
import layout.AreaScope
import layout.ArrangementHolder
import layout.BoxLayout
import layout.ColorStateFactory
import menu.ContinuationCase5
import menu.MenuIcons
import menumodel.MenuEntry
import menumodel.TextMenuEntry
import app.entity.UserCashOut
import motion.DpAnimations
import motion.TransitionAnimations
import motion.TransitionState
import node.ComposeNodeKeys
import outline.NodeOutlines
import payment.PayMethod
import runtime.ComposeOps
import app.crop.Composer
import app.crop.ComposerImpl
import semantics.Holder
import status.RecordStatus
import tokens.MotionKey
import ui.AlignmentCompanion
import ui.ColorLocal
import ui.Modifier2
import ui.ModifierCompanion
import unit.DpValue
import app.util3.TimeFormatter
import widget.PermissionFlowState

/**
 * Each branch casts captured to the type it expects, so a mismatch between index and captured
 * throws ClassCastException. Branches 0, 1 and 2 ignore their change flags, while the others use
 * them to decide whether to skip.
 */
class ContentLambda3(val index: Int, val captured: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(value: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // rememberedValue returns this sentinel on the first composition of a slot. That is how
        // each branch tells "not yet stored" apart from a stored value.
        val emptySingleton = Composer.Empty
        when (index) {
            0 -> {
                value as LayoutScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                composer as ComposerImpl
                // The semantics lambda is created once and then reused from the slot, so later
                // passes hand Holder the same instance.
                var holder = composer.rememberedValue()
                if (holder === emptySingleton) {
                    holder = BatchProcessorFactory(29)
                    composer.updateRememberedValue(holder)
                }
                val properties = holder as (Any?) -> Unit
                val semantics = Holder(properties)
                val policy = captured as CacheEntryFactory
                // The row uses start arrangement and top alignment, so the spacer and the captured
                // content pack left to right from the top.
                val rowPolicy = AlignmentLayout.rowPolicy(ArrangementHolder.start, AlignmentCompanion.top, composer, 0)
                val keyHash = ComposeOps.keyHash(composer)
                val map = composer.currentCompositionLocalMap
                val modifier = ColorLocal.materialize(composer, semantics)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeNodeKeys.nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeOps.set(composer, rowPolicy, ComposeNodeKeys.setMeasurePolicy)
                ComposeOps.set(composer, map, ComposeNodeKeys.setLocalMap)
                val setKeyHash = ComposeNodeKeys.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeOps.set(composer, modifier, ComposeNodeKeys.setModifier)
                // Gap between the leading content and the captured content.
                val spacing = FabLayout.labelSpacing
                BoxLayout.spacer(composer, ColorStateFactory.width(ModifierCompanion, spacing))
                // The spacer comes first, so the captured slot always starts labelSpacing after
                // the row's start.
                policy.invoke(composer, 0)
                composer.endNode()
                return Unit
            }
            1 -> {
                val outer = value as Modifier2
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                composer as ComposerImpl
                composer.startReplaceableGroup(-1541271084)
                // captured must be an OffsetWidthSpec. Width and offset animate independently but
                // share the DefaultSpatial spec, so they move in step when both change together.
                val sizes = captured as OffsetWidthSpec
                val targetWidth = sizes.width
                val key = MotionKey.DefaultSpatial
                val first = DpAnimations.animate(targetWidth, MotionSpecs.specFor(key, composer), composer)
                val second = DpAnimations.animate(sizes.offset, MotionSpecs.specFor(key, composer), composer)
                val outerProduced = ColorStateFactory.fillWidth(outer, 1.0f)
                val blurInner = ColorStateFactory.wrapHeight(outerProduced, AlignmentCompanion.wrapAlignment, 2)
                // The offset callback is rebuilt only when the animated offset state object
                // changes. Otherwise the remembered one is reused, which keeps a stable lambda
                // across passes.
                val changed = composer.changed(second)
                var sheetBounds = composer.rememberedValue()
                if (changed || sheetBounds === emptySingleton) {
                    sheetBounds = CallbackFactory(second, 2)
                    composer.updateRememberedValue(sheetBounds)
                }
                val flagged = BoxLayout.offset(blurInner, sheetBounds as (Any?) -> Unit)
                // The width is applied last, after fill width, wrap height and offset. It reads
                // the current animated Dp value, so each recomposition sets the width reached so
                // far.
                val finalState = ColorStateFactory.width(flagged, (first.value as DpValue).value)
                composer.endReplaceableGroup()
                return finalState
            }
            2 -> {
                val outer = value as Modifier2
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                composer as ComposerImpl
                composer.startReplaceableGroup(-1498516085)
                val scaleSpec = MotionSpecs.specFor(MotionKey.FastSpatial, composer)
                val alphaSpec = MotionSpecs.specFor(MotionKey.FastEffects, composer)
                // Both animations are driven by the same transition. Initial values come from its
                // current state and target values from its target state.
                val transition = captured as TransitionState
                val converter = TransitionAnimations.floatConverter
                val stateHolder = transition.transitionState
                val targetState = transition.targetState
                // Scale runs between 0.8 and 1 with the visibility state.
                val currentVisible = stateHolder.currentState() as Boolean
                composer.startReplaceableGroup(-1553362193)
                // Worked example: when going from hidden to shown, the current state is false and
                // the target is true, so scale runs 0.8 to 1.0 and alpha runs 0.0 to 1.0. Going
                // from shown to hidden reverses both.
                val initialScale = if (currentVisible) 1.0f else 0.8f
                composer.endReplaceableGroup()
                val targetVisible = targetState.value as Boolean
                composer.startReplaceableGroup(-1553362193)
                val targetScale = if (targetVisible) 1.0f else 0.8f
                composer.endReplaceableGroup()
                transition.segment()
                composer.startReplaceableGroup(386845748)
                composer.endReplaceableGroup()
                // Scale uses FastSpatial and alpha uses FastEffects, so the two can finish at
                // different times.
                val scale = TransitionAnimations.animateValue(transition, initialScale, targetScale, scaleSpec, converter, composer, 196608)
                // Alpha runs between 0 and 1 with the visibility state.
                val currentShown = transition.transitionState.currentState() as Boolean
                composer.startReplaceableGroup(2073045083)
                val initialAlpha = if (currentShown) 1.0f else 0.0f
                composer.endReplaceableGroup()
                val targetShown = targetState.value as Boolean
                composer.startReplaceableGroup(2073045083)
                val targetAlpha = if (!targetShown) 0.0f else 1.0f
                composer.endReplaceableGroup()
                transition.segment()
                composer.startReplaceableGroup(-281714272)
                composer.endReplaceableGroup()
                val alpha = TransitionAnimations.animateValue(transition, initialAlpha, targetAlpha, alphaSpec, converter, composer, 196608)
                // The same scale value is passed for both axes, so the content grows and shrinks
                // uniformly about the layer's pivot.
                val result = GraphicsLayers.layer(
                    outer,
                    (scale.valueState.value as Number).toFloat(),
                    (scale.valueState.value as Number).toFloat(),
                    (alpha.valueState.value as Number).toFloat(),
                    0.0f,
                    null,
                    131064,
                )
                composer.endReplaceableGroup()
                return result
            }
            3 -> {
                value as AreaScope
                val composer = composerArg as Composer
                val flags = changedArg as Number
                // Each field of the record becomes one infoRow, in a fixed order from amount to
                // state. The labels are passed through unchanged.
                val cashOut = captured as UserCashOut
                val int = flags.toInt()
                val changed = (int and 17) != 16
                val force = int and 1
                composer as ComposerImpl
                if (composer.shouldExecute(force, changed)) {
                    // The amount is divided by 1000 as a Float before formatting. For example,
                    // 12500 becomes 12.5 and shows as "12.5", and 12000 shows as "12.0".
                    val amount = (cashOut.amount / 1000.0f).toString()
                    PermissionFlowState.infoRow("退款", amount, composer, 6)
                    // The pay method code is mapped through PayMethod.findByValue, and its name is
                    // shown.
                    val payMethodName = PayMethod.findByValue(cashOut.payMethod).name
                    PermissionFlowState.infoRow("打款方式", payMethodName, composer, 6)
                    PermissionFlowState.infoRow("账号ID", cashOut.accountId.toString(), composer, 6)
                    PermissionFlowState.infoRow("identity", cashOut.identity, composer, 6)
                    PermissionFlowState.infoRow("identityType", cashOut.identityType, composer, 6)
                    PermissionFlowState.infoRow("name", cashOut.name, composer, 6)
                    PermissionFlowState.infoRow("orderId", cashOut.orderId, composer, 6)
                    // Null detail and reason fields are shown as empty text instead of the word
                    // null.
                    val detail = cashOut.detail ?: ""
                    PermissionFlowState.infoRow("detail", detail, composer, 6)
                    val reason = cashOut.reason ?: ""
                    PermissionFlowState.infoRow("reason", reason, composer, 6)
                    val createTime = TimeFormatter.format(cashOut.createTime)
                    PermissionFlowState.infoRow("createTime", createTime, composer, 6)
                    val time = cashOut.updateTime
                    // A missing update time shows as empty, while the creation time is always
                    // formatted.
                    val updateTime = if (time != null) TimeFormatter.format(time) else ""
                    PermissionFlowState.infoRow("updateTime", updateTime, composer, 6)
                    val stateCode = cashOut.state
                    // The state code is matched against RecordStatus values. If none match, status
                    // is null and its toString shows "null".
                    val status = RecordStatus.entries.firstOrNull { it.value == stateCode }
                    PermissionFlowState.infoRow("state", status.toString(), composer, 6)
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }
            4 -> {
                val color = (value as BoxedColor).bits
                val composer = composerArg as Composer
                val int = changedArg as Number
                var flags = int.toInt()
                // If the caller left both bits of the 6 mask clear, this branch checks the color
                // itself and records 4 when it changed or 2 when it did not.
                if ((flags and 6) == 0) {
                    flags = flags or if ((composer as ComposerImpl).changed(color)) 4 else 2
                }
                // The body runs unless the masked flags equal exactly 18. The color's bits,
                // shifted left by three and masked with 112, are passed to render together with
                // the label.
                val changed = (flags and 19) != 18
                val force = flags and 1
                composer as ComposerImpl
                if (composer.shouldExecute(force, changed)) {
                    ContinuationCase5.render(((captured as MenuEntry) as TextMenuEntry).label, flags shl 3 and 112, color, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                value as BoxedColor
                val composer = composerArg as Composer
                val flags = changedArg as Number
                val int = flags.toInt()
                val changed = (int and 17) != 16
                val force = int and 1
                composer as ComposerImpl
                if (composer.shouldExecute(force, changed)) {
                    // The captured Drawable is drawn as the icon. The color argument is only cast,
                    // and it is not forwarded.
                    MenuIcons.drawableIcon(captured as Drawable, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                value as BoxedColor
                val composer = composerArg as Composer
                val flags = changedArg as Number
                val int = flags.toInt()
                val changed = (int and 17) != 16
                val force = int and 1
                composer as ComposerImpl
                if (composer.shouldExecute(force, changed)) {
                    // The captured RemoteAction supplies the icon. The color argument is not used
                    // beyond its cast.
                    val remoteAction = captured as RemoteAction
                    MenuIcons.actionIcon(remoteAction.icon, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
