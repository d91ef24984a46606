/*
 * Builds a vertically scrolling column inside the given composer. The column holds two input
 * fields with their leading and trailing callbacks, an account header, a submit button and a
 * notice. When the account list is non-empty, a titled section listing those accounts follows.
 * Every input comes from the constructor, and invoke must run inside the composer, because each
 * node and group it opens is closed before it returns. The submit callback is a LoadAction
 * remembered in the composer slot and rebuilt only when one of its captured inputs changes, and
 * the same amount is handed on to the list section.
 */
package app.account.screen

import androidx.datastore.preferences.protobuf.i0_2
import app.notifications.ComposeSheetLambda
import app.notifications.NotificationListContent
import app.resources.StringResources
import app.reward.RewardScreenLambda
import app.ui.lambda.ComposableFactory
import app.ui.layout.ArrangementHolder
import app.ui.layout.BoxLayout
import app.ui.layout.ColorStateFactory
import app.ui.layout.ColumnAlignment
import app.ui.layout.ContentPadding
import app.ui2.AsyncImageHost
import app.ui2.Dimens
import app.ui.modifier.AlignmentCompanion
import app.ui.modifier.ColorLocal
import app.ui.modifier.ModifierCompanion
import app.ui.node.ComposeNodeKeys
import app.crop.ComposerEmpty
import app.ui.runtime.NodeUpdates
import app.ui.runtime.UiComposer
import app.ui.runtime.UiComposerImpl
import app.ui.scroll.ScrollModifiers
import app.ui.util.ListHashes
import app.ui3.AccountScreensKt
import app.ui3.LoadAction
import app.ui3.ProfileComposables
import kotlinx.coroutines.CoroutineScope

/**
 * Composable body that takes padding, the composer and change flags as its three untyped
 * arguments; the fields are the values the body reads and captures into callbacks.
 */
class AccountSectionContent(
    val title: String,
    val titleLeading: Function1<Any?, Unit>,
    val titleTrailing: Function1<Any?, Unit>,
    val subtitle: String,
    val subtitleLeading: Function1<Any?, Unit>,
    val subtitleTrailing: Function1<Any?, Unit>,
    val account: DelayedViewModel,
    accounts: ArrayList<Any?>?,
    val scope: CoroutineScope,
    val amount: Long,
    val showHint: Boolean,
    val expandable: Boolean
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Exposes the constructor list as a read-only List; a null value means the list section is
     * never drawn.
     */
    val accounts: List<Any?>? = accounts

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val padding = p1 as ContentPadding
        val composer = p2 as UiComposer
        var intValue = p3 as Int
        // When the bits valued 2 and 4 are both clear, the padding's change state is not yet
        // known, so the composer is asked: 4 is set if the padding changed, 2 if it did not.
        if ((intValue and 6) == 0) {
            intValue = intValue or (if ((composer as UiComposerImpl).changed(padding)) 4 else 2)
        }
        // Worked case: flags 16 with unchanged padding become 18, and 18 and 0x13 gives 18, so
        // notSkipped is false and shouldExecute decides with changedBit 0; flags 0 become 2, 2 and
        // 0x13 gives 2, so the body runs.
        val notSkipped = (intValue and 0x13) != 18
        val changedBit = intValue and 1
        val composerImpl = composer as UiComposerImpl
        val applier = composerImpl.applier
        if (composerImpl.shouldExecute(changedBit, notSkipped)) {
            val modifier = ModifierCompanion
            // Padding is applied first, then fill size, and the result scrolls vertically using
            // scroll state remembered in this composer.
            val scrollModifier = ScrollModifiers.scrollVertically(
                BoxLayout.withPadding(modifier, padding).then(ColorStateFactory.fillSize),
                ScrollModifiers.rememberScroll(composer),
                true
            )
            val horizontalAlignment = AlignmentCompanion.formAlignment
            val verticalArrangement = ArrangementHolder.verticalDefault
            val columnPolicy = ColumnAlignment.columnPolicy(verticalArrangement, horizontalAlignment, composer, 48)
            // Long.hashCode folds the 64-bit key into an Int by XOR of its high and low halves;
            // the result is stored on the node just below.
            val hashCode = java.lang.Long.hashCode(composerImpl.keyHash)
            val locals = composerImpl.currentLocals()
            val resolvedModifier = ColorLocal.resolve(composer, scrollModifier)
            val factory = ComposeNodeKeys.nodeFactory
            // Opens the outer column node; it stays open until the final endGroup(true), so every
            // child emitted below lands inside it.
            composerImpl.startNode()
            // A node is created only while the composer is inserting; on recomposition the
            // existing node is reused and the setters below reapply policy, locals, key hash and
            // modifier to it.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.reuseNode()
            }
            val setPolicy = ComposeNodeKeys.setMeasurePolicy
            NodeUpdates.update(composer, columnPolicy, setPolicy)
            val setLocals = ComposeNodeKeys.setLocals
            NodeUpdates.update(composer, locals, setLocals)
            val keyHash = hashCode
            val setKeyHash = ComposeNodeKeys.setKeyHash
            NodeUpdates.update(composer, keyHash, setKeyHash)
            val keyHashUpdate = ComposeNodeKeys.keyHashUpdate
            NodeUpdates.initNode(composer, keyHashUpdate)
            val setModifier = ComposeNodeKeys.setModifier
            NodeUpdates.update(composer, resolvedModifier, setModifier)
            AccountScreensKt.SectionGap(composer, 0)
            val titleText = title
            WithdrawScreenKt.AccountInputField(
                titleText,
                titleLeading,
                titleTrailing,
                composer,
                0
            )
            AccountScreensKt.FieldGap(composer, 0)
            val subtitleText = subtitle
            WithdrawScreenKt.NameInputField(
                subtitleText,
                subtitleLeading,
                subtitleTrailing,
                composer,
                0
            )
            // The same 8.0f gap is placed both before and after the account header.
            val gap = 8.0f
            AccountScreensKt.VerticalSpacer(gap, composer, 6)
            val viewModel = account
            ProfileComposables.AccountHeader(viewModel, composer, 0)
            AccountScreensKt.VerticalSpacer(gap, composer, 6)
            // The collected state is used twice below: its Boolean value feeds the enabled flag,
            // and the state object itself goes into the button's content lambda.
            val submitting = NodeUpdates.collectState(viewModel.isSubmitting, composer)
            val changed = composerImpl.changedInstance(viewModel)
            val accountList = accounts
            val changedList = changed or composerImpl.changedInstance(accountList)
            val coroutineScope = scope
            val changedScope = changedList or composerImpl.changedInstance(coroutineScope)
            val amountValue = amount
            // Every value that LoadAction captures is checked here, so a change to any one of view
            // model, list, scope, amount, title or subtitle forces a new callback.
            val changedAny = changedScope or composerImpl.changedLong(amountValue) or composerImpl.changed(titleText) or composerImpl.changed(subtitleText)
            var rememberedValue = composerImpl.rememberedValue()
            val rememberedAmount: Long
            // The stored callback is reused only when nothing changed and the slot is not the
            // empty sentinel; otherwise a fresh LoadAction is built and stored. rememberedAmount
            // equals amount on both paths.
            if (!changedAny && rememberedValue !== ComposerEmpty.value) {
                rememberedAmount = amountValue
            } else {
                rememberedAmount = amountValue
                rememberedValue = LoadAction(viewModel, accountList, coroutineScope, rememberedAmount, titleText, subtitleText)
                composerImpl.updateRememberedValue(rememberedValue)
            }
            val onSubmit = rememberedValue as Function0<Unit>
            val controlSize = Dimens.controlSize
            val buttonModifier = ColorStateFactory.sized(modifier, controlSize)
            // Example: showHint and expandable both true while submitting is false gives enabled
            // true; once submitting turns true the flag turns false, and a false showHint or
            // expandable keeps it false regardless.
            val enabled = showHint && expandable && !(submitting.value as Boolean)
            AsyncImageHost.PrimaryButton(
                onSubmit,
                buttonModifier,
                enabled,
                null,
                null,
                null,
                null,
                null,
                null,
                ComposableFactory.lambda(
                    -34272518,
                    RewardScreenLambda(submitting, 7),
                    composer
                ),
                composer,
                805306368,
                504
            )
            ProfileComposables.NoticeText(
                viewModel,
                i0_2.x(StringResources.withdrawNotice.value, composer),
                composer,
                0
            )
            // The list section appears only for a non-null, non-empty list; a null or empty list
            // takes the empty group in the else branch.
            if (accountList != null && !accountList.isEmpty()) {
                // This group wraps a second column node, so it is closed twice: endGroup(true) for
                // the node first, then endGroup(false) for the group.
                composerImpl.startGroup(850409463)
                val listModifier = ColorStateFactory.sized(modifier, controlSize)
                val listPolicy = ColumnAlignment.columnPolicy(verticalArrangement, AlignmentCompanion.columnAlignment, composer, 0)
                val hashCode1 = java.lang.Long.hashCode(composerImpl.keyHash)
                val listLocals = composerImpl.currentLocals()
                val listResolvedModifier = ColorLocal.resolve(composer, listModifier)
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.reuseNode()
                }
                NodeUpdates.update(composer, listPolicy, setPolicy)
                NodeUpdates.update(composer, listLocals, setLocals)
                // applyKeyHash receives the same key-hash setter and update action that the outer
                // node applied in two separate steps.
                ListHashes.applyKeyHash(hashCode1, composer, setKeyHash, composer, keyHashUpdate)
                NodeUpdates.update(composer, listResolvedModifier, setModifier)
                AccountScreensKt.VerticalSpacer(40f, composer, 6)
                val sectionAccounts = accountList
                // Both slot lambdas capture the same list; the sheet lambda also receives the
                // remembered amount and the view model.
                ProfileComposables.TitledSection(
                    ComposableFactory.lambda(
                        -1017683343,
                        NotificationListContent(sectionAccounts, 2),
                        composer
                    ),
                    ComposableFactory.lambda(
                        -124172262,
                        ComposeSheetLambda(sectionAccounts, rememberedAmount, viewModel, 3),
                        composer
                    ),
                    composer,
                    54
                )
                composerImpl.endGroup(true)
                composerImpl.endGroup(false)
            } else {
                // An empty group under its own key gives both branches the same group count, while
                // letting the composer tell which branch ran.
                composerImpl.startGroup(851825016)
                composerImpl.endGroup(false)
            }
            // Closes the outer column node opened before the input fields.
            composerImpl.endGroup(true)
        } else {
            // When skipping is allowed, the group's previous output is kept as it is.
            composerImpl.skipGroup()
        }
        return Unit
    }
}
