/*
 * Acts as one four-argument function object whose branch is picked by kind, with captured holding
 * the single value that branch needs. The branches cover unrelated jobs: sending a comment,
 * starting a text selection from a touch point, emitting composable menu items, images, cards and
 * pages, acting as an SQLite cursor factory, resolving a font to a Typeface, forwarding to a
 * callback held in state, and showing a screen for a decoded route. Each branch casts captured and
 * the four arguments to its own types, so a kind paired with the wrong captured value or arguments
 * fails with ClassCastException. Most branches return Unit; kind 5 returns a cursor, kind 6 a
 * Typeface and kind 7 whatever its delegate returns.
 */
package app.notifications

import A0.OffsetMath
import C1.NestedScrolls
import C4.BoundMethodRef0
import C4.FactoryLambda
import E0.AdjustMode
import E0.SelectionController
import E0.SelectionGeometry
import F5.RouteDecoding
import F8.SelectionMode
import F8.TextSelectionState
import H1.ContentScaling
import H1.Coordinates
import H7.QueryFactory
import H9.NavMenuAction
import H9.NavMenuSingletons
import M0.CardViews
import M0.ListHostState
import M0.MenuItems
import M0.ZipTest
import Q0.ComposerSlots
import Q0.MutableValueState
import Q0.StateCollectors
import Q0.UiComposer
import Q0.UiComposerImpl
import Q0.ValueState
import Q4.SqlProgram
import Q9.ErrorEffects
import Q9.ImageViews
import Q9.ViewModelEffects
import Q9.ZoomImageArgs
import R4.QueryProgram
import R8.Comment
import R8.StatsRequest
import R8.StatsRequestCompanion
import S4.BoundQuery
import S9.MenuSelectAction
import Xc.TypefaceHolder
import Y1.FixedTypefaceResult
import Y1.FontFamilyRef
import Y1.FontResolverImpl
import Y1.FontStyleValue
import Y1.FontSynthesisValue
import Y1.FontWeightValue
import a1.ComposableLambdaFactory
import a3.CreationExtrasHolder
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import b3.LocalOwners
import app.comment.audio.BoundMethodRef1
import Bb.ViewModelLookup
import c2.ParagraphTypefaces
import com.skydoves.landscapist.ImageLoadState
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil3.CoilImageKt
import f1.ObservableList
import h0.ConstrainedBoxScope
import h0.InsetPadding
import h0.PaddingModifiers
import h0.SizeModifiers
import h1.EmptyModifier
import h1.UiModifier
import app.home.tabs.FeedSectionScreens
import app.registry.PageInitLambda
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction3
import app.config.FeedSectionRoute
import focus.HapticHelper
import app.content3.MenuSingletons
import o1.FloatRect
import o1.PackedOffset
import o3.ViewModelFactories
import app.comic.follow.FollowPages
import app.comic.follow.FollowersUiState
import app.comic.follow.FollowersViewModel
import app.comic.follow.FollowingUiState
import app.comic.follow.SubMergePackage
import app.nav.BackStackEntry
import app.nav.NavigationController
import s4.ScreenInitLambda
import app.dashboard.ChartEntry
import app.dashboard.ChartUiState
import app.dashboard.ContentStatsUiState
import app.dashboard.ContentStatsViewModel
import app.dashboard.DailyActiveViewModel
import app.dashboard.MonthlyActiveViewModel
import app.dashboard.OpsDashboardPages
import app.dashboard.OverviewUiState
import app.dashboard.OverviewViewModel
import app.dashboard.TrendUiState
import app.dashboard.TrendViewModel
import app.dashboard.UserStatsUiState
import app.dashboard.UserStatsViewModel
import api.FeedSections

/**
 * One class serves many call sites: the creator picks kind and captured together, and callers must
 * pass arguments in the order and types that branch expects. Branches that take a composer ignore
 * v1 and use v2 as their real input; kind 5 also ignores v1.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda2(val kind: Int, val captured: Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Any kind not matched by 0 to 12 falls to the final else branch, so an out-of-range kind
     * shows the dashboard pages rather than failing.
     */
    override operator fun invoke(v1: Any?, v2: Any?, v3: Any?, v4: Any?): Any? =
        when (kind) {
            // Forwards a comment submission. The arguments arrive as the comment, the user ids
            // being replied to, the attached image paths and an optional text, and are passed
            // unchanged to the route's commentSender.
            0 -> {
                val route = captured as MessageSettingRoute
                val comment = v1 as Comment
                val replyUserIds = v2 as List<Long>
                val imagePaths = v3 as List<String>
                val text = v4 as String?
                route.commentSender.send(comment, replyUserIds, imagePaths, text)
                Unit
            }
            // Starts a selection at a touch point in a layout. The point is moved into the
            // layout's bounds before it is turned into a selection position.
            1 -> {
                val controller = captured as SelectionController
                val enabled = v1 as Boolean
                val coordinates = v2 as Coordinates
                val offset = v3 as PackedOffset
                val adjustment = v4 as AdjustMode
                // The layout size comes back as one Long with width in the high 32 bits and height
                // in the low 32 bits, read as integers. For example a 200 by 80 layout unpacks to
                // the rectangle 0, 0, 200, 80.
                val size = coordinates.sizePacked()
                val bounds = FloatRect(0.0f, 0.0f, (size shr 32).toInt().toFloat(), (size and 0xffffffffL).toInt().toFloat())
                val position = offset.packed
                // Positions on or inside the rectangle's edges pass through as they are; any other
                // point is coerced onto the rectangle first, so a touch just outside the text
                // still maps to the nearest edge.
                val localPosition = controller.toLocalPosition(
                    coordinates,
                    if (!SelectionGeometry.containsInclusive(position, bounds)) OffsetMath.coerceIn(position, bounds) else position
                )
                // 9205357640488583168L marks an unspecified position
                if ((0x7fffffff7fffffffL and localPosition) != 9205357640488583168L) {
                    // Runs only when the mapped position is specified. The mask clears the sign
                    // bit of both 32-bit halves before the compare, so the marker matches whatever
                    // the sign of either half.
                    controller.setTouchMode(enabled)
                    controller.dragStartHandle = null
                    // The start position is the touched point and the second position is passed as
                    // the unspecified marker, so this call begins a selection at one point instead
                    // of spanning two.
                    controller.updateSelection(localPosition, 9205357640488583168L, false, adjustment)
                    HapticHelper.perform(controller.hapticFeedback)
                    controller.toolbarVisible = false
                    controller.refreshToolbar()
                    // Hiding the toolbar, refreshing it and then setting selectionStarted happen
                    // after the selection update, so anything reading these flags sees the new
                    // selection.
                    controller.selectionStarted = true
                }
                Unit
            }
            // Same job as kind 1 for TextSelectionState, but the bounds check and clamp are
            // written out by hand on the packed Float bits. Afterwards it does not refresh a
            // toolbar or set a started flag.
            2 -> {
                val selection = captured as TextSelectionState
                val enabled = v1 as Boolean
                val coordinates = v2 as Coordinates
                val offset = v3 as PackedOffset
                val mode = v4 as SelectionMode
                // Unlike the position, the size is read as integer width and height, then
                // converted to Float for the compare.
                val size = coordinates.sizePacked()
                var width = (size shr 32).toInt().toFloat()
                val height = (size and 0xffffffffL).toInt().toFloat()
                var position = offset.packed
                // inside stays true only when x lies in 0..width and y lies in 0..height, edges
                // included; a failed x test skips the y test entirely.
                var inside = true
                val x = Float.fromBits((position shr 32).toInt())
                // The high 32 bits of the position hold x as raw Float bits and the low 32 bits
                // hold y, so each half is decoded with Float.fromBits.
                if (0.0f <= x && x <= width) {
                    val y = Float.fromBits((position and 0xffffffffL).toInt())
                    if (!(0.0f <= y) || !(y <= height)) {
                        inside = false
                    }
                } else {
                    inside = false
                }
                // clamp a position outside the layout into its bounds
                if (!inside) {
                    // width is reused to hold the clamped x: a negative x becomes 0, an x within
                    // width replaces it, and a larger x leaves it at width. Worked case for a 100
                    // by 50 layout with x 120 and y -5: x stays 100, y becomes 0, giving the point
                    // 100, 0.
                    val xBits = (position shr 32).toInt()
                    if (Float.fromBits(xBits) < 0.0f) {
                        width = 0.0f
                    } else if (!(Float.fromBits(xBits) > width)) {
                        width = Float.fromBits(xBits)
                    }
                    val yBits = (position and 0xffffffffL).toInt()
                    val clampedY = if (Float.fromBits(yBits) < 0.0f) 0.0f
                    else if (Float.fromBits(yBits) > height) height else Float.fromBits(yBits)
                    // Repacks clamped x into the high half and clamped y into the low half; the
                    // low half is masked so the sign bits of y's raw Int do not spill into the x
                    // half.
                    position = (width.toRawBits().toLong() shl 32) or (clampedY.toRawBits().toLong() and 0xffffffffL)
                }
                // The clamped point is converted by the selection state itself; the result is
                // checked against the unspecified marker with the same mask as kind 1.
                val localPosition = selection.toLocalPosition(coordinates, position)
                if ((0x7fffffff7fffffffL and localPosition) != 9205357640488583168L) {
                    selection.setTouchMode(enabled)
                    selection.dragStartHandle = null
                    // As in kind 1, only a start position is given and the second one is the
                    // unspecified marker, with the mode passed in by the caller.
                    selection.updateSelection(localPosition, 9205357640488583168L, false, mode)
                    HapticHelper.perform(selection.hapticFeedback)
                    // The toolbar is hidden through setShowToolbar instead of a field write, and
                    // no refresh or started flag follows.
                    selection.setShowToolbar(false)
                }
                Unit
            }
            // Composable menu item whose click runs a NavMenuAction built from the navigation
            // controller and the open-state setter.
            3 -> {
                val navController = captured as NavigationController
                val openSet = v2 as (Boolean) -> Unit
                val composer = v3 as UiComposer
                var changed = v4 as Int
                // If bits 0x30 of changed are both clear, the caller has not said whether openSet
                // changed, so it is asked here: 32 is set when the composer reports a change and
                // 16 when it does not.
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as UiComposerImpl).changed(openSet)) 32 else 16
                }
                // notSkipping is false only when the bits under 0x91 equal exactly 144. Worked
                // case: changed 16 gives 16, so the body runs; changed 144 gives 144, so
                // shouldExecute may skip.
                val notSkipping = (changed and 0x91) != 144
                val composerImpl = composer as UiComposerImpl
                // When execution is skipped, skipToGroupEnd keeps the earlier output, so the menu
                // item is not rebuilt.
                if (composerImpl.shouldExecute(changed and 1, notSkipping)) {
                    val text = NavMenuSingletons.menuItemText
                    // The remembered click action is rebuilt when the controller differs from the
                    // recorded one or when bits 0x70 of changed equal 32, which is the value set
                    // above when openSet changed.
                    val invalid = composerImpl.changed(navController) or ((changed and 0x70) == 32)
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === ComposerSlots.emptySlot) {
                        // A new action is built only when the key changed or on first run, when
                        // the slot is empty; otherwise the same object is reused across
                        // recompositions, so the menu item gets a stable click lambda.
                        onClick = NavMenuAction(navController, openSet, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // The menu text is a shared singleton, so every menu item built here shows the
                    // same label; only the click action differs.
                    MenuItems.menuItem(text, onClick as () -> Unit, null, false, null, null, composer, 6, 508)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Composable zoom image: the modifier from v2 is extended to fill the maximum size and
            // the image is drawn with the arguments' color, model and description.
            4 -> {
                val args = captured as ZoomImageArgs
                val modifier = v2 as UiModifier
                val composer = v3 as UiComposer
                var changed = v4 as Int
                // Same change check as kind 3, but keyed on the modifier instance instead of a
                // lambda.
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as UiComposerImpl).changedInstance(modifier)) 32 else 16
                }
                val notSkipping = (changed and 0x91) != 144
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, notSkipping)) {
                    // The content scale is fit, so the whole image is kept inside the bounds and
                    // is not cropped.
                    ImageViews.image(
                        modifier.then(SizeModifiers.fillMaxSize), args.color, args.model, args.description,
                        null, null, null, null, null, null, null, null,
                        ContentScaling.fit, 0.0f, 0, composer, 0, 3072, 122864
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Cursor factory step: it binds the factory's stored arguments into the SQLite query
            // and then builds a plain SQLiteCursor over it. The program is wrapped before the
            // cursor is created, so the values are in place when the cursor first runs the query.
            5 -> {
                val factory = captured as QueryFactory
                val driver = v2 as SQLiteCursorDriver?
                val editTable = v3 as String?
                val query = v4 as SQLiteQuery
                // QueryProgram wraps the same SQLiteQuery, so binding through the wrapper binds
                // the query the cursor will use.
                val program: SqlProgram = QueryProgram(query)
                // The factory's program must be a BoundQuery; bindingTypes gives each argument
                // position its value kind, and the value arrays are read at the same index.
                val bound = factory.program as BoundQuery
                val length = bound.bindingTypes.size
                // binding indices start at 1
                for (index in 1 until length) {
                    // Type codes 1 to 5 pick long, double, string, blob or null. Any other code,
                    // including 0, binds nothing, so that position keeps whatever the query
                    // already held.
                    when (bound.bindingTypes[index]) {
                        1 -> program.bindLong(index, bound.longBindings[index])
                        2 -> program.bindDouble(bound.doubleBindings[index], index)
                        // A string or blob slot recorded with its type but holding null throws
                        // NullPointerException here, before any cursor exists.
                        3 -> program.bindString(index, bound.stringBindings[index]!!)
                        4 -> program.bindBlob(bound.blobBindings[index]!!, index)
                        5 -> program.bindNull(index)
                    }
                }
                // The cursor is built from the driver, edit table and query passed in; the
                // factory's own state is used only for binding.
                SQLiteCursor(driver, editTable, query)
            }
            // Resolves a font family, weight, style and synthesis to a Typeface through the
            // paragraph's font resolver.
            6 -> {
                val typefaces = captured as ParagraphTypefaces
                val fontFamily = v1 as FontFamilyRef?
                val fontWeight = v2 as FontWeightValue
                val fontStyle = v3 as FontStyleValue
                val fontSynthesis = v4 as FontSynthesisValue
                // Style and synthesis are unwrapped to their raw values before the call; the
                // family may be null.
                val result = (typefaces.fontResolver as FontResolverImpl)
                    .resolve(fontFamily, fontWeight, fontStyle.value, fontSynthesis.value)
                val typeface: Typeface
                // A FixedTypefaceResult already holds its Typeface and is returned directly. Any
                // other result is wrapped and recorded, so resolvedTypefaces keeps every non-fixed
                // result of this paragraph.
                if (result !is FixedTypefaceResult) {
                    val previous = typefaces.resolvedTypefaces
                    // The new holder is given the previous head, so the holders form a chain with
                    // the latest result at the front.
                    val holder = TypefaceHolder(result, previous)
                    typefaces.resolvedTypefaces = holder
                    typeface = holder.typeface as Typeface
                } else {
                    // Fixed results are not added to resolvedTypefaces.
                    typeface = result.value as Typeface
                }
                typeface
            }
            // Passes the image options, box scope, load state, composer and changed flags straight
            // to the Coil composable helper and returns its result.
            7 -> {
                CoilImageKt.e(captured as ImageOptions, v1 as ConstrainedBoxScope, v2 as ImageLoadState, v3 as UiComposer, v4 as Int)
            }
            8 -> {
                // Reads the callback from the state on each call, so the latest stored lambda
                // receives the start offset and value and the end offset and value, even when this
                // wrapper was created before the state was changed.
                val callbackState: ValueState = captured as MutableValueState
                val start = v1 as PackedOffset
                val startValue = v2 as Float
                val end = v3 as PackedOffset
                val endValue = v4 as Float
                (callbackState.value as (PackedOffset, Float, PackedOffset, Float) -> Unit)
                    .invoke(start, startValue, end, endValue)
                Unit
            }
            // Composable route target: decodes the back stack entry into a FeedSectionRoute and
            // shows the matching feed section screen inside the captured padding.
            9 -> {
                val padding = captured as InsetPadding
                val backStackEntry = v2 as BackStackEntry
                val composer = v3 as UiComposer
                v4 as Int
                // The route's arguments come from the back stack entry; decoding is redone on each
                // composition.
                val route = RouteDecoding.decode(backStackEntry, FeedSectionRoute::class) as FeedSectionRoute
                val name = route.name
                // The route name must equal a FeedSections entry name exactly, case included. An
                // unknown name throws IllegalArgumentException with the name in its message, so a
                // stale or typed route fails fast.
                val section = FeedSections.entries.firstOrNull { it.name == name }
                    ?: throw IllegalArgumentException("Invalid FeedSections name: $name")
                FeedSectionScreens.screen(padding, section, composer, 0)
                Unit
            }
            // Composable list item: a card at the given index whose content comes from
            // ItemSwitchLambda over the shared observable list.
            10 -> {
                val items = captured as ObservableList
                val index = v2 as Int
                val composer = v3 as UiComposer
                var changed = v4 as Int
                // Same change check as kind 3, keyed on the index as an Int so no boxing is
                // compared.
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as UiComposerImpl).changedInt(index)) 32 else 16
                }
                val notSkipping = (changed and 0x91) != 144
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, notSkipping)) {
                    // The card fills the full width and gets symmetric padding of 16 and 4. Its
                    // content lambda is remembered under a fixed key, so it is reused across
                    // recompositions.
                    CardViews.card(
                        PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f), 16, 4),
                        null, null, null, null,
                        ComposableLambdaFactory.remember(-730405318, ItemSwitchLambda(items, index, 1), composer),
                        composer, 196614, 30
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Composable menu item whose click runs MenuSelectAction built from the open-state
            // setter and the captured select callback.
            11 -> {
                val onSelect = captured as () -> Unit
                val open = v2 as (Boolean) -> Unit
                val composer = v3 as UiComposer
                var changed = v4 as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as UiComposerImpl).changed(open)) 32 else 16
                }
                val notSkipping = (changed and 0x91) != 144
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, notSkipping)) {
                    val text = MenuSingletons.menuItemText
                    // openChanged holds when the bits under 0x70 of changed equal 32, meaning the
                    // open setter was reported or found changed above.
                    val openChanged = (changed and 0x70) == 32
                    val invalid = composerImpl.changedInstance(onSelect) or openChanged
                    var onClick = composerImpl.rememberedValue()
                    if (invalid || onClick === ComposerSlots.emptySlot) {
                        // The action is rebuilt when the select callback instance or the open
                        // setter changed, or on first run, so a click always uses the current
                        // pair.
                        onClick = MenuSelectAction(open, onSelect)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    MenuItems.menuItem(text, onClick as () -> Unit, null, false, null, null, composer, 6, 508)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Composable pager page for follow lists: page 0 shows the SubMergePackage list, page
            // 1 shows the FollowersViewModel list, and any other page emits an empty group.
            12 -> {
                val hostState = captured as ListHostState
                val page = v2 as Int
                val composer = v3 as UiComposer
                val changed = v4 as Int
                // Each page branch runs inside its own replace group with its own key, so moving
                // between pages replaces that slot content and does not mix remembered values.
                if (page == 0) {
                    val composerImpl = composer as UiComposerImpl
                    composerImpl.startReplaceGroup(-575839518)
                    var initializer = composerImpl.rememberedValue()
                    // The ViewModel initializer is remembered once per group and reused after
                    // that, so the factory built from it always gets the same lambda.
                    if (initializer === ComposerSlots.emptySlot) {
                        initializer = PageInitLambda(21)
                        composerImpl.updateRememberedValue(initializer)
                    }
                    // A missing ViewModelStoreOwner throws IllegalStateException, so this page
                    // must be composed under a provided owner.
                    val owner = LocalOwners.currentViewModelStoreOwner(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // Creation extras come from the owner when it supplies a default factory and
                    // are empty otherwise. The lookup returns the owner's existing instance of
                    // this class when there is one.
                    val viewModel = ViewModelLookup.get(
                        SubMergePackage::class, owner, null,
                        ViewModelFactories.create(SubMergePackage::class.java, FactoryLambda(5), initializer as (Any?) -> Any?),
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtrasHolder.empty,
                        composer
                    ) as SubMergePackage
                    // The ViewModel is bound before its flows are collected, and loading and the
                    // user list are read from the collected values.
                    ViewModelEffects.bind(viewModel, composer, 0)
                    val uiState = StateCollectors.collectState(viewModel.uiState, composer)
                    val loading = StateCollectors.collectState(viewModel.loading, composer).value as Boolean
                    val users = (uiState.value as FollowingUiState).users
                    // The follow and unfollow references read the next remembered slots in this
                    // order; reordering or removing one shifts which slot each reads. Each is
                    // rebuilt only when the ViewModel instance changes.
                    val followChanged = composerImpl.changed(viewModel)
                    var follow = composerImpl.rememberedValue()
                    if (followChanged || follow === ComposerSlots.emptySlot) {
                        follow = BoundMethodRef3(3, viewModel, SubMergePackage::class.java, "follow",
                            "follow(JJLkotlin/jvm/functions/Function0;)V", 0, 14)
                        composerImpl.updateRememberedValue(follow)
                    }
                    val onFollow = follow as KFunction3<Long, Long, () -> Unit, Unit>
                    val unfollowChanged = composerImpl.changed(viewModel)
                    var unfollow = composerImpl.rememberedValue()
                    if (unfollowChanged || unfollow === ComposerSlots.emptySlot) {
                        unfollow = BoundMethodRef3(3, viewModel, SubMergePackage::class.java, "unfollow",
                            "unfollow(JJLkotlin/jvm/functions/Function0;)V", 0, 15)
                        composerImpl.updateRememberedValue(unfollow)
                    }
                    // The page index, loading flag, users and both handlers are passed to the list
                    // along with the shared host state; (changed shr 3) and 0xe forwards part of
                    // the caller's changed bits.
                    FollowPages.followList(page, loading, users, onFollow, unfollow as KFunction3<Long, Long, () -> Unit, Unit>,
                        hostState, null, composer, (changed shr 3) and 0xe)
                    // Errors are shown after the list, and endGroup closes the replace group
                    // opened for this page.
                    ErrorEffects.show(viewModel, composer, 0)
                    composerImpl.endGroup(false)
                } else {
                    // Pages other than 0 and 1 still open and close a keyed group, so the slot
                    // layout stays consistent when the page index changes.
                    if (page != 1) {
                        val composerImpl = composer as UiComposerImpl
                        composerImpl.startReplaceGroup(-574405644)
                        composerImpl.endGroup(false)
                    } else {
                        // Same steps as page 0, but for FollowersViewModel with its own group key,
                        // initializer and reference ids.
                        val composerImpl = composer as UiComposerImpl
                        composerImpl.startReplaceGroup(-575101842)
                        var initializer = composerImpl.rememberedValue()
                        if (initializer === ComposerSlots.emptySlot) {
                            initializer = PageInitLambda(22)
                            composerImpl.updateRememberedValue(initializer)
                        }
                        val owner = LocalOwners.currentViewModelStoreOwner(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val viewModel = ViewModelLookup.get(
                            FollowersViewModel::class, owner, null,
                            ViewModelFactories.create(FollowersViewModel::class.java, FactoryLambda(5), initializer as (Any?) -> Any?),
                            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtrasHolder.empty,
                            composer
                        ) as FollowersViewModel
                        ViewModelEffects.bind(viewModel, composer, 0)
                        val uiState = StateCollectors.collectState(viewModel.uiState, composer)
                        val loading = StateCollectors.collectState(viewModel.loading, composer).value as Boolean
                        val users = (uiState.value as FollowersUiState).users
                        val followChanged = composerImpl.changed(viewModel)
                        var follow = composerImpl.rememberedValue()
                        if (followChanged || follow === ComposerSlots.emptySlot) {
                            follow = BoundMethodRef3(3, viewModel, FollowersViewModel::class.java, "follow",
                                "follow(JJLkotlin/jvm/functions/Function0;)V", 0, 16)
                            composerImpl.updateRememberedValue(follow)
                        }
                        val onFollow = follow as KFunction3<Long, Long, () -> Unit, Unit>
                        val unfollowChanged = composerImpl.changed(viewModel)
                        var unfollow = composerImpl.rememberedValue()
                        if (unfollowChanged || unfollow === ComposerSlots.emptySlot) {
                            unfollow = BoundMethodRef3(3, viewModel, FollowersViewModel::class.java, "unfollow",
                                "unfollow(JJLkotlin/jvm/functions/Function0;)V", 0, 17)
                            composerImpl.updateRememberedValue(unfollow)
                        }
                        FollowPages.followList(page, loading, users, onFollow, unfollow as KFunction3<Long, Long, () -> Unit, Unit>,
                            hostState, null, composer, (changed shr 3) and 0xe)
                        ErrorEffects.show(viewModel, composer, 0)
                        composerImpl.endGroup(false)
                    }
                }
                Unit
            }
            else -> {
                // Composable dashboard pager: pages 0 to 5 each get their ViewModel and show one
                // stats page, with the captured scroll behavior's connection attached by nested
                // scroll.
                val scrollBehavior = captured as ZipTest
                val page = v2 as Int
                val composer = v3 as UiComposer
                v4 as Int
                // Any page outside 0 to 5 emits an empty keyed group, in the same way as kind 12.
                when (page) {
                    0 -> {
                        val composerImpl = composer as UiComposerImpl
                        // Each page branch uses a distinct group key and the same sequence:
                        // remembered initializer, owner lookup, ViewModel lookup, state
                        // collection, remembered clearError reference, page content, error
                        // display, endGroup.
                        composerImpl.startReplaceGroup(-682915229)
                        var initializer = composerImpl.rememberedValue()
                        if (initializer === ComposerSlots.emptySlot) {
                            initializer = ScreenInitLambda(15)
                            composerImpl.updateRememberedValue(initializer)
                        }
                        val owner = LocalOwners.currentViewModelStoreOwner(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val viewModel = ViewModelLookup.get(
                            OverviewViewModel::class, owner, null,
                            ViewModelFactories.create(OverviewViewModel::class.java, FactoryLambda(5), initializer as (Any?) -> Any?),
                            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtrasHolder.empty,
                            composer
                        ) as OverviewViewModel
                        // Binding happens before the overview state is collected and passed to the
                        // page.
                        ViewModelEffects.bind(viewModel, composer, 0)
                        val value = StateCollectors.collectState(viewModel.uiState, composer).value as OverviewUiState
                        // clearError is rebuilt only when the ViewModel instance changes, so the
                        // page receives a stable reference.
                        val clearChanged = composerImpl.changed(viewModel)
                        var clearError = composerImpl.rememberedValue()
                        if (clearChanged || clearError === ComposerSlots.emptySlot) {
                            clearError = BoundMethodRef0(0, viewModel, OverviewViewModel::class.java, "clearError", "clearError()V", 0, 8)
                            composerImpl.updateRememberedValue(clearError)
                        }
                        // Every dashboard page fills the available size and passes nested scroll
                        // events to the captured behavior, so scrolling a page can drive that
                        // behavior.
                        OpsDashboardPages.overviewPage(value, clearError as KFunction0<Unit>,
                            NestedScrolls.nestedScroll(SizeModifiers.fillMaxSize, scrollBehavior.scrollConnection(), null), composer, 0)
                        ErrorEffects.show(viewModel, composer, 0)
                        composerImpl.endGroup(false)
                    }
                    1 -> {
                        val composerImpl = composer as UiComposerImpl
                        composerImpl.startReplaceGroup(-682299104)
                        var initializer = composerImpl.rememberedValue()
                        if (initializer === ComposerSlots.emptySlot) {
                            initializer = ScreenInitLambda(16)
                            composerImpl.updateRememberedValue(initializer)
                        }
                        val owner = LocalOwners.currentViewModelStoreOwner(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val viewModel = ViewModelLookup.get(
                            TrendViewModel::class, owner, null,
                            ViewModelFactories.create(TrendViewModel::class.java, FactoryLambda(5), initializer as (Any?) -> Any?),
                            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtrasHolder.empty,
                            composer
                        ) as TrendViewModel
                        ViewModelEffects.bind(viewModel, composer, 0)
                        val chartState = StateCollectors.collectState(viewModel.chartState, composer)
                        val uiState = StateCollectors.collectState(viewModel.uiState, composer)
                        // The trend page reads two flows: the chart state for the plot and the UI
                        // state for the rest of the page.
                        val chart = chartState.value as ChartUiState
                        val value = uiState.value as TrendUiState
                        // select takes the chosen trend metric; the select reference and
                        // clearError are remembered in that order in separate slots.
                        val selectChanged = composerImpl.changed(viewModel)
                        var select = composerImpl.rememberedValue()
                        if (selectChanged || select === ComposerSlots.emptySlot) {
                            select = BoundMethodRef1(1, viewModel, TrendViewModel::class.java, "select",
                                "select(Lcom/soltanix/meifeng/ui/home/me/manager/ops/TrendMetric;)V", 0, 26)
                            composerImpl.updateRememberedValue(select)
                        }
                        val onSelect = select as KFunction1<Any?, Unit>
                        val clearChanged = composerImpl.changed(viewModel)
                        var clearError = composerImpl.rememberedValue()
                        if (clearChanged || clearError === ComposerSlots.emptySlot) {
                            clearError = BoundMethodRef0(0, viewModel, TrendViewModel::class.java, "clearError", "clearError()V", 0, 9)
                            composerImpl.updateRememberedValue(clearError)
                        }
                        OpsDashboardPages.trendPage(chart, value, onSelect, clearError as KFunction0<Unit>,
                            NestedScrolls.nestedScroll(SizeModifiers.fillMaxSize, scrollBehavior.scrollConnection(), null), composer, 0)
                        ErrorEffects.show(viewModel, composer, 0)
                        composerImpl.endGroup(false)
                    }
                    2 -> {
                        val composerImpl = composer as UiComposerImpl
                        composerImpl.startReplaceGroup(-681524290)
                        var initializer = composerImpl.rememberedValue()
                        if (initializer === ComposerSlots.emptySlot) {
                            initializer = ScreenInitLambda(8)
                            composerImpl.updateRememberedValue(initializer)
                        }
                        val owner = LocalOwners.currentViewModelStoreOwner(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val viewModel = ViewModelLookup.get(
                            DailyActiveViewModel::class, owner, null,
                            ViewModelFactories.create(DailyActiveViewModel::class.java, FactoryLambda(5), initializer as (Any?) -> Any?),
                            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtrasHolder.empty,
                            composer
                        ) as DailyActiveViewModel
                        ViewModelEffects.bind(viewModel, composer, 0)
                        val uiState = StateCollectors.collectState(viewModel.uiState, composer)
                        // Each chart point becomes a ChartEntry with its label and its value as
                        // text, for example a value of 12 becomes the text 12. Null points give
                        // null entries, which are passed on as they are.
                        val entries = (uiState.value as ChartUiState).points?.map { point ->
                            ChartEntry(point.label, point.value.toString(), null)
                        }
                        val loading = (uiState.value as ChartUiState).loading
                        val clearChanged = composerImpl.changed(viewModel)
                        var clearError = composerImpl.rememberedValue()
                        if (clearChanged || clearError === ComposerSlots.emptySlot) {
                            clearError = BoundMethodRef0(0, viewModel, DailyActiveViewModel::class.java, "clearError", "clearError()V", 0, 10)
                            composerImpl.updateRememberedValue(clearError)
                        }
                        // The daily page passes its axis label and the DAU title as fixed strings;
                        // the literal 3456 is the changed-flags argument for this call.
                        OpsDashboardPages.activeUsersPage(entries, loading, "日期", "DAU", clearError as KFunction0<Unit>, null,
                            NestedScrolls.nestedScroll(SizeModifiers.fillMaxSize, scrollBehavior.scrollConnection(), null), composer, 3456)
                        ErrorEffects.show(viewModel, composer, 0)
                        composerImpl.endGroup(false)
                    }
                    3 -> {
                        val composerImpl = composer as UiComposerImpl
                        composerImpl.startReplaceGroup(-680716802)
                        var initializer = composerImpl.rememberedValue()
                        if (initializer === ComposerSlots.emptySlot) {
                            initializer = ScreenInitLambda(9)
                            composerImpl.updateRememberedValue(initializer)
                        }
                        val owner = LocalOwners.currentViewModelStoreOwner(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val viewModel = ViewModelLookup.get(
                            MonthlyActiveViewModel::class, owner, null,
                            ViewModelFactories.create(MonthlyActiveViewModel::class.java, FactoryLambda(5), initializer as (Any?) -> Any?),
                            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtrasHolder.empty,
                            composer
                        ) as MonthlyActiveViewModel
                        ViewModelEffects.bind(viewModel, composer, 0)
                        val uiState = StateCollectors.collectState(viewModel.uiState, composer)
                        val entries = (uiState.value as ChartUiState).points?.map { point ->
                            ChartEntry(point.label, point.value.toString(), null)
                        }
                        val loading = (uiState.value as ChartUiState).loading
                        val clearChanged = composerImpl.changed(viewModel)
                        var clearError = composerImpl.rememberedValue()
                        if (clearChanged || clearError === ComposerSlots.emptySlot) {
                            clearError = BoundMethodRef0(0, viewModel, MonthlyActiveViewModel::class.java, "clearError", "clearError()V", 0, 11)
                            composerImpl.updateRememberedValue(clearError)
                        }
                        // The monthly page shares the daily page's composable and differs only in
                        // its ViewModel, its labels and its reference id.
                        OpsDashboardPages.activeUsersPage(entries, loading, "月份", "MAU", clearError as KFunction0<Unit>, null,
                            NestedScrolls.nestedScroll(SizeModifiers.fillMaxSize, scrollBehavior.scrollConnection(), null), composer, 3456)
                        ErrorEffects.show(viewModel, composer, 0)
                        composerImpl.endGroup(false)
                    }
                    4 -> {
                        val composerImpl = composer as UiComposerImpl
                        composerImpl.startReplaceGroup(-679918087)
                        var initializer = composerImpl.rememberedValue()
                        if (initializer === ComposerSlots.emptySlot) {
                            initializer = ScreenInitLambda(10)
                            composerImpl.updateRememberedValue(initializer)
                        }
                        val owner = LocalOwners.currentViewModelStoreOwner(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val viewModel = ViewModelLookup.get(
                            UserStatsViewModel::class, owner, null,
                            ViewModelFactories.create(UserStatsViewModel::class.java, FactoryLambda(5), initializer as (Any?) -> Any?),
                            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtrasHolder.empty,
                            composer
                        ) as UserStatsViewModel
                        // The user stats state is collected without a bind call before it.
                        val value = StateCollectors.collectState(viewModel.uiState, composer).value as UserStatsUiState
                        val clearChanged = composerImpl.changed(viewModel)
                        var clearError = composerImpl.rememberedValue()
                        if (clearChanged || clearError === ComposerSlots.emptySlot) {
                            clearError = BoundMethodRef0(0, viewModel, UserStatsViewModel::class.java, "clearError", "clearError()V", 0, 12)
                            composerImpl.updateRememberedValue(clearError)
                        }
                        OpsDashboardPages.userStatsPage(
                            value,
                            clearError as KFunction0<Unit>,
                            NestedScrolls.nestedScroll(SizeModifiers.fillMaxSize, scrollBehavior.scrollConnection(), null),
                            composer,
                            0
                        )
                        ErrorEffects.show(viewModel, composer, 0)
                        composerImpl.endGroup(false)
                    }
                    5 -> {
                        val composerImpl = composer as UiComposerImpl
                        composerImpl.startReplaceGroup(-679358971)
                        var initializer = composerImpl.rememberedValue()
                        if (initializer === ComposerSlots.emptySlot) {
                            initializer = ScreenInitLambda(11)
                            composerImpl.updateRememberedValue(initializer)
                        }
                        val owner = LocalOwners.currentViewModelStoreOwner(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val viewModel = ViewModelLookup.get(
                            ContentStatsViewModel::class, owner, null,
                            ViewModelFactories.create(ContentStatsViewModel::class.java, FactoryLambda(5), initializer as (Any?) -> Any?),
                            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtrasHolder.empty,
                            composer
                        ) as ContentStatsViewModel
                        ViewModelEffects.bind(viewModel, composer, 0)
                        val value = StateCollectors.collectState(viewModel.uiState, composer).value as ContentStatsUiState
                        val clearChanged = composerImpl.changed(viewModel)
                        var clearError = composerImpl.rememberedValue()
                        if (clearChanged || clearError === ComposerSlots.emptySlot) {
                            clearError = BoundMethodRef0(0, viewModel, ContentStatsViewModel::class.java, "clearError", "clearError()V", 0, 13)
                            composerImpl.updateRememberedValue(clearError)
                        }
                        val onClearError = clearError as KFunction0<Unit>
                        val modifier = NestedScrolls.nestedScroll(SizeModifiers.fillMaxSize, scrollBehavior.scrollConnection(), null)
                        val statsCompanion: StatsRequestCompanion = StatsRequest.Companion
                        // The content stats page receives the collected state, the clearError
                        // reference and the nested scroll modifier, with 8 as its flags argument.
                        OpsDashboardPages.contentStatsPage(value, onClearError, modifier, composer, 8)
                        ErrorEffects.show(viewModel, composer, 0)
                        composerImpl.endGroup(false)
                    }
                    else -> {
                        // The empty group for an unknown page still uses its own key, so switching
                        // from a real page clears that page's slots.
                        val composerImpl = composer as UiComposerImpl
                        composerImpl.startReplaceGroup(-678797313)
                        composerImpl.endGroup(false)
                    }
                }
                // Every dashboard page returns Unit, whichever group was emitted.
                Unit
            }
        }
}
