/*
 * Packs twenty-nine numbered behaviours plus a fallback into one two-argument function object. The
 * constructor stores a selector and two captured values, and invoke casts those captures and its
 * own two arguments to whatever types the chosen branch expects. Composable branches take a
 * Composer as p1 and an Int of change flags as p2. They either forward to another composable or
 * emit UI themselves, caching callbacks in the composer's remembered slots. Callback branches
 * launch like requests, move a scroll position or release composition slots, and any kind outside
 * 0 to 28 encodes p2 into a fresh bundle.
 */
package app.notifications

import app.ui2.ActionHost
import app.ui2.ActionSheet
import app.ui2.BadgeKt
import app.ui2.ButtonDefaults
import app.ui2.ButtonKt
import app.ui2.ClickHandler
import app.ui2.ColorSchemeKt
import app.ui2.DialogHost
import app.ui2.FormField
import app.ui2.ItemSpec
import app.ui2.ListItemState
import app.ui2.ModifierConfig
import app.ui2.ProgressIndicatorKt
import app.ui2.TextKt
import app.ui2.ToolbarItem
import app.entity.Comment
import app.entity.ContentConfig
import app.entity.EntryData
import app.crop.Composer
import app.crop.ComposerImpl
import app.crop.ComposerKt
import app.crop.EmptySlot
import app.crop.FloatState
import app.crop.MutableState
import app.crop.NodeLifecycleCallback
import app.crop.RecomposeScope
import app.crop.RememberObserverHolder
import app.crop.ReusableObserver
import app.crop.State
import app.ui3.GenderSelector
import app.ui3.PagerContentLambda
import app.ui3.PlaceholderSize
import app.ui3.ProfileComposables
import app.ui3.ScreenSlot
import app.publish.ButtonContentLambda
import app.publish.ComposeContentLambda3
import app.publish.PublishComposables
import app.publish.ViewModelFactory
import app.contentdetail.ContentDetailComposables
import app.contentdetail.ContentDetailViewModel
import app.comment.audio.CommentComposables
import app.comment.audio.LikeCommentAction
import app.cache.relation.CommentWithUser
import app.navigation.MessageSyncEffect
import app.navigation.ReportScreens
import app.ui.screen.FileViewer
import app.slots.SlotWriter
import app.state.ValidationLimits
import selection.ShareState
import app.gesture2.ShareSheet
import app.lazy.layout.ScrollPosition
import app.ui4.Alignment
import app.ui4.ComposedModifier
import app.ui4.EmptyModifier
import app.ui4.Modifier
import app.layout.Arrangement
import app.layout.ColumnKt
import app.layout.LayoutKt
import app.layout.RowKt
import app.layout.RowScopeInstance
import app.layout.SizeModifiers
import app.layout.WindowInsets
import app.node.ComposeNodeKeys
import app.graphics.Colors
import app.draw.ModifierExtensions
import app.layer.LayerModifier
import app.text.TextOffset
import app.text.TextRangeUtils
import app.chat.bubble.ActionContinuation
import app.textselect.SelectionState
import app.textfield.FeedRenderer
import app.textfield.SelectionManager
import app.textfield.ValueLambda
import app.menu.MenuScope
import app.chat.ChatComposableSingletons
import app.chat.ChatItemState
import app.chat.ItemClickAction
import app.composable.ComposableLambda
import app.composable.ComposableLambdas
import app.composable.RememberEventDispatcher
import app.like.LikeType
import app.coroutines.CoroutineLaunch
import app.coroutines.TaskScope
import app.scope.LaunchScope
import app.field.FieldState
import app.pager.PagerState
import app.tabs.TabRowKt
import app.tokens.ColorKeyTokens
import app.strings.StringSearch
import app.shared.SharedKt
import app.image.ImageSource
import app.viewer.ImageViewer
import app.nav.NavEntry
import app.message.MessageType
import app.lifecycle.ViewModelStoreOwnerLocal
import app.extras.ExtrasDefaults
import app.vmfactory.FactoryBuilder
import app.initializer.ViewModelInitializer
import app.session.BadgeNotifier
import app.session.SessionStore
import app.focus.InputState
import app.peer.PeerRow
import app.peer.PeerRowScope
import app.gesture.ScrollScope
import app.serialization.ValueSerializer
import app.savedstate.BundleConfig
import app.savedstate.BundleWriter
import app.bundle.BundleFactory

import android.content.Context

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import java.io.File

import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction3

/**
 * Shared body for several composable and callback lambdas; [kind] selects which one runs.
 */
class ComposeLambda2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the same values in a different order. The marker is accepted but never read, so it has
     * no effect on which branch runs.
     */
    constructor(first: Any?, second: Any?, kind: Int, marker: Int) : this(kind, first, second)

    /**
     * Returns Unit for kinds 0 to 28 and the filled bundle for any other kind. Arguments of the
     * wrong type for the chosen kind fail with a ClassCastException at the first cast.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Base for the modifier chains built in kinds 17 and 18, so the row, column and spacer
        // start from the empty modifier with no other decoration.
        val modifier = EmptyModifier.INSTANCE
        // Sentinel that rememberedValue returns when a slot holds no value yet. The branches
        // compare against it by identity to decide whether a new cached object must be built and
        // stored.
        val empty = EmptySlot.EMPTY
        return when (kind) {

            // Forwarding branches like this one ignore p2 and pass a fixed value through
            // updateChangedFlags instead of the caller's flags.
            0 -> {
                DeleteConfirmDialogKt.DeleteConfirmDialog(first as EntryData, second as Modifier, p1 as Composer, ComposerKt.updateChangedFlags(1))
                Unit
            }

            // Like callback: p1 is the id and p2 the like type, while the comment is taken from
            // the captured CommentWithUser.
            1 -> {
                val viewModel = first as PlaybackViewModel
                val id = p1 as Long
                val likeType = p2 as LikeType
                val comment = (second as CommentWithUser).comment
                val repository = viewModel.commentRepository
                // The coroutine is started on the repository's scope and this call returns at
                // once, so the outcome of the like request is not observed here.
                CoroutineLaunch.launch(repository.scope as LaunchScope, null, null, LikeCommentAction(comment, id, likeType, null), 3)
                Unit
            }

            // Builds the text context menu for a SelectionState. The enabled flag, current text
            // and selection are read from fieldState and passed to render together with the menu
            // state and a continuation holding the state, scope and context.
            2 -> {
                val state = first as SelectionState
                val scope = second as TaskScope
                val menuScope = p1 as MenuScope
                val context = p2 as Context
                val enabled = state.isEnabled()
                val fieldState = state.fieldState
                val text = fieldState.currentText().text
                val selection = fieldState.currentText().selection
                // The selection is wrapped as a TextOffset unchanged, unlike kind 5, which maps it
                // through an offset mapping first.
                FeedRenderer.render(menuScope, context, enabled, text, TextOffset(selection), state.menuState, ActionContinuation(state, scope, context))
                Unit
            }

            // Share sheet forward: the captures are the share state and its content lambda, and p1
            // is the composer.
            3 -> {
                ShareSheet.Content(first as ShareState, second as ComposableLambda, p1 as Composer, ComposerKt.updateChangedFlags(49))
                Unit
            }

            // Chat item button. The click handler is cached in the composer and rebuilt only when
            // onClick or state changed or no value exists yet, so Button otherwise receives the
            // same instance across recompositions.
            4 -> {
                val onClick = first as (Any?) -> Unit
                val state = second as ChatItemState
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as ComposerImpl
                // When shouldExecute returns false, the body is skipped and skipToGroupEnd keeps
                // what the previous composition produced. The same guard opens every composable
                // branch that reads p2 as flags.
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val changed = impl.changed(onClick) or impl.changedInstance(state)
                    var remembered = impl.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ItemClickAction(onClick, state)
                        impl.updateRememberedValue(remembered)
                    }
                    ButtonKt.Button(remembered as () -> Unit, null, false, null, null, null, ChatComposableSingletons.buttonContent, composer, 805306368, 510)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            // Text-field variant of kind 2. The selection is first translated through
            // offsetMapping, so the menu sees offsets in transformed text. With no selection the
            // range stays null, and with no transformed text the text passed is null.
            5 -> {
                val manager = first as SelectionManager
                val scope = second as TaskScope
                val menuScope = p1 as MenuScope
                val context = p2 as Context
                var range: TextOffset? = null
                val editable = manager.isEditable()
                val transformed = manager.transformedText()
                val text = if (transformed != null) transformed.text else null
                val selection = manager.selectionRange
                if (selection != null) {
                    val packed = selection.packed
                    val mapping = manager.offsetMapping
                    // The packed Long carries one offset in its upper 32 bits and the other in its
                    // lower 32. For example, packed = (3 shl 32) or 7 yields 3 and 7, each passed
                    // through toTransformed before TextRangeUtils.of rebuilds the range.
                    val mapped = TextRangeUtils.of(mapping.toTransformed((packed shr 32).toInt()), mapping.toTransformed((packed and 0xffffffffL).toInt()))
                    range = TextOffset(mapped)
                }
                FeedRenderer.render(menuScope, context, editable, text, range, manager.menuState, ActionContinuation(manager, scope, context, 5))
                Unit
            }

            // Publish content settings forward: the captured config and its change callback go to
            // ContentConfigSection.
            6 -> {
                PublishComposables.ContentConfigSection(first as ContentConfig, second as (Any?) -> Unit, p1 as Composer, ComposerKt.updateChangedFlags(1))
                Unit
            }

            // Reward amount hint. Nothing beyond a blank line is shown until showHint is true and
            // an amount exists. Then an alert message appears when the amount is above maxReward()
            // or below minReward(), and each message embeds the limit it broke.
            7 -> {
                val amount = first as Float?
                val showHint: State<*> = second as MutableState<*>
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    if (showHint.value as Boolean && amount != null) {
                        impl.startReplaceGroup(1001818675)
                        // The upper bound is checked first, so an amount above the maximum never
                        // reaches the minimum test. For example, if minReward() returned 1, an
                        // amount of 0.5 passes this test and shows the second message.
                        if (amount > ValidationLimits.maxReward()) {
                            impl.startReplaceGroup(-383322406)
                            TextKt.Text("\u5355\u6b21\u6700\u591a\u6253\u8d4f" + ValidationLimits.maxReward() + "\u5143", null, Colors.alert, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138)
                            impl.end(false)
                        } else {
                            if (amount < ValidationLimits.minReward()) {
                                impl.startReplaceGroup(-383317448)
                                TextKt.Text("\u6700\u5c11\u6253\u8d4f" + ValidationLimits.minReward() + "\u5143", null, Colors.alert, 0L, null,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138)
                            } else {
                                // An in-range amount opens an empty replace group, so the end call
                                // below always has an inner group to close and nothing is drawn.
                                impl.startReplaceGroup(1002110013)
                            }
                            // Closes whichever inner group was opened for the under-minimum or
                            // in-range case. The over-maximum case closed its own inside its
                            // block.
                            impl.end(false)
                        }
                        // Closes the outer group opened for the visible-hint case.
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(1002143772)
                        // When no hint applies, a single-space Text is still emitted rather than
                        // nothing.
                        TextKt.Text(" ", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                        impl.end(false)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            // Forwarding branches 8 to 11 call the Content member of the first capture with the
            // second capture and the composer; p2 is not used.
            8 -> {
                (first as FormField).Content(second as FieldState, p1 as Composer, ComposerKt.updateChangedFlags(1))
                Unit
            }

            9 -> {
                (first as DialogHost).Content(second as ListItemState, p1 as Composer, ComposerKt.updateChangedFlags(1))
                Unit
            }

            10 -> {
                (first as ToolbarItem).Content(second as ItemSpec, p1 as Composer, ComposerKt.updateChangedFlags(1))
                Unit
            }

            11 -> {
                (first as ActionSheet).Content(second as ComposableLambda, p1 as Composer, ComposerKt.updateChangedFlags(7))
                Unit
            }

            // Slot cleanup callback: p1 is a slot index in the writer and p2 the value held there.
            // NodeLifecycleCallback values are only queued on deactivatingCallbacks, and
            // ReusableObserver values are left in place. RememberObserverHolder and RecomposeScope
            // values are removed from the slot before being forgotten or released, and any other
            // value is left untouched.
            12 -> {
                val dispatcher = first as RememberEventDispatcher
                val writer = second as SlotWriter
                val index = p1 as Int
                if (p2 is NodeLifecycleCallback) {
                    dispatcher.deactivatingCallbacks.add(p2)
                } else if (p2 !is ReusableObserver) {
                    if (p2 is RememberObserverHolder) {
                        ComposerKt.removeSlot(writer, index, p2)
                        dispatcher.forgetting(p2)
                    } else if (p2 is RecomposeScope) {
                        ComposerKt.removeSlot(writer, index, p2)
                        p2.release()
                    }
                }
                Unit
            }

            // Tab row bound to pagerState. The page content is wrapped with
            // rememberComposableLambda under a fixed key, so the same wrapper is reused across
            // recompositions.
            13 -> {
                val pagerState = first as PagerState
                val pageContent = second as ComposableLambda
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TabRowKt.TabRow(pagerState, null, null, null, 0, 0.0f, null, null, false, false, null, null, null, null,
                        ComposableLambdas.rememberComposableLambda(-1974943252, PagerContentLambda(pageContent, 0), composer), composer, 0, 24576, 16382)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            // Button whose colors come from a color-scheme token and whose label is the captured
            // string. The ClickHandler is rebuilt only when host changes or no cached value
            // exists.
            14 -> {
                val host = first as ActionHost
                val label = second as String
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val contentPadding = ButtonDefaults.contentPadding
                    val colors = ButtonDefaults.colors(ColorSchemeKt.fromToken(ColorKeyTokens.buttonToken, composer), composer)
                    val changed = impl.changed(host)
                    var remembered = impl.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ClickHandler(host, 3)
                        impl.updateRememberedValue(remembered)
                    }
                    ButtonKt.Button(remembered as () -> Unit, null, false, null, colors, null,
                        ComposableLambdas.rememberComposableLambda(2010082295, ButtonContentLambda(1, label, false), composer), composer, 805306368, 494)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            // Profile section forward taking two captured composable lambdas.
            15 -> {
                ProfileComposables.ProfileSection(first as ComposableLambda, second as ComposableLambda, p1 as Composer, ComposerKt.updateChangedFlags(55))
                Unit
            }

            // Gender selector forward: the captured nullable Boolean is the current choice passed
            // with its callback.
            16 -> {
                GenderSelector.Content(first as Boolean?, second as (Any?) -> Unit, p1 as Composer, ComposerKt.updateChangedFlags(1))
                Unit
            }

            // Emits a Row node by hand. The modifier fills the width and is padded by the captured
            // insets, with heightIn capped at PlaceholderSize.height and minHeight set to the same
            // value, and children spaced by spacedBy(8).
            17 -> {
                val insets = first as WindowInsets
                val content = second as ComposableLambda
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val padded = LayoutKt.insetsPadding(SizeModifiers.fillMaxWidth(modifier, 1.0f), insets)
                    val height = PlaceholderSize.height
                    val decorated = ModifierExtensions.decorate(SizeModifiers.minHeight(SizeModifiers.heightIn(padded, 0.0f, height, 1), height))
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(8), Alignment.verticalAlignment, composer, 54)
                    // The key hash, local map and materialized modifier are gathered before the
                    // node starts, then written into it by the setNodeValue calls below.
                    val keyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val localMap = impl.currentLocalMap()
                    val materialized = ComposedModifier.materializeModifier(composer, decorated)
                    val factory = ComposeNodeKeys.constructor
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused. The values below are set on whichever node is
                    // current, so they must follow this step.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerKt.setNodeValue(composer, measurePolicy, ComposeNodeKeys.setMeasurePolicy)
                    ComposerKt.setNodeValue(composer, localMap, ComposeNodeKeys.setLocalMap)
                    ComposerKt.setNodeValue(composer, keyHash, ComposeNodeKeys.setKeyHash)
                    ComposerKt.applyNodeUpdate(composer, ComposeNodeKeys.applyDeferred)
                    ComposerKt.setNodeValue(composer, materialized, ComposeNodeKeys.setModifier)
                    // Children run in RowScope against the same composer after the node is
                    // configured. end(true) then closes the node group started above.
                    content.invoke(RowScopeInstance.INSTANCE, composer, 6)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            // Upload progress column: a circular indicator, a Spacer given spacing 30 and the
            // percentage text. Once the upload reaches 1.0, a further processing message is added.
            18 -> {
                val progressState = first as State<*>
                val uploadProgress = second as FloatState
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val alignment = Alignment.horizontalAlignment
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.defaultVertical, alignment, composer, 48)
                    val keyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val localMap = impl.currentLocalMap()
                    val materialized = ComposedModifier.materializeModifier(composer, modifier)
                    val factory = ComposeNodeKeys.constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerKt.setNodeValue(composer, measurePolicy, ComposeNodeKeys.setMeasurePolicy)
                    ComposerKt.setNodeValue(composer, localMap, ComposeNodeKeys.setLocalMap)
                    ComposerKt.setNodeValue(composer, keyHash, ComposeNodeKeys.setKeyHash)
                    ComposerKt.applyNodeUpdate(composer, ComposeNodeKeys.applyDeferred)
                    ComposerKt.setNodeValue(composer, materialized, ComposeNodeKeys.setModifier)
                    // The indicator gets a () -> Float lambda over progressState. It is cached and
                    // rebuilt only when the progressState object changes.
                    val changed = impl.changed(progressState)
                    var remembered = impl.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ValueLambda(progressState, 7)
                        impl.updateRememberedValue(remembered)
                    }
                    ProgressIndicatorKt.CircularProgressIndicator(remembered as () -> Float, null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0)
                    LayoutKt.Spacer(composer, SizeModifiers.spacing(modifier, 30))
                    val fraction = uploadProgress.floatValue
                    val scale = 100f
                    // Percentage with two decimals, e.g. 0.1234 -> "12.34%"
                    val percent = SharedKt.roundToInt(fraction * scale * scale)
                    // Splits the hundredths into whole and fractional parts. For 0.0505 the
                    // rounded value is 505, giving 5 before the point and a remainder of 5 passed
                    // through padToLength(2, ...) after it. An input of 1.0 gives 10000, whole
                    // part 100 and remainder 0.
                    val text = (percent / 100).toString() + "." + StringSearch.padToLength(2, (percent % 100).toString()) + "%"
                    val textColor = Colors.light
                    TextKt.Text(text, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138)
                    // The extra message is shown only at 1.0 or above. Its layer block is cached
                    // with no key, so it is built once for this slot and never rebuilt.
                    if (uploadProgress.floatValue >= 1.0f) {
                        impl.startReplaceGroup(-252548571)
                        var block = impl.rememberedValue()
                        if (block === empty) {
                            block = ModifierConfig(26)
                            impl.updateRememberedValue(block)
                        }
                        TextKt.Text("\u540e\u53f0\u5904\u7406\u4e2d...", LayerModifier.layer(modifier, block as (Any?) -> Unit), textColor, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262136)
                        impl.end(false)
                    } else {
                        // Below 1.0, an empty group is opened and closed, so both outcomes leave
                        // one group at this position.
                        impl.startReplaceGroup(-252130536)
                        impl.end(false)
                    }
                    // Closes the column node started above.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            // File viewer forward with the captured file and its content lambda.
            19 -> {
                FileViewer.Screen(first as File, second as ComposableLambda, p1 as Composer, ComposerKt.updateChangedFlags(49))
                Unit
            }

            // Image viewer forward with the captured image source and its content lambda.
            20 -> {
                ImageViewer.Screen(first as ImageSource, second as ComposableLambda, p1 as Composer, ComposerKt.updateChangedFlags(49))
                Unit
            }

            // Renders the slot's content only when the slot's key equals the current entry's
            // route. A null entry gives a null route, which matches only a null key. For example,
            // key "a" with route "b" composes nothing, though an empty group is still opened and
            // closed.
            21 -> {
                val slot = first as ScreenSlot
                val entry = second as NavEntry?
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var content: ((Composer, Int) -> Unit)? = null
                    val route = if (entry != null) entry.destination.route as String? else null
                    if (slot.key.value as String? == route) {
                        content = slot.content.value as ((Composer, Int) -> Unit)?
                    }
                    if (content == null) {
                        impl.startReplaceGroup(-1338268049)
                    } else {
                        impl.startReplaceGroup(-1013001262)
                        content.invoke(composer, 0)
                    }
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            // Message tab content with an unread badge. When SessionStore.currentUserId() is null,
            // it renders ReportScreens.Content directly. Otherwise it obtains that user's message
            // view model, totals its counters and adds a badge when needed.
            22 -> {
                val type = first as MessageType
                val entry = second as NavEntry?
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val userId = SessionStore.currentUserId()
                    if (userId != null) {
                        impl.startReplaceGroup(437450842)
                        // The key includes the user id, so each id maps to its own view model
                        // entry in the owner's store. The factory lambda is recreated when the id
                        // changes.
                        val key = "message_view_model_" + userId
                        val changed = impl.changed(userId)
                        var remembered = impl.rememberedValue()
                        if (changed || remembered === empty) {
                            remembered = ViewModelFactory(1, userId)
                            impl.updateRememberedValue(remembered)
                        }
                        val initializer = remembered as (Any?) -> MessageViewModel
                        val owner = ViewModelStoreOwnerLocal.current(composer)
                        // Fails with IllegalStateException when no ViewModelStoreOwner is
                        // available in the composition.
                        if (owner == null) {
                            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        }
                        // The view model's counters are collected as state, so later counter
                        // updates recompose this branch.
                        val counters = ComposerKt.collectAsState((SharedKt.viewModel(MessageViewModel::class, owner, key,
                            FactoryBuilder.create(MessageViewModel::class.java, ViewModelInitializer(5), initializer),
                            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else ExtrasDefaults.EMPTY,
                            composer) as MessageViewModel).counters, composer)
                        // The badge sums eight counter fields plus the chat counts. For example,
                        // counters of 2 and 1 with the rest zero, and chats whose third values are
                        // 3 and null, give 2 + 1 + 3 = 6. A null count adds 0, and a null chat
                        // list adds nothing.
                        val total = (counters.value as MessageCounters).systemCount + (counters.value as MessageCounters).likeCount +
                            (counters.value as MessageCounters).commentCount + (counters.value as MessageCounters).followCount +
                            (counters.value as MessageCounters).mentionCount + (counters.value as MessageCounters).giftCount +
                            (counters.value as MessageCounters).replyCount + (counters.value as MessageCounters).noticeCount
                        val chats = (counters.value as MessageCounters).chatCounts as Iterable<*>?
                        var chatTotal: Int
                        if (chats != null) {
                            chatTotal = 0
                            for (chat in chats) {
                                val count = (chat as Triple<*, *, *>).third as Int?
                                chatTotal += if (count != null) count else 0
                            }
                        } else {
                            chatTotal = 0
                        }
                        val badgeCount = total + chatTotal
                        // BadgeNotifier is cached and recreated only when the LocalContext value
                        // changes.
                        val context = impl.consume(LocalContext) as Context
                        val changedContext = impl.changed(context)
                        var notifier = impl.rememberedValue()
                        if (changedContext || notifier === empty) {
                            notifier = BadgeNotifier(context)
                            impl.updateRememberedValue(notifier)
                        }
                        val badgeNotifier = notifier as BadgeNotifier
                        val countKey: Int? = badgeCount
                        // The effect object is rebuilt when the notifier instance or the count
                        // changes. LaunchedEffect is keyed on the boxed count, so a new count
                        // starts MessageSyncEffect again with the new value.
                        val changedEffect = impl.changedInstance(badgeNotifier) or impl.changedInt(badgeCount)
                        var effect = impl.rememberedValue()
                        if (changedEffect || effect === empty) {
                            effect = MessageSyncEffect(badgeNotifier, badgeCount, null)
                            impl.updateRememberedValue(effect)
                        }
                        ComposerKt.LaunchedEffect(composer, countKey, effect as Function2<*, *, *>)
                        // The badge is drawn only for a positive count and the MESSAGE type. A
                        // zero count or any other type renders the plain content in its own group.
                        if (badgeCount > 0 && type == MessageType.MESSAGE) {
                            impl.startReplaceGroup(-1509857358)
                            BadgeKt.BadgedBox(ComposableLambdas.rememberComposableLambda(1563942470, BadgeLabel(badgeCount, 8), composer), null,
                                ComposableLambdas.rememberComposableLambda(-326750844, ComposeContentLambda3(9, entry, type), composer), composer, 390)
                            impl.end(false)
                        } else {
                            impl.startReplaceGroup(-1509847692)
                            ReportScreens.Content(entry, type, composer)
                            impl.end(false)
                        }
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-1509844108)
                        ReportScreens.Content(entry, type, composer)
                        impl.end(false)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            // Comment input forward with the captured input state and its callback.
            23 -> {
                CommentComposables.Content(first as InputState, second as (Any?) -> Unit, p1 as Composer, ComposerKt.updateChangedFlags(1))
                Unit
            }

            // Same like request as kind 1, but the comment is captured directly and the view model
            // is a ContentDetailViewModel.
            24 -> {
                val viewModel = first as ContentDetailViewModel
                val comment = second as Comment
                val id = p1 as Long
                val likeType = p2 as LikeType
                val repository = viewModel.commentRepository
                CoroutineLaunch.launch(repository.scope as LaunchScope, null, null, LikeCommentAction(comment, id, likeType, null), 3)
                Unit
            }

            // Peer row forward calling Content on the captured row with its scope.
            25 -> {
                (first as PeerRow).Content(second as PeerRowScope, p1 as Composer, ComposerKt.updateChangedFlags(1))
                Unit
            }

            // Detail bottom bar forward with a nullable Long and the scroll position.
            26 -> {
                ContentDetailComposables.BottomBar(first as Long?, second as ScrollPosition, p1 as Composer, ComposerKt.updateChangedFlags(1))
                Unit
            }

            // Scroll driver: previous holds the last value seen, only the difference is passed to
            // scrollBy, and the stored value advances by what scrollBy returns. For example, with
            // 10 stored and 25 given, scrollBy(15) is called. If it returns 12, then 22 is stored,
            // so a next value of 30 asks for 8, including the 3 left over.
            27 -> {
                val previous = first as Ref.FloatRef
                val scrollScope = second as ScrollScope
                val value = p1 as Float
                val last = previous.element
                previous.element = scrollScope.scrollBy(value - last) + last
                Unit
            }

            // Follow card for a list of users. A reference to viewModel::follow is cached and
            // replaced only when the view model instance changes, then passed on as a
            // three-argument function.
            28 -> {
                val users = first as List<*>
                val viewModel = second as ContentDetailViewModel
                val composer = p1 as Composer
                val flags = p2 as Int
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val changed = impl.changedInstance(viewModel)
                    var remembered = impl.rememberedValue()
                    if (changed || remembered === empty) {
                        val follow = viewModel::follow
                        impl.updateRememberedValue(follow)
                        remembered = follow
                    }
                    ContentDetailComposables.FlowCard(users, remembered as KFunction3<Long, Long, () -> Unit, Unit>, null, null, null, composer, 0, 28)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Any kind outside 0 to 28 serializes p2 into a new empty bundle using the
                // captured serializer and config, then returns that bundle. p1 is not used.
                val serializer = first as ValueSerializer
                val config = second as BundleConfig
                val bundle = BundleFactory.bundleOf(*arrayOf<Pair<String, Any?>>())
                BundleWriter(bundle, config).encode(serializer, p2)
                bundle
            }
        }
    }
}
