/*
 * Packs one of twelve composable bodies into a single (Composer, Int) function object, chosen by
 * kind and fed by five untyped argument slots. The constructors fix kind and map typed arguments
 * into the slots. invoke casts the slots back to the types its branch expects and calls the
 * matching screen, row, list or image composable. Several branches do their own composition
 * bookkeeping: they skip when the changed bits allow it, remember callbacks keyed on what they
 * capture, and open keyed replace groups around conditional content.
 */
package app.notifications

import android.content.Context
import app.actions.SwitchLambda
import app.buttons.ButtonAction
import app.buttons.ButtonController
import app.buttons.ButtonLabels
import app.callbacks.PositionCallback
import app.chat.ui.ChatMessageViewsKt
import app.compat.AppIcons
import app.composables.ComposableBlock
import app.crop.ComposeUtils
import app.crop.Composer
import app.crop.ComposerDefaults
import app.crop.MutableValue
import app.crop.SlotComposer
import app.destinations.DestinationHolder
import app.destinations.DestinationViews
import app.destinations.HolderAction
import app.effects.ValueUpdater
import app.entity.AccountEntity
import app.entity.MessageEntity
import app.entity.Notification
import app.entity.UserEntity
import app.flow.ReadonlyFlow
import app.foundation.BoxContentScope
import app.foundation.BoxPolicies
import app.foundation.FillModifiers
import app.foundation.LayoutPadding
import app.gestures.BoxLayout
import app.graphics.GraphicsFilter
import app.images.ResponseChecks
import app.insets.InsetModifiers
import app.layout.Alignments
import app.layout.LayoutModifier
import app.layout.ModifierCompanion
import app.layout.ModifierMaterializer
import app.layoutcallbacks.PositionModifiers
import app.lists.ListScrollState
import app.material.Buttons
import app.material.IconViews
import app.material.TopBars
import app.media.ImageModel
import app.modifiers.ModifierEffects
import app.nav.BackStackEntry
import app.nav.NavHelper
import app.nodes.NodeSetters
import app.painting.ImagePainter
import app.platform.PlatformHandle
import app.publish.VideoPublishScreens
import app.resources.TextResource
import app.slots.SlotContent
import app.state.UserCashOutEntity
import app.strings.StringResources
import app.tasks.TaskScope
import app.dashboard.OpsDashboard
import app.ui3.RecordFilter
import app.dashboard.RecordListViewState
import app.util3.RoomFlows
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil3.CoilImageKt
import com.skydoves.landscapist.coil3.CoilImageState

/**
 * Each slot is cast according to kind, so a caller must put every argument into the slot its
 * branch reads. A mismatch shows up only as a ClassCastException when invoke runs.
 */
class ComposableContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    @JvmField val contextArg: Any?
) : (Composer, Int) -> Any? {

    /**
     * This is the image case, and kind is always 4 here whatever the last Int is. The modifier
     * goes into contextArg, while the image model, options and filter go into the first, third and
     * fourth slots.
     */
    constructor(
        firstArg: ImageModel,
        contextArg: LayoutModifier,
        secondArg: Any?,
        thirdArg: ImageOptions,
        fourthArg: GraphicsFilter,
        ignoredKind: Int
    ) : this(4, firstArg, secondArg, thirdArg, fourthArg, contextArg)

    /**
     * This is the kind 10 box case. It reports its position into firstArg and hosts the block and
     * the slot content.
     */
    constructor(
        contextArg: LayoutModifier,
        firstArg: MutableValue,
        secondArg: ComposableBlock,
        thirdArg: SlotContent,
        fourthArg: Function0<Any?>
    ) : this(10, firstArg, secondArg, thirdArg, fourthArg, contextArg)

    /**
     * This is the general form: the caller passes arguments in slot order and kind last.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        contextArg: Any?,
        kind: Int
    ) : this(kind, firstArg, secondArg, thirdArg, fourthArg, contextArg)

    /**
     * Only kindFirst becomes kind.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Function<*>,
        contextArg: Any?,
        kindSecond: Int,
        kindFirst: Int
    ) : this(kindFirst, firstArg, secondArg, thirdArg, fourthArg, contextArg)

    /**
     * This is the navigation host case (kind 5). The context argument is not kept; only the other
     * five arguments fill the slots.
     */
    constructor(
        firstArg: NavHelper,
        secondArg: Any?,
        contextArg: LayoutModifier,
        thirdArg: DestinationHolder,
        fourthArg: LayoutPadding,
        context: Context
    ) : this(5, firstArg, secondArg, thirdArg, fourthArg, contextArg)

    /**
     * Returns Unit for every kind except 7, which returns whatever the image callee returns.
     */
    override fun invoke(composer: Composer, changed: Int): Any? {
        // Marks a slot that has not been remembered yet
        val empty = ComposerDefaults.EMPTY
        when (kind) {
            0 -> {
                val u1 = firstArg as Notification
                val actor = secondArg as UserEntity
                val onNotificationClick = thirdArg as Function3<Any?, Any?, Any?, Any?>
                val onActorClick = fourthArg as Function3<Any?, Any?, Any?, Any?>
                val modifier = contextArg as LayoutModifier

                // The callee gets ComposeUtils.updateChangedFlags(1) instead of the incoming
                // changed bits, as do kinds 1, 4 and 9.
                showFollowRow(u1, actor, onNotificationClick, onActorClick, modifier, composer, ComposeUtils.updateChangedFlags(1))
            }
            1 -> {
                VideoPublishScreens.VideoPicker(
                    firstArg as String,
                    secondArg as (String) -> Unit,
                    thirdArg as String,
                    fourthArg as (String) -> Unit,
                    contextArg as (String) -> Unit,
                    composer,
                    ComposeUtils.updateChangedFlags(1)
                )
            }
            2 -> {
                TopBars.topBar(
                    firstArg as Function2<Any?, Any?, Any?>,
                    secondArg as Function2<Any?, Any?, Any?>,
                    thirdArg as ComposableBlock,
                    fourthArg as Function2<Any?, Any?, Any?>,
                    contextArg as Function2<Any?, Any?, Any?>,
                    composer,
                    ComposeUtils.updateChangedFlags(385)
                )
            }
            3 -> {
                val s = firstArg as String
                val mediaScale = secondArg as MutableValue
                val mediaContainerId = thirdArg as String
                val mediaScaleX = fourthArg as (String) -> Unit
                val mediaScaleY = contextArg as (String) -> Unit
                val composerImpl = composer as SlotComposer

                // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2.
                // For example, changed = 2 yields (0, false) and changed = 3 yields (1, true).
                // When shouldExecute returns false, skipToGroupEnd keeps the previous output.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Empty and non-empty s open replace groups with different keys. So switching
                    // between them swaps the content instead of reusing the icon's slots.
                    if (s.length > 0) {
                        composerImpl.startReplaceGroup(-232465484)
                        val f = AppIcons.defaultIcon()
                        val s2 = androidx.datastore.preferences.protobuf.i0_2.x(
                            StringResources.iconDescription.value as TextResource,
                            composer
                        )
                        // Bitwise or is used rather than ||, so every changed() call runs on every
                        // pass and the composer reads the same slots each time.
                        val keysChanged = composerImpl.changed(mediaScale) or composerImpl.changed(mediaContainerId) or
                            composerImpl.changed(mediaScaleX) or composerImpl.changed(mediaScaleY)
                        var lambda = composerImpl.rememberedValue()
                        // The click handler is rebuilt only when one of its four captures changed
                        // or nothing was remembered yet. Otherwise the stored SwitchLambda is
                        // reused.
                        if (keysChanged || lambda === empty) {
                            lambda = SwitchLambda(mediaContainerId, mediaScaleX, mediaScaleY, mediaScale)
                            composerImpl.updateRememberedValue(lambda)
                        }
                        IconViews.icon(
                            f,
                            s2,
                            BoxLayout.clickable(
                                ModifierCompanion.INSTANCE,
                                false,
                                null,
                                null,
                                lambda as () -> Any?,
                                15
                            ),
                            0L,
                            composer,
                            0,
                            8
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(1384044672)
                        composerImpl.end(false)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            4 -> {
                ResponseChecks.showImage(
                    firstArg as ImageModel,
                    contextArg as LayoutModifier,
                    secondArg,
                    thirdArg as ImageOptions,
                    fourthArg as GraphicsFilter,
                    composer,
                    ComposeUtils.updateChangedFlags(1)
                )
            }
            5 -> {
                val z = firstArg as NavHelper
                val w = contextArg as LayoutModifier
                val x = thirdArg as DestinationHolder
                val u = fourthArg as LayoutPadding
                val composerImpl = composer as SlotComposer

                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val holder = x
                    // The holder action is attached to the modifier w before w is handed on.
                    val action = HolderAction(0, holder)
                    var s: String? = null
                    val r1 = ModifierEffects.attach(w, action, null)
                    // The remembered updater is keyed only on the padding u.
                    val paddingChanged = composerImpl.changed(u)
                    var c = composerImpl.rememberedValue()
                    if (paddingChanged || c === empty) {
                        c = ValueUpdater(u, 1)
                        composerImpl.updateRememberedValue(c)
                    }
                    android.support.v4.media.session.c_2.e(
                        z, secondArg, r1, null, null, null, null, null, null, c as (Any?) -> Any?, composer, 0
                    )
                    composerImpl.startReplaceGroup(-763756668)
                    composerImpl.end(false)
                    val entryFlow = z.controller.currentEntryFlow
                    // The current back stack entry is collected as state with null as its start
                    // value. So the title is null until an entry with a destination is seen.
                    val value = ComposeUtils.collectAsState(ReadonlyFlow(entryFlow), null, null, composer, 48, 2)
                        .getValue() as BackStackEntry?
                    if (value != null) {
                        val b2 = value.destination
                        if (b2 != null) {
                            // The route of the current destination becomes the title. s stays null
                            // when there is no entry or no destination.
                            s = b2.info.route as String?
                        }
                    }
                    DestinationViews.title(s, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            6 -> {
                val j2 = firstArg as MessageEntity
                val h2 = secondArg as UserEntity
                val h21 = thirdArg as UserEntity
                val c = fourthArg as (UserEntity) -> Unit
                val c1 = contextArg as (UserEntity) -> Unit

                ChatMessageViewsKt.messageRow(j2, h2, h21, c, c1, composer, ComposeUtils.updateChangedFlags(27649))
            }
            7 -> {
                return CoilImageKt.k(
                    firstArg as Function4<Any?, Any?, Any?, Any?, Any?>,
                    secondArg as BoxContentScope,
                    thirdArg as CoilImageState,
                    fourthArg as ImagePainter,
                    contextArg as ImageOptions,
                    composer,
                    changed
                )
            }
            8 -> {
                val x = firstArg as ListScrollState
                val list = secondArg as List<*>
                val a0 = thirdArg as MutableValue
                val destinationHolder = fourthArg as DestinationHolder
                val a01 = contextArg as MutableValue
                val composerImpl = composer as SlotComposer

                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The list fills the available size, adjusted by the insets.
                    val r = InsetModifiers.applyInsets(FillModifiers.fillMaxSize)
                    // list is compared with changedInstance and the other three with changed. A
                    // change in any of them rebuilds the row content lambda given to lazyColumn.
                    val keysChanged = composerImpl.changedInstance(list) or composerImpl.changed(a0) or
                        composerImpl.changed(destinationHolder) or composerImpl.changed(a01)
                    var content = composerImpl.rememberedValue()
                    if (keysChanged || content === empty) {
                        val lambda = AnonymousLambda(list, a0, destinationHolder, a01, 11)
                        composerImpl.updateRememberedValue(lambda)
                        content = lambda
                    }
                    RoomFlows.lazyColumn(
                        r, x, null, false, null, null, null, false, null, content as (Any?) -> Any?, composer, 0, 508
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            9 -> {
                val y = firstArg as RecordListViewState
                val filter = secondArg as RecordFilter
                val c = thirdArg as (Any?) -> Any?
                val a = fourthArg as () -> Any?
                val r = contextArg as LayoutModifier
                OpsDashboard.recordList(y, filter, c, a, r, composer, ComposeUtils.updateChangedFlags(1))
            }
            10 -> {
                val r = contextArg as LayoutModifier
                val a0 = firstArg as MutableValue
                val d = secondArg as ComposableBlock
                val d1 = thirdArg as SlotContent
                val a = fourthArg as () -> Any?
                val composerImpl = composer as SlotComposer

                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var callback = composerImpl.rememberedValue()
                    // Only emptiness is checked here, so the callback keeps the a0 it was first
                    // built with even if a different MutableValue arrives later.
                    if (callback === empty) {
                        callback = PositionCallback(a0, 5)
                        composerImpl.updateRememberedValue(callback)
                    }
                    val r1 = PositionModifiers.onPositioned(r, callback as (Any?) -> Any?)
                    val v = BoxPolicies.boxMeasurePolicy(Alignments.start, true)
                    // The key hash and composition locals are read before the node is emitted, so
                    // they can be written into it below.
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap()
                    val r3 = ModifierMaterializer.materialize(composer, r1)
                    val g = NodeSetters.constructor
                    // Emits the layout node and applies its properties
                    composerImpl.startReusableNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(g)
                    } else {
                        composerImpl.useNode()
                    }
                    // Node properties are set before the children run, in this order: measure
                    // policy, locals, key hash, init hook, then the materialized modifier.
                    ComposeUtils.set(composer, v, NodeSetters.setMeasurePolicy)
                    ComposeUtils.set(composer, locals, NodeSetters.setLocals)
                    ComposeUtils.set(composer, keyHash, NodeSetters.setKeyHash)
                    ComposeUtils.init(composer, NodeSetters.setInit)
                    ComposeUtils.set(composer, r3, NodeSetters.setModifier)
                    // The children run with the block first, then the slot content given a.
                    d.invoke(composer, 0)
                    d1.show(a, composer, 6)
                    // end(true) closes the node group opened by startReusableNode.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind outside 0 to 10 lands here.
                val x = firstArg as PlatformHandle
                val b = secondArg as TaskScope
                val o2 = thirdArg as AccountEntity
                val g = fourthArg as ButtonController
                val context = contextArg as Context
                val composerImpl = composer as SlotComposer

                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The primary action wins when both actions are enabled. Each branch has its
                    // own group key, and the last branch opens an empty group so that no button is
                    // shown.
                    if (UserCashOutEntity.isPrimaryActionEnabled()) {
                        composerImpl.startReplaceGroup(1175097535)
                        // The primary handler depends only on the platform handle instance.
                        val handleChanged = composerImpl.changedInstance(x)
                        var lambda = composerImpl.rememberedValue()
                        if (handleChanged || lambda === empty) {
                            lambda = ButtonAction(0, x)
                            composerImpl.updateRememberedValue(lambda)
                        }
                        Buttons.textButton(
                            lambda as () -> Any?, null, false, null, null, null, null, null, null,
                            ButtonLabels.primary, composer, 805306368, 510
                        )
                        composerImpl.end(false)
                    } else if (UserCashOutEntity.isSecondaryActionEnabled()) {
                        composerImpl.startReplaceGroup(1175105024)
                        // The secondary handler captures the task scope, account, controller and
                        // context. A change in any of them rebuilds the handler.
                        val keysChanged = composerImpl.changedInstance(b) or composerImpl.changed(o2) or
                            composerImpl.changedInstance(g) or composerImpl.changedInstance(context)
                        var lambda = composerImpl.rememberedValue()
                        if (keysChanged || lambda === empty) {
                            val z = SwitchLambda(b, o2, g, context, 22)
                            composerImpl.updateRememberedValue(z)
                            lambda = z
                        }
                        Buttons.textButton(
                            lambda as () -> Any?, null, false, null, null, null, null, null, null,
                            ButtonLabels.secondary, composer, 805306368, 510
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(2069024786)
                        composerImpl.end(false)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
