/*
 * Renders a tag picker screen from composable functions that all follow one restart-group pattern:
 * start a group, run or skip the body, then store a restart block on the returned scope so the
 * function can rerun by itself. TagInputBlock passes five fixed tags to TagPickerRows, then shows
 * an outlined text field backed by remembered string state. TagPickerRows keeps one remembered
 * SelectedSet, works out for each tag whether it is picked and its 1-based order, and hands both
 * with a toggle action to TagItemRow. TagItemRow emits a clickable row with a circular badge and a
 * label. The other blocks only show shared preview content, and submitTagHistory records a history
 * entry from a coroutine.
 */
package app.contentcheck

import android.support.v4.media.session.NodeUpdates
import androidx.lifecycle.viewModelScope
import app.entity2.UserColumn
import app.crop.Composer
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.ComposerOps
import app.crop.MutableState
import app.action.ItemDisplay
import app.display.ToggleAction
import app.draw.ModifierExtensions
import app.clip.Clipping
import app.entity.DetailDto
import app.entity.HistoryLog
import app.entity2.ColumnSetSerializer
import app.entity2.IndexedColumn
import app.entity2.LongColumnE
import app.foundation.Arrangements
import app.foundation.BoxLayout
import app.foundation.Paddings
import app.foundation.RowLayout
import app.foundation.Sizes
import app.graphics.BasicShapes
import app.graphics.Palette
import app.input.ValueChangeAction
import app.sync.ContentLambda
import app.modifier.AlignmentCompanion
import app.modifier.ModifierCompanion
import app.modifier.ModifierMaterializer
import app.node.UiNodeOps
import app.founder.state.SettingsActionLambda
import app.shape.Shapes
import app.snapshot.SelectedSet
import app.text.FontWeights
import app.ui.DeferredAction
import app.ui.SwitchableContent
import app.ui2.AsyncImageHost
import app.ui2.OutlinedField
import app.ui2.Text
import app.ui3.HorizontalSpacer
import app.ui3.VerticalSpacer
import app.ui4.AnimationSpec
import app.ui4.ComposableFactory
import app.ui6.PageContentLambda
import kotlinx.coroutines.launch

/**
 * These top-level values are built once, when the file loads, and shared by every call that uses
 * them; for example EmotionTagBlock passes emotionPreviewLambda to ItemDisplay and TagInputBlock
 * passes tagTextLambda to OutlinedField.
 */
val emotionLambda = AnimationSpec(PageContentLambda(23), false, -1366631859)

val resourceLambda = AnimationSpec(PageContentLambda(24), false, -1368466225)

val tagInputLambda = AnimationSpec(PageContentLambda(25), false, -1562983512)

val knowledgeLambda = AnimationSpec(SettingsActionLambda(15), false, 415567593)

val emotionPreviewLambda = AnimationSpec(PageContentLambda(26), false, -928045134)

val tagRowLambda = AnimationSpec(SettingsActionLambda(16), false, -419201990)

val tagItemLambda = AnimationSpec(SettingsActionLambda(17), false, -1504994198)

val socialLambda = AnimationSpec(SettingsActionLambda(18), false, 82131169)

val tagBadgeLambda = AnimationSpec(SettingsActionLambda(19), false, 1293499618)

val experienceLambda = AnimationSpec(PageContentLambda(27), false, -1038083912)

val tagTextLambda = AnimationSpec(PageContentLambda(28), false, -1830077176)

val tagStateLambda = AnimationSpec(PageContentLambda(29), false, -1684207757)

val tagListLambda = AnimationSpec(PackedUnit(0), false, -1438399883)

val tagToggleLambda = AnimationSpec(PackedUnit(1), false, 1962511246)

val socialTagLambda = AnimationSpec(SettingsActionLambda(20), false, 228578428)

val knowledgePreviewLambda = AnimationSpec(PackedUnit(2), false, 953117208)

val tagSelectLambda = AnimationSpec(PackedUnit(3), false, 204057207)

val tagChoiceLambda = AnimationSpec(PackedUnit(4), false, -1654350855)

val tagDividerLambda = AnimationSpec(PackedUnit(5), false, -1151635886)

val tagSummaryLambda = AnimationSpec(SettingsActionLambda(21), false, 1297589492)

val socialPreviewLambda = AnimationSpec(PackedUnit(6), false, -1225867940)

val tagCountLambda = AnimationSpec(PackedUnit(7), false, 688951892)

val tagFooterLambda = AnimationSpec(SettingsActionLambda(22), false, -1262028833)

fun EmotionTagBlock(
  composer: Composer?,
  changed: Int,
) {
  val h = composer as ComposerImpl
  h.startRestartGroup(-1565453213)
  val dirty = changed
  // With changed equal to 0 the second argument is false, so the composer may skip the body and
  // jump to the group end instead of emitting the preview again.
  if (h.shouldExecute(dirty and 1, dirty != 0)) {
    ItemDisplay(emotionPreviewLambda, h, 0x06)
  } else {
    h.skipToGroupEnd()
  }
  val s = h.endRestartGroup()
  // The block stored on the scope keeps the original changed value, so a later rerun of this group
  // starts from the same flags.
  s?.block = PageContentLambda(changed, 22)
}

fun ResourceTagBlock(
  composer: Composer?,
  changed: Int,
) {
  val h = composer as ComposerImpl
  h.startRestartGroup(+1676478399)
  val dirty = changed
  if (h.shouldExecute(dirty and 1, dirty != 0)) {
    // A 50-unit vertical gap comes before the image host, which is called with null and zero
    // values for its leading arguments.
    VerticalSpacer(50f, h, 0x06)
    AsyncImageHost(null, 0.0f, 0L, h, 0, 0x07)
  } else {
    h.skipToGroupEnd()
  }
  val s = h.endRestartGroup()
  s?.block = PackedUnit(changed, 10)
}

fun TagInputBlock(
  composer: Composer?,
  changed: Int,
) {
  val h = composer as ComposerImpl
  h.startRestartGroup(+1509563299)
  val dirty = changed
  if (h.shouldExecute(dirty and 1, dirty != 0)) {
    // A new list of five tags, with ids 1 to 5, is built on each run of this body and composed
    // before the text field.
    TagPickerRows(listOf(Player(1, "情绪（共鸣，人）：情感、爱情、友情、（陈述句）"),
        Player(2, "资讯（需要鲜，情报）"), Player(3, "经验（问答形式）"),
        Player(4, "知识（图谱，低频，需要真实）"), Player(5, "社交")), h, 0x00)
    // Slots are read in order, so this first nextSlot holds the text state and the next one holds
    // its change action; swapping the two reads would mix up the stored values.
    var t = h.nextSlot()
    val empty = ComposerEmpty.EMPTY
    if (t === empty) {
      t = ComposerOps.mutableStateOf("")
      h.updateValue(t)
    }
    val state = t as MutableState<String>
    val value = state.value
    // The change action is created only on first composition and wraps the same state object, so
    // typing writes straight into that remembered state.
    var t2 = h.nextSlot()
    if (t2 === empty) {
      t2 = ValueChangeAction(state, 2)
      h.updateValue(t2)
    }
    // The field shows the current state value, so each write made through t2 triggers a
    // recomposition that passes the new text back in.
    OutlinedField(value, t2 as (String) -> Unit, null, false, false, null, null, tagTextLambda, null, null, null, false, null, null, null, false, 0, 0, null, null, h, 12582960, 0x0000, 0x0000, 8388476)
  } else {
    h.skipToGroupEnd()
  }
  val s = h.endRestartGroup()
  s?.block = PackedUnit(changed, 9)
}

fun KnowledgeTagBlock(
  composer: Composer?,
  changed: Int,
) {
  val h = composer as ComposerImpl
  h.startRestartGroup(+593075497)
  val dirty = changed
  if (h.shouldExecute(dirty and 1, dirty != 0)) {
    ItemDisplay(experienceLambda, h, 0x06)
  } else {
    h.skipToGroupEnd()
  }
  val s = h.endRestartGroup()
  s?.block = PackedUnit(changed, 8)
}

fun KnowledgePreviewBlock(
  composer: Composer?,
  changed: Int,
) {
  val h = composer as ComposerImpl
  h.startRestartGroup(-2028548343)
  val dirty = changed
  if (h.shouldExecute(dirty and 1, dirty != 0)) {
    ItemDisplay(knowledgePreviewLambda, h, 0x06)
  } else {
    h.skipToGroupEnd()
  }
  val s = h.endRestartGroup()
  s?.block = PackedUnit(changed, 11)
}

fun TagPickerRows(
  tags: List<Player>,
  composer: Composer?,
  changed: Int,
) {
  val h = composer as ComposerImpl
  h.startRestartGroup(+1582240504)
  // changedInstance adds 0x4 when the list instance differs from the last run and 0x2 when it is
  // the same, and these bits are OR-ed with the caller's flags.
  val dirty = (if (h.changedInstance(tags)) 0x00000004 else 0x00000002) or changed
  // If the list is the same and the caller passed 0, dirty is 0x2 and masks to 0x2, so the second
  // argument is false and the body can be skipped.
  if (h.shouldExecute(dirty and 1, (dirty and 3) != 0x00000002)) {
    // The SelectedSet is created once and kept in the slot, so selections survive recomposition
    // and are shared by every row's toggle action.
    var t = h.nextSlot()
    val empty = ComposerEmpty.EMPTY
    if (t === empty) {
      t = SelectedSet()
      h.updateValue(t)
    }
    val picked = t as SelectedSet
    for (tag in tags) {
      val id = tag.id
      // Each row's group is keyed by its tag id, so a row keeps its own slots even if the list
      // order changes.
      h.startReplaceableGroup(114706793, id)
      val sel = picked.contains(id)
      // The displayed order is the tag's index in picked plus one, so a tag at index 0 shows 1;
      // tags that are not picked get null.
      val order = if (sel) picked.indexOf(id) + 1 else null
      // Both changed checks always run, so each one still records its slot even when the first is
      // already true.
      val changed2 = h.changed(sel) or h.changed(tag)
      var t2 = h.nextSlot()
      // The toggle action captures the current sel flag, so it is rebuilt whenever selection or
      // the tag changes; an action with a stale flag would toggle the wrong way.
      if (changed2 || t2 === empty) {
        t2 = DeferredAction(sel, picked, tag, 9)
        h.updateValue(t2)
      }
      TagItemRow(tag, sel, order, t2 as () -> Unit, h, 0x00)
      h.end(false)
    }
  } else {
    h.skipToGroupEnd()
  }
  val s = h.endRestartGroup()
  // The restart block captures tags, so a rerun of this scope renders the same list.
  s?.block = SwitchableContent(changed, 3, tags)
}

fun TagItemRow(
  tag: Player,
  selected: Boolean,
  order: Int?,
  onToggle: () -> Unit,
  composer: Composer?,
  changed: Int,
) {
  val h = composer as ComposerImpl
  h.startRestartGroup(-814816964)
  // Each parameter has its own bit pair: tag uses 0x4 and 0x2, selected 0x20 and 0x10, order 0x100
  // and 0x80, onToggle 0x800 and 0x400.
  val dirty = changed or (if (h.changed(tag)) 0x00000004 else 0x00000002) or (if (h.changed(selected)) 0x00000020 else 0x00000010) or (if (h.changed(order)) 0x00000100 else 0x00000080) or (if (h.changedInstance(onToggle)) 0x00000800 else 0x00000400)
  // When every parameter is unchanged and no low bit is set, dirty masks to 0x2 | 0x10 | 0x80 |
  // 0x400 = 0x492, so the second argument is false.
  if (h.shouldExecute(dirty and 1, (dirty and 0x00000493) != 0x00000492)) {
    val centerVertically = AlignmentCompanion.centerVertically
    val modifier = ModifierCompanion.instance
    val fullWidth = Sizes.fillMaxWidth(modifier, 1.0f)
    // bits of the onToggle parameter in the dirty flags
    val toggleBits = dirty and 0x00001c00
    var t = h.nextSlot()
    val empty = ComposerEmpty.EMPTY
    // The row click wrapper is rebuilt only when onToggle changed (0x800 within its three-bit
    // field) or on first composition.
    if (toggleBits == 0x00000800 || t === empty) {
      t = ToggleAction(29, onToggle)
      h.updateValue(t)
    }
    val rowClickable = ModifierExtensions.clickable(fullWidth, false, null, null, t as () -> Unit, 0x0f)
    val spacing = 16f
    val rowPadded = Paddings.padding(rowClickable, spacing)
    val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, h, 48)
    val rowKeyHash = h.compositionKey.hashCode()
    val rowLocals = h.currentCompositionLocalMap()
    val rowModifier = ModifierMaterializer.materializeModifier(h, rowPadded)
    val nodeFactory = UiNodeOps.nodeFactory
    // A node is created while inserting and reused otherwise; the setters that follow update only
    // values that differ from the ones stored on it.
    h.startReusableNode()
    if (h.inserting) {
      h.createNode(nodeFactory)
    } else {
      h.useNode()
    }
    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
    ComposerOps.set(h, rowPolicy, setMeasurePolicy)
    val setCompositionLocals = UiNodeOps.setCompositionLocals
    ComposerOps.set(h, rowLocals, setCompositionLocals)
    val setCompositeKeyHash = UiNodeOps.setCompositeKeyHash
    ComposerOps.set(h, rowKeyHash, setCompositeKeyHash)
    val applyCompositeKeyHash = UiNodeOps.applyCompositeKeyHash
    ComposerOps.update(h, applyCompositeKeyHash)
    val setModifier = UiNodeOps.setModifier
    ComposerOps.set(h, rowModifier, setModifier)
    // The badge is a 24-unit circle: clip and background come first, then a 1-unit outline in the
    // same circle shape.
    val badgeSize = Sizes.size(modifier, 24f)
    val circle = Shapes.circle
    val badge = ModifierExtensions.border(
        ModifierExtensions.background(
            Clipping.clip(badgeSize, circle),
            if (selected) Palette.selectedBackground else Palette.unselectedBackground,
            BasicShapes.rectangle
        ),
        1f, Palette.outline, circle
    )
    var t2 = h.nextSlot()
    // The badge has its own click wrapper with the same rebuild rule, so tapping either the row or
    // the badge calls onToggle.
    if (toggleBits == 0x00000800 || t2 === empty) {
      t2 = ToggleClick(0, onToggle)
      h.updateValue(t2)
    }
    val badgeClickable = ModifierExtensions.clickable(badge, false, null, null, t2 as () -> Unit, 0x0f)
    val boxPolicy = BoxLayout.boxMeasurePolicy(AlignmentCompanion.center, false)
    val boxKeyHash = h.compositionKey.hashCode()
    val boxLocals = h.currentCompositionLocalMap()
    val boxModifier = ModifierMaterializer.materializeModifier(h, badgeClickable)
    // This box node is nested inside the row node because the row has not been closed yet.
    h.startReusableNode()
    if (h.inserting) {
      h.createNode(nodeFactory)
    } else {
      h.useNode()
    }
    ComposerOps.set(h, boxPolicy, setMeasurePolicy)
    ComposerOps.set(h, boxLocals, setCompositionLocals)
    NodeUpdates.setCompositeKeyHash(boxKeyHash, h, setCompositeKeyHash, h, applyCompositeKeyHash)
    ComposerOps.set(h, boxModifier, setModifier)
    // Separate replace groups for each branch keep the badge text's slots apart from the empty
    // branch when selection flips.
    if (selected) {
      h.startReplaceGroup(-856085608)
      Text(order.toString(), null, Palette.badgeText, 0L, null, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null, null, h, 0x00180180, 0x00000000, 0x0003ffba)
      h.end(false)
    } else {
      h.startReplaceGroup(-855897252)
      h.end(false)
    }
    // end(true) closes the badge box, and the spacer and label that follow become further children
    // of the row.
    h.end(true)
    HorizontalSpacer(spacing, h, 0x06)
    Text(tag.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, h, 0x00000000, 0x00000000, 0x0003fffe)
    // This second end(true) closes the row node opened before the badge.
    h.end(true)
  } else {
    h.skipToGroupEnd()
  }
  val s = h.endRestartGroup()
  // The restart block captures all four arguments plus changed, so a rerun of this scope alone
  // recomposes the row with the same inputs.
  s?.block = ContentLambda(tag, selected, order, onToggle, changed)
}

fun SocialLambdaBlock(
  composer: Composer?,
  changed: Int,
) {
  val h = composer as ComposerImpl
  h.startRestartGroup(-1344738931)
  val dirty = changed
  if (h.shouldExecute(dirty and 1, dirty != 0)) {
    ItemDisplay(socialPreviewLambda, h, 0x06)
  } else {
    h.skipToGroupEnd()
  }
  val s = h.endRestartGroup()
  s?.block = PackedUnit(changed, 12)
}

fun TagIndexedColumn(
  rowsCol: IndexedColumn,
  composer: Composer?,
  changed: Int,
) {
  val h = composer as ComposerImpl
  h.startRestartGroup(-730330136)
  // The column is checked with changed rather than changedInstance, so the body reruns only when
  // changed reports a difference.
  val dirty = (if (h.changed(rowsCol)) 0x00000004 else 0x00000002) or changed
  if (h.shouldExecute(dirty and 1, (dirty and 3) != 0x00000002)) {
    // rememberLambda keeps the content lambda under its key, so ItemDisplay gets a lambda tied to
    // the current rowsCol.
    ItemDisplay(
        ComposableFactory.rememberLambda(+1096851639, TagIndexedBody(rowsCol), h), h, 0x06)
  } else {
    h.skipToGroupEnd()
  }
  val s = h.endRestartGroup()
  s?.block = TagIndexedBody(rowsCol, changed)
}

fun submitTagHistory(
  viewModel: MainViewModel,
  advId: Long,
  foot: DetailDto,
  index: Int,
) {
  // One HistoryLog is built holding advId, the value of foot, the UserColumn value as text and the
  // index as text; for example index 3 is stored as "3".
  val history = listOf(HistoryLog(advId, ColumnSetSerializer, foot.value,
      LongColumnE, null, null,
      UserColumn.value.toString(),
      index.toString(),
      null))
  // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared; its
  // body gets the history list and the view model.
  viewModel.viewModelScope.launch(block = VerifyCodeContinuation(history, null, viewModel))
}
