/*
 * Builds a scrollable, horizontally centred column that fills the padded area. It holds a query
 * field and an image box, which shows a loaded image with a corner button or, with no URL, a pick
 * button. An image row, a toggle row that reveals an extra section when expanded, a footer and a
 * tall bottom spacer follow. Each callback handed to a child is remembered and rebuilt only when
 * the values it captures change. Nodes are opened with startReusableNode and closed with
 * endGroup(true), with the box nested inside the column, so each open must be matched in the same
 * order.
 */
package app.publish

import android.content.Context
import app.actions.ContextActions
import app.callbacks.SimpleCallbacks
import app.compat.NodeHelpers
import app.crop.Composer
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.ComposerKt
import app.crop.MutableState
import app.entity.ContentConfig
import app.foundation.FoundationModifiers
import app.graphics.Colors
import app.graphics.Shapes
import app.image.ImageModels
import app.layout.Arrangements
import app.layout.BoxMeasure
import app.layout.BoxScopeImpl
import app.layout.ColumnMeasure
import app.layout.LayoutModifiers
import app.layout.PaddingValues
import app.layout.SizeModifiers
import app.material.Buttons
import app.material.FieldDefaults
import app.pickers.PickerActions
import app.strings.StringResources2
import app.ui2.AlignmentCompanion
import app.ui2.ComposedModifiers
import app.ui2.ModifierCompanion
import app.uilayout.ContentScales
import app.uinode.UiNodeOps
import app.widgets.CommonViews
import coil3.compose.SingletonAsyncImageKt

class SearchPaneContent(
    private val text: String,
    private val onQueryChange: (Any?) -> Unit,
    private val onSearch: (Any?) -> Unit,
    private val imageUrl: String?,
    private val onImageLoaded: (Any?) -> Unit,
    private val expanded: Boolean,
    private val onSelectFirst: (Any?) -> Unit,
    private val onSelectSecond: (Any?) -> Unit,
    private val imageLoader: PublishSession,
    private val showDialog: Boolean,
    private val colors: ContentConfig,
    private val onDismiss: (Any?) -> Unit,
    extraCallback: (Any?) -> Unit,
    private val context: Context,
    extraState: MutableState
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the caller left the padding bits (mask 6) unset, they are filled in here: 4 if
        // paddingValues changed, 2 if not.
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2
        }
        // The body is skipped only when bits 1 and 4 are set and bit 0 is clear. Changed 0x10 with
        // unchanged padding gives dirty 0x12, which masks to 18, so the body is skipped. Changed
        // padding gives 0x14, which masks to 0x10, so the body runs.
        val shouldRun = (dirty and 0x13) != 18
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(dirty and 1, shouldRun)) {
            // Scrollable column node
            val modifier = FoundationModifiers.verticalScroll(
                LayoutModifiers.insetsPadding(LayoutModifiers.padding(SizeModifiers.fillMaxSize, paddingValues), LayoutModifiers.defaultInsets),
                FoundationModifiers.rememberScrollState(composer),
                true
            )
            // Children are stacked from the top and centred horizontally.
            val columnPolicy = ColumnMeasure.measurePolicy(Arrangements.top, AlignmentCompanion.centerHorizontally, composer, 48)
            val keyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHash)
            val localMap = composerImpl.currentLocals()
            val materialized = ComposedModifiers.materialize(composer, modifier)
            val factory = UiNodeOps.factory
            // Inserting creates the node, and otherwise the existing one is reused. The setters
            // stored in locals below are reused for the inner box.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = UiNodeOps.setMeasurePolicy
            ComposerKt.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = UiNodeOps.setLocalMap
            ComposerKt.set(composer, localMap, setLocalMap)
            val setKeyHash = UiNodeOps.setKeyHash
            ComposerKt.set(composer, keyHash, setKeyHash)
            val initNode = UiNodeOps.initNode
            ComposerKt.init(composer, initNode)
            val setModifier = UiNodeOps.setModifier
            ComposerKt.set(composer, materialized, setModifier)
            val modifierCompanion = ModifierCompanion.INSTANCE
            LayoutModifiers.spacer(composer, SizeModifiers.height(modifierCompanion, 16f))
            // The value callback has no change keys, so it is created once when nothing is
            // remembered and then kept.
            var valueCallback = composerImpl.rememberedValue()
            val empty = ComposerEmpty.marker
            if (valueCallback === empty) {
                valueCallback = SimpleCallbacks(17)
                composerImpl.updateRememberedValue(valueCallback)
            }
            // Both change checks run because or does not short-circuit. The chained search
            // callback is rebuilt when either the query or the search callback changes.
            val changedQuery = composerImpl.changed(onQueryChange)
            val changedSearch = changedQuery or composerImpl.changed(onSearch)
            var searchCallback = composerImpl.rememberedValue()
            if (changedSearch || searchCallback === empty) {
                searchCallback = ChainedCallback(onQueryChange, onSearch, 2)
                composerImpl.updateRememberedValue(searchCallback)
            }
            val fieldModifier = SizeModifiers.width(modifierCompanion, FieldDefaults.minWidth)
            CommonViews.labeledField(
                "", valueCallback as (Any?) -> Unit, text, searchCallback as (Any?) -> Unit, fieldModifier, false, null,
                PublishComposables.fieldIcon, null, false, null, null, null, 0, 0, null, null, composer,
                805306422, 0, 33553888
            )
            val spacing = 8f
            LayoutModifiers.spacer(composer, SizeModifiers.height(modifierCompanion, spacing))
            // Image box
            val imageSize = 160f
            // The box is bounded by the 160 and 400 size values and drawn over a rectangular
            // background.
            val boxModifier = FoundationModifiers.background(
                SizeModifiers.sizeIn(modifierCompanion, imageSize, imageSize, 0.0f, 400f, 4),
                Colors.imageBackground,
                Shapes.rectangle
            )
            val boxPolicy = BoxMeasure.measurePolicy(AlignmentCompanion.topStart, false)
            val boxKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHash)
            val boxLocalMap = composerImpl.currentLocals()
            val boxMaterialized = ComposedModifiers.materialize(composer, boxModifier)
            // The box node is nested in the column and is closed by the endGroup(true) after the
            // image branches, before the image row.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposerKt.set(composer, boxPolicy, setMeasurePolicy)
            ComposerKt.set(composer, boxLocalMap, setLocalMap)
            // Sets the key hash and runs node init in one helper, in place of the separate set and
            // init calls used for the column.
            NodeHelpers.setHashAndInit(boxKeyHash, composer, setKeyHash, composer, initNode)
            ComposerKt.set(composer, boxMaterialized, setModifier)
            // Copying imageUrl to a local gives the image, the remember keys and the action one
            // consistent non-null value.
            val url = imageUrl
            if (url != null) {
                composerImpl.startReplaceGroup(-1423885157)
                // Coil loads the URL at full box width with the default content scale.
                SingletonAsyncImageKt.AsyncImage_10Xjiaw(
                    ImageModels.fromUrl(url), null, SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), null, null, null,
                    ContentScales.defaultScale, 0.0f, null, 0, false, composer, 1573296, 0, 1976
                )
                // The action is rebuilt when the context, URL, load callback or loader changes, so
                // it never keeps a stale URL.
                val changedImage = composerImpl.changedInstance(context) or composerImpl.changed(url) or
                    composerImpl.changed(onImageLoaded) or composerImpl.changedInstance(imageLoader)
                var imageAction = composerImpl.rememberedValue()
                if (changedImage || imageAction === empty) {
                    imageAction = ContextActions(context, url, onImageLoaded, imageLoader, 3)
                    composerImpl.updateRememberedValue(imageAction)
                }
                Buttons.iconButton(
                    imageAction as () -> Unit,
                    BoxScopeImpl.INSTANCE.align(modifierCompanion, AlignmentCompanion.cornerAlignment),
                    false, null, null, null, null, PublishComposables.imageButtonContent, composer, 805306368
                )
                composerImpl.endGroup(false)
            } else {
                // Without a URL a pick button is shown, and its action is keyed on the same inputs
                // except the URL.
                composerImpl.startReplaceGroup(-1423306232)
                val changedPicker = composerImpl.changedInstance(context) or composerImpl.changed(onImageLoaded) or
                    composerImpl.changedInstance(imageLoader)
                var pickAction = composerImpl.rememberedValue()
                if (changedPicker || pickAction === empty) {
                    pickAction = PickerActions(context, onImageLoaded, imageLoader, 7)
                    composerImpl.updateRememberedValue(pickAction)
                }
                Buttons.button(
                    pickAction as () -> Unit, null, false, null, null, null, null, null, null,
                    PublishComposables.pickButtonContent, composer, 805306368, 510
                )
                composerImpl.endGroup(false)
            }
            composerImpl.endGroup(true)
            // The image row comes after the box is closed, so it sits below the box in the column.
            PublishComposables.imageRow(url, onImageLoaded, null, composer, 0, 4)
            LayoutModifiers.spacer(composer, SizeModifiers.height(modifierCompanion, spacing))
            val toggleLabel = androidx.datastore.preferences.protobuf.i0_2.x(StringResources2.toggleLabel(), composer)
            // The toggle callback chains both select callbacks and is rebuilt when either one
            // changes.
            val changedFirst = composerImpl.changed(onSelectFirst)
            val changedSelect = changedFirst or composerImpl.changed(onSelectSecond)
            var selectCallback = composerImpl.rememberedValue()
            if (changedSelect || selectCallback === empty) {
                selectCallback = ChainedCallback(onSelectFirst, onSelectSecond, 3)
                composerImpl.updateRememberedValue(selectCallback)
            }
            PublishComposables.toggleRow(toggleLabel, expanded, selectCallback as (Any?) -> Unit, composer, 0)
            // The extra section is emitted only while expanded. The empty replace group in the
            // other branch still opens and closes one group.
            if (expanded) {
                composerImpl.startReplaceGroup(-1506967547)
                PublishComposables.extraSection(imageLoader, showDialog, onSelectSecond, composer, 0)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplaceGroup(-1506866642)
                composerImpl.endGroup(false)
            }
            PublishComposables.footerSection(colors, onDismiss, composer, 0)
            LayoutModifiers.spacer(composer, SizeModifiers.height(modifierCompanion, spacing))
            // Opens and closes an empty replace group, leaving a fixed group before the bottom
            // spacer.
            composerImpl.startReplaceGroup(-1506245650)
            composerImpl.endGroup(false)
            // Adds a spacer of 200 as the last child before the column is closed.
            CommonViews.bottomSpacer(200, composer, 6)
            // Closes the column node.
            composerImpl.endGroup(true)
        } else {
            // No input changed, so the whole group is skipped.
            composerImpl.skipToGroupEnd()
        }
    }
}
