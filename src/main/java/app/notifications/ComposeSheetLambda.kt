/*
 * Bundles five composable bodies into one three-argument lambda, chosen by kind, with userId and
 * two captured values as their inputs. Kind 0 shows a comment report sheet, kind 1 an image grid,
 * kind 2 a column of two sheet actions, kind 3 a separated list of accounts with delete buttons,
 * and any other kind a confirm and cancel button pair. p2 is the Composer, p3 the change flags,
 * and p1 is read only by the last branch. Callbacks are held in remembered slots and rebuilt only
 * when an input they depend on changed or nothing is stored yet.
 */
package app.notifications

import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.account.screen.AccountScreensKt
import app.account.screen.AccountViewModel
import app.content.ContentActionLambda
import app.ui5.ContentDetailScreensKt
import app.core.AppLocals
import app.dialogs.DismissLambda
import app.entity.Comment
import app.entity.UserAccount
import app.icons.ActionIcons
import app.moment.view.ImageGrid
import app.nav.NavHelper
import app.report.CommentReportSheet
import app.resources.ActionStrings
import app.resources.EditStrings
import app.sheet.SheetConfirmLambda
import app.sheet.SheetSingletons
import app.sheet.SheetViewModel
import app.state.StateUpdateLambda
import app.widgets.Separators
import org.jetbrains.compose.resources.stringResource

/** Composable three-argument lambda whose behaviour is selected by [kind]. */
class ComposeSheetLambda(val userId: Long, val captured1: Any?, val captured2: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes captured1 before userId; both constructors fill the same fields.
     */
    constructor(captured1: Any?, userId: Long, captured2: Any?, kind: Int) : this(userId, captured1, captured2, kind)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val selectedComment = this.captured1 as Comment
                val onDismiss = this.captured2 as Function1<Any?, Any?>
                val composer = p2 as Composer
                val flags = p3 as Int
                // shouldExecute decides from these two values whether to compose the body or skip
                // to the group end. For example, flags 16 give false with flag bit 0, while flags
                // 17 give true with flag bit 1.
                val needsComposition = (flags and 0x11) != 16
                val flagBit = flags and 1
                if (composer.shouldExecute(parametersChanged = needsComposition, flags = flagBit)) {
                    val commentId = selectedComment.id
                    val dismissChanged = composer.changed(onDismiss)
                    var rememberedDismiss = composer.rememberedValue()
                    // The dismiss wrapper is rebuilt only when onDismiss changed or the slot is
                    // still empty, so the sheet receives the same onClose across recompositions.
                    if (dismissChanged || rememberedDismiss === Composer.Empty) {
                        rememberedDismiss = SheetCallbackLambda(2, onDismiss)
                        composer.updateRememberedValue(rememberedDismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClose = rememberedDismiss as Function0<Any?>
                    // The report sheet is keyed by this.userId and the id of the selected comment.
                    CommentReportSheet.Sheet(this.userId, commentId, onClose, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit

            }
            1 -> {
                val imageList = this.captured1 as List<*>
                val pendingAction = this.captured2 as MutableState<*>
                val composer = p2 as Composer
                val flags = p3 as Int
                val needsComposition = (flags and 0x11) != 16
                val flagBit = flags and 1
                if (composer.shouldExecute(parametersChanged = needsComposition, flags = flagBit)) {
                    // This uses the same caching as kind 0. The StateUpdateLambda over
                    // pendingAction is recreated only when pendingAction changed or nothing is
                    // remembered yet, and it becomes the grid's item-click handler.
                    val actionChanged = composer.changed(pendingAction)
                    var rememberedAction = composer.rememberedValue()
                    if (actionChanged || rememberedAction === Composer.Empty) {
                        rememberedAction = StateUpdateLambda(pendingAction, 18)
                        composer.updateRememberedValue(rememberedAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onItemClick = rememberedAction as Function1<Any?, Any?>
                    // The grid receives userId, the image list and the remembered click handler.
                    ImageGrid.Grid(this.userId, imageList, onItemClick, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit

            }
            2 -> {
                val navHelper = this.captured1 as NavHelper
                val pendingAction = this.captured2 as MutableState<*>
                val composer = p2 as Composer
                // Column of two action items, 10 dp apart.
                val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(10.dp), Alignment.End, composer, 54)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(Modifier)
                // A node is created while the composer is inserting and reused otherwise. The
                // measure policy, composition locals, key hash, deferred-attach hook and modifier
                // are then written to it, and endNode closes it once both action items are
                // emitted.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).init(ComposeUiNode.ApplyOnDeferredAttach)
                Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                val firstIcon = ActionIcons.firstActionIcon()
                val firstLabel = stringResource(ActionStrings.firstLabel(), composer)
                // Each cached action is rebuilt when navHelper or userId changed or its slot is
                // empty. The two ContentActionLambda instances differ only by their last argument:
                // 0 for the first action and 1 for edit.
                val firstChanged = composer.changedInstance(navHelper) or composer.changed(this.userId)
                var rememberedFirst = composer.rememberedValue()
                if (firstChanged || rememberedFirst === Composer.Empty) {
                    rememberedFirst = ContentActionLambda(navHelper, this.userId, pendingAction, 0)
                    composer.updateRememberedValue(rememberedFirst)
                }
                @Suppress("UNCHECKED_CAST")
                val firstAction = rememberedFirst as Function0<Any?>
                ContentDetailScreensKt.SheetActionItem(firstIcon, firstLabel, firstAction, composer, 0)
                val editIcon = Icons.Filled.Edit
                val editLabel = stringResource(EditStrings.editLabel(), composer)
                val editChanged = composer.changedInstance(navHelper) or composer.changed(this.userId)
                var rememberedEdit = composer.rememberedValue()
                if (editChanged || rememberedEdit === Composer.Empty) {
                    rememberedEdit = ContentActionLambda(navHelper, this.userId, pendingAction, 1)
                    composer.updateRememberedValue(rememberedEdit)
                }
                @Suppress("UNCHECKED_CAST")
                val editAction = rememberedEdit as Function0<Any?>
                ContentDetailScreensKt.SheetActionItem(editIcon, editLabel, editAction, composer, 0)
                composer.endNode()
                return Unit

            }
            3 -> {
                val accounts = this.captured1 as List<*>
                val accountViewModel = this.captured2 as AccountViewModel
                val composer = p2 as Composer
                val flags = p3 as Int
                val needsComposition = (flags and 0x11) != 16
                val flagBit = flags and 1
                if (composer.shouldExecute(parametersChanged = needsComposition, flags = flagBit)) {
                    // A separator goes above the first account and after each account, so n
                    // accounts give n + 1 separators and an empty list gives one.
                    Separators.Separator(composer, 0)
                    @Suppress("UNCHECKED_CAST")
                    for (account in accounts as Iterable<UserAccount>) {
                        // Full-width row: account info, flexible gap, delete action.
                        val rowModifier = Modifier.fillMaxWidth(1.0f)
                        // Each account gets its own row node, set up like the column in kind 2. It
                        // holds the account info, a spacer with weight 1 that takes the remaining
                        // width, and the delete button.
                        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materializedRow = composer.materialize(rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer).init(ComposeUiNode.ApplyOnDeferredAttach)
                        Updater<ComposeUiNode>(composer).set(materializedRow, ComposeUiNode.SetModifier)
                        AccountScreensKt.AccountInfo(account, composer, 0)
                        if (!(1.0f > 0.0)) {
                            throwIllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        Spacer(composer, LayoutWeightElement(1.0f, true))
                        // The bound reference to deleteUserAccount is remembered per row and
                        // rebuilt when the view model instance changes or nothing is stored yet.
                        val viewModelChanged = composer.changedInstance(accountViewModel)
                        var rememberedDelete = composer.rememberedValue()
                        if (viewModelChanged || rememberedDelete === Composer.Empty) {
                            rememberedDelete = accountViewModel::deleteUserAccount
                            composer.updateRememberedValue(rememberedDelete)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onDelete = rememberedDelete as Function1<Any?, Any?>
                        AccountScreensKt.DeleteAccountButton(this.userId, account, onDelete, composer, 0)
                        composer.endNode()
                        Separators.Separator(composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit

            }
            else -> {
                // Reached for any kind above 3. p1 is the ColumnScope, used to centre each button
                // horizontally.
                val sheetViewModel = this.captured1 as SheetViewModel
                val onDone = this.captured2 as Function1<Any?, Any?>
                val sheetScope = p1 as ColumnScope
                val composer = p2 as Composer
                var flags = p3 as Int
                // When the bits masked by 6 say nothing about the scope, the composer is asked: 4
                // marks it changed and 2 unchanged. The check then masks with 0x13, so flags 18
                // (scope unchanged) give false, while flags 20 give true.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(sheetScope)) 4 else 2)
                }
                val needsComposition = (flags and 0x13) != 18
                val flagBit = flags and 1
                if (composer.shouldExecute(parametersChanged = needsComposition, flags = flagBit)) {
                    // The coroutine scope is read from AppLocals.LocalCoroutineScope through the
                    // composer.
                    val coroutineScope = composer.consume(AppLocals.LocalCoroutineScope)
                    // The confirm callback is rebuilt when the view model, userId, coroutine scope
                    // or onDone changed, or the slot is empty; SheetConfirmLambda receives all
                    // four.
                    val confirmChanged = composer.changedInstance(sheetViewModel) or composer.changed(this.userId) or composer.changedInstance(coroutineScope) or composer.changed(onDone)
                    var rememberedConfirm = composer.rememberedValue()
                    if (confirmChanged || rememberedConfirm === Composer.Empty) {
                        rememberedConfirm = SheetConfirmLambda(sheetViewModel, this.userId, coroutineScope, onDone, 0)
                        composer.updateRememberedValue(rememberedConfirm)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onConfirm = rememberedConfirm as Function0<Any?>
                    val buttonAlignment = Alignment.CenterHorizontally
                    TextButton(onConfirm, with(sheetScope) { Modifier.align(buttonAlignment) }, false, null, null, null, SheetSingletons.confirmButtonContent, composer, 805306368, 508)
                    // Cancel depends only on onDone, so its DismissLambda is rebuilt just when
                    // onDone changed or nothing is stored yet.
                    val doneChanged = composer.changed(onDone)
                    var rememberedDismiss = composer.rememberedValue()
                    if (doneChanged || rememberedDismiss === Composer.Empty) {
                        rememberedDismiss = DismissLambda(16, onDone)
                        composer.updateRememberedValue(rememberedDismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCancel = rememberedDismiss as Function0<Any?>
                    TextButton(onCancel, with(sheetScope) { Modifier.align(buttonAlignment) }, false, null, null, null, SheetSingletons.cancelButtonContent, composer, 805306368, 508)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit

            }
        }
    }
}
