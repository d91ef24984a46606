/*
 * Draws a balance screen in one of two roles chosen by caseIndex: any value other than 0 builds
 * the scrolling page, and 0 builds the inside of the balance card that the page puts in a
 * ContentCard. The page creates a new instance with caseIndex 0 that shares its view model and
 * both state holders, so the card and the page read the same UserAccountHolder. The card shows a
 * label, then either a progress indicator or the balance divided by 1000, then a weighted gap and
 * a button. The page then adds an accounts row listing only accounts with status 0 and, behind
 * SwitchHolder.enabled, a details section for a non-null balance. Click handlers are
 * ScreenEventHandler instances remembered per composer slot and rebuilt only when the view model
 * instance changes.
 */
package app.account.screen

import app.async.ComposeLambda
import app.report.ui.ScreenEventHandler
import app.ui.SwitchableContent
import app.compat.SwitchHolder
import app.nav.NavHelper
import app.ui.checks.LayoutChecks
import app.ui.lambda.ComposableFactory
import app.ui.layout.AlignmentLayout
import app.ui.layout.ArrangementHolder
import app.ui.layout.BoxLayout
import app.ui.layout.CardColumnScope
import app.ui.layout.ColorStateFactory
import app.ui.layout.ColumnAlignment
import app.ui.layout.ContentPadding
import app.ui.layout.WeightModifier
import app.ui2.AsyncImageHost
import app.ui.material.CircularProgress
import app.ui.material.ContentColorKey
import app.ui.material.ListRow
import app.ui.material.TextComposables
import app.ui.modifier.AlignmentCompanion
import app.ui.modifier.ColorLocal
import app.ui.modifier.ModifierCompanion
import app.ui.node.ComposeNodeKeys
import app.ui.platform.TestTags
import app.crop.ComposerEmpty
import app.ui.runtime.NodeUpdates
import app.crop.StateHolder
import app.ui.runtime.UiComposer
import app.ui.runtime.UiComposerImpl
import app.ui.scroll.ScrollModifiers
import app.ui.util.ListHashes
import app.ui3.AccountScreensKt
import app.ui3.ProfileComposables

/**
 * caseIndex picks the branch in invoke; the other three fields are passed unchanged to the nested
 * card instance.
 */
class BalanceCardContent(
    val viewModel: NavHelper,
    val balanceVisible: StateHolder,
    val uiState: StateHolder,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val index = caseIndex
        val unitResult = Unit
        // The composer's empty-slot sentinel; a remembered value identical to it means nothing has
        // been stored in that slot yet.
        val emptySlot = ComposerEmpty.value
        val uiStateHolder = uiState
        val visibleHolder = balanceVisible
        val navHelper = viewModel
        val modifier = ModifierCompanion
        when (index) {
            0 -> {
                // Case 0 receives a card column scope instead of padding, so no padding change
                // bits are added here.
                val scope = p1 as CardColumnScope
                val composer = p2 as UiComposer
                val intValue = p3 as Int
                val composerImpl = composer as UiComposerImpl
                val applier = composerImpl.applier
                // Only the bits valued 1 and 16 are tested: flags 16 mask to 16, so notSkipped is
                // false and shouldExecute may skip; flags 0 or 17 make notSkipped true.
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // A row padded by 20f on every side holds a column, a weighted gap and the
                    // button, in that order.
                    val paddedModifier = BoxLayout.paddingAll(modifier, 20f)
                    val verticalAlignment = AlignmentCompanion.rowAlignment
                    val rowPolicy = AlignmentLayout.rowPolicy(ArrangementHolder.horizontalDefault, verticalAlignment, composer, 48)
                    val hashCode = java.lang.Long.hashCode(composerImpl.keyHash)
                    val locals = composerImpl.currentLocals()
                    val resolvedModifier = ColorLocal.resolve(composer, paddedModifier)
                    val factory = ComposeNodeKeys.nodeFactory
                    // Opens the row node, which the last endGroup(true) of this branch closes.
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.reuseNode()
                    }
                    val setPolicy = ComposeNodeKeys.setMeasurePolicy
                    NodeUpdates.update(composer, rowPolicy, setPolicy)
                    val setLocals = ComposeNodeKeys.setLocals
                    NodeUpdates.update(composer, locals, setLocals)
                    val keyHash = hashCode
                    val setKeyHash = ComposeNodeKeys.setKeyHash
                    NodeUpdates.update(composer, keyHash, setKeyHash)
                    val keyHashUpdate = ComposeNodeKeys.keyHashUpdate
                    NodeUpdates.initNode(composer, keyHashUpdate)
                    val setModifier = ComposeNodeKeys.setModifier
                    NodeUpdates.update(composer, resolvedModifier, setModifier)
                    val columnPolicy = ColumnAlignment.columnPolicy(ArrangementHolder.verticalDefault, AlignmentCompanion.columnAlignment, composer, 0)
                    val hashCode1 = java.lang.Long.hashCode(composerImpl.keyHash)
                    val columnLocals = composerImpl.currentLocals()
                    val columnModifier = ColorLocal.resolve(composer, modifier)
                    // Opens the inner column for the label and the amount; the endGroup(true)
                    // after the amount branches closes it, before the gap is added to the row.
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.reuseNode()
                    }
                    NodeUpdates.update(composer, columnPolicy, setPolicy)
                    NodeUpdates.update(composer, columnLocals, setLocals)
                    ListHashes.applyKeyHash(hashCode1, composer, setKeyHash, composer, keyHashUpdate)
                    NodeUpdates.update(composer, columnModifier, setModifier)
                    TextComposables.Text(
                        "可提现金额(元)",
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
                        6,
                        0,
                        262142
                    )
                    // When the Boolean held by balanceVisible is true, the progress indicator is
                    // shown in place of the amount.
                    val loading = visibleHolder.value as Boolean
                    // The balance is read on both paths but used only when the amount is shown;
                    // uiState must hold a UserAccountHolder, or this cast throws.
                    val balance = (uiStateHolder.value as UserAccountHolder).balance
                    if (loading) {
                        // The indicator and the amount use different group keys, so the composer
                        // can tell the two branches apart between recompositions.
                        composerImpl.startGroup(389096346)
                        CircularProgress.Indicator(
                            null,
                            0L,
                            0.0f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            0,
                            63
                        )
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startGroup(389099509)
                        // Worked example: an amount of 12345 becomes 12345f / 1000f = 12.345 and
                        // is shown as "12.345"; a null balance or a null amount shows "0.0".
                        val amountText = ((balance?.amount ?: 0L).toFloat() / 1000.0f).toString()
                        // The "BalanceAmount" tag lets UI tests find this text.
                        val amountModifier = TestTags.testTag(modifier, "BalanceAmount")
                        val typographyLocal = ContentColorKey.local
                        // The style is the emphasisStyle of the value consumed from
                        // ContentColorKey.local at this point in the composition.
                        TextComposables.Text(
                            amountText,
                            amountModifier,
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
                            (composer as UiComposerImpl).consume(typographyLocal).emphasisStyle,
                            composer,
                            48,
                            0,
                            131068
                        )
                        composerImpl.endGroup(false)
                    }
                    composerImpl.endGroup(true)
                    if (!(1.0f > 0.0)) {
                        LayoutChecks.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // A gap with weight 1.0 and the true flag separates the amount column from the
                    // button within the row.
                    BoxLayout.Gap(composer, WeightModifier(1.0f, true))
                    // The click handler is rebuilt only if the view model instance changed or no
                    // handler is stored yet; otherwise the stored handler is reused across
                    // recompositions.
                    val changed = composerImpl.changedInstance(navHelper)
                    var rememberedValue = composerImpl.rememberedValue()
                    if (changed || rememberedValue === emptySlot) {
                        rememberedValue = ScreenEventHandler(navHelper, 5)
                        composerImpl.updateRememberedValue(rememberedValue)
                    }
                    // Passes false in the position where AccountSectionContent passes its computed
                    // enabled flag; the button content is the shared cardButtonContent.
                    AsyncImageHost.PrimaryButton(
                        rememberedValue as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        WithdrawScreenKt.cardButtonContent,
                        composer,
                        805306368,
                        510
                    )
                    // Closes the row node.
                    composerImpl.endGroup(true)
                } else {
                    // When skipping is allowed, the card's previous output is kept.
                    composerImpl.skipGroup()
                }
                return unitResult
            }

            else -> {
                // Any caseIndex other than 0 lands here, with padding as the first argument.
                val padding = p1 as ContentPadding
                val composer = p2 as UiComposer
                var intValue = p3 as Int
                // Padding change bits are filled in as in AccountSectionContent: 4 for changed
                // padding and 2 otherwise, but only when both bits are still clear.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if ((composer as UiComposerImpl).changed(padding)) 4 else 2)
                }
                // 0x13 is 19: flags 16 plus unchanged padding give 18 and allow a skip, while
                // changed padding gives 20, which masks to 16 and forces the body to run.
                val notSkipped = (intValue and 0x13) != 18
                val changedBit = intValue and 1
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changedBit, notSkipped)) {
                    // The scaffold padding is applied, then symmetric padding of 20f and 0.0f, and
                    // the column scrolls vertically with remembered scroll state.
                    val scrollModifier = ScrollModifiers.scrollVertically(
                        BoxLayout.paddingSymmetric(BoxLayout.withPadding(modifier, padding), 20f, 0.0f, 2),
                        ScrollModifiers.rememberScroll(composer),
                        true
                    )
                    val columnPolicy = ColumnAlignment.columnPolicy(ArrangementHolder.verticalDefault, AlignmentCompanion.columnAlignment, composer, 0)
                    val hashCode = java.lang.Long.hashCode(composerImpl.keyHash)
                    val locals = composerImpl.currentLocals()
                    val resolvedModifier = ColorLocal.resolve(composer, scrollModifier)
                    val factory = ComposeNodeKeys.nodeFactory
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.reuseNode()
                    }
                    NodeUpdates.update(composer, columnPolicy, ComposeNodeKeys.setMeasurePolicy)
                    NodeUpdates.update(composer, locals, ComposeNodeKeys.setLocals)
                    NodeUpdates.update(composer, hashCode, ComposeNodeKeys.setKeyHash)
                    NodeUpdates.initNode(composer, ComposeNodeKeys.keyHashUpdate)
                    NodeUpdates.update(composer, resolvedModifier, ComposeNodeKeys.setModifier)
                    // Assigned through also inside the card argument below; it is the same holder
                    // as uiState, so the page reads exactly what the card reads.
                    val stateHolder: StateHolder
                    // The card content is a new instance with caseIndex 0 that carries the same
                    // view model and holders, so the card runs the other branch of this invoke.
                    AsyncImageHost.ContentCard(
                        ColorStateFactory.fillWidth(modifier, 1.0f),
                        null,
                        null,
                        null,
                        null,
                        ComposableFactory.lambda(
                            -1684380679,
                            BalanceCardContent(navHelper, visibleHolder, uiStateHolder.also { stateHolder = it }, 0),
                            composer
                        ),
                        composer,
                        196614,
                        30
                    )
                    AccountScreensKt.SectionGap(composer, 0)
                    // A null account list stays null through the safe-call filter, and
                    // SwitchableContent then receives null.
                    val accounts = (stateHolder.value as UserAccountHolder).accounts
                    // Only accounts whose status is 0 are listed.
                    val filteredAccounts = accounts?.filter { it.status == 0 }
                    val headline = WithdrawScreenKt.accountsHeader
                    // Rebuilt on a view model change like the card button's handler, but built
                    // with 3 instead of 5, so the row and the button get separate handlers.
                    val changed = composerImpl.changedInstance(navHelper)
                    var rememberedValue = composerImpl.rememberedValue()
                    if (changed || rememberedValue === emptySlot) {
                        rememberedValue = ScreenEventHandler(navHelper, 3)
                        composerImpl.updateRememberedValue(rememberedValue)
                    }
                    // The accounts row is made clickable through the remembered handler, and one
                    // of its slots takes a lambda over the filtered list.
                    ListRow.Item(
                        headline,
                        AccountScreensKt.clickableModifier(modifier, rememberedValue as Function0<Unit>),
                        null,
                        null,
                        ComposableFactory.lambda(
                            -1685670232,
                            SwitchableContent(filteredAccounts, 4),
                            composer
                        ),
                        null,
                        0.0f,
                        0.0f,
                        composer,
                        196614,
                        476
                    )
                    // The details section is gated by a global switch; when it is off, an empty
                    // group under its own key stands in.
                    if (SwitchHolder.enabled) {
                        composerImpl.startGroup(1135609984)
                        val balance = (stateHolder.value as UserAccountHolder).balance
                        // A null balance yields an empty group; a non-null balance gets a gap and
                        // a titled details section built from it.
                        if (balance == null) {
                            composerImpl.startGroup(844171137)
                            composerImpl.endGroup(false)
                        } else {
                            composerImpl.startGroup(844171138)
                            AccountScreensKt.SectionGap(composer, 0)
                            ProfileComposables.TitledSection(
                                WithdrawScreenKt.detailsTitle,
                                ComposableFactory.lambda(
                                    -1988998235,
                                    ComposeLambda(23, balance),
                                    composer
                                ),
                                composer,
                                54
                            )
                            composerImpl.endGroup(false)
                        }
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startGroup(844420471)
                        composerImpl.endGroup(false)
                    }
                    // A 200f spacer ends the scroll content before the column node is closed.
                    AccountScreensKt.VerticalSpacer(200f, composer, 6)
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipGroup()
                }
                return unitResult
            }
        }
    }
}
