/*
 * Composes the reward screen. RewardSection wraps RewardScreen, which fetches a RewardViewModel
 * keyed per receiver and resource and observes its ui state. Once the detail's first entry has a
 * user, RewardScreen builds the input state (dialog visibility, typed amount, error flag, preset
 * amount, payment method) and hands it to a scaffold whose body is RewardBody. RewardButton draws
 * one preset amount option, and ProviderOptions shows the current pay environment with two
 * buttons. Each function brackets its work in a restart group and registers a restart block, so
 * the runtime can call it again with the same arguments.
 */
package app.reward

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import callbacks.IndexedRestart
import com.bumptech.glide.DpSizes
import com.bumptech.glide.PayEnvironment
import factory.FactoryLambdas
import handlers.RewardLambdas
import handlers.RewardViewModelInit
import helpers.ComposeHelpers
import kotlinx.coroutines.CoroutineScope
import lambda.ComposableLambdas
import layout.Sizes
import locals.AppLocals
import material.Buttons
import material.Texts
import models.RewardEntry
import payment.PaymentMethod
import restarts.RewardRestart
import runtime.Composables
import app.crop.Composer
import runtime.ComposerImpl
import app.crop.ComposerKt
import app.crop.FloatState
import app.crop.MutableState
import saveable.Saveables
import text.AnnotatedText
import text.SpanStyle
import text.TextBuilder
import ui.Modifier
import unit.TextUnits
import viewmodels.ViewModelLookup
import viewmodels.ViewModelOwners
import widgets.Effects
import widgets.LoadingViews

/**
 * Fixed size for every amount option, applied to the option's modifier in RewardButton.
 */
val optionSize = DpSizes.of(80, 60)

fun RewardButton(changed: Int, composer: Composer, amount: String, onClick: () -> Any?, selected: Boolean) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(950825381)
    // selected contributes 4 if changed or 2 if unchanged, onClick contributes 32 or 16, and both
    // are merged with the caller's changed bits.
    val dirty = (if (impl.changed(selected)) 4 else 2) or changed or (if (impl.changedInstance(onClick)) 32 else 16)
    // The body is skipped only when the masked dirty value is exactly 146 (128 + 16 + 2). That
    // means selected and onClick are both unchanged, bit 128 is set from changed, and bit 0 is
    // clear. Any changed argument or a set bit 0 runs the body.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        var text = impl.rememberedValue()
        // The annotated text is built on the first composition and stored in this slot: a fixed
        // prefix character followed by the amount styled at 18 sp.
        if (text === Composables.empty) {
            val builder = TextBuilder()
            builder.append("\uffe5")
            builder.pushStyle(SpanStyle(fontSize = TextUnits.sp(18)))
            builder.append(amount)
            builder.pop()
            builder.build()
            text = builder.build()
            impl.updateRememberedValue(text)
        }
        RewardComponents.amountOption(
            selected, onClick, text as AnnotatedText, Sizes.size(optionSize, Modifier), false, impl,
            dirty and 0xe or 0xc00 or (dirty and 0x70)
        )
    } else {
        impl.skipToGroupEnd()
    }
    val recomposeScope = impl.endRestartGroup()
    if (recomposeScope != null) {
        // The restart block captures the same arguments and original changed value, so a
        // recomposition redraws this option unchanged.
        recomposeScope.block = RewardButtonRecompose(selected, onClick, amount, changed)
    }
}

fun ProviderOptions(composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-728648188)
    // The body is skipped only when changed is 0 with bit 0 clear.
    if (impl.shouldExecute(changed and 1, changed != 0)) {
        // Modes 1 to 3 show their environment name. Any other mode throws NullPointerException
        // during composition.
        val env = when (PayEnvironment.mode) {
            1 -> "ONLINE"
            2 -> "PRE_SANDBOX"
            3 -> "SANDBOX"
            else -> throw NullPointerException()
        }
        Texts.text(env, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142)
        // The two button handlers sit in consecutive remembered slots and are created once, with
        // RewardLambdas 19 and 20.
        var firstClick = impl.rememberedValue()
        val empty = Composables.empty
        if (firstClick === empty) {
            firstClick = RewardLambdas(19)
            impl.updateRememberedValue(firstClick)
        }
        Buttons.button(
            firstClick as () -> Any?, null, false, null, null, null, null, null, null,
            RewardComponents.firstEnvContent, impl, 805306374, 510
        )
        var secondClick = impl.rememberedValue()
        if (secondClick === empty) {
            secondClick = RewardLambdas(20)
            impl.updateRememberedValue(secondClick)
        }
        Buttons.button(
            secondClick as () -> Any?, null, false, null, null, null, null, null, null,
            RewardComponents.secondEnvContent, impl, 805306374, 510
        )
    } else {
        impl.skipToGroupEnd()
    }
    val recomposeScope = impl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = IndexedRestart(changed, 25)
    }
}

fun RewardSection(receiverId: Long, resourceId: Long, composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(561323637)
    // receiverId always gets its own change bits. resourceId is checked only when the caller left
    // bits 0x30 empty. For example, changed = 0 with both ids unchanged gives dirty 2 | 16 = 18,
    // and the screen is skipped.
    var dirty = changed or (if (impl.changed(receiverId)) 4 else 2)
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(resourceId)) 32 else 16)
    }
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        impl.startReplaceGroup(-1733859300)
        // Only the bits for the two ids (0x7e) are forwarded, so RewardScreen makes its own change
        // decisions from them.
        RewardScreen(receiverId, resourceId, impl, dirty and 0x7e)
        impl.end(false)
    } else {
        impl.skipToGroupEnd()
    }
    val recomposeScope = impl.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = RewardRestart(changed, 2, receiverId, resourceId)
    }
}

fun RewardScreen(receiverId: Long, resourceId: Long, composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-435118250)
    var dirty = changed or (if (impl.changed(receiverId)) 4 else 2)
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(resourceId)) 32 else 16)
    }
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // Context and the back callback come from composition locals and are passed on to
        // RewardBody for the payment actions.
        val context = impl.consume(LocalContext) as Context
        val onBack = impl.consume(AppLocals.onBack) as () -> Any?
        val key = "reward_view_model_${receiverId}_$resourceId"
        // invalid is set when resourceId's bits equal 32 or receiverId's bits equal 4, meaning
        // either id changed. The initializer is then rebuilt with the new ids.
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0xe) == 4) 1 else 0)
        var initializer = impl.rememberedValue()
        val empty = Composables.empty
        if (invalid != 0 || initializer === empty) {
            initializer = RewardViewModelInit(receiverId, resourceId)
            impl.updateRememberedValue(initializer)
        }
        // A view model cannot be resolved without a store owner, so a missing owner fails fast.
        val owner = ViewModelOwners.current(impl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The owner's default creation extras are used when it provides them, and empty extras
        // otherwise.
        val viewModel = ViewModelLookup.get(
            RewardViewModel::class, owner, key,
            ComposeHelpers.factoryOf(RewardViewModel::class.java, FactoryLambdas(5), initializer as (Any?) -> Any?),
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
            impl
        ) as RewardViewModel
        Effects.observe(viewModel, impl, 0)
        // The state is collected inside composition, so every new RewardUiState recomposes this
        // screen.
        val detail = (ComposerKt.collectAsState(viewModel.uiState, impl).value as RewardUiState).detail
        if (detail != null) {
            impl.startReplaceGroup(-395808171)
            val scope = impl.consume(AppLocals.coroutineScope) as CoroutineScope
            // Only the first entry of the detail is used. An empty list gives null and takes the
            // loading path.
            val entry = detail.entries.firstOrNull() as RewardEntry?
            val user = entry?.user
            // With no user, the screen shows a loading view and returns early. Before returning it
            // must close both replace groups and the restart group, and register its own restart
            // block, or the group structure would be unbalanced.
            if (user == null) {
                impl.startReplaceGroup(-395839946)
                LoadingViews.loading(null, impl, 0, 1)
                impl.end(false)
                impl.end(false)
                val recomposeScope = impl.endRestartGroup()
                if (recomposeScope != null) {
                    recomposeScope.block = RewardRestart(changed, 3, receiverId, resourceId)
                }
                return
            }
            // The empty group mirrors the loading branch's group, so both paths open a replace
            // group at this position.
            impl.startReplaceGroup(-395788052)
            impl.end(false)
            var dialogInit = impl.rememberedValue()
            if (dialogInit === empty) {
                dialogInit = RewardLambdas(21)
                impl.updateRememberedValue(dialogInit)
            }
            // These four states use rememberSaveable with no inputs, so they survive recreation
            // and are never reset by changing ids.
            val dialogVisible = Saveables.rememberSaveable(arrayOf<Any>(), dialogInit as () -> Any?, impl, 48) as MutableState<Any?>
            var textInit = impl.rememberedValue()
            if (textInit === empty) {
                textInit = RewardLambdas(22)
                impl.updateRememberedValue(textInit)
            }
            val amountText = Saveables.rememberSaveable(arrayOf<Any>(), textInit as () -> Any?, impl, 48) as MutableState<Any?>
            // Typed text that parses gives a custom amount. For example, "12.5" gives 12.5, and ""
            // or non-numeric text gives null.
            val customAmount = (amountText.value as String).toFloatOrNull()
            var errorInit = impl.rememberedValue()
            if (errorInit === empty) {
                errorInit = RewardLambdas(23)
                impl.updateRememberedValue(errorInit)
            }
            val amountError = Saveables.rememberSaveable(arrayOf<Any>(), errorInit as () -> Any?, impl, 48) as MutableState<Any?>
            var selectedInit = impl.rememberedValue()
            if (selectedInit === empty) {
                selectedInit = RewardLambdas(24)
                impl.updateRememberedValue(selectedInit)
            }
            val selectedAmount = Saveables.rememberSaveable(arrayOf<Any>(), selectedInit as () -> Any?, impl, 48) as FloatState
            // A typed amount wins over the preset. For example, with text "" and a preset of 6,
            // the amount is 6.
            val amount = customAmount ?: selectedAmount.floatValue
            var paymentMethod = impl.rememberedValue()
            if (paymentMethod === empty) {
                // The payment method starts as AliPay and, unlike the other inputs, is held with
                // plain remember rather than rememberSaveable.
                paymentMethod = ComposerKt.mutableStateOf(PaymentMethod.AliPay)
                impl.updateRememberedValue(paymentMethod)
            }
            val paymentMethodState = paymentMethod as MutableState<Any?>
            RewardComponents.scaffold(
                ComposableLambdas.remember(
                    -726642551,
                    RewardBody(
                        user, amountText, amountError, dialogVisible, viewModel, receiverId, resourceId, amount,
                        context, scope, onBack, selectedAmount, customAmount, paymentMethodState
                    ),
                    impl
                ),
                impl, 6
            )
            impl.end(false)
        } else {
            // With no detail yet, only an empty group is emitted and nothing is drawn.
            impl.startReplaceGroup(-389389652)
            impl.end(false)
        }
    } else {
        impl.skipToGroupEnd()
    }
    val recomposeScope = impl.endRestartGroup()
    if (recomposeScope == null) {
        return
    }
    // Reached only when detail is null, the view is displayed, or the body was skipped. The
    // loading path registers its own block earlier.
    recomposeScope.block = RewardRestart(changed, 4, receiverId, resourceId)
}

/**
 * Writes a preset amount into the float state read by RewardScreen when no custom amount is typed.
 */
fun setSelectedAmount(state: FloatState, value: Float) {
    state.floatValue = value
}
