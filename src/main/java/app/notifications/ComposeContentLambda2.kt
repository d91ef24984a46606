/*
 * Renders one of five composable bodies, chosen by an integer kind fixed at construction. The
 * bodies are a screen with a row of icon buttons above a lazy list, a profile header with an
 * optional follow icon, a slot that shows a loading gradient, a broken-image icon or bordered rich
 * text, a conditional publish floating button, and a list of dropdown menu items. Each constructor
 * stores its captured values in the shared fields first to fourth and number, and invoke casts
 * them back according to kind. Every branch either emits its content or skips to the group end,
 * deciding from the composer and change flags it receives. Callbacks are cached in the composer's
 * remembered values and rebuilt only when one of their inputs reports a change.
 */
package app.notifications

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.protobuf.ResourceStrings
import article.StringCallback
import async.CoroutineScopeRef
import com.bumptech.glide.Utilities
import common.CommonUi
import common.FabState
import common.FollowClickAction
import common.RichText
import draw.ClipModifiers
import effects.PublishEffect
import factories.InitialValueFactory
import format.ProfileFormat
import foundation.Modifiers
import geometry.SizeValue
import graphics.ColorValue
import graphics.GradientBrush
import header.ProfileHeader
import icons.BrokenImageIcon
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxLayouts
import layout.BoxScopeHandle
import layout.BoxScopeObject
import layout.ColumnLayouts
import layout.ColumnScopeHandle
import layout.InsetValues
import layout.PaddingModifiers
import layout.RowLayouts
import layout.SizeModifiers
import lists.LazyLists
import material.ButtonComposables
import material.DropdownDefaults
import material.IconComposables
import material.MenuComposables
import material.ProgressIndicators
import menu.SelectionState
import menuaction.MenuItemClick
import menuui.MenuItemText
import model.MenuOption
import model.UserProfile
import app.nav.NavHelper
import node.NodeSetters
import nodes.NodeHashes
import painters.BrushPainter
import prefs.AccountStore
import publish.PublishClickAction
import app.crop.ComposerEmpty
import runtime.MutableStateHolder
import runtime.RuntimeSupport
import app.crop.StateHolder
import runtime.UiComposer
import runtime.UiComposerImpl
import saveable.SaveableState
import semantics.TestTags
import shapes.RoundedShape
import status.FollowStatus
import strings.ProfileStrings
import strings.PublishStrings
import text.TextStyleKind
import ui.Alignments
import ui.ModifierRoot
import ui.ModifierSupport

/**
 * One object stands in for several composable lambdas. The meaning of each field differs per kind,
 * so a constructor and the branch it feeds must agree on which field holds what. UNCHECKED_CAST
 * covers the function-type casts made when the fields are read back.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda2 : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Selects the branch in invoke. Values 1, 2 and 3 are fixed by their own constructors, while 0
     * and any other value can only come through the constructor that takes kind as a parameter.
     * Every value outside 0..3 falls into the menu branch.
     */
    @JvmField val kind: Int
    /**
     * Depending on kind, holds the item list, the author, the size, the coroutine scope or the
     * menu options; number, just below, holds the id that every branch reads.
     */
    @JvmField val first: Any?
    @JvmField val number: Long
    /**
     * Holds the navigator in kinds 0, 1 and 3, the link callback in kind 2 and the after-choice
     * callback in the menu branch.
     */
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(author: UserProfile, id: Long, navigator: NavHelper, onFollowChanged: Function3<Any?, Any?, Any?, Any?>, scope: CoroutineScopeRef) {
        // In this branch number doubles as the author id, which is compared with the current user
        // id when deciding whether to show the follow icon.
        kind = 1
        first = author
        number = id
        second = navigator
        third = onFollowChanged
        fourth = scope
    }

    /**
     * The link callback goes into second and the shape into third, crossing the parameter order;
     * branch 2 reads them back from those same fields.
     */
    constructor(size: SizeValue?, shape: RoundedShape, onLinkClick: Function1<Any?, Unit>, content: String, id: Long) {
        kind = 2
        first = size
        third = shape
        second = onLinkClick
        fourth = content
        number = id
    }

    /**
     * Used for kind 0 and for the menu branch. For the menu branch the list must be a non-null
     * ArrayList of MenuOption, because invoke casts it that way, while kind 0 accepts null to mean
     * the items are not loaded yet.
     */
    constructor(list: List<*>?, third: Any?, second: Any?, number: Long, fourth: Any?, kind: Int) {
        this.kind = kind
        first = list
        this.third = third
        this.second = second
        this.number = number
        this.fourth = fourth
    }

    /**
     * itemsState must hold a List and indexState a Number, because branch 3 casts their values
     * when deciding whether to show the button.
     */
    constructor(navigator: NavHelper, id: Long, scope: CoroutineScopeRef, itemsState: MutableStateHolder, indexState: MutableStateHolder) {
        kind = 3
        second = navigator
        number = id
        first = scope
        fourth = itemsState
        third = indexState
    }

    /**
     * p1 is the branch's scope or argument, p2 the composer and p3 the Int change flags. A
     * mismatch between kind and the argument types throws ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val items = first as List<*>?
                val loadingState = third as StateHolder
                val navigator = second as NavHelper
                val sharedState = fourth as MutableStateHolder
                val padding = p1 as InsetValues
                val composer = p2 as UiComposer
                var flags = p3 as Int
                // If bits 1 and 2 are both clear, the caller gave no change information for
                // padding, so the composer is asked: 4 marks it changed, 2 unchanged.
                if ((flags and 6) == 0) {
                    flags = flags or if ((composer as UiComposerImpl).changed(padding)) 4 else 2
                }
                // Work can be skipped only when the flags equal 0x12 under mask 0x13. Example:
                // flags 0x10 with padding unchanged become 0x12, and 0x12 and 0x13 is 18, so
                // changed is false. Flags 0x14 give 0x10, so changed is true.
                val changed = (flags and 0x13) != 18
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(flags and 1, changed)) {
                    // A null list means the data is not loaded yet: a progress indicator is shown,
                    // and only while loadingState holds true.
                    if (items == null) {
                        impl.startReplaceGroup(-40636419)
                        if (loadingState.value as Boolean) {
                            ProgressIndicators.indicator(impl, 1384164129, composer, 0, false)
                        } else {
                            // The not-loading side still opens and closes its own group, so each
                            // outcome of the condition has a distinct group in the same position.
                            impl.startReplaceGroup(-40566700)
                            impl.endGroup(false)
                        }
                        impl.endGroup(false)
                    } else {
                        impl.startReplaceGroup(-40188655)
                        val horizontal = Alignments.centerHorizontally
                        val root = ModifierRoot
                        val columnModifier = PaddingModifiers.padding(root, padding).then(SizeModifiers.fillMax)
                        val columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, horizontal, composer, 48)
                        val keyHash = impl.compoundKeyHash.hashCode()
                        val localMap = impl.currentLocalMap()
                        val materialized = ModifierSupport.materialize(composer, columnModifier)
                        val factory = NodeSetters.factory
                        // Node emission follows a fixed order. Start a reusable node, create it
                        // only while inserting and otherwise reuse the existing one, then write
                        // the measure policy, local map, key hash and modifier. A matching
                        // endGroup(true) closes the node.
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        val setPolicy = NodeSetters.measurePolicy
                        RuntimeSupport.setNodeValue(composer, columnPolicy, setPolicy)
                        val setLocalMap = NodeSetters.localMap
                        RuntimeSupport.setNodeValue(composer, localMap, setLocalMap)
                        val setKeyHash = NodeSetters.keyHash
                        RuntimeSupport.setNodeValue(composer, keyHash, setKeyHash)
                        val keyHashAction = NodeSetters.keyHashAction
                        RuntimeSupport.updateKeyHash(composer, keyHashAction)
                        val setModifier = NodeSetters.modifier
                        RuntimeSupport.setNodeValue(composer, materialized, setModifier)
                        // A nested row with start arrangement and vertical centering holds the
                        // four icon buttons. It is closed by the endGroup(true) after the fourth
                        // button.
                        val rowPolicy = RowLayouts.rowPolicy(Arrangements.start, Alignments.centerVertically, composer, 0)
                        val rowKeyHash = impl.compoundKeyHash.hashCode()
                        val rowLocalMap = impl.currentLocalMap()
                        val rowModifier = ModifierSupport.materialize(composer, root)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        RuntimeSupport.setNodeValue(composer, rowPolicy, setPolicy)
                        RuntimeSupport.setNodeValue(composer, rowLocalMap, setLocalMap)
                        NodeHashes.update(rowKeyHash, composer, setKeyHash, composer, keyHashAction)
                        RuntimeSupport.setNodeValue(composer, rowModifier, setModifier)
                        // rememberedValue takes no key, so the four button actions occupy
                        // consecutive cached slots in call order. Adding, removing or reordering
                        // one shifts which cached value each later call receives.
                        val firstChanged = impl.changedInstance(navigator)
                        var firstAction = impl.rememberedValue()
                        val empty = ComposerEmpty.EMPTY
                        if (firstChanged || firstAction === empty) {
                            // The action is rebuilt only when the navigator instance changes or
                            // the slot is still empty. Otherwise the cached action is passed
                            // again, so the button keeps the same callback.
                            firstAction = NavigateAction(navigator, 4)
                            impl.updateRememberedValue(firstAction)
                        }
                        // The four buttons' icon contents share sharedState and differ only by
                        // their integer: 1, 2, 3, then 0 for the fourth button.
                        ButtonComposables.iconButton(firstAction as Function0<Unit>, null, false, null, null, null,
                            ComposableLambdas.create(2144542057, IconButtonContent(sharedState, 1), composer),
                            composer, 805306368, 510)
                        val secondChanged = impl.changedInstance(navigator)
                        var secondAction = impl.rememberedValue()
                        if (secondChanged || secondAction === empty) {
                            secondAction = NavigateAction(navigator, 5)
                            impl.updateRememberedValue(secondAction)
                        }
                        ButtonComposables.iconButton(secondAction as Function0<Unit>, null, false, null, null, null,
                            ComposableLambdas.create(-1290809248, IconButtonContent(sharedState, 2), composer),
                            composer, 805306368, 510)
                        val thirdChanged = impl.changedInstance(navigator)
                        var thirdAction = impl.rememberedValue()
                        if (thirdChanged || thirdAction === empty) {
                            thirdAction = NavigateAction(navigator, 6)
                            impl.updateRememberedValue(thirdAction)
                        }
                        ButtonComposables.iconButton(thirdAction as Function0<Unit>, null, false, null, null, null,
                            ComposableLambdas.create(-148461663, IconButtonContent(sharedState, 3), composer),
                            composer, 805306368, 510)
                        // The fourth action also captures the id, so a change in number alone
                        // rebuilds it even when the navigator is unchanged.
                        val navigatorChanged = impl.changedInstance(navigator)
                        val id = number
                        val fourthChanged = navigatorChanged or impl.changedLong(id)
                        var fourthAction = impl.rememberedValue()
                        if (fourthChanged || fourthAction === empty) {
                            fourthAction = NavigateWithIdAction(navigator, id, 0)
                            impl.updateRememberedValue(fourthAction)
                        }
                        ButtonComposables.iconButton(fourthAction as Function0<Unit>, null, false, null, null, null,
                            ComposableLambdas.create(993885922, IconButtonContent(sharedState, 0), composer),
                            composer, 805306368, 510)
                        impl.endGroup(true)
                        // A change in the items, navigator, id or shared state builds a new
                        // ItemListContent. Otherwise the cached content is handed to the lazy
                        // column.
                        val listChanged = impl.changedInstance(items) or impl.changedInstance(navigator) or
                            impl.changedLong(id) or impl.changed(sharedState)
                        var listContent = impl.rememberedValue()
                        if (listChanged || listContent === empty) {
                            listContent = ItemListContent(items, navigator, id, sharedState, 0)
                            impl.updateRememberedValue(listContent)
                        }
                        LazyLists.column(null, null, null, false, null, null, null, false, null,
                            listContent as Function1<Any?, Unit>, composer, 0, 511)
                        // Closes the column node; the following call closes the replace group
                        // opened for the loaded case.
                        impl.endGroup(true)
                        impl.endGroup(false)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                val author = first as UserProfile
                val navigator = second as NavHelper
                val onFollowChanged = third as Function3<Any?, Any?, Any?, Any?>
                val scope = fourth as CoroutineScopeRef
                p1 as BoxScopeHandle
                val composer = p2 as UiComposer
                val flags = p3 as Int
                // Mask 0x11 checks only bits 0 and 4, and changed is false only when bit 4 is set
                // and bit 0 is clear. For example 0x10 yields false, while 0x11 or 0 yields true.
                val changed = (flags and 0x11) != 16
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(flags and 1, changed)) {
                    // Children are aligned at top start by default; the follow icon overrides this
                    // with its own top-end alignment.
                    val boxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val root = ModifierRoot
                    val materialized = ModifierSupport.materialize(composer, root)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeSupport.setNodeValue(composer, boxPolicy, NodeSetters.measurePolicy)
                    RuntimeSupport.setNodeValue(composer, localMap, NodeSetters.localMap)
                    RuntimeSupport.setNodeValue(composer, keyHash, NodeSetters.keyHash)
                    RuntimeSupport.updateKeyHash(composer, NodeSetters.keyHashAction)
                    RuntimeSupport.setNodeValue(composer, materialized, NodeSetters.modifier)
                    val avatar = ProfileFormat.avatarOf(author)
                    val name = author.displayName
                    val subtitle = ProfileFormat.subtitleOf(author)
                    val id = number
                    // The header receives number as its id rather than a value read from author,
                    // so the header and the follow checks below use the same id.
                    ProfileHeader.show(avatar, id, name, subtitle, null, false, composer, 0, 48)
                    // A missing map or a missing entry leaves status null, which is handled like
                    // not followed and leads to the button path.
                    val followStates = AccountStore.followStatusMap()
                    val status = followStates?.get(id) as Int?
                    if (status != null && status == FollowStatus.FOLLOWED) {
                        // Already followed: an empty group takes the place of the button logic.
                        impl.startReplaceGroup(-194150954)
                        impl.endGroup(false)
                    } else {
                        impl.startReplaceGroup(-197591334)
                        val currentUserId = AccountStore.currentUserId()
                        // The message is loaded before the own-profile check, so it is loaded even
                        // when the icon stays hidden. It is also one of the inputs that rebuild
                        // the click action.
                        val followMessage = ResourceStrings.load(ProfileStrings.followMessage.value, composer)
                        // the follow button is only shown on other users' profiles
                        if (currentUserId == null || currentUserId != id) {
                            // Reached when there is no current user id or when it differs from the
                            // author id.
                            impl.startReplaceGroup(-197403784)
                            val icon = Utilities.followIcon()
                            val corner = Alignments.topEnd
                            // The icon is aligned to the top end of the box and tagged
                            // "FollowAuthor", so tests can find it by that tag.
                            val buttonModifier = TestTags.tag(BoxScopeObject.align(root, corner), "FollowAuthor")
                            // The click action captures six values. If any of them reports a
                            // change, or nothing is cached yet, a new FollowClickAction replaces
                            // the remembered one.
                            val inputsChanged = impl.changed(currentUserId) or impl.changedInstance(navigator) or
                                impl.changed(onFollowChanged) or impl.changedLong(id) or
                                impl.changedInstance(scope) or impl.changed(followMessage)
                            var onClick = impl.rememberedValue()
                            if (inputsChanged || onClick === ComposerEmpty.EMPTY) {
                                val action = FollowClickAction(currentUserId, navigator, onFollowChanged, id, scope, followMessage)
                                impl.updateRememberedValue(action)
                                onClick = action
                            }
                            IconComposables.iconVector(icon, null, CommonUi.clickable(buttonModifier, onClick as Function0<Unit>),
                                ColorValue.followTint, composer, 3120, 0)
                            impl.endGroup(false)
                        } else {
                            // Own profile: an empty group stands where the icon would be.
                            impl.startReplaceGroup(-194176746)
                            impl.endGroup(false)
                        }
                        impl.endGroup(false)
                    }
                    // Closes the box node opened at the start of this branch.
                    impl.endGroup(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            2 -> {
                val size = first as SizeValue?
                val shape = third as RoundedShape
                val onLinkClick = second as Function1<Any?, Unit>
                val content = fourth as String
                // Only the cast is performed, so a non-String argument throws, but the value
                // itself is never read; the displayed text comes from content.
                p1 as String
                val composer = p2 as UiComposer
                val flags = p3 as Int
                val changed = (flags and 0x11) != 16
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(flags and 1, changed)) {
                    // Size picks one of three states: null shows a loading gradient, a zero size
                    // shows a broken-image icon, and any other size shows the bordered text.
                    if (size == null) {
                        impl.startReplaceGroup(-1810534401)
                        // The start and end colors are listed in that order, turned into a
                        // gradient brush, and painted to fill the maximum size with no tint.
                        val colors = arrayOfNulls<ColorValue>(2)
                        colors[0] = ColorValue.loadingStart
                        colors[1] = ColorValue.loadingEnd
                        val colorList = Utilities.listOf(colors)
                        val brush = GradientBrush(colorList, null, 0L, 9187343241974906880L, 0)
                        IconComposables.iconPainter(BrushPainter(brush), "\u52a0\u8f7d\u4e2d", SizeModifiers.fillMax,
                            ColorValue.noTint, composer, 3512)
                        impl.endGroup(false)
                    } else if (SizeValue.sameAs(size.packed, 0L)) {
                        impl.startReplaceGroup(-1810520357)
                        // The broken-image icon fills the maximum size and is tinted with the
                        // error color at 0.15 alpha.
                        IconComposables.iconVector(BrokenImageIcon.get(), "\u65e0\u6548\u56fe\u7247", SizeModifiers.fillMax,
                            ColorValue.withAlpha(ColorValue.errorTint, 0.15f), composer, 3504, 0)
                        impl.endGroup(false)
                    } else {
                        impl.startReplaceGroup(-291180993)
                        val rowPolicy = RowLayouts.rowPolicy(Arrangements.start, Alignments.centerVertically, composer, 0)
                        val keyHash = impl.compoundKeyHash.hashCode()
                        val localMap = impl.currentLocalMap()
                        val root = ModifierRoot
                        val materialized = ModifierSupport.materialize(composer, root)
                        val factory = NodeSetters.factory
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        RuntimeSupport.setNodeValue(composer, rowPolicy, NodeSetters.measurePolicy)
                        RuntimeSupport.setNodeValue(composer, localMap, NodeSetters.localMap)
                        RuntimeSupport.setNodeValue(composer, keyHash, NodeSetters.keyHash)
                        RuntimeSupport.updateKeyHash(composer, NodeSetters.keyHashAction)
                        RuntimeSupport.setNodeValue(composer, materialized, NodeSetters.modifier)
                        // The same 5f gap is placed before and after the text.
                        val spacing = 5f
                        CommonUi.verticalSpace(spacing, composer, 6)
                        val style = TextStyleKind.ArticleBody
                        // Border and clip use the same shape, so the drawn outline and the clipped
                        // area match.
                        val framed = ClipModifiers.clip(Modifiers.border(root, 1f, ColorValue.borderColor, shape), shape)
                        // The click action captures content and onLinkClick and is rebuilt when
                        // either of them changes.
                        val inputsChanged = impl.changed(onLinkClick) or impl.changed(content)
                        var onClick = impl.rememberedValue()
                        if (inputsChanged || onClick === ComposerEmpty.EMPTY) {
                            onClick = StringCallback(1, content, onLinkClick)
                            impl.updateRememberedValue(onClick)
                        }
                        // The text receives number alongside the ArticleBody style and content,
                        // wrapped in the framed and clickable modifier.
                        RichText.render(Modifiers.clickable(framed, false, null, null, onClick as Function0<Unit>, 15), number, style, content,
                            null, null, null, null, null, null, null, null, null, 0.0f, 0, composer, 384, 0, 131056)
                        CommonUi.verticalSpace(spacing, composer, 6)
                        // Closes the row node and then the replace group of the sized case.
                        impl.endGroup(true)
                        impl.endGroup(false)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
            }
            3 -> {
                val navigator = second as NavHelper
                val scope = first as CoroutineScopeRef
                val itemsState: StateHolder = fourth as MutableStateHolder
                val indexState: StateHolder = third as MutableStateHolder
                val fabState = p1 as FabState
                val composer = p2 as UiComposer
                val flags = p3 as Int
                // This is the same check as in kind 0, applied to fabState. The adjusted value
                // feeds both the skip test and the flags passed on to the floating button.
                val adjustedFlags = if ((flags and 6) == 0) flags or (if ((composer as UiComposerImpl).changed(fabState)) 4 else 2) else flags
                val changed = (adjustedFlags and 0x13) != 18
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(adjustedFlags and 1, changed)) {
                    // The Android context read here is captured by the publish click action below.
                    val context = impl.consume(LocalContext) as Context
                    val noInputs = arrayOfNulls<Any>(0)
                    var textInit = impl.rememberedValue()
                    val empty = ComposerEmpty.EMPTY
                    if (textInit === empty) {
                        // The initializer is created only while the slot is empty. It is then
                        // passed to rememberSaved with no inputs, and the returned holder becomes
                        // textState.
                        textInit = InitialValueFactory(17)
                        impl.updateRememberedValue(textInit)
                    }
                    val textState = SaveableState.rememberSaved(noInputs, textInit as Function0<Any?>, composer, 48) as MutableStateHolder
                    var resultInit = impl.rememberedValue()
                    if (resultInit === empty) {
                        // resultState starts as null and is kept by plain remembering, unlike
                        // textState and flagState, which go through rememberSaved.
                        resultInit = RuntimeSupport.stateOf(null)
                        impl.updateRememberedValue(resultInit)
                    }
                    val resultState = resultInit as MutableStateHolder
                    val moreInputs = arrayOfNulls<Any>(0)
                    var flagInit = impl.rememberedValue()
                    if (flagInit === empty) {
                        flagInit = InitialValueFactory(18)
                        impl.updateRememberedValue(flagInit)
                    }
                    val flagState = SaveableState.rememberSaved(moreInputs, flagInit as Function0<Any?>, composer, 48) as MutableStateHolder
                    // The current text and flag values are read here because they are the keys of
                    // the launched effect below.
                    val text = textState.value as String?
                    val flag = flagState.value as Boolean
                    val statesChanged = impl.changed(textState) or impl.changed(flagState) or impl.changedInstance(navigator)
                    val id = number
                    val effectChanged = statesChanged or impl.changedLong(id)
                    var effect = impl.rememberedValue()
                    // The effect captures the navigator, the id and three states; a change in any
                    // checked input builds a new PublishEffect.
                    if (effectChanged || effect === empty) {
                        effect = PublishEffect(navigator, id, textState, flagState, resultState, null)
                        impl.updateRememberedValue(effect)
                    }
                    // This runs on every execution of the branch, whether or not the button
                    // appears below.
                    RuntimeSupport.launchedEffect(text, flag, effect as Function2<Any?, Any?, Any?>, composer)
                    // The button appears only when itemsState holds an empty list and indexState
                    // is below zero. For example, an empty list with index -1 shows it, while
                    // index 0 or a non-empty list takes the empty group.
                    if ((itemsState.value as List<*>).isEmpty() && (indexState.value as Number).toInt() < 0) {
                        impl.startReplaceGroup(-1746215758)
                        val label = ResourceStrings.load(PublishStrings.publishImage.value, composer)
                        val buttonModifier = TestTags.tag(ModifierRoot, "PublishSingleImageButton")
                        val inputsChanged = impl.changedInstance(navigator) or impl.changedInstance(context) or
                            impl.changed(textState) or impl.changed(flagState) or impl.changedInstance(scope)
                        var onClick = impl.rememberedValue()
                        if (inputsChanged || onClick === empty) {
                            // resultState is captured but not checked for changes; it is
                            // remembered once, so it stays the same holder across passes.
                            val action = PublishClickAction(navigator, context, textState, resultState, flagState, scope)
                            impl.updateRememberedValue(action)
                            onClick = action
                        }
                        CommonUi.floatingButton(fabState, label, buttonModifier, null, null, 0.0f, onClick as Function0<Unit>,
                            composer, (adjustedFlags and 0xe) or 0x180, 56)
                        impl.endGroup(false)
                    } else {
                        impl.startReplaceGroup(-1744842489)
                        impl.endGroup(false)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                // The cast requires an ArrayList. The size is read once before the loop.
                val options = first as ArrayList<*>
                val onOptionChosen = third as Function1<Any?, Unit>
                val afterChoice = second as Function1<Any?, Unit>
                val selection = fourth as SelectionState
                p1 as ColumnScopeHandle
                val composer = p2 as UiComposer
                val flags = p3 as Int
                val changed = (flags and 0x11) != 16
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(flags and 1, changed)) {
                    val count = options.size
                    var index = 0
                    while (index < count) {
                        val item = options[index]
                        index++
                        val option = item as MenuOption
                        // Each option gets a movable group keyed by option.id, so its cached click
                        // action follows the option rather than its position in the list.
                        impl.startMovableGroup(868456825, option.id)
                        val id = number
                        // The label is a composable lambda that captures number, the option and
                        // the selection state.
                        val label = ComposableLambdas.create(-1211382350, MenuItemText(id, option, selection, 8), composer)
                        // The click action captures onOptionChosen, the option and afterChoice,
                        // and is rebuilt when any of them changes.
                        val inputsChanged = impl.changed(onOptionChosen) or impl.changed(option) or impl.changed(afterChoice)
                        var onClick = impl.rememberedValue()
                        if (inputsChanged || onClick === ComposerEmpty.EMPTY) {
                            onClick = MenuItemClick(onOptionChosen, option, afterChoice, 12)
                            impl.updateRememberedValue(onClick)
                        }
                        MenuComposables.menuItem(label, onClick as Function0<Unit>, null, false, null,
                            DropdownDefaults.itemPadding, composer, 6, 380)
                        // Closes this option's movable group before the next option is handled.
                        impl.endGroup(false)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
