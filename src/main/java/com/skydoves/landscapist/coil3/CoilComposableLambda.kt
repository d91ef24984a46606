/*
 * Dispatches one two-argument function object to one of many small UI bodies, chosen by the
 * integer fixed at construction. Most branches treat the first argument as a composer and the
 * second as an Int of change flags. They ask the composer whether to run, then either emit content
 * (loading indicators, a placeholder, icons, texts, a column of spacers) or skip to the end of the
 * group. One branch instead saves every registry held by a state holder into its saved-state map,
 * and a few only forward to other content functions or return Unit. No state is kept between calls
 * except the arrow vector that one branch caches in a shared field.
 */
package com.skydoves.landscapist.coil3

import androidx.datastore.preferences.protobuf.ResourceStrings
import appicons.AppIcons
import collection.MutableScatterMap
import draw.Backgrounds
import extraicons.ExtraIcons
import graphics.Colors
import graphics.Shapes
import graphics.SolidColor
import icons.ActionIcons
import icons.NavigationIcons
import layout.Arrangement
import layout.ColumnLayouts
import layout.InsetsHolder
import layout.LayoutModifiers
import layout.SizeModifiers
import loading.LoadingIndicators
import material.IconComposables
import material.TextComposables
import node.NodeSetters
import page.PageContent
import placeholder.Placeholders
import resources.StringResource
import runtime.ComposeHelpers
import app.crop.Composer
import runtime.ComposerImpl
import saveable.SaveableStateHolder
import saveable.SaveableStateRegistry
import screen.ScreenContent
import strings.ActionStrings
import strings.DescriptionStrings
import strings.DialogStrings
import strings.LabelStrings
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import vector.ClosePath
import vector.ImageVectorBuilder
import vector.LineTo
import vector.MoveTo
import vector.RelativeLineTo

/**
 * Composable, saver and draw lambdas, selected by [index].
 */
class CoilComposableLambda(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is not used.
    constructor(ignored: Int, index: Int) : this(index)

    /**
     * Branches 0 and 1 return whatever their content function returns, branch 2 returns a map or
     * null, and branch 3 returns its second argument; all others return Unit. A wrong argument
     * type fails with a ClassCastException at the cast, and a null second argument fails the Int
     * cast in every branch that reads it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read on every call, though only branches 7 and 19 use it, as the base modifier that
        // size, padding and background are chained onto.
        val modifier = ModifierCompanion.instance
        when (index) {
            // Branches 0 and 1 hand the composer and the flags straight to their content
            // functions, with no skip check here.
            0 -> return imageLoadingContent(p1 as Composer, p2 as Int)
            1 -> return imageFailureContent(p1 as Composer, p2 as Int)
            2 -> {
                // Branch 2 ignores the first argument; the holder supplies both the map of saved
                // states that it fills and the map of live registries that it reads.
                val holder = p2 as SaveableStateHolder
                val savedStates = holder.savedStates
                val registries: MutableScatterMap = holder.registries
                val keys = registries.keys
                val values = registries.values
                val metadata = registries.metadata
                // Metadata holds one Long per group of eight slots, and lastIndex is the last
                // group scanned; a metadata array of fewer than two Longs makes it negative, so
                // nothing is scanned.
                val lastIndex = metadata.size - 2
                // Walks the occupied slots of the registry map and saves each registry.
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // 0x8080808080808080
                        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                            // Scans all 8 bytes of every group before the last and 7 in the last:
                            // with lastIndex 3, i = 2 gives (-1).inv() = 0, shifted to 0, so 8; i
                            // = 3 gives 0.inv() = -1, and ushr 31 gives 1, so 7.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                // The low byte is the current slot's marker; a value below 128
                                // (high bit clear) is treated as an occupied slot.
                                if ((slot and 0xffL) < 128L) {
                                    // The slot index is the group times eight plus the byte
                                    // position, so group 2, byte 5 gives 21, which indexes keys
                                    // and values in step.
                                    val slotIndex = (i shl 3) + j
                                    val key = keys[slotIndex]
                                    val saved = (values[slotIndex] as SaveableStateRegistry).performSave()
                                    // An empty save removes the key, so no earlier entry for that
                                    // registry is left behind; a non-empty one replaces any
                                    // earlier entry.
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, saved)
                                    }
                                }
                                // Shifts right so the next slot's byte becomes the low byte.
                                slot = slot shr 8
                            }
                            // A count below 8 only occurs on the last group, so the scan ends
                            // there.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        // Reached when the last group failed the occupancy test, which skips the
                        // break above.
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Returns null rather than an empty map when no registry saved anything.
                return if (savedStates.isNotEmpty()) savedStates else null
            }
            // Identity: returns the second argument unchanged and ignores the first.
            3 -> return p2
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                // Bit 0 and the low two bits of the flags feed shouldExecute: changed = 2 passes
                // false as the second argument, while 0, 1 or 3 pass true.
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    LoadingIndicators.loadingIndicator(null, composer, 0)
                } else {
                    // When not executing, the group's earlier content is skipped past rather than
                    // emitted again.
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val changed = p2 as Int
                // Branch 5 casts straight to the implementation and emits nothing when it runs;
                // branches 12 and 13 have the same shape.
                val impl = p1 as ComposerImpl
                if (!impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                // Same body as branch 4: a loading indicator with no modifier and zero flags.
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    LoadingIndicators.loadingIndicator(null, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The column lays out its children from the top, aligned at the start.
                    val measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factory = NodeSetters.nodeConstructor
                    // The node must be started and then created or reused before the setters below
                    // run, and endNode must close it after the children.
                    impl.startReusableNode()
                    // While inserting there is no existing node, so the factory builds one;
                    // otherwise the node from the previous pass is reused.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // Each setter writes one value into the current node, in this order: measure
                    // policy, composition locals, key hash, then the deferred apply step, then the
                    // materialized modifier.
                    ComposeHelpers.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.set(composer, localMap, NodeSetters.setCompositionLocals)
                    ComposeHelpers.set(composer, keyHash, NodeSetters.setCompositeKeyHash)
                    ComposeHelpers.apply(composer, NodeSetters.applyDeferred)
                    ComposeHelpers.set(composer, materialized, NodeSetters.setModifier)
                    val fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    // The first spacer spans the full width and is padded by the current window
                    // insets, with a black rectangular background.
                    val padded = LayoutModifiers.windowInsetsPadding(fullWidth, InsetsHolder.current(composer).insets)
                    val black = Colors.black
                    val shape = Shapes.rectangle
                    LayoutModifiers.spacer(composer, Backgrounds.background(padded, black, shape))
                    // The second spacer also spans the full width, and its height follows from
                    // that width through the ratio given to aspectRatio.
                    LayoutModifiers.spacer(
                        composer,
                        Backgrounds.background(
                            LayoutModifiers.aspectRatio(SizeModifiers.fillMaxWidth(modifier, 1.0f), 1.7777778f),
                            black,
                            shape
                        )
                    )
                    // Closes the node started above, after both spacers have been emitted as its
                    // children.
                    impl.endNode(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                // Branches 8 and 11 ignore the second argument and always call on with flags from
                // updateChangedFlags(1), with no skip check of their own.
                ScreenContent.content(composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            // Branches 9 and 10 do nothing and ignore both arguments.
            9 -> return Unit
            10 -> return Unit
            11 -> {
                val composer = p1 as Composer
                PageContent.content(composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
            12 -> {
                val changed = p2 as Int
                val impl = p1 as ComposerImpl
                if (!impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val changed = p2 as Int
                val impl = p1 as ComposerImpl
                if (!impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Emits the placeholder with a null modifier and zero flags.
                    Placeholders.placeholder(null, composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The content description here is a literal string, not a string resource as
                    // in the other icon branches.
                    IconComposables.icon(ExtraIcons.pastReview(), "\u5f80\u671f\u56de\u987e", null, 0L, composer, 48, 12)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The arrow vector is built once and cached.
                    var arrow = NavigationIcons.keyboardArrowLeft
                    if (arrow == null) {
                        val builder = ImageVectorBuilder(
                            "AutoMirrored.Filled.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f,
                            autoMirror = true
                        )
                        val fill = SolidColor(Colors.black)
                        val pathNodes = ArrayList<Any?>(32)
                        // Path trace: start at (15.41, 16.59), line to (10.83, 12), a relative
                        // step to (15.41, 7.41), line to (14, 6), relative steps to (8, 12), then
                        // (14, 18), then back to (15.41, 16.59), then close.
                        pathNodes.add(MoveTo(15.41f, 16.59f))
                        pathNodes.add(LineTo(10.83f, 12.0f))
                        pathNodes.add(RelativeLineTo(4.58f, -4.59f))
                        pathNodes.add(LineTo(14.0f, 6.0f))
                        pathNodes.add(RelativeLineTo(-6.0f, 6.0f))
                        pathNodes.add(RelativeLineTo(6.0f, 6.0f))
                        pathNodes.add(RelativeLineTo(1.41f, -1.41f))
                        pathNodes.add(ClosePath.INSTANCE)
                        ImageVectorBuilder.addPath(builder, pathNodes, fill, 1.0f, 2, 1.0f)
                        arrow = builder.build()
                        // Stored here so that later compositions skip the build.
                        NavigationIcons.keyboardArrowLeft = arrow
                    }
                    IconComposables.icon(
                        arrow,
                        ResourceStrings.stringResource(DescriptionStrings.backDescription.value as StringResource, composer),
                        null, 0L, composer, 0, 12
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Icon branches 16, 17 and 18 differ only in the vector and in the string
                    // resource used as the content description.
                    IconComposables.icon(
                        ActionIcons.trailingIcon(),
                        ResourceStrings.stringResource(DescriptionStrings.trailingDescription.value as StringResource, composer),
                        null, 0L, composer, 0, 12
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposables.icon(
                        NavigationIcons.leadingIcon(),
                        ResourceStrings.stringResource(LabelStrings.leadingDescription.value as StringResource, composer),
                        null, 0L, composer, 0, 12
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This icon has no content description, is sized 18 and is tinted with the
                    // secondary color.
                    IconComposables.icon(
                        AppIcons.statusIcon(), null, SizeModifiers.size(modifier, 18), Colors.secondary,
                        composer, 3504, 0
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // In the text branches, 21 and 25, 22 and 26, and 23 and 28 emit the same
                    // resources. Each text branch reads one string resource and passes every other
                    // argument as given.
                    TextComposables.text(
                        ResourceStrings.stringResource(DialogStrings.firstDialogTitle.value as StringResource, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(
                        ResourceStrings.stringResource(ActionStrings.actionLabel(), composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(
                        ResourceStrings.stringResource(LabelStrings.secondaryLabel.value as StringResource, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(
                        ResourceStrings.stringResource(DialogStrings.dismissLabel(), composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike branch 19, this status icon carries a resource description and the
                    // highlight tint, with no size modifier.
                    IconComposables.icon(
                        AppIcons.statusIcon(),
                        ResourceStrings.stringResource(DescriptionStrings.statusDescription.value as StringResource, composer),
                        null, Colors.highlight, composer, 3072, 4
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(
                        ResourceStrings.stringResource(ActionStrings.actionLabel(), composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(
                        ResourceStrings.stringResource(LabelStrings.secondaryLabel.value as StringResource, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Branch 27 shows the second dialog title, where branch 20 shows the first.
                    TextComposables.text(
                        ResourceStrings.stringResource(DialogStrings.secondDialogTitle.value as StringResource, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(
                        ResourceStrings.stringResource(DialogStrings.dismissLabel(), composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any index not listed, including negative ones and anything above 28, lands here
                // and shows the footer label.
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.text(
                        ResourceStrings.stringResource(LabelStrings.footerLabel(), composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
