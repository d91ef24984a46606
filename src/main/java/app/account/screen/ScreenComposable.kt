/*
 * Renders the pieces of several account screens and a contact screen from one callable class,
 * where the constructor index chooses which body invoke runs. Most bodies take a composer and an
 * Int flag word, and draw only when the composer's shouldRun check passes; otherwise they call
 * skipRest. Cases 3, 11 and 17 each read the signed-in user id, fetch a view model keyed by that
 * user, observe its state and hand it to a screen frame; with no user they run the injected
 * no-user callback. Values that must survive between runs are cached through
 * storedValue/storeValue against the SlotMarkers.EMPTY marker. Case 22 provides a task scope and
 * nests case 24, which nests case 25 inside a panel.
 */
package app.account.screen

import androidx.datastore.preferences.protobuf.i0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import async.TaskScope
import common.Spacers
import common.ViewModelScreens
import composition.LambdaFactory
import constants.AccountKinds
import content.IncomeContent
import factories.ViewModelInitializer
import graphics.Colors
import graphics.SolidFill
import helpers.Outlines
import icons.DeleteIcon
import initial.DefaultValue
import lambdas.ProviderLambda
import layout.AlignModifier
import locals.AppLocals
import material.IconViews
import material.Panels
import material.ScreenFrame
import material.TextViews
import material.TopBars
import model.BoundAccount
import model.CashOutConfig
import nav.Navigator
import res.AccountStrings
import res.CommonStrings
import res.TextResource
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.RuntimeCalls
import runtime.SlotMarkers
import runtime.StateHolder
import saved.Saveables
import screens.ContactScreens
import session.Session
import text.RichText
import text.RichTextBuilder
import theme.Highlights
import ui.Alignments
import ui.EmptyModifier
import ui.Tags
import vector.FillTypes
import vector.IconBuilder
import vm.InitializerFactories
import vm.NoExtras
import vm.OwnerLookup
import vm.ViewModels
import widgets.BackButton

class ScreenComposable(@JvmField val index: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded, so this builds the same object as the primary constructor
     * with the same index.
     */
    constructor(ignored: Int, index: Int) : this(index)

    /**
     * What first and second hold depends on the index. In the drawing cases they must be a
     * ComposeContextImpl and an Int; in case 14 they must be an Int and a RecordItem. A wrong type
     * ends in a ClassCastException from the casts. Drawing cases return Unit, and case 14 returns
     * the item's key.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val label = index
        // Shared by the Tags.tag calls in the three screen cases, which attach their screen tag to
        // this empty base modifier.
        val modifierBase = EmptyModifier.INSTANCE
        // Sentinel that storedValue returns before anything has been stored. Every cache in this
        // method tests for it with === to decide whether to build and store a value.
        val empty = SlotMarkers.EMPTY
        // Indices 0 to 28 each have an explicit branch. Any other value, such as 29 or -1, falls
        // to the else branch and renders the about section.
        return when (label) {
            0 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                // Worked example: flags 2 gives 2 and 3 = 2, so changed is false. Flags 0, 1 or 3
                // give a result other than 2, so changed is true.
                val changed = (flags and 3) != 2
                // Only the lowest bit is kept. Flags 3 give 1, and flags 2 give 0. This value goes
                // to shouldRun together with changed.
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                // The text is emitted only when shouldRun approves the pair. Otherwise skipRest is
                // called and nothing is drawn in this pass.
                if (impl.shouldRun(force, changed)) {
                    // The label comes from a string resource resolved through i0_2.x with the
                    // composer, so it follows the current resources rather than a fixed literal.
                    TextViews.text(
                        i0_2.x(AccountStrings.generalString2.value as TextResource, composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    impl.skipRest()
                }
                Unit
            }

            1 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    // Shows the back button with a null first argument and no extra flags. Cases 8
                    // and 15 have the same body.
                    BackButton.show(null, composer, 0)
                } else {
                    impl.skipRest()
                }
                Unit
            }

            2 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    // Builds the top bar from the title and navigation lambdas kept in
                    // ScreenLambdas. The numbers 390 and 250 are passed unchanged as the call's
                    // trailing flag arguments.
                    TopBars.bar(
                        ScreenLambdas.bindTopBarTitle, null, ScreenLambdas.bindTopBarNavigation, null, 0.0f, null, null,
                        null, composer, 390, 250
                    )
                } else {
                    impl.skipRest()
                }
                Unit
            }

            3 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    // The no-user callback is read before the user check, so it is consumed on
                    // every run that passes shouldRun, whether or not a user is present.
                    val onNoUser = impl.consume(AppLocals.onNoUser) as Function0<*>
                    // A null id skips everything below and calls onNoUser instead, so no frame is
                    // drawn for this pass.
                    val userId = Session.currentUserId()
                    if (userId != null) {
                        // The scope comes from AppLocals.scope. It is passed into the content
                        // lambda together with the view model.
                        val scope = impl.consume(AppLocals.scope) as TaskScope
                        // The key is built from the user id and a fixed prefix, so it changes
                        // whenever the signed-in user changes. ViewModels.get then gets a
                        // different key for a different user.
                        val key = Outlines.join(userId, "bind_alipay_view_model_")
                        // changed(userId) is called on every run, even when a cached initializer
                        // exists. The initializer is then rebuilt for a new user as well as on the
                        // first run.
                        val userChanged = impl.changed(userId)
                        var initializer = impl.storedValue()
                        if (userChanged || initializer === empty) {
                            initializer = ViewModelInitializer(userId, 3)
                            impl.storeValue(initializer)
                        }
                        // The cached initializer is treated as a one-argument function and given
                        // to InitializerFactories.of, which builds the factory used when no
                        // instance exists yet for this key.
                        val factoryInit = initializer as Function1<*, *>
                        // A missing owner is not tolerated: the screen throws
                        // IllegalStateException rather than drawing without a view model.
                        val owner = OwnerLookup.current(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        // Creation extras come from the owner's defaults when the owner implements
                        // HasDefaultViewModelProviderFactory. Otherwise NoExtras.INSTANCE is
                        // passed.
                        val viewModel = ViewModels.get(
                            BindAlipayViewModel::class, owner, key,
                            InitializerFactories.of(BindAlipayViewModel::class.java, ProviderLambda(5), factoryInit),
                            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else NoExtras.INSTANCE,
                            composer
                        ) as BindAlipayViewModel
                        // Events are collected here, before the state is read, so they are tied to
                        // this same view model instance.
                        ViewModelScreens.collectEvents(viewModel, composer, 0)
                        // The state is observed through the composer, and only its accounts list
                        // is used on this screen. That list may be null.
                        val accounts = (RuntimeCalls.observe(viewModel.state, composer).value as BindAlipayState).accounts
                        // list stays null when the state has no accounts, and becomes an empty
                        // list when none match. The content lambda can therefore tell "not loaded"
                        // apart from "nothing to show".
                        var list: ArrayList<Any?>? = null
                        if (accounts != null) {
                            // Keep only the accounts whose status is 0
                            list = ArrayList()
                            // Worked example: three accounts with status 0, 1 and 0 leave a list
                            // of two, in their original order.
                            for (item in accounts) {
                                val status = (item as BoundAccount).status
                                val defaultKind = AccountKinds.DEFAULT
                                if (status == 0) {
                                    list.add(item)
                                }
                            }
                        }
                        // An empty key array is passed to rememberSaved with each initializer, so
                        // none of these four inputs is tied to changing keys.
                        val accountArgs = arrayOfNulls<Any>(0)
                        var accountInit = impl.storedValue()
                        if (accountInit === empty) {
                            // The DefaultValue initializer is stored once and reused on later
                            // runs. The state below is read as a String.
                            accountInit = DefaultValue(14)
                            impl.storeValue(accountInit)
                        }
                        // rememberSaved returns a holder whose currentValue is read for this pass,
                        // and whose updater is handed to the content so that it can change the
                        // value.
                        val accountState = Saveables.rememberSaved(accountArgs, accountInit as Function0<*>, composer, 48) as StateHolder
                        val accountInput = accountState.currentValue() as String
                        val setAccountInput = accountState.updater()
                        val confirmArgs = arrayOfNulls<Any>(0)
                        var confirmInit = impl.storedValue()
                        if (confirmInit === empty) {
                            confirmInit = DefaultValue(15)
                            impl.storeValue(confirmInit)
                        }
                        val confirmState = Saveables.rememberSaved(confirmArgs, confirmInit as Function0<*>, composer, 48) as StateHolder
                        // Read as a Boolean. Its setter goes to the content, while the current
                        // value is passed separately as confirmShown.
                        val confirmShown = confirmState.currentValue() as Boolean
                        val setConfirmShown = confirmState.updater()
                        val nameArgs = arrayOfNulls<Any>(0)
                        var nameInit = impl.storedValue()
                        if (nameInit === empty) {
                            nameInit = DefaultValue(16)
                            impl.storeValue(nameInit)
                        }
                        val nameState = Saveables.rememberSaved(nameArgs, nameInit as Function0<*>, composer, 48) as StateHolder
                        // A second String input, with its own cached initializer, holder and
                        // updater.
                        val nameInput = nameState.currentValue() as String
                        val setNameInput = nameState.updater()
                        val tipArgs = arrayOfNulls<Any>(0)
                        var tipInit = impl.storedValue()
                        if (tipInit === empty) {
                            tipInit = DefaultValue(13)
                            impl.storeValue(tipInit)
                        }
                        val tipState = Saveables.rememberSaved(tipArgs, tipInit as Function0<*>, composer, 48) as StateHolder
                        // A Boolean flag like confirmShown, but with a separate initializer and
                        // holder.
                        val tipShown = tipState.currentValue() as Boolean
                        val setTipShown = tipState.updater()
                        // The frame gets the tagged modifier, the bound-account top bar from
                        // ScreenLambdas and a content lambda. That lambda carries the four inputs,
                        // their setters, the view model, the filtered list, the scope and the user
                        // id.
                        ScreenFrame.frame(
                            Tags.tag(modifierBase, "BindAlipayScreen"), ScreenLambdas.bindTopBar, null, null, null, 0,
                            0L, 0L, null,
                            LambdaFactory.create(
                                1093540628,
                                BindAlipayContent(
                                    accountInput, setAccountInput, setConfirmShown, nameInput, setNameInput,
                                    setTipShown, viewModel, list, scope, userId, confirmShown, tipShown
                                ), composer
                            ), composer, 805306422, 508
                        )
                    } else {
                        // Runs only when no user is signed in.
                        onNoUser.invoke()
                    }
                } else {
                    impl.skipRest()
                }
                Unit
            }

            4 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    TextViews.text(
                        i0_2.x(AccountStrings.cashOutTitle.value as TextResource, composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    impl.skipRest()
                }
                Unit
            }

            5 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    // A literal label, passed with flag 6 rather than the 0 used by the
                    // resource-based labels.
                    TextViews.text(
                        "\u652f\u4ed8\u5b9d\u5b9e\u540d\u8ba4\u8bc1\u59d3\u540d", null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142
                    )
                } else {
                    impl.skipRest()
                }
                Unit
            }

            6 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    TextViews.text(
                        i0_2.x(AccountStrings.generalString.value as TextResource, composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    impl.skipRest()
                }
                Unit
            }

            7 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    // The same 3f gap goes above each of the two rules below.
                    val gap = 3f
                    Spacers.vertical(gap, composer, 6)
                    // The first rich-text rule is built once and stored. Later runs reuse the
                    // stored RichText and do not rebuild it.
                    var firstRule = impl.storedValue()
                    if (firstRule === empty) {
                        val builder = RichTextBuilder()
                        builder.append("1. \u6bcf\u6b21\u63d0\u73b0\u6700\u5c11")
                        val emphasis = Highlights.EMPHASIS
                        // pushStyle returns a marker, and pop receives it back, so the emphasis
                        // ends right after the emphasized digit.
                        val minPushed = builder.pushStyle(emphasis)
                        // try/finally keeps each push matched by its pop even if append throws, so
                        // later text does not inherit the emphasis.
                        try {
                            builder.append("1")
                        } finally {
                            builder.pop(minPushed)
                        }
                        builder.append("\u5143\uff0c\u6700\u9ad8")
                        // A second emphasis span around the next number, opened and closed the
                        // same way as the first.
                        val maxPushed = builder.pushStyle(emphasis)
                        try {
                            builder.append("10")
                        } finally {
                            builder.pop(maxPushed)
                        }
                        builder.append("\u4e07")
                        builder.build()
                        // The value stored and later drawn is the one returned by this build call.
                        firstRule = builder.build()
                        impl.storeValue(firstRule)
                    }
                    // On later runs this cast receives the stored value, so the slot must keep
                    // holding a RichText.
                    val firstText = firstRule as RichText
                    // One horizontal alignment is shared by both rules, so they line up the same
                    // way.
                    val alignment = Alignments.HORIZONTAL
                    TextViews.richText(
                        firstText, AlignModifier(alignment), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        null, composer, 6, 0, 524284
                    )
                    Spacers.vertical(gap, composer, 6)
                    // The second rule has its own stored slot, separate from the first rule's.
                    var secondRule = impl.storedValue()
                    if (secondRule === empty) {
                        val builder = RichTextBuilder()
                        builder.append("2. \u63d0\u73b0\u540e\uff0c\u540e\u53f0\u5c06\u5728\u6bcf")
                        // Only the middle segment is emphasized; the text on either side stays in
                        // the base style.
                        val dayPushed = builder.pushStyle(Highlights.EMPHASIS)
                        try {
                            builder.append("\u5468\u4e09")
                        } finally {
                            builder.pop(dayPushed)
                        }
                        builder.append("\u7edf\u4e00\u5904\u7406\u6253\u6b3e")
                        builder.build()
                        secondRule = builder.build()
                        impl.storeValue(secondRule)
                    }
                    // Drawn below the second gap with the same alignment modifier and flags as the
                    // first rule.
                    TextViews.richText(
                        secondRule as RichText, AlignModifier(alignment), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, null, composer, 6, 0, 524284
                    )
                } else {
                    impl.skipRest()
                }
                Unit
            }

            8 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    // Same back-button body as cases 1 and 15.
                    BackButton.show(null, composer, 0)
                } else {
                    impl.skipRest()
                }
                Unit
            }

            9 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    // The cash-out top bar uses its own title and navigation lambdas, with the
                    // same trailing flags as the other bars.
                    TopBars.bar(
                        ScreenLambdas.cashOutTopBarTitle, null, ScreenLambdas.cashOutTopBarNavigation, null, 0.0f, null,
                        null, null, composer, 390, 250
                    )
                } else {
                    impl.skipRest()
                }
                Unit
            }

            10 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    TextViews.text(
                        "\u91d1\u989d(\u5143)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    impl.skipRest()
                }
                Unit
            }

            11 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    // Follows the same user-check and view-model flow as case 3, with the cash-out
                    // key prefix.
                    val onNoUser = impl.consume(AppLocals.onNoUser) as Function0<*>
                    val userId = Session.currentUserId()
                    if (userId != null) {
                        // The navigator is consumed only when a user is present, and it is passed
                        // through to the content.
                        val navigator = impl.consume(AppLocals.navigator) as Navigator
                        val key = Outlines.join(userId, "cash_out_view_model_")
                        val userChanged = impl.changed(userId)
                        var initializer = impl.storedValue()
                        // On the first run, or when the user id changes, a new initializer is
                        // built from the id and stored.
                        if (userChanged || initializer === empty) {
                            initializer = ViewModelInitializer(userId, 4)
                            impl.storeValue(initializer)
                        }
                        val factoryInit = initializer as Function1<*, *>
                        val owner = OwnerLookup.current(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val viewModel = ViewModels.get(
                            CashOutViewModel::class, owner, key,
                            InitializerFactories.of(CashOutViewModel::class.java, ProviderLambda(5), factoryInit),
                            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else NoExtras.INSTANCE,
                            composer
                        ) as CashOutViewModel
                        ViewModelScreens.collectEvents(viewModel, composer, 0)
                        // The observed state holder is kept whole and passed to the content, while
                        // config is read from its current value for this pass.
                        val state = RuntimeCalls.observe(viewModel.state, composer)
                        val config: CashOutConfig = (state.value as CashOutState).config
                        val amountArgs = arrayOfNulls<Any>(0)
                        var amountInit = impl.storedValue()
                        if (amountInit === empty) {
                            // The amount input starts from this cached initializer and is read as
                            // a String.
                            amountInit = DefaultValue(17)
                            impl.storeValue(amountInit)
                        }
                        val amountState = Saveables.rememberSaved(amountArgs, amountInit as Function0<*>, composer, 48) as StateHolder
                        val amountInput = amountState.currentValue() as String
                        val setAmountInput = amountState.updater()
                        val confirmArgs = arrayOfNulls<Any>(0)
                        var confirmInit = impl.storedValue()
                        if (confirmInit === empty) {
                            // Holds a Boolean that starts from this initializer; the content gets
                            // both its value and its setter.
                            confirmInit = DefaultValue(18)
                            impl.storeValue(confirmInit)
                        }
                        val confirmState = Saveables.rememberSaved(confirmArgs, confirmInit as Function0<*>, composer, 48) as StateHolder
                        val confirmShown = confirmState.currentValue() as Boolean
                        val setConfirmShown = confirmState.updater()
                        // The content lambda gets the config, the amount and its setter, the
                        // confirm setter and value, the view model, the user id, the observed
                        // state and the navigator.
                        ScreenFrame.frame(
                            Tags.tag(modifierBase, "CashOutScreen"), ScreenLambdas.cashOutTopBar, null, null, null, 0,
                            0L, 0L, null,
                            LambdaFactory.create(
                                1251487412,
                                CashOutContent(
                                    config, amountInput, setConfirmShown, setAmountInput, viewModel, userId,
                                    confirmShown, state, navigator
                                ), composer
                            ), composer, 805306422, 508
                        )
                    } else {
                        onNoUser.invoke()
                    }
                } else {
                    impl.skipRest()
                }
                Unit
            }

            12 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    // Build the delete icon once and cache it
                    var icon = DeleteIcon.cached
                    // The icon is cached in DeleteIcon.cached, a static field rather than a
                    // composer slot, so it is built at most once per process and shared by every
                    // use.
                    if (icon == null) {
                        // The icon is sized 24 by 24 with a 24 by 24 viewport, so the path
                        // coordinates below are in that grid.
                        val builder = IconBuilder("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = FillTypes.DEFAULT
                        val fill = SolidFill(Colors.BLACK)
                        // Body outline: starting at (6,19), it curves to (8,21), runs across to
                        // (16,21), curves to (18,19), goes up to y=7, left to x=6 and down 12 back
                        // to the start.
                        val path = Outlines.pathAt(6.0f, 19.0f)
                        path.curveRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalRelative(8.0f)
                        path.curveRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.verticalTo(7.0f)
                        path.horizontalTo(6.0f)
                        path.verticalRelative(12.0f)
                        path.close()
                        // Lid outline: from (19,4) it goes left to 15.5, steps diagonally to
                        // (14.5,3), left to 9.5, diagonally to (8.5,4), left to 5, down to 6,
                        // right to 19 and up to 4.
                        path.moveTo(19.0f, 4.0f)
                        path.horizontalRelative(-3.5f)
                        path.lineRelative(-1.0f, -1.0f)
                        path.horizontalRelative(-5.0f)
                        path.lineRelative(-1.0f, 1.0f)
                        path.horizontalTo(5.0f)
                        path.verticalRelative(2.0f)
                        path.horizontalRelative(14.0f)
                        path.verticalTo(4.0f)
                        path.close()
                        // Both closed subpaths go into the icon as one path filled with solid
                        // black.
                        IconBuilder.addPath(builder, path.nodes, fill, 1.0f, 2, 1.0f)
                        icon = builder.build()
                        DeleteIcon.cached = icon
                    }
                    // The content description comes from a resource, so it follows the current
                    // resources.
                    IconViews.icon(icon, i0_2.x(CommonStrings.deleteDescription(), composer), null, 0L, composer, 0, 12)
                } else {
                    impl.skipRest()
                }
                Unit
            }

            13 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    // Resource-based label drawn like cases 0, 4 and 6.
                    TextViews.text(
                        i0_2.x(CommonStrings.generalString3.value as TextResource, composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    impl.skipRest()
                }
                Unit
            }

            14 -> {
                // This branch draws nothing. The cast only checks that first is an Int, and the
                // result is the record's key. A non-RecordItem second argument throws.
                first as Int
                val item = second as RecordItem
                item.key()
            }

            15 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    BackButton.show(null, composer, 0)
                } else {
                    impl.skipRest()
                }
                Unit
            }

            16 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    // The income top bar uses its own title and navigation lambdas.
                    TopBars.bar(
                        ScreenLambdas.incomeTopBarTitle, null, ScreenLambdas.incomeTopBarNavigation, null, 0.0f, null,
                        null, null, composer, 390, 250
                    )
                } else {
                    impl.skipRest()
                }
                Unit
            }

            17 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    // With no signed-in user, nothing is drawn and the injected no-user callback
                    // runs instead, as on the other screens.
                    val onNoUser = impl.consume(AppLocals.onNoUser) as Function0<*>
                    val userId = Session.currentUserId()
                    // Returning from inside the when exits invoke with Unit, the same value that
                    // the other drawing branches give.
                    if (userId == null) {
                        onNoUser.invoke()
                        return Unit
                    }
                    // Uses the same key scheme as cases 3 and 11, with the income prefix, so each
                    // user gets a separate instance.
                    val key = Outlines.join(userId, "income_expenditure_view_model_")
                    val userChanged = impl.changed(userId)
                    var initializer = impl.storedValue()
                    if (userChanged || initializer === empty) {
                        initializer = ViewModelInitializer(userId, 5)
                        impl.storeValue(initializer)
                    }
                    val factoryInit = initializer as Function1<*, *>
                    val owner = OwnerLookup.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val viewModel = ViewModels.get(
                        IncomeExpenditureViewModel::class, owner, key,
                        InitializerFactories.of(IncomeExpenditureViewModel::class.java, ProviderLambda(5), factoryInit),
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else NoExtras.INSTANCE,
                        composer
                    ) as IncomeExpenditureViewModel
                    // No separate collectEvents call is made here, unlike cases 3 and 11; instead
                    // the view model itself is passed to ViewModelScreens.screen.
                    val state = RuntimeCalls.observe(viewModel.state, composer)
                    // The content lambda receives the observed state and the view model. The
                    // screen modifier carries the income tag.
                    ViewModelScreens.screen(
                        viewModel, Tags.tag(modifierBase, "IncomeExpenditureScreen"), ScreenLambdas.incomeTopBar, null,
                        null, null, 0L, 0L, null,
                        LambdaFactory.create(-248739027, IncomeContent(12, state, viewModel), composer), composer,
                        805306800, 504
                    )
                } else {
                    impl.skipRest()
                }
                Unit
            }

            18 -> {
                val composer = first as ComposeContext
                second as Int
                // The incoming flags are cast but not used. The call always gets
                // RuntimeCalls.changedFlags(1), as do cases 21, 26, 27, 28 and the else branch.
                ScreenLambdas.screenContent(composer, RuntimeCalls.changedFlags(1))
                Unit
            }

            19 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    // A fixed literal label with flag 6, drawn the same way as case 20.
                    TextViews.text(
                        "jobs@company.example", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    impl.skipRest()
                }
                Unit
            }

            20 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    TextViews.text(
                        "feedback@company.example", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 262142
                    )
                } else {
                    impl.skipRest()
                }
                Unit
            }

            21 -> {
                val composer = first as ComposeContext
                second as Int
                ContactScreens.contactScreen(composer, RuntimeCalls.changedFlags(1))
                Unit
            }

            22 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    val scopeLocal = AppLocals.scope
                    var scope = impl.storedValue()
                    // The scope is created only on the first run and then reused from the slot, so
                    // every later run provides the same TaskScope.
                    if (scope === empty) {
                        scope = RuntimeCalls.createScope(composer)
                        impl.storeValue(scope)
                    }
                    // Any code under this provider that reads AppLocals.scope, as case 3 does,
                    // gets the stored scope. The nested content is case 24.
                    RuntimeCalls.provide(
                        scopeLocal.withValue(scope as TaskScope),
                        LambdaFactory.create(-1931820150, ScreenComposable(24), composer), composer, 56
                    )
                } else {
                    impl.skipRest()
                }
                Unit
            }

            23 -> {
                val composer = first as ComposeContext
                second as Int
                // This one passes changedFlags(7) instead of the 1 used by the other delegating
                // branches.
                ContactScreens.contactCard(composer, RuntimeCalls.changedFlags(7))
                Unit
            }

            24 -> {
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    // Puts case 25 inside a panel; every other panel parameter is left at its null
                    // or zero value.
                    Panels.panel(
                        null, null, 0L, 0L, 0.0f, 0.0f, null,
                        LambdaFactory.create(212853455, ScreenComposable(25), composer), composer, 12582912, 127
                    )
                } else {
                    impl.skipRest()
                }
                Unit
            }

            25 -> {
                // The block is read before the flags check, but it is invoked only when shouldRun
                // approves. It is called with 0 as its flag argument.
                val block = ContactScreens.contactBlock
                val composer = first as ComposeContext
                val flags = second as Int
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldRun(force, changed)) {
                    block.invoke(composer, 0)
                } else {
                    impl.skipRest()
                }
                Unit
            }

            26 -> {
                val composer = first as ComposeContext
                second as Int
                ContactScreens.jobSection(composer, RuntimeCalls.changedFlags(1))
                Unit
            }

            27 -> {
                val composer = first as ComposeContext
                second as Int
                ContactScreens.feedbackSection(composer, RuntimeCalls.changedFlags(1))
                Unit
            }

            28 -> {
                val composer = first as ComposeContext
                second as Int
                ContactScreens.emailSection(composer, RuntimeCalls.changedFlags(1))
                Unit
            }

            else -> {
                // Reached by every index outside 0 to 28, and renders the about section.
                val composer = first as ComposeContext
                second as Int
                ContactScreens.aboutSection(composer, RuntimeCalls.changedFlags(1))
                Unit
            }
        }
    }
}
