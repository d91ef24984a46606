/*
 * Routes one two-argument function object to many unrelated behaviours chosen by an integer. These
 * include a fold step that joins context elements into a comma-separated string, a step that adds
 * an element to a context chain, a saved-value builder for scroll state, and many composable
 * bodies: text labels, back buttons, top app bars and whole screens. The composable kinds take a
 * composer and a changed-flags integer, check whether the body must run, and then either emit
 * content or skip to the end of the current group. Kind 27 is the largest: it gets a review view
 * model, collects its state and shows an empty message or a pager of pending items, plus an image
 * preview dialog for the selected owner.
 */
package app.ui6

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.collections.CollectionSizesKt
import app.collections.EmptyList
import app.config.AppSettings
import app.content3.FallbackSupplier
import app.content3.PagerItemContent
import app.contentcheck.AvatarRepository
import app.contentcheck.ContentCheckViewState
import app.contentcheck.DefaultValueSupplier
import app.contentcheck.ReloadCoroutine
import app.contentcheck.ReviewViewModel
import app.contentcheck.TagPickerKt
import app.contentcheck.UserProfileAvatarCheckViewState
import app.crop.Composer
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.ComposerKt
import app.crop.IntState
import app.crop.MutableState
import app.crop.StateHolder
import app.extras.EmptyExtras
import app.factory.ListHashes
import app.foundation.ScrollAreaState
import app.foundation.ViewModelCreators
import app.founder.state.ScreenComposables
import app.gestures.ColorSet
import app.images.ImageType
import app.lambda.ComposableFactory
import app.layout.BoxComposables
import app.layout.SizeModifiers
import app.modifier.AlignmentCompanion
import app.modifier.ColorLocal
import app.node.ComposeNodeKeys
import app.notifications.PageKeyLambda
import app.notifications.ScreenContent
import app.owner.ViewModelStoreLocal
import app.pager.PagerStateKt
import app.pagerui.TabRow
import app.review.PageCountLambda
import app.saveable.BundleContext
import app.saveable.SaveableKt
import app.semantics.TestTagKt
import app.snapshot.ObservableMap
import app.ui.actions.ActionButtons
import app.ui2.AppBarKt
import app.ui2.ComposableGroups
import app.ui2.TextKt
import app.ui3.ImagePagerDialog
import app.ui3.ObserveViewModel
import app.ui3.PreviewPageKey
import app.ui3.ViewModelContent
import app.ui5.StateActionRunner
import app.util.DoubleBitUtil
import app.viewmodel.ViewModelInitializer

/** Shared two-argument lambda whose behaviour is selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class PageContentLambda(val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded, so this object behaves exactly like one built from kind
     * alone.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Each branch first casts p1 and p2 to the types it expects, so arguments that do not match
     * the kind fail with a ClassCastException before any other work is done.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0, 1 and 21 return their result directly. Every other branch only acts on the
        // composer and falls through to the final return of Unit. Any kind outside 0–28, including
        // negative values, takes the else branch.
        when (kind) {
            0 -> { val acc = p1 as String
                   val element = p2 as ContextElement
                   // Fold step for building a readable list. Starting from "" and visiting A then
                   // B gives "A" and then "A, B", so no separator ever leads the string.
                   return if (acc.isEmpty()) element.toString() else "$acc, $element" }
            // Step for adding an element to a chain. The element's own key is removed first, so an
            // element whose key is already present replaces the old entry instead of appearing
            // twice. If nothing else remains, the element alone is the result.
            1 -> { val acc = p1 as ContextChain
                   val element = p2 as ContextElement
                   // An entry stored under ElementKey is taken out and re-wrapped as the first
                   // argument of the outer CombinedContext, so it stays outermost after every
                   // addition. Example: remaining holds A and owner O, and B is added; rest is A
                   // and the result is CombinedContext(O, CombinedContext(B, A)). If rest were
                   // empty, the result would be CombinedContext(O, B).
                   return acc.minusKey(element.key).let { remaining ->
                       if (remaining === EmptyContext.INSTANCE) element
                       else remaining.get<ContextOwner>(ElementKey.INSTANCE).let { owner ->
                           if (owner == null) CombinedContext(element, remaining)
                           else remaining.minusKey(ElementKey.INSTANCE).let { rest ->
                               if (rest === EmptyContext.INSTANCE) CombinedContext(owner, element) else CombinedContext(owner, CombinedContext(element, rest))
                           }
                       }
                   } }
            2 -> { val composer = p1 as Composer
                   val it = p2 as Int
                   // The incoming flags are not used; the screen always receives
                   // updateChangedFlags(1). Kinds 19, 20 and 22 follow the same pattern for their
                   // screens.
                   ScreenComposables.SuperAdminScreen(composer, ComposerKt.updateChangedFlags(1)) }
            3 -> { val composer = p1 as Composer
                   val intValue = p2 as Int
                   val itx = composer as ComposerImpl
                   // The low two bits of the changed flags decide whether skipping is allowed.
                   // mustRun is false only when they equal 2 (intValue 2, 6, 10…) and true for 0,
                   // 1 and 3. forceBit is bit 0, so intValue 3 gives mustRun true and forceBit 1.
                   val mustRun = (intValue and 3) != 2
                   val forceBit = intValue and 1
                   // When shouldExecute reports that the body must run, the content is emitted.
                   // Otherwise skipToGroupEnd moves past this group without emitting anything.
                   // Every composable kind below uses this same gate.
                   if (itx.shouldExecute(forceBit, mustRun)) {
                       // Each label kind makes this identical Text call; only the string changes
                       // between kinds.
                       TextKt.Text("超级管理员页", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                   } else {
                       itx.skipToGroupEnd()
                   } }
            4 -> { val composer = p1 as Composer
                   val intValue = p2 as Int
                   val itx = composer as ComposerImpl
                   val mustRun = (intValue and 3) != 2
                   val forceBit = intValue and 1
                   if (itx.shouldExecute(forceBit, mustRun)) {
                       // Kinds 4, 8, 16 and 24 all draw the default back button with identical
                       // code.
                       ActionButtons.DefaultBackButton(null, composer, 0)
                   } else {
                       itx.skipToGroupEnd()
                   } }
            5 -> { val composer = p1 as Composer
                   val intValue = p2 as Int
                   val itx = composer as ComposerImpl
                   val mustRun = (intValue and 3) != 2
                   val forceBit = intValue and 1
                   if (itx.shouldExecute(forceBit, mustRun)) {
                       // The title and navigation icon are values stored on ScreenComposables.
                       // Kinds 9, 17 and 25 build their bars the same way from their own stored
                       // pairs.
                       AppBarKt.TopAppBar(ScreenComposables.superAdminTitle, null, ScreenComposables.superAdminNavigationIcon, null, 0.0f, null, null, null, composer, 390, 250)
                   } else {
                       itx.skipToGroupEnd()
                   } }
            6 -> { val composer = p1 as Composer
                   val intValue = p2 as Int
                   val itx = composer as ComposerImpl
                   val mustRun = (intValue and 3) != 2
                   val forceBit = intValue and 1
                   if (itx.shouldExecute(forceBit, mustRun)) {
                       // Kinds 13 and 18 produce this same prompt label.
                       TextKt.Text("请输入用户ID查找用户", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                   } else {
                       itx.skipToGroupEnd()
                   } }
            7 -> { val composer = p1 as Composer
                   val intValue = p2 as Int
                   val itx = composer as ComposerImpl
                   val mustRun = (intValue and 3) != 2
                   val forceBit = intValue and 1
                   if (itx.shouldExecute(forceBit, mustRun)) {
                       TextKt.Text("创始团队页", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                   } else {
                       itx.skipToGroupEnd()
                   } }
            8 -> { val composer = p1 as Composer
                   val intValue = p2 as Int
                   val itx = composer as ComposerImpl
                   val mustRun = (intValue and 3) != 2
                   val forceBit = intValue and 1
                   if (itx.shouldExecute(forceBit, mustRun)) {
                       ActionButtons.DefaultBackButton(null, composer, 0)
                   } else {
                       itx.skipToGroupEnd()
                   } }
            9 -> { val composer = p1 as Composer
                   val intValue = p2 as Int
                   val itx = composer as ComposerImpl
                   val mustRun = (intValue and 3) != 2
                   val forceBit = intValue and 1
                   if (itx.shouldExecute(forceBit, mustRun)) {
                       AppBarKt.TopAppBar(ScreenComposables.foundingTeamTitle, null, ScreenComposables.foundingTeamNavigationIcon, null, 0.0f, null, null, null, composer, 390, 250)
                   } else {
                       itx.skipToGroupEnd()
                   } }
            10 -> { val composer = p1 as Composer
                   val intValue = p2 as Int
                   val itx = composer as ComposerImpl
                   val mustRun = (intValue and 3) != 2
                   val forceBit = intValue and 1
                   if (itx.shouldExecute(forceBit, mustRun)) {
                       TextKt.Text("封面", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                   } else {
                       itx.skipToGroupEnd()
                   } }
            11 -> { val composer = p1 as Composer
                    val intValue = p2 as Int
                    val itx = composer as ComposerImpl
                    val mustRun = (intValue and 3) != 2
                    val forceBit = intValue and 1
                    if (itx.shouldExecute(forceBit, mustRun)) {
                        TextKt.Text("正文", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    } else {
                        itx.skipToGroupEnd()
                    } }
            12 -> { val composer = p1 as Composer
                    val intValue = p2 as Int
                    val itx = composer as ComposerImpl
                    val mustRun = (intValue and 3) != 2
                    val forceBit = intValue and 1
                    if (itx.shouldExecute(forceBit, mustRun)) {
                        TextKt.Text("输入角标数量", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    } else {
                        itx.skipToGroupEnd()
                    } }
            13 -> { val composer = p1 as Composer
                    val intValue = p2 as Int
                    val itx = composer as ComposerImpl
                    val mustRun = (intValue and 3) != 2
                    val forceBit = intValue and 1
                    if (itx.shouldExecute(forceBit, mustRun)) {
                        TextKt.Text("请输入用户ID查找用户", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    } else {
                        itx.skipToGroupEnd()
                    } }
            14 -> { val composer = p1 as Composer
                    val intValue = p2 as Int
                    val itx = composer as ComposerImpl
                    val mustRun = (intValue and 3) != 2
                    val forceBit = intValue and 1
                    if (itx.shouldExecute(forceBit, mustRun)) {
                        TextKt.Text("请输入内容ID", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    } else {
                        itx.skipToGroupEnd()
                    } }
            15 -> { val composer = p1 as Composer
                    val intValue = p2 as Int
                    val itx = composer as ComposerImpl
                    val mustRun = (intValue and 3) != 2
                    val forceBit = intValue and 1
                    if (itx.shouldExecute(forceBit, mustRun)) {
                        TextKt.Text("管理授权页", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    } else {
                        itx.skipToGroupEnd()
                    } }
            16 -> { val composer = p1 as Composer
                    val intValue = p2 as Int
                    val itx = composer as ComposerImpl
                    val mustRun = (intValue and 3) != 2
                    val forceBit = intValue and 1
                    if (itx.shouldExecute(forceBit, mustRun)) {
                        ActionButtons.DefaultBackButton(null, composer, 0)
                    } else {
                        itx.skipToGroupEnd()
                    } }
            17 -> { val composer = p1 as Composer
                    val intValue = p2 as Int
                    val itx = composer as ComposerImpl
                    val mustRun = (intValue and 3) != 2
                    val forceBit = intValue and 1
                    if (itx.shouldExecute(forceBit, mustRun)) {
                        AppBarKt.TopAppBar(ScreenComposables.adminAuthorizationTitle, null, ScreenComposables.adminAuthorizationNavigationIcon, null, 0.0f, null, null, null, composer, 390, 250)
                    } else {
                        itx.skipToGroupEnd()
                    } }
            18 -> { val composer = p1 as Composer
                    val intValue = p2 as Int
                    val itx = composer as ComposerImpl
                    val mustRun = (intValue and 3) != 2
                    val forceBit = intValue and 1
                    if (itx.shouldExecute(forceBit, mustRun)) {
                        TextKt.Text("请输入用户ID查找用户", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    } else {
                        itx.skipToGroupEnd()
                    } }
            19 -> { val composer = p1 as Composer
                    val it = p2 as Int
                    // Same shape as kind 2: the flags argument is replaced by
                    // updateChangedFlags(1).
                    ScreenComposables.FoundingTeamScreen(composer, ComposerKt.updateChangedFlags(1)) }
            20 -> { val composer = p1 as Composer
                    val it = p2 as Int
                    ScreenComposables.AdminAuthorizationScreen(composer, ComposerKt.updateChangedFlags(1)) }
            21 -> { val scope = p1 as BundleContext
                    val state = p2 as ScrollAreaState
                    // The saved value is built from the scroll position's current value and a flag
                    // that is true only when the orientation state holds ColorSet.Vertical.
                    return com.bumptech.glide.c_2.J(state.position.currentValue(), (state.orientationState.value as ColorSet) == ColorSet.Vertical) }
            22 -> { val composer = p1 as Composer
                    val it = p2 as Int
                    TagPickerKt.AvatarReviewScreen(composer, ComposerKt.updateChangedFlags(1)) }
            23 -> { val composer = p1 as Composer
                    val intValue = p2 as Int
                    val itx = composer as ComposerImpl
                    val mustRun = (intValue and 3) != 2
                    val forceBit = intValue and 1
                    if (itx.shouldExecute(forceBit, mustRun)) {
                        TextKt.Text("审核用户头像", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    } else {
                        itx.skipToGroupEnd()
                    } }
            24 -> { val composer = p1 as Composer
                    val intValue = p2 as Int
                    val itx = composer as ComposerImpl
                    val mustRun = (intValue and 3) != 2
                    val forceBit = intValue and 1
                    if (itx.shouldExecute(forceBit, mustRun)) {
                        ActionButtons.DefaultBackButton(null, composer, 0)
                    } else {
                        itx.skipToGroupEnd()
                    } }
            25 -> { val composer = p1 as Composer
                    val intValue = p2 as Int
                    val itx = composer as ComposerImpl
                    val mustRun = (intValue and 3) != 2
                    val forceBit = intValue and 1
                    if (itx.shouldExecute(forceBit, mustRun)) {
                        // The avatar-review bar takes its title and icon from TagPickerKt instead
                        // of ScreenComposables.
                        AppBarKt.TopAppBar(TagPickerKt.avatarReviewTitle, null, TagPickerKt.avatarReviewNavigationIcon, null, 0.0f, null, null, null, composer, 390, 250)
                    } else {
                        itx.skipToGroupEnd()
                    } }
            26 -> { val composer = p1 as Composer
                    val intValue = p2 as Int
                    val itx = composer as ComposerImpl
                    val mustRun = (intValue and 3) != 2
                    val forceBit = intValue and 1
                    if (itx.shouldExecute(forceBit, mustRun)) {
                        // The creator is kept in a remembered slot and reused across passes. It is
                        // built only while the slot still holds ComposerEmpty.EMPTY, which marks a
                        // slot that was never written.
                        var creatorSlot = itx.rememberedValue()
                        if (creatorSlot === ComposerEmpty.EMPTY) {
                            creatorSlot = ViewModelCreators(13)
                            itx.updateRememberedValue(creatorSlot)
                        }
                        val creator = creatorSlot as (Any?) -> Any?
                        val owner = ViewModelStoreLocal.current(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                        // A missing store owner has already thrown IllegalStateException above.
                        // The view model is fetched through the owner with a factory built from
                        // the initializer and the remembered creator. Creation extras come from
                        // the owner only when it implements HasDefaultViewModelProviderFactory;
                        // otherwise EmptyExtras is used.
                        val viewModel = DoubleBitUtil.viewModel(
                            AvatarRepository::class, owner, null, ListHashes.factoryOf(
                                AvatarRepository::class.java, ViewModelInitializer(5), creator
                            ), if (owner is HasDefaultViewModelProviderFactory) { owner.defaultViewModelCreationExtras } else { EmptyExtras.INSTANCE }, composer
                        ) as AvatarRepository

                        // collectAsState exposes the view model's uiState as a state object, and
                        // its current value supplies the avatar records.
                        val avatarState = ComposerKt.collectAsState(viewModel.uiState, composer)
                        val records = (avatarState.value as UserProfileAvatarCheckViewState).avatarStateRecords
                        // The content lambda receives the records together with the view model and
                        // the state object itself, and the top bar is the stored
                        // avatarReviewTopBar.
                        ViewModelContent(viewModel, null, TagPickerKt.avatarReviewTopBar, null, null, null, 0L, 0L, null, ComposableFactory.composableLambda(-518083854, ScreenContent(records, viewModel, avatarState, 12), composer), composer, 805306752, 506)
                    } else {
                        itx.skipToGroupEnd()
                    } }
            27 -> { val composer = p1 as Composer
                    val intValue = p2 as Int
                    val itx = composer as ComposerImpl
                    val mustRun = (intValue and 3) != 2
                    val forceBit = intValue and 1
                    if (itx.shouldExecute(forceBit, mustRun)) {
                        // Same remembered-creator pattern as kind 26. Here the empty marker is
                        // kept in a local because every later remember step in this branch
                        // compares against it.
                        var creatorSlot = itx.rememberedValue()
                        val empty = ComposerEmpty.EMPTY
                        if (creatorSlot === empty) {
                            creatorSlot = ViewModelCreators(15)
                            itx.updateRememberedValue(creatorSlot)
                        }
                        val creator = creatorSlot as (Any?) -> Any?
                        val owner = ViewModelStoreLocal.current(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                        val viewModel = DoubleBitUtil.viewModel(
                            ReviewViewModel::class, owner, null, ListHashes.factoryOf(
                                ReviewViewModel::class.java, ViewModelInitializer(5), creator
                            ), if (owner is HasDefaultViewModelProviderFactory) { owner.defaultViewModelCreationExtras } else { EmptyExtras.INSTANCE }, composer
                        ) as ReviewViewModel

                        // The review state is collected before ObserveViewModel is called. Its
                        // pendingItems field drives all of the branching below.
                        val reviewState = ComposerKt.collectAsState(viewModel.uiState, composer)
                        ObserveViewModel(viewModel, composer, 0)

                        // Nothing is drawn in this body when no current user id is available. When
                        // one is present, it is passed to the page content as a Long.
                        val userId = AppSettings.currentUserId()
                        if (userId != null) {
                            val longValue: Long = userId
                            val items = (reviewState.value as ContentCheckViewState).pendingItems
                            // A null list means there is nothing to show yet: a replace group is
                            // skipped and no content is emitted. A non-null list opens and
                            // immediately closes its own group before branching on emptiness.
                            if (items == null) {
                                ComposableGroups.skipReplaceGroup(itx, -1792997589, composer, 0, false)
                            } else {
                                // Each branch below starts a replace group with its own key and
                                // closes it with end(false), so the composer can tell which branch
                                // ran in a pass. Every start must be matched by exactly one end.
                                itx.startReplaceGroup(-1792937046)
                                itx.end(false)
                                if (items.isEmpty()) {
                                    itx.startReplaceGroup(-1792902698)
                                    // Centered box holding the empty-state text
                                    val fillModifier = SizeModifiers.fillMaxSize
                                    val measurePolicy = BoxComposables.boxMeasurePolicy(AlignmentCompanion.center, false)
                                    // The key hash, the composition-local map and the materialized
                                    // modifier are gathered before the node starts, then written
                                    // onto it below.
                                    val hashCode = itx.compoundKeyHash.hashCode()
                                    val localMap = itx.currentCompositionLocalMap()
                                    val modifier = ColorLocal.materialize(composer, fillModifier)
                                    val factory = ComposeNodeKeys.nodeFactory
                                    // A new node is created when the composer is inserting, and
                                    // the existing node is reused otherwise. In both cases the
                                    // same property setters then apply the measure policy, local
                                    // map, key hash and modifier.
                                    itx.startNode()
                                    if (itx.inserting) {
                                        itx.createNode(factory)
                                    } else {
                                        itx.useNode()
                                    }
                                    ComposerKt.setNodeProperty(composer, measurePolicy, ComposeNodeKeys.setMeasurePolicy)
                                    ComposerKt.setNodeProperty(composer, localMap, ComposeNodeKeys.setLocalMap)
                                    ComposerKt.setNodeProperty(composer, hashCode, ComposeNodeKeys.setCompositeKeyHash)
                                    ComposerKt.applyNodeUpdate(composer, ComposeNodeKeys.applyOnNode)
                                    ComposerKt.setNodeProperty(composer, modifier, ComposeNodeKeys.setModifier)

                                    TextKt.Text("暂无待审核内容", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                                    // end(true) closes the box node, and end(false) closes the
                                    // empty-state replace group.
                                    itx.end(true)
                                    itx.end(false)
                                } else {
                                    itx.startReplaceGroup(-1792760470)
                                    // The non-empty branch closes its replace group at once, so
                                    // the pager code that follows runs outside it.
                                    itx.end(false)

                                    // The page-count lambda is rebuilt only on the first pass or
                                    // when a different items instance arrives, so the pager's
                                    // count follows a new list without allocating on every pass.
                                    val itemsChanged = itx.changedInstance(items)
                                    var pageCount = itx.rememberedValue()
                                    if (itemsChanged || pageCount === empty) {
                                        pageCount = PageCountLambda(items, 13)
                                        itx.updateRememberedValue(pageCount)
                                    }
                                    // The pager starts at page 0 and asks the remembered lambda
                                    // for its page count.
                                    val pagerState = PagerStateKt.rememberPagerState(0, pageCount as () -> Int, composer, 0, 3)

                                    // Both selections use rememberSaveable with an empty inputs
                                    // array. Each initialiser is itself kept in a remembered slot,
                                    // so the same function object is handed over on every pass.
                                    val ownerInputs = arrayOfNulls<Any>(0)
                                    var ownerInit = itx.rememberedValue()
                                    if (ownerInit === empty) {
                                        ownerInit = FallbackSupplier(29)
                                        itx.updateRememberedValue(ownerInit)
                                    }
                                    val selectedOwnerId = SaveableKt.rememberSaveable(ownerInputs, ownerInit as () -> Any?, composer, 48) as MutableState

                                    val imageInputs = arrayOfNulls<Any>(0)
                                    var imageInit = itx.rememberedValue()
                                    if (imageInit === empty) {
                                        imageInit = DefaultValueSupplier(0)
                                        itx.updateRememberedValue(imageInit)
                                    }
                                    val selectedImage = SaveableKt.rememberSaveable(imageInputs, imageInit as () -> Any?, composer, 48) as MutableState

                                    // The map from owner id to image list is created once and kept
                                    // in a remembered slot. It is shared with the page content and
                                    // read below when building the preview list.
                                    var mapSlot = itx.rememberedValue()
                                    if (mapSlot === empty) {
                                        mapSlot = ObservableMap()
                                        itx.updateRememberedValue(mapSlot)
                                    }
                                    val imagesByOwner = mapSlot as ObservableMap

                                    // The current page is read here and becomes the key passed to
                                    // launchedEffect.
                                    val currentPage = (pagerState.position.currentPageState as IntState).currentValue()
                                    // `or` is used instead of `||` so that both changed checks run
                                    // on every pass, even when the first one already reports a
                                    // change.
                                    val effectKeysChanged = itx.changed(pagerState) or itx.changed(selectedOwnerId)
                                    var effect = itx.rememberedValue()
                                    if (effectKeysChanged || effect === empty) {
                                        // The reload effect is rebuilt when the pager state or the
                                        // owner selection changes. It is then handed to
                                        // launchedEffect together with currentPage as its key.
                                        effect = ReloadCoroutine(pagerState, selectedOwnerId, null)
                                        itx.updateRememberedValue(effect)
                                    }
                                    ComposerKt.launchedEffect(composer, currentPage, effect as (Any?, Any?) -> Any?)

                                    // The test tag lets UI tests find the pager.
                                    val pagerModifier = TestTagKt.testTag(SizeModifiers.fillMaxSize, "ContentCheckPager")
                                    val keyItemsChanged = itx.changedInstance(items)
                                    var pageKey = itx.rememberedValue()
                                    // The page-key lambda follows the same rule as the page count:
                                    // it is rebuilt only on the first pass or when the items
                                    // instance changes.
                                    if (keyItemsChanged || pageKey === empty) {
                                        pageKey = PageKeyLambda(items, 27)
                                        itx.updateRememberedValue(pageKey)
                                    }
                                    val keyLambda = pageKey as (Any?) -> Any?
                                    val pageContent = PagerItemContent(items, viewModel, longValue, pagerState, selectedOwnerId, selectedImage, imagesByOwner)
                                    val selectedImageState: StateHolder = selectedImage
                                    // The pager gets the key lambda and the per-page content. That
                                    // content carries the items, view model, user id, pager state,
                                    // both selection states and the image map.
                                    TabRow.Pager(pagerState, pagerModifier, null, null, 0, 0.0f, null, null, false, false, keyLambda, null, null, null, ComposableFactory.composableLambda(1901120727, pageContent, composer), composer, 48, 24576, 15356)

                                    // A preview dialog is considered only while an owner id is
                                    // selected; otherwise a separate empty replace group is opened
                                    // and closed.
                                    val ownerId = selectedOwnerId.value as Long?
                                    if (ownerId != null) {
                                        itx.startReplaceGroup(-1783058958)
                                        // Images come from the map entry for the owner. If there
                                        // is no entry, a selected image URL is passed to c_2.I,
                                        // and with no selection the list is empty.
                                        val list: List<String> = imagesByOwner.get(ownerId) as List<String>? ?: (selectedImageState.value as String?).let { coverUrl ->
                                            if (coverUrl != null) {
                                                com.bumptech.glide.c_2.I(coverUrl) as List<String>
                                            } else {
                                                EmptyList.INSTANCE as List<String>
                                            }
                                        }
                                        val selectedUrl = selectedImageState.value as String?
                                        val startIndex = if (selectedUrl != null) {
                                            list.indexOf(selectedUrl).let { index ->
                                                if (index >= 0) index else null
                                            } ?: 0
                                        } else {
                                            0
                                        }
                                        // An empty image list opens and closes a different replace
                                        // group instead of showing the dialog.
                                        if (!list.isEmpty()) {
                                            itx.startReplaceGroup(-1782853490)
                                            // One preview key is built per URL, each tagged
                                            // ArticleBody with the selected owner id. The list's
                                            // initial capacity is taken from the URL list's size.
                                            val collection = ArrayList<PreviewPageKey>(CollectionSizesKt.collectionSizeOrDefault(list, 10))
                                            for (s in list) {
                                                collection.add(PreviewPageKey(ownerId, ImageType.ArticleBody, s))
                                            }

                                            val ownerIdChanged = itx.changed(selectedOwnerId)
                                            var dismiss = itx.rememberedValue()
                                            if (ownerIdChanged || dismiss === empty) {
                                                // The dismiss action is rebuilt whenever the owner
                                                // selection changes, so it always acts on the
                                                // current selectedOwnerId state.
                                                dismiss = StateActionRunner(selectedOwnerId, 19)
                                                itx.updateRememberedValue(dismiss)
                                            }

                                            // The dialog opens at startIndex over the preview keys
                                            // and calls dismiss when closed.
                                            ImagePagerDialog(collection, startIndex, dismiss as () -> Unit, null, null, 0.0f, 0.0f, 0.0f, null, null, composer, 0, 1016)
                                            itx.end(false)
                                        } else {
                                            itx.startReplaceGroup(-1782611318)
                                            itx.end(false)
                                        }
                                        // Closes the replace group opened for the selected-owner
                                        // branch.
                                        itx.end(false)
                                    } else {
                                        itx.startReplaceGroup(-1782605366)
                                        itx.end(false)
                                    }
                                }
                            }
                        }
                    } else {
                        itx.skipToGroupEnd()
                    } }
            28 -> { val composer = p1 as Composer
                    val intValue = p2 as Int
                    val itx = composer as ComposerImpl
                    val mustRun = (intValue and 3) != 2
                    val forceBit = intValue and 1
                    if (itx.shouldExecute(forceBit, mustRun)) {
                        TextKt.Text("其他", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    } else {
                        itx.skipToGroupEnd()
                    } }
            else -> { val composer = p1 as Composer
                      // Every kind not matched above, such as 29 or a negative value, lands here
                      // and shows this fixed label with the same run-or-skip gate.
                      val intValue = p2 as Int
                      val itx = composer as ComposerImpl
                      val mustRun = (intValue and 3) != 2
                      val forceBit = intValue and 1
                      if (itx.shouldExecute(forceBit, mustRun)) {
                          TextKt.Text("审核用户简介", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                      } else {
                          itx.skipToGroupEnd()
                      } }
        }
        return Unit
    }
}
