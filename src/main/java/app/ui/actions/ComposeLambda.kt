/*
 * Implements one two-argument callback whose behaviour is picked by an integer kind: kinds 0
 * through 28 each have their own branch, and every other kind falls through to a plain text label.
 * Most branches are composable bodies. They take a composer and change flags, then either emit
 * content or skip to the end of their group. The remaining branches align a size into a packed
 * offset, merge change sets into an atomic reference, flip toggle states, launch a scroll job, or
 * convert values while saving state. The captured value is cast to the type the chosen branch
 * expects, so whoever creates an instance must pair each kind with a matching captured object.
 */
package app.ui.actions

import android.graphics.RectF
import android.view.View
import androidx.compose.ui.platform.LocalView
import androidx.datastore.preferences.protobuf.ResourceStrings
import appicons.AppIcons
import build.BuildInfo
import callbacks.DispatchLambda
import cashout.CashOutEntity
import com.soltanix.meifeng.MeifengActivity
import components.Holder
import coordinates.Coordinates
import coroutines.Coroutines
import effects.ViewEffectLambda
import geometry.PackedOffset
import graphics.Color
import graphics.RectFHelper
import graphics.SolidColor
import handlers.ResultAction
import lambdas.SemanticsLambda
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.ColumnScopeImpl
import app.maintenance.MaintenanceComposablesKt
import managers.ManagerScreens
import material.ButtonKt
import material.ContentColor
import material.IconKt
import material.MenuState
import app.ui2.TextKt
import me.EmptyStateModel
import app.content3.MeScreensKt
import me.MeTab
import me.RatingItem
import menu.MenuIcon
import menuopen.MenuOpenIcon
import navigation.ActivityRoute
import app.config.AppSettings
import app.config.AppiumTestRoute
import navigation.BabyViewRoute
import navigation.BuildType
import app.config.CollapsibleHeaderPagerDemoRoute
import navigation.FeedRoute
import navigation.HomeRoute
import navigation.MessageRoute
import navigation.ProfileRoute
import navigation.SettingRoute
import navigation.SplashRoute
import navigation.TestPageRoute
import navigation.TestUiRoute
import navigation.UpsertRoute
import node.ComposeNodeKeys
import paths.PathBuilder
import app.struct.PayoutResult
import app.ui3.ProfileComposables
import registry.ToggleRegistry
import app.cache.relation.ManagerWithUserAndGroup
import app.navigation.ReportScreens
import app.strings.StringResources
import app.strings.StringResources2
import app.strings.StringResources3
import app.strings.StringResources4
import runtime.Composables
import app.crop.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import app.crop.MutableState
import runtime.Notifications
import runtime.ParcelableMutableState
import saveable.Saver
import saveable.SaverScope
import savers.MapSaver
import screens.CashOutScreens
import scroll.ScrollByJob
import scroll.ScrollNode
import selection.Allowlist
import selection.Allowlists
import selection.SlotContent
import semantics.SemanticsModifiers
import app.crop.EmptySlot
import slots.OffsetTarget
import slots.ResourceRouter
import snapshots.ListenerHolder
import snapshots.Snapshot
import snapshots.SnapshotMutableState
import status.MaintenanceStatus
import app.camera.StringFormatter
import theme.SystemTheme
import toggles.ToggleBinding
import transform.Transformer
import ui.Alignment
import ui.Alignments
import ui.ComposedModifier
import ui.HorizontalAlignment
import ui.Modifier
import ui.Modifiers
import ui.VerticalAlignment
import unit.IntOffset
import unit.IntSize
import density.LayoutDirection
import app.entity.Version
import vector.ImageVector
import vector.VectorBuilder
import vector.VectorDefaults
import versions.VersionDetails
import ui.version.VersionScreens

/**
 * Callback whose kind selects a branch in invoke and whose captured object is that branch's input.
 * A captured value of the wrong type fails with a ClassCastException only when invoke runs, not
 * when the instance is built.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Alternate argument order. The extra value is accepted but not stored, so two instances that
     * differ only in extra behave the same.
     */
    constructor(captured: Any?, extra: Int, kind: Int) : this(kind, captured)

    /**
     * Each branch casts p1 and p2 to its own expected types. Composable branches treat p1 as the
     * composer and p2 as change flags, and return Unit. Other branches return a value: a Boolean
     * for kinds 2 and 8, an IntOffset for kinds 12 to 14, a list for kind 9, and a nullable value
     * for kinds 10 and 22.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val content = captured as Function3<Any?, Any?, Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                // The low bit of changed and whether its low two bits equal 2 decide whether the
                // body runs. For example, changed = 2 passes 0 and false, while changed = 3 passes
                // 1 and true.
                if (composerImpl.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Column layout with top arrangement and start alignment, measured from the
                    // composer with no extra change flags.
                    val measurePolicy =
                        ColumnLayout.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHash)
                    val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer, Modifiers.Empty)
                    val node = ComposeNodeKeys.Node
                    // The node must be started before any property is set. A fresh node is created
                    // while inserting; otherwise the existing node at this position is reused.
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(node)
                    } else {
                        composerImpl.useNode()
                    }
                    // These setters apply the measure policy, the composition locals, the key
                    // hash, the initializer and then the modifier to the node just started or
                    // reused. Moving them above startNode would target the wrong node.
                    Composables.set(composer, measurePolicy, ComposeNodeKeys.SetMeasurePolicy)
                    Composables.set(composer, currentCompositionLocalMap, ComposeNodeKeys.SetLocalMap)
                    Composables.set(composer, compositeKeyHash, ComposeNodeKeys.SetHash)
                    Composables.initialize(composer, ComposeNodeKeys.Initializer)
                    Composables.set(composer, materialized, ComposeNodeKeys.SetModifier)
                    // Children are emitted inside the column node, with ColumnScopeImpl as their
                    // receiver and 6 as their flags.
                    content.invoke(ColumnScopeImpl, composer, 6)
                    // Closes the node opened by startNode, so the captured content must not leave
                    // its own groups open.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val tint = captured as Color?
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                // Same skip test as kind 0. When it fails, the icon is not rebuilt and the
                // previous output stays in place.
                if (composerImpl.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val icon = AppIcons.icon()
                    val description = ResourceStrings.stringResource(StringResources.iconLabel.value, composer)
                    val tintValue: Long
                    // A null captured tint means the current content colour from the composition
                    // locals is used. A non-null tint uses its own value directly.
                    if (tint == null) {
                        // Each branch opens a group with its own key, so the composer records the
                        // two tint paths separately. Switching between null and non-null tint then
                        // replaces that group instead of confusing its slots.
                        composerImpl.startReplaceableGroup(622259533)
                        tintValue = (composerImpl.consume(ContentColor.LocalContentColor) as Color).value
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceableGroup(622258727)
                        composerImpl.end(false)
                        tintValue = tint.value
                    }
                    // The null argument is passed in the modifier position; the final two ints are
                    // flags for the call.
                    IconKt.Icon(icon, description, null, tintValue, composer, 0, 4)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                // Compares two RectF values after converting both through RectFHelper.
                val transform = captured as Transformer
                val a = p1 as RectF
                val b = p2 as RectF
                val rectA = RectFHelper.toRect(a)
                val rectB = RectFHelper.toRect(b)
                return when (transform.axis) {
                    // When the transformer's axis is 21, the result is whether the first rect
                    // fully contains the second. For any other axis, it is whether the second rect
                    // intersects the centre of the first.
                    21 -> rectA.contains(rectB)
                    else -> rectB.intersects(rectA.center())
                }
            }

            3 -> {
                val holder = captured as Holder
                val composer = p1 as Composer
                // The flags are only checked for type. The captured holder renders itself with
                // freshly computed flags, and its own code decides whether to skip.
                p2 as Int
                holder.show(composer, Composables.updateChangedFlags(1))
                return Unit
            }

            4 -> {
                val activity = captured as MeifengActivity
                val composer = p1 as Composer
                val changed = p2 as Int
                val PERMISSION_CODE =
                    MeifengActivity.storagePermissionRequestCode
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldRun(changed and 1, (changed and 3) != 2)) {
                    var modifier: Modifier = Modifiers.Empty
                    // Production builds keep the empty modifier. Other builds attach a semantics
                    // block. An empty group is still opened in the production case so both paths
                    // carry a distinct group key.
                    if (BuildInfo.buildType() == BuildType.Prod) {
                        composerImpl.startReplaceableGroup(427649051)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceableGroup(427652284)
                        // The semantics lambda is created on the first composition only. Later
                        // recompositions read it back from the slot, because no inputs are
                        // checked.
                        var rememberedValue = composerImpl.nextSlot()
                        if (rememberedValue === ComposerConstants.Empty) {
                            rememberedValue = SemanticsLambda(29)
                            composerImpl.updateValue(rememberedValue)
                        }
                        modifier = SemanticsModifiers.semantics(
                            modifier,
                            false,
                            rememberedValue as Function1<Any?, Unit>
                        )
                        composerImpl.end(false)
                    }
                    // Box layout aligned to the top start with false as its second argument. The
                    // node steps that follow mirror kind 0 but use the semantics modifier.
                    val measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.TopStart, false)
                    val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHash)
                    val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer, modifier)
                    val node = ComposeNodeKeys.Node
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(node)
                    } else {
                        composerImpl.useNode()
                    }
                    Composables.set(composer, measurePolicy, ComposeNodeKeys.SetMeasurePolicy)
                    Composables.set(composer, currentCompositionLocalMap, ComposeNodeKeys.SetLocalMap)
                    Composables.set(composer, compositeKeyHash, ComposeNodeKeys.SetHash)
                    Composables.initialize(composer, ComposeNodeKeys.Initializer)
                    Composables.set(composer, materialized, ComposeNodeKeys.SetModifier)
                    // The start destination is read once from the launching intent and remembered.
                    var rememberedValue2 = composerImpl.nextSlot()
                    if (rememberedValue2 === ComposerConstants.Empty) {
                        // A missing extra leaves the remembered destination null. A present extra
                        // must match one of the listed names exactly, case included. For example,
                        // "upsert" matches but "Upsert" throws.
                        val startDestination = activity.intent.getStringExtra("startDestination")
                        if (startDestination != null) {
                            rememberedValue2 = when (startDestination) {
                                "Feed" -> {
                                    // FeedRoute is the only destination built as a new instance;
                                    // every other branch returns a shared object.
                                    FeedRoute()
                                }

                                "Profile" -> {
                                    ProfileRoute
                                }

                                "Home" -> {
                                    HomeRoute
                                }

                                "Splash" -> {
                                    SplashRoute
                                }

                                "Setting" -> {
                                    SettingRoute
                                }

                                "Message" -> {
                                    MessageRoute
                                }

                                "Activity" -> {
                                    ActivityRoute
                                }

                                "BabyView" -> {
                                    BabyViewRoute
                                }

                                "upsert" -> {
                                    UpsertRoute
                                }

                                "test_page" -> {
                                    TestPageRoute
                                }

                                "appium_test" -> {
                                    AppiumTestRoute
                                }

                                "test_ui" -> {
                                    TestUiRoute
                                }

                                "collapsible_header_pager_demo" -> {
                                    CollapsibleHeaderPagerDemoRoute
                                }

                                else -> null
                            }
                            // An unrecognised name stops composition with an exception that
                            // includes the received value. It is thrown before updateValue, so
                            // nothing is remembered for that case.
                            rememberedValue2 ?: throw IllegalStateException(
                                "未知startDestination:" + startDestination
                            )
                        } else rememberedValue2 = null
                        // The destination is stored even when null, so the intent is not read
                        // again on later recompositions.
                        composerImpl.updateValue(rememberedValue2)
                    }
                    // The resolved destination is passed as the second argument; null is passed
                    // first, and 0 and 5 are the flags.
                    ReportScreens.SettingsScreen(
                        null,
                        rememberedValue2,
                        composer,
                        0,
                        5
                    )
                    // Closes the box node opened above, before the theme logic runs.
                    composerImpl.end(true)
                    var isDark: Boolean =
                        SystemTheme.isSystemInDarkTheme(composer)
                    // The system dark setting applies only while following the system theme is
                    // enabled. For example, if following is off and the dark mode setting is true,
                    // dark is used even on a light system.
                    if (!(AppSettings.followSystemTheme.value as Boolean)) {
                        isDark = AppSettings.darkMode.value as Boolean
                    }
                    val view = composerImpl.consume(LocalView) as View
                    // In edit mode no side effect is registered. An empty group with a different
                    // key keeps both paths distinct.
                    if (!view.isInEditMode) {
                        composerImpl.startReplaceableGroup(373138868)
                        // Both checks are evaluated with a non-short-circuit or, so each one
                        // records its own slot. The effect is rebuilt whenever the view or the
                        // dark flag changes.
                        val need = (composerImpl.changed(view)
                                or composerImpl
                            .changedFlag(isDark))
                        var rememberedValue3 = composerImpl.nextSlot()
                        if (need || rememberedValue3 === ComposerConstants.Empty) {
                            rememberedValue3 = ViewEffectLambda(view, isDark, 3)
                            composerImpl.updateValue(rememberedValue3)
                        }
                        // The remembered effect runs after a successful composition, passing the
                        // current view and dark flag through ViewEffectLambda.
                        Composables.SideEffect(
                            rememberedValue3 as Function0<Unit>,
                            composer
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceableGroup(373441583)
                        composerImpl.end(false)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                // Stores the list under the string key in the captured store and returns Unit.
                val map = captured as KeyValueStore
                val key = p1 as String
                val value = p2 as List<*>
                map.put(key, value)
                return Unit
            }

            6 -> {
                val selectedCharactersNum = captured as Int?
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldRun(
                        changed and 1,
                        (changed and 3) != 2
                    )
                ) {
                    val text: String
                    // A non-null count produces a prompt string that embeds the number, for
                    // example 5. A null count reads a placeholder from string resources.
                    if (selectedCharactersNum != null) {
                        // The group is closed before the string is built, because this path needs
                        // no composer reads. The null path reads the resource inside its group
                        // before closing it.
                        composerImpl.startReplaceableGroup(1854476936)
                        composerImpl.end(false)
                        text = "请输入" + selectedCharactersNum + "个字的评论"
                    } else {
                        composerImpl.startReplaceableGroup(1854479737)
                        text = ResourceStrings.stringResource(StringResources2.commentPlaceholder.value, composer)
                        composerImpl.end(false)
                    }
                    // Text takes the string with all style arguments left at defaults. 262142 is
                    // the default mask passed with the call.
                    TextKt.Text(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val registry = captured as ToggleRegistry
                val isDone = p2 as Boolean
                // Updates every binding in the registry for the same key p1.
                for (binding in registry.bindings as Set<ToggleBinding>) {
                    val isSelected: Boolean =
                        binding.state.values.get(p1) == true
                    // The new value is isDone XOR the current selection. With isDone true, a
                    // selected key becomes false and an unselected key becomes true. With isDone
                    // false, the current value is written back unchanged.
                    binding.state.update(p1, isDone != isSelected)
                }
                return Unit
            }

            8 -> {
                val uiState = captured as ScrollNode
                val dragAmount = p1 as Float
                val offsetY = p2 as Float
                // Starts ScrollByJob in the node's coroutine scope with both float values. The
                // branch returns true immediately, before the scroll finishes.
                Coroutines.launch(
                    uiState.coroutineScope,
                    null,
                    null,
                    ScrollByJob(
                        uiState,
                        dragAmount,
                        offsetY,
                        null
                    ),
                    3
                )
                return true
            }

            9 -> {
                val toMapUi = captured as MapSaver
                val a = p1 as SaverScope
                val result = ArrayList<Any?>()
                // Flattens the saved map into alternating keys and values in the map's iteration
                // order. For example, {a=1, b=2} gives [a, 1, b, 2], and an empty map gives an
                // empty list.
                for (entry in (toMapUi.invoke(a, p2) as Map<*, *>).entries) {
                    result.add(entry.key)
                    result.add(entry.value)
                }
                return result
            }

            10 -> {
                val forListSaver = captured as Saver
                val scope = p1 as SaverScope
                val it = p2 as MutableState<*>
                // Only snapshot-backed state is accepted, because its policy is needed to restore
                // it later.
                if (it !is SnapshotMutableState) throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                // The inner saver converts the current value. A null result means nothing is
                // saved, so the branch returns null instead of a wrapper.
                val byValue = forListSaver.save(scope, it.value)
                return if (byValue != null) {
                    val policy = it.policy
                    // Pairs the saved value with the original policy so a restored state behaves
                    // the same way on change detection.
                    ParcelableMutableState(byValue, policy)
                } else {
                    null
                }
            }

            11 -> {
                val elem = captured as ListenerHolder
                val t = p1 as Set<*>
                p2 as Snapshot
                val atomicRef = elem.ref
                // Compare-and-set loop. If another thread changes the reference between get and
                // compareAndSet, the merged value is rebuilt from the newer content and the write
                // is retried.
                while (true) {
                    val cur = atomicRef.get()
                    val update: Collection<*> = when {
                        // The stored shape grows as sets arrive. An empty reference holds the
                        // first set itself, one set becomes a two-element list, and an existing
                        // list gets the new set appended.
                        cur == null -> {
                            t
                        }

                        cur is Set<*> -> {
                            listOf(cur, t)
                        }

                        cur is List<*> -> {
                            cur + listOf(t)
                        }

                        else -> {
                            // Any other stored type is logged and then ends the call with an
                            // exception, without writing.
                            Notifications.log("Unexpected notification")
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    if (atomicRef.compareAndSet(cur, update)) {
                        // Dispatch is requested only after the merge has been written, and only
                        // while the holder is active. The set is still stored when the holder is
                        // inactive.
                        if (elem.isActive()) {
                            elem.dispatch.invoke(DispatchLambda(25, elem))
                        }
                        return Unit
                    }
                }
            }

            12 -> {
                val horizontal = captured as HorizontalAlignment
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // Aligned x in the high 32 bits, y fixed at 0.
                val packed = (horizontal.align(0, (size.packedValue shr 32).toInt(), direction).toLong() shl 32) or
                        (0L and 0xffffffffL)
                return IntOffset(packed)
            }

            13 -> {
                val vertical = captured as VerticalAlignment
                val size = p1 as IntSize
                p2 as LayoutDirection
                // x fixed at 0, aligned y in the low 32 bits.
                val packed = (0L shl 32) or
                        (vertical.align(0, (size.packedValue and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                return IntOffset(packed)
            }

            14 -> {
                val alignment = captured as Alignment
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // The whole packed size is handed to the alignment with a zero start offset, so
                // both axes are aligned in one call.
                val offset = alignment.align(0L, size.packedValue, direction)
                return IntOffset(offset)
            }

            15 -> {
                val menuIcon = captured as MenuState
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldRun(
                        changed and 1,
                        (changed and 3) != 2
                    )
                ) {
                    var icon: ImageVector?
                    if (menuIcon.isOpen()) {
                        // Each icon is built once and kept in a static field. Later compositions
                        // reuse the cached vector instead of rebuilding the path.
                        icon = MenuOpenIcon.cached
                        if (icon == null) {
                            // The boolean before 96 is true only for this icon, in contrast to the
                            // closed-menu builder.
                            val builder = VectorBuilder(
                                "AutoMirrored.Filled.MenuOpen", 24.0f, 24.0f, 24.0f, 24.0f, 0L,
                                0, true, 96
                            )
                            val defaultFillType = VectorDefaults.fillType
                            val fill = SolidColor(Color.Black)
                            val path = PathBuilder(12, false)
                            // Three bars drawn as closed rectangles plus an arrow. The first bar
                            // spans x from 3 to 16 and y from 16 to 18, and the middle bar spans x
                            // from 3 to 13.
                            path.moveTo(3.0f, 18.0f)
                            path.horizontalLineToRelative(13.0f)
                            path.verticalLineToRelative(-2.0f)
                            path.lineTo(3.0f, 16.0f)
                            path.verticalLineToRelative(2.0f)
                            path.close()
                            path.moveTo(3.0f, 13.0f)
                            path.horizontalLineToRelative(10.0f)
                            path.verticalLineToRelative(-2.0f)
                            path.lineTo(3.0f, 11.0f)
                            path.verticalLineToRelative(2.0f)
                            path.close()
                            path.moveTo(3.0f, 6.0f)
                            path.verticalLineToRelative(2.0f)
                            path.horizontalLineToRelative(13.0f)
                            path.lineTo(16.0f, 6.0f)
                            path.lineTo(3.0f, 6.0f)
                            path.close()
                            // The arrow runs from (21, 15.59) to (17.42, 12) and up to (21, 8.41),
                            // then back through relative 5-unit diagonals to its start.
                            path.moveTo(21.0f, 15.59f)
                            path.lineTo(17.42f, 12.0f)
                            path.lineTo(21.0f, 8.41f)
                            path.lineTo(19.59f, 7.0f)
                            path.lineToRelative(-5.0f, 5.0f)
                            path.lineToRelative(5.0f, 5.0f)
                            path.lineTo(21.0f, 15.59f)
                            path.close()
                            VectorBuilder.addPath(builder, path.nodes, fill, 1.0f, 2, 1.0f)
                            // Built only on a cache miss. Two compositions racing on a cold cache
                            // would each build an icon, and the last write wins.
                            icon = builder.build()
                            MenuOpenIcon.cached = icon
                        }
                    } else {
                        icon = MenuIcon.cached
                        if (icon == null) {
                            val builder = VectorBuilder("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val defaultFillType = VectorDefaults.fillType
                            val fill = SolidColor(Color.Black)
                            val path = PathBuilder(12, false)
                            // Three closed rectangles 18 units wide, with their tops at y = 16, 11
                            // and 6.
                            path.moveTo(3.0f, 18.0f)
                            path.horizontalLineToRelative(18.0f)
                            path.verticalLineToRelative(-2.0f)
                            path.lineTo(3.0f, 16.0f)
                            path.verticalLineToRelative(2.0f)
                            path.close()
                            path.moveTo(3.0f, 13.0f)
                            path.horizontalLineToRelative(18.0f)
                            path.verticalLineToRelative(-2.0f)
                            path.lineTo(3.0f, 11.0f)
                            path.verticalLineToRelative(2.0f)
                            path.close()
                            path.moveTo(3.0f, 6.0f)
                            path.verticalLineToRelative(2.0f)
                            path.horizontalLineToRelative(18.0f)
                            path.lineTo(21.0f, 6.0f)
                            path.lineTo(3.0f, 6.0f)
                            path.close()
                            VectorBuilder.addPath(builder, path.nodes, fill, 1.0f, 2, 1.0f)
                            icon = builder.build()
                            MenuIcon.cached = icon
                        }
                    }
                    // The description comes from string resources; the 0L colour argument is
                    // passed alongside flags 0 and 12.
                    IconKt.Icon(
                        icon,
                        ResourceStrings.stringResource(StringResources3.menuLabel.value, composer),
                        null,
                        0L,
                        composer,
                        0,
                        12
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val t = captured as MaintenanceStatus
                val composer = p1 as Composer
                p2 as Int
                // The flags are type-checked and ignored; the callee receives freshly computed
                // flags and decides itself whether to skip.
                MaintenanceComposablesKt.showMaintenanceStatus(t, composer, Composables.updateChangedFlags(1))
                return Unit
            }

            17 -> {
                val item = captured as RatingItem
                val composer = p1 as Composer
                p2 as Int
                // Same delegation pattern as kind 16, passing the captured rating item.
                MeScreensKt.RatingStar(item, composer, Composables.updateChangedFlags(1))
                return Unit
            }

            18 -> {
                val userId = captured as EmptyStateModel
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldRun(
                        changed and 1,
                        (changed and 3) != 2
                    )
                ) {
                    // Renders the captured model with text read from string resources, passing 0
                    // as flags.
                    ProfileComposables.EmptyStateWithIcon(
                        userId, ResourceStrings.stringResource(StringResources4.emptyText.value, composer),
                        composer,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val tab = captured as MeTab
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldRun(
                        changed and 1,
                        (changed and 3) != 2
                    )
                ) {
                    // Maps the tab's ordinal to a title resource. Only ordinals 0, 1 and 2 are
                    // handled, and any other ordinal throws before any text is emitted.
                    val title = when (tab.ordinal) {
                        0 -> {
                            StringResources4.firstTabTitle.value
                        }

                        1 -> {
                            StringResources4.secondTabTitle.value
                        }

                        2 -> {
                            StringResources4.thirdTabTitle.value
                        }

                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    TextKt.Text(
                        ResourceStrings.stringResource(title, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val update = captured as Version
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldRun(
                        changed and 1,
                        (changed and 3) != 2
                    )
                ) {
                    TextKt.Text(
                        update.product + " " + update.latest + " " + update.state,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val manager = captured as ManagerWithUserAndGroup
                val composer = p1 as Composer
                p2 as Int
                // Same delegation pattern as kind 16, passing the captured manager relation.
                ManagerScreens.showManager(manager, composer, Composables.updateChangedFlags(1))
                return Unit
            }

            22 -> {
                val allowlist = captured as Allowlist
                p1 as SaverScope
                val value = p2 as Long
                // Returns the value unchanged when the allowlist contains it, and null otherwise.
                return if (Allowlists.contains(allowlist, value.toLong())) value else null
            }

            23 -> {
                val entity = captured as SlotContent
                val composer = p1 as Composer
                p2 as Int
                // Same delegation pattern as kind 16, passing the captured slot content.
                EmptySlot.show(entity, composer, Composables.updateChangedFlags(1))
                return Unit
            }

            24 -> {
                val target = captured as OffsetTarget
                // The coordinates argument is cast only to check its type. Only the packed offset
                // from p2 is forwarded to the target.
                p1 as Coordinates
                target.setOffset((p2 as PackedOffset).value)
                return Unit
            }

            25 -> {
                val resourceRouter = captured as ResourceRouter
                val composer = p1 as Composer
                p2 as Int
                // The captured router renders itself with freshly computed flags.
                resourceRouter.show(composer, Composables.updateChangedFlags(1))
                return Unit
            }

            26 -> {
                val entity = captured as CashOutEntity
                val composer = p1 as Composer
                p2 as Int
                // Same delegation pattern as kind 16, passing the captured cash-out entity.
                CashOutScreens.show(entity, composer, Composables.updateChangedFlags(1))
                return Unit
            }

            27 -> {
                val info = captured as VersionDetails
                val composer = p1 as Composer
                p2 as Int
                // Same delegation pattern as kind 16, passing the captured version details.
                VersionScreens.showVersionInfo(info, composer, Composables.updateChangedFlags(1))
                return Unit
            }

            28 -> {
                val result = captured as PayoutResult
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldRun(
                        changed and 1,
                        (changed and 3) != 2
                    )
                ) {
                    val success = result.success
                    val fail = result.fail
                    val skip = result.skip
                    // The formatter combines the success and fail counts with their three labels.
                    // The skip count is appended last, so the text ends with the skip value.
                    TextKt.Text(
                        StringFormatter.format(
                            success,
                            fail,
                            "成功: ",
                            " 失败: ",
                            " 跳过: "
                        ).append(skip)
                            .toString(),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                    // The click action is recreated only when a different result instance arrives.
                    // Otherwise the remembered ResultAction is reused, so the button keeps the
                    // same callback across recompositions.
                    val invalid = composerImpl.changedInstance(result)
                    var rememberedValue = composerImpl.nextSlot()
                    if (invalid || rememberedValue === ComposerConstants.Empty) {
                        rememberedValue = ResultAction(22, result)
                        composerImpl.updateValue(rememberedValue)
                    }
                    // The remembered action is the click handler; 126 is the flags value passed
                    // with the call.
                    ButtonKt.Button(
                        rememberedValue as Function0<Unit>,
                        null,
                        0L,
                        0L,
                        0,
                        0.0f,
                        null,
                        composer,
                        0,
                        126
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Fallback for every kind not matched above. The captured value must be a Label,
                // whose text is shown with default styling.
                val value = captured as Label
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldRun(
                        changed and 1,
                        (changed and 3) != 2
                    )
                ) {
                    // Same default-styled Text call as the other text branches, using the label's
                    // text.
                    TextKt.Text(
                        value.text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
