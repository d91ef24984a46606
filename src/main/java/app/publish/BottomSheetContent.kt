/*
 * Draws the body of a modal bottom sheet as one padded, full-width column holding a title line, a
 * search field bound to title, a linear progress bar while loading, a height-capped lazy list of
 * options and a closing spacer. The composer is driven by hand: the column node is opened,
 * configured and later closed with endGroup(true). Conditional parts sit in replace groups so that
 * each state has its own group. The option list builder and the trailing icon are remembered so
 * they are not rebuilt on every pass.
 */
package app.publish

import app.async.TaskScope
import app.crop.Composer
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.ComposerKt
import app.lambdas.LambdaFactory
import app.layout.Arrangements
import app.layout.ColumnMeasure
import app.layout.HorizontalAlignModifier
import app.layout.LayoutModifiers
import app.layout.ModalBottomSheetScope
import app.layout.SizeModifiers
import app.lists.LazyLists
import app.material.ProgressIndicators
import app.material.TextFields
import app.material.TextViews
import app.material.TypeScale
import app.material.TypographyLocal
import app.search.SearchTrailingIcon
import app.ui2.AlignmentCompanion
import app.ui2.ComposedModifiers
import app.ui2.ModifierCompanion
import app.uinode.UiNodeOps

class BottomSheetContent(
    private val title: String,
    private val onTitleChange: (Any?) -> Unit,
    private val loading: Boolean,
    private val options: List<Any?>,
    private val onOptionSelected: (Any?) -> Unit,
    private val onDismissRequest: (Any?) -> Unit,
    private val sheetState: TaskScope,
    private val onClose: (Any?) -> Unit
) : (ModalBottomSheetScope, Composer, Int) -> Unit {
    override fun invoke(
        sheetScope: ModalBottomSheetScope,
        composer: Composer,
        changed: Int
    ) {
        // Only bits 0 and 4 of changed matter here: 0x10 masks to 16 and lets the body be skipped,
        // while 0x11 or 0 gives shouldRun true.
        val shouldRun = (changed and 0x11) != 16
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, shouldRun)) {
            // Column node holding the sheet content
            val horizontalPadding = 16f
            val modifierCompanion = ModifierCompanion.INSTANCE
            // Uses a horizontal padding of 16 with no vertical padding, then stretches the column
            // to full width.
            val modifier = SizeModifiers.fillMaxWidth(LayoutModifiers.symmetricPadding(modifierCompanion, horizontalPadding, 0.0f, 2), 1.0f)
            val columnPolicy = ColumnMeasure.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0)
            val keyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHash)
            val localMap = composerImpl.currentLocals()
            val materialized = ComposedModifiers.materialize(composer, modifier)
            val factory = UiNodeOps.factory
            // A fresh node is created while inserting, and the existing one is reused otherwise.
            // The setters below run right after, before any child is emitted.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposerKt.set(composer, columnPolicy, UiNodeOps.setMeasurePolicy)
            ComposerKt.set(composer, localMap, UiNodeOps.setLocalMap)
            ComposerKt.set(composer, keyHash, UiNodeOps.setKeyHash)
            ComposerKt.init(composer, UiNodeOps.initNode)
            ComposerKt.set(composer, materialized, UiNodeOps.setModifier)
            val typographyLocal = TypographyLocal.local
            TextViews.text(
                "\u641c\u7d22\u4f4d\u7f6e", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composerImpl.consume(typographyLocal) as TypeScale).titleStyle, composer, 6, 0, 131070
            )
            val spacing = 8f
            LayoutModifiers.spacer(composer, SizeModifiers.height(modifierCompanion, spacing))
            val fieldModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f)
            val label = PublishComposables.searchLabel
            // The remembered trailing icon captures title, loading and the dismiss, sheet-state
            // and close callbacks.
            val trailingIcon = LambdaFactory.remember(
                -1687369502,
                SearchTrailingIcon(title, loading, onDismissRequest, sheetState, onClose),
                composer
            )
            TextFields.outlined(
                title, onTitleChange, fieldModifier, false, null, null, label, trailingIcon, null, null, null, true,
                0, 0, null, null, composer, 817889664, 12582912, 8256888
            )
            LayoutModifiers.spacer(composer, SizeModifiers.height(modifierCompanion, spacing))
            // Both branches open and close a replace group with distinct keys, so the loading and
            // idle states each have their own group.
            if (loading) {
                composerImpl.startReplaceGroup(1360937861)
                ProgressIndicators.linear(
                    HorizontalAlignModifier(AlignmentCompanion.centerHorizontally), 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 62
                )
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(1361047415)
                composerImpl.endGroup(false)
            }
            // Keeps the option list no taller than 300.
            val listModifier = SizeModifiers.heightIn(modifierCompanion, 0.0f, 300f, 1)
            // The non-short-circuit or runs both change checks on every pass. The builder is
            // rebuilt when either input changed or when nothing is remembered yet, and the old
            // instance is reused otherwise.
            val changedOptions = composerImpl.changedInstance(options)
            val changedItems = changedOptions or composerImpl.changed(onOptionSelected)
            var itemsBuilder = composerImpl.rememberedValue()
            if (changedItems || itemsBuilder === ComposerEmpty.marker) {
                itemsBuilder = ListItemsBuilder(0, options, onOptionSelected)
                composerImpl.updateRememberedValue(itemsBuilder)
            }
            LazyLists.column(
                listModifier, null, null, false, null, null, null, false, null,
                itemsBuilder as (Any?) -> Unit, composer, 6, 510
            )
            LayoutModifiers.spacer(composer, SizeModifiers.height(modifierCompanion, horizontalPadding))
            // Closes the column node opened by startReusableNode.
            composerImpl.endGroup(true)
        } else {
            // Nothing needs redrawing, so the whole group is skipped.
            composerImpl.skipToGroupEnd()
        }
    }
}
