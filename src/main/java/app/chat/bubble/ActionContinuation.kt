/*
 * Packs many unrelated one-argument callbacks into one function object. A constructor stores three
 * captured values plus an index, and each call to invoke casts those values and its argument back
 * to the types that index's branch expects. Branches cover text cursor and selection handling,
 * Cut/Copy/Paste/Select All/Autofill context menus, pointer drags, two-pass SQLite reads that
 * attach related rows, multipart form fields, scroll and placement math, semantics, input checks
 * and lifecycle or back-dispatch registration. The object keeps no mutable state of its own;
 * whatever a branch changes lives in the captured values.
 */
package app.chat.bubble

import alignment.Aligner
import android.content.Context
import android.os.Build
import animation.AnimationScope
import backcallbacks.BackCallback
import backcallbacks.ProgressCallback
import backdispatch.BackDispatcher
import coil3.compose.AsyncImagePainter
import collection.LongMap
import composables.LambdaHolder
import contextmenu.MenuBuilder
import coroutines.Scope
import coroutines.launch
import app.content.CommentDao
import dao.ContentDao
import dbutil.Columns
import dragging.DragSession
import dragtargets.DragAdjustment
import dragtargets.DragChecks
import drawing.DrawTransform
import effects.DisposableResult
import effects.ObserverLambda
import focus.FocusStateImpl
import forms.FormBuilder
import geometry.OffsetBox
import geometry.SizeBox
import gestures.Orientation
import graphics.ImagePainter
import gridui.ItemContent
import gridui.KeyLambda
import input.LengthExceededTask
import insets.PaddingSpec
import layout.Coordinates
import layout.MeasureScope
import layout.Placeable
import layout.PlacementScope
import lazygrid.GridScope
import material.ActionState
import material.AnimateTask
import material.AnimatedState
import material.CanvasSupport
import material.CompletionHandler
import material.DismissAction
import material.DismissibleState
import material.Metrics
import material.ScrollPosition
import material.Spacings
import mathutil.Rounding
import menu.MenuItem
import menu.MenuKeys
import app.cache.relation.Author
import model.CommentEntity
import app.entity.Content
import app.entity.ContentRelation
import model.ItemLayout
import model.UserEntity
import app.nav.BackStackEntry
import navstate.RouteDisposable
import navstate.RouteState
import network.Controller
import network.HttpClients
import node.DrawScopeNode
import observers.EventObserver
import pointer.PointerChange
import relations.AuthorWithUser
import app.cache.relation.CommentWithUser
import app.cache.relation.ContentWithAuthors
import runtime.MutableValue
import scrolling.ScrollNode
import semantics.LabeledAction
import semantics.Semantics
import semantics.SemanticsActions
import semantics.SemanticsReceiver
import app.dispatch.ListSerializer
import serializers.StringSerializer
import settings.AppSettings
import sqlite.Connection
import text.TextRanges
import textfield.BoundAction
import textfield.IndexedLambda
import textfield.InputAction
import textfield.TextSelections
import textinput.Anchors
import textinput.CopyTask
import textinput.CutTask
import textinput.Disposer
import textinput.DragTarget
import textinput.HandleDragger
import textinput.InputSelectionState
import textinput.MenuItemCallback
import textinput.PasteTask
import textinput.SelectionStateAction
import textmenu.HandleType
import textmenu.MenuAction
import tokens.SizeTokens
import transforms.PasswordMask
import widgets.GridItemLambda
import widgets.MenuItemAction
import widgets.ObserverDisposal
import widgets.SizeHolder
import java.util.ArrayList

// Merged one-argument lambdas: [stateIndex] selects the body, [first], [second]
// and [third] hold the values it captured.
class ActionContinuation : (Any?) -> Any? {
    /**
     * Chooses the branch in invoke: 0 to 28 each have their own branch, and every other value,
     * negative or larger, runs the final back-callback branch.
     */
    @JvmField val stateIndex: Int
    /**
     * The three value fields play different roles per branch, so the same field can be a String, a
     * Scope or a Placeable depending on stateIndex.
     */
    @JvmField val third: Any?
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(manager: SelectionManager?, scope: Scope?, context: Context?) {
        // This constructor always yields the editable-text context menu branch, with the manager
        // stored in third rather than first.
        stateIndex = 2
        third = manager
        first = scope
        second = context
    }

    /**
     * The manager goes into third, matching branches 0 and 1, which read the manager from third
     * while first and second carry the other captured values.
     */
    constructor(first: Any?, manager: SelectionManager?, second: Any?, stateIndex: Int) {
        this.stateIndex = stateIndex
        this.first = first
        third = manager
        this.second = second
    }

    /**
     * General form: the caller supplies the index and all three values in the order that index's
     * branch casts them back.
     */
    constructor(first: Any?, second: Any?, third: Any?, stateIndex: Int) {
        this.stateIndex = stateIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Always yields the grid branch, with the list, its layout options and the click handler in
     * first, second and third.
     */
    constructor(items: List<*>?, options: ItemLayout?, onItemClick: Function2<*, *, *>?) {
        stateIndex = 3
        first = items
        second = options
        third = onItemClick
    }

    /**
     * The casts below are unchecked because the captured values are typed Any?; a wrong pairing of
     * index and values fails with ClassCastException when invoked, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun `invoke`(p1: Any?): Any {
        // Most branches end in Unit; the others return a value callers use, such as a disposable
        // result or a list of rows.
        return when (stateIndex) {
            0 -> {
                val startPosition = first as kotlin.jvm.internal.x_2
                val manager = third as SelectionManager
                val dragDistance = second as kotlin.jvm.internal.x_2
                // Branch 0 ignores p1. The cursor's bounds become the start position, which is
                // later passed to moveHandle so the drag begins exactly at the cursor;
                // dragDistance restarts at zero for the new drag.
                startPosition.a = Anchors.positionOf(manager.textLayout().cursorBounds())
                dragDistance.a = 0L
                manager.setHandleActive(true)
                // When the text has no layout coordinates, the fallback constant described below
                // is used instead of a root-relative position.
                val coordinates = manager.layoutCoordinates()
                // Fallback packs Float.NaN bits into both halves
                val position = if (coordinates != null) coordinates.localToRoot(0L) else 9205357640488583168L
                manager.dragPosition.value = OffsetBox(position)
                manager.moveHandle(HandleType.Cursor, startPosition.a)
                Unit
            }
            1 -> {
                // Branch 1: focusAction runs on every tap, even when the field is disabled;
                // everything after it happens only when the manager is both enabled and focusable.
                val focusAction = first as BoundAction
                val manager = third as SelectionManager
                val inputAction = second as InputAction
                val offset = p1 as OffsetBox
                focusAction.invoke()
                val enabled = manager.enabled
                val layout = manager.layout
                if (enabled && manager.focusable) {
                    inputAction.invoke()
                    // Handles are shown only for non-empty text, but an empty field still gets its
                    // selection collapsed below.
                    if (manager.state.value().text.length > 0) {
                        manager.setHandlesShown(true)
                    }
                    manager.setHandleMode(HandleMode.None)
                    // The tap position is converted by the layout to a character offset, and the
                    // selection is collapsed to that single offset, placing a cursor without
                    // selecting text.
                    manager.applyValue(TextSelections.collapsedAt(layout, layout.offsetForPosition(offset.packed)))
                }
                Unit
            }
            2 -> {
                val manager = third as SelectionManager
                val scope = first as Scope
                val context = second as Context
                val builder = p1 as MenuBuilder
                // Branch 2 frames its items with a divider here and another after the last item,
                // so every item added below sits between them.
                builder.addDivider()
                val items = builder.items
                // Cut needs a non-empty selection and an editable field; Copy below needs only a
                // non-empty selection, so read-only text still offers Copy.
                val canCut = !TextRanges.isCollapsed(manager.state.value().selection) && manager.isEditable()
                // Each action object is built whether or not its item is added; it is reached only
                // through a MenuItem when the matching condition holds.
                val cutAction = MenuItemAction(LaunchAction(scope, CutBlock(manager, null), 0), null, manager, HandleMode.None, 1)
                if (canCut) {
                    items.add(MenuItem(MenuKeys.CUT, context.resources.getString(android.R.string.cut), android.R.attr.actionModeCutDrawable, cutAction))
                }
                val collapsed = TextRanges.isCollapsed(manager.state.value().selection)
                val copyAction = MenuItemAction(LaunchAction(scope, CopyBlock(manager, null), 0), null, manager, HandleMode.None, 1)
                if (!collapsed) {
                    items.add(MenuItem(MenuKeys.COPY, context.resources.getString(android.R.string.copy), android.R.attr.actionModeCopyDrawable, copyAction))
                }
                // Paste is offered only for editable text, and then either when the clipboard
                // state already reports content or when the supplier exists and returns a non-null
                // entry.
                val canPaste = if (manager.isEditable()) {
                    if (manager.clipboardState.hasContent) {
                        true
                    } else {
                        val supplier = manager.clipEntrySupplier
                        // A non-null clip entry from the supplier also leads to a Paste item.
                        supplier != null && supplier.invoke() != null
                    }
                } else {
                    false
                }
                val pasteAction = MenuItemAction(LaunchAction(scope, PasteBlock(manager, null), 0), null, manager, HandleMode.None, 1)
                if (canPaste) {
                    items.add(MenuItem(MenuKeys.PASTE, context.resources.getString(android.R.string.paste), android.R.attr.actionModePasteDrawable, pasteAction))
                }
                val textState = manager.state
                // Select All is hidden once everything is selected: for text "hello" with
                // selection 0..5 the length 5 equals the text length, so no item is added; with
                // selection 1..3 the length 2 differs, so it is added.
                val canSelectAll = TextRanges.length(textState.value().selection) != textState.value().text.length
                // Unlike Cut, Copy and Paste, this action gets a second ManagerAction and
                // HandleMode.Selection rather than HandleMode.None.
                val selectAllAction = MenuItemAction(ManagerAction(manager, 5), ManagerAction(manager, 4), manager, HandleMode.Selection, 1)
                if (canSelectAll) {
                    items.add(MenuItem(MenuKeys.SELECT_ALL, context.resources.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable, selectAllAction))
                }
                // Autofill is added only on API level 26 and above, and only when the field is
                // editable and the selection is collapsed to a cursor.
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofill = MenuAction.Autofill
                    val canAutofill = manager.isEditable() && TextRanges.isCollapsed(manager.state.value().selection)
                    val autofillAction = MenuItemAction(ManagerAction(manager, 6), null, manager, HandleMode.None, 1)
                    if (canAutofill) {
                        items.add(MenuItem(autofill.key, context.resources.getString(autofill.labelRes), autofill.icon, autofillAction))
                    }
                }
                builder.addDivider()
                Unit
            }
            3 -> {
                val items = first as List<*>
                val options = second as ItemLayout
                val onItemClick = third as Function2<*, *, *>
                val grid = p1 as GridScope
                // Branch 3: grid.items receives the item count plus separate lambdas for keys,
                // per-index data and content; the content lambda carries the items, options and
                // click handler.
                val keyLambda = KeyLambda(18)
                grid.items(items.size, IndexedLambda(17, keyLambda, items), GridItemLambda(items, 16), LambdaHolder(ItemContent(items, options, onItemClick, items), true, -1942245546))
                Unit
            }
            4 -> {
                val dragger = first as HandleDragger
                val target = second as DragTarget
                val consumed = third as kotlin.jvm.internal.u_2
                val change = p1 as PointerChange
                // Branch 4: the pointer change is consumed and the captured flag set only when the
                // dragger accepts the move; a rejected move leaves the change unconsumed for other
                // handlers.
                if (dragger.drag(change.position, target)) {
                    change.consume()
                    consumed.a = true
                }
                Unit
            }
            5 -> {
                val state = first as InputSelectionState
                val scope = second as Scope
                val context = third as Context
                val builder = p1 as MenuBuilder
                builder.addDivider()
                val items = builder.items
                // Branch 5 differs from branch 2: Cut and Copy are also withheld while a
                // PasswordMask transformation is active or no clipboard is present, so masked text
                // cannot be copied out through this menu.
                val canCut = !TextRanges.isCollapsed(state.value().selection) && state.isEditable() && state.visualTransformation !is PasswordMask && state.clipboard != null
                val cutAction = MenuItemCallback(LaunchAction(scope, CutTask(state, null), 1), null, 1)
                if (canCut) {
                    items.add(MenuItem(MenuKeys.CUT, context.resources.getString(android.R.string.cut), android.R.attr.actionModeCutDrawable, cutAction))
                }
                val canCopy = !TextRanges.isCollapsed(state.value().selection) && state.visualTransformation !is PasswordMask && state.clipboard != null
                val copyAction = MenuItemCallback(LaunchAction(scope, CopyTask(state, null), 1), null, 1)
                if (canCopy) {
                    items.add(MenuItem(MenuKeys.COPY, context.resources.getString(android.R.string.copy), android.R.attr.actionModeCopyDrawable, copyAction))
                }
                // canPaste.value is cast to Boolean, so it must hold a non-null Boolean; the
                // clipboard must also be present for Paste to appear.
                val canPaste = state.isEditable() && (state.canPaste.value as Boolean) && state.clipboard != null
                val pasteAction = MenuItemCallback(LaunchAction(scope, PasteTask(state, null), 1), null, 1)
                if (canPaste) {
                    items.add(MenuItem(MenuKeys.PASTE, context.resources.getString(android.R.string.paste), android.R.attr.actionModePasteDrawable, pasteAction))
                }
                // Select All here compares against the annotated text's length.
                val canSelectAll = TextRanges.length(state.value().selection) != state.value().annotated.text.length
                val selectAllAction = MenuItemCallback(SelectionStateAction(state, 1), SelectionStateAction(state, 0), 1)
                if (canSelectAll) {
                    items.add(MenuItem(MenuKeys.SELECT_ALL, context.resources.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable, selectAllAction))
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofill = MenuAction.Autofill
                    val canAutofill = state.isEditable() && TextRanges.isCollapsed(state.value().selection)
                    val autofillAction = MenuItemCallback(SelectionStateAction(state, 2), null, 1)
                    if (canAutofill) {
                        items.add(MenuItem(autofill.key, context.resources.getString(autofill.labelRes), autofill.icon, autofillAction))
                    }
                }
                builder.addDivider()
                Unit
            }
            6 -> {
                val owner = first as androidx.lifecycle.x_2
                val controller = second as Controller
                val state = third as MutableValue<*>
                // Branch 6: the observer is passed to owner.h().a and then returned inside an
                // ObserverDisposal that receives the same owner, observer, controller and state.
                val observer = ObserverLambda(0, controller, state)
                owner.h().a(observer)
                ObserverDisposal(owner, observer, controller, state, 1)
            }
            7 -> {
                val session = first as DragSession
                val adjustment = second as DragAdjustment
                val consumed = third as kotlin.jvm.internal.u_2
                val change = p1 as PointerChange
                val position = change.position
                // Branch 7: with no coordinates the drag is not forwarded but the change is still
                // consumed; with detached coordinates or a handler that DragChecks reports
                // inactive, the branch returns early and leaves the change unconsumed.
                val coordinates = session.coordinatesProvider.invoke() as Coordinates?
                if (coordinates != null) {
                    val handler = session.handler
                    val config = session.config
                    if (!coordinates.isAttached() || !DragChecks.isActive(handler, config)) {
                        return Unit
                    }
                    // lastPosition advances only when onDrag reports true, so the next call
                    // measures from the last accepted point rather than the last raw pointer
                    // position.
                    if (handler.onDrag(coordinates, position, session.lastPosition, adjustment, false)) {
                        session.lastPosition = position
                    }
                }
                change.consume()
                consumed.a = true
                Unit
            }
            8 -> {
                val sql = first as String
                val ids = second as List<*>
                val dao = third as CommentDao
                val connection = p1 as Connection
                // Branch 8: the statement is closed in the finally block, whether the rows map
                // cleanly or a lookup throws.
                val statement = connection.prepare(sql)
                try {
                    // SQLite parameters are numbered from 1, so the first id binds to index 1;
                    // each element must be a Number or the cast fails.
                    var index = 1
                    for (id in ids) {
                        statement.bindLong(index, (id as Number).toLong())
                        index++
                    }
                    // Column indexes are resolved once by name and reused for every row in both
                    // passes below.
                    val idColumn = Columns.indexOrThrow(statement, "id")
                    val userIdColumn = Columns.indexOrThrow(statement, "userId")
                    val targetTypeColumn = Columns.indexOrThrow(statement, "targetType")
                    val targetIdColumn = Columns.indexOrThrow(statement, "targetId")
                    val parentIdColumn = Columns.indexOrThrow(statement, "parentId")
                    val positionColumn = Columns.indexOrThrow(statement, "position")
                    val depthColumn = Columns.indexOrThrow(statement, "depth")
                    val contentColumn = Columns.indexOrThrow(statement, "content")
                    val imageColumn = Columns.indexOrThrow(statement, "image")
                    val audioColumn = Columns.indexOrThrow(statement, "audio")
                    val audioDurationColumn = Columns.indexOrThrow(statement, "audioDuration")
                    val likesColumn = Columns.indexOrThrow(statement, "likes")
                    val dislikesColumn = Columns.indexOrThrow(statement, "dislikes")
                    val subCommentsColumn = Columns.indexOrThrow(statement, "subComments")
                    val createTimeColumn = Columns.indexOrThrow(statement, "createTime")
                    val stateColumn = Columns.indexOrThrow(statement, "state")
                    // First pass: every userId seen is put as a key with a null value, and
                    // repeated userIds collapse into one key, so each user appears once in the map
                    // handed to fetchUsers.
                    val users = LongMap<UserEntity?>(null)
                    while (statement.step()) {
                        users.put(statement.getLong(userIdColumn), null)
                    }
                    // reset rewinds the statement so the second pass steps through the same rows
                    // again after the users are filled in.
                    statement.reset()
                    dao.fetchUsers(connection, users)
                    val result = ArrayList<CommentWithUser>()
                    while (statement.step()) {
                        // Narrowing keeps only the low bits: targetType as Short keeps 16 bits, so
                        // a stored 70000 becomes 4464; state as Byte keeps 8 bits, so 300 becomes
                        // 44.
                        val comment = CommentEntity(
                            statement.getLong(idColumn),
                            statement.getLong(userIdColumn),
                            statement.getLong(targetTypeColumn).toInt().toShort(),
                            statement.getLong(targetIdColumn),
                            if (statement.isNull(parentIdColumn)) null else statement.getLong(parentIdColumn),
                            statement.getLong(positionColumn),
                            statement.getLong(depthColumn).toInt(),
                            statement.getText(contentColumn),
                            if (statement.isNull(imageColumn)) null else statement.getText(imageColumn),
                            if (statement.isNull(audioColumn)) null else statement.getText(audioColumn),
                            if (statement.isNull(audioDurationColumn)) null else statement.getLong(audioDurationColumn).toInt(),
                            statement.getLong(likesColumn).toInt(),
                            statement.getLong(dislikesColumn).toInt(),
                            statement.getLong(subCommentsColumn).toInt(),
                            statement.getLong(createTimeColumn),
                            if (statement.isNull(stateColumn)) null else statement.getLong(stateColumn).toInt().toByte(),
                        )
                        // A comment whose userId has no filled-in user stops the whole read with
                        // IllegalStateException; the row is not skipped.
                        val user = users.get(statement.getLong(userIdColumn))
                            ?: throw IllegalStateException("Relationship item 'user' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'userId' and entityColumn named 'id'.")
                        result.add(CommentWithUser(comment, user))
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            9 -> {
                val sql = first as String
                val ids = second as List<*>
                val dao = third as ContentDao
                val connection = p1 as Connection
                // Branch 9 follows the same prepare, bind, two-pass and close-in-finally pattern
                // as branch 8, but attaches authors and relations instead of a user.
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (id in ids) {
                        statement.bindLong(index, (id as Number).toLong())
                        index++
                    }
                    val idColumn = Columns.indexOrThrow(statement, "id")
                    val typeColumn = Columns.indexOrThrow(statement, "type")
                    val titleColumn = Columns.indexOrThrow(statement, "title")
                    val subtitleColumn = Columns.indexOrThrow(statement, "subtitle")
                    val contentColumn = Columns.indexOrThrow(statement, "content")
                    val imgColumn = Columns.indexOrThrow(statement, "img")
                    val normalizedNameColumn = Columns.indexOrThrow(statement, "normalizedName")
                    val parentIdColumn = Columns.indexOrThrow(statement, "parentId")
                    val scoreColumn = Columns.indexOrThrow(statement, "score")
                    val pvsColumn = Columns.indexOrThrow(statement, "pvs")
                    val likesColumn = Columns.indexOrThrow(statement, "likes")
                    val dislikesColumn = Columns.indexOrThrow(statement, "dislikes")
                    val favoritesColumn = Columns.indexOrThrow(statement, "favorites")
                    val rewardsColumn = Columns.indexOrThrow(statement, "rewards")
                    val rewardTotalColumn = Columns.indexOrThrow(statement, "rewardTotal")
                    val commentsColumn = Columns.indexOrThrow(statement, "comments")
                    val subCommentsColumn = Columns.indexOrThrow(statement, "subComments")
                    val sharesColumn = Columns.indexOrThrow(statement, "shares")
                    val danmusColumn = Columns.indexOrThrow(statement, "danmus")
                    val relatedContentsColumn = Columns.indexOrThrow(statement, "relatedContents")
                    val followersColumn = Columns.indexOrThrow(statement, "followers")
                    val usersColumn = Columns.indexOrThrow(statement, "users")
                    val createTimeColumn = Columns.indexOrThrow(statement, "createTime")
                    val updateTimeColumn = Columns.indexOrThrow(statement, "updateTime")
                    val rewardStateColumn = Columns.indexOrThrow(statement, "rewardState")
                    val stateColumn = Columns.indexOrThrow(statement, "state")
                    val creatorIdColumn = Columns.indexOrThrow(statement, "creatorId")
                    val configColumn = Columns.indexOrThrow(statement, "config")
                    val locationColumn = Columns.indexOrThrow(statement, "location")
                    val extraColumn = Columns.indexOrThrow(statement, "extra")
                    val localSyncTimeColumn = Columns.indexOrThrow(statement, "localSyncTime")
                    // First pass seeds both maps with an empty list per content id; the
                    // containsKey checks keep the first list when an id repeats, so no list is
                    // replaced.
                    val authorsById = LongMap<ArrayList<AuthorWithUser>>(null)
                    val relationsById = LongMap<ArrayList<ContentRelation>>(null)
                    while (statement.step()) {
                        val authorsKey = statement.getLong(idColumn)
                        if (!authorsById.containsKey(authorsKey)) {
                            authorsById.put(authorsKey, ArrayList())
                        }
                        val relationsKey = statement.getLong(idColumn)
                        if (!relationsById.containsKey(relationsKey)) {
                            relationsById.put(relationsKey, ArrayList())
                        }
                    }
                    statement.reset()
                    // Both fetches run on the same connection after reset, between the two passes
                    // over the statement.
                    dao.fetchAuthors(connection, authorsById)
                    dao.fetchRelations(connection, relationsById)
                    val result = ArrayList<ContentWithAuthors>()
                    while (statement.step()) {
                        // score is read as a Double and narrowed to Float, losing precision beyond
                        // Float's range of digits; rewardState keeps only the low 8 bits.
                        val content = Content(
                            statement.getLong(idColumn),
                            statement.getLong(typeColumn).toInt(),
                            statement.getText(titleColumn),
                            if (statement.isNull(subtitleColumn)) null else statement.getText(subtitleColumn),
                            statement.getText(contentColumn),
                            if (statement.isNull(imgColumn)) null else statement.getText(imgColumn),
                            if (statement.isNull(normalizedNameColumn)) null else statement.getText(normalizedNameColumn),
                            if (statement.isNull(parentIdColumn)) null else statement.getLong(parentIdColumn),
                            statement.getDouble(scoreColumn).toFloat(),
                            statement.getLong(pvsColumn),
                            statement.getLong(likesColumn).toInt(),
                            statement.getLong(dislikesColumn).toInt(),
                            statement.getLong(favoritesColumn).toInt(),
                            statement.getLong(rewardsColumn),
                            statement.getLong(rewardTotalColumn),
                            statement.getLong(commentsColumn).toInt(),
                            statement.getLong(subCommentsColumn).toInt(),
                            statement.getLong(sharesColumn).toInt(),
                            statement.getLong(danmusColumn).toInt(),
                            statement.getLong(relatedContentsColumn).toInt(),
                            statement.getLong(followersColumn),
                            statement.getLong(usersColumn),
                            statement.getLong(createTimeColumn),
                            if (statement.isNull(updateTimeColumn)) null else statement.getLong(updateTimeColumn),
                            statement.getLong(rewardStateColumn).toInt().toByte(),
                            statement.getLong(stateColumn).toInt(),
                            if (statement.isNull(creatorIdColumn)) null else statement.getLong(creatorIdColumn),
                            if (statement.isNull(configColumn)) null else statement.getText(configColumn),
                            if (statement.isNull(locationColumn)) null else statement.getText(locationColumn),
                            if (statement.isNull(extraColumn)) null else statement.getText(extraColumn),
                            statement.getLong(localSyncTimeColumn),
                        )
                        // checkNotNull throws IllegalStateException if a lookup returns null;
                        // every id got a list in the first pass, which stays empty when the fetch
                        // adds nothing.
                        val authors = checkNotNull(authorsById.get(statement.getLong(idColumn)))
                        val relations = checkNotNull(relationsById.get(statement.getLong(idColumn)))
                        result.add(ContentWithAuthors(content, authors, relations))
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            10 -> {
                val content = first as Content
                val authors = second as List<Author>
                val relations = third as List<ContentRelation>
                val parameters = p1 as FormBuilder
                // Branch 10: buildMap keeps insertion order, so contentWithAuthors is appended to
                // the form before contentRelations.
                val values = buildMap<String, String> {
                    val json = HttpClients.json
                    // Each author is paired with a UserEntity constructed here from fixed
                    // arguments, and the embedded relation list is empty; relations travel in
                    // their own field.
                    val authorsWithUsers = authors.map { AuthorWithUser(it, UserEntity(0L, null, "", null, null, null, 4194299)) }
                    val withAuthors = ContentWithAuthors(content, authorsWithUsers, emptyList())
                    put("contentWithAuthors", json.encodeToString(ContentWithAuthors.serializer(), withAuthors))
                    // contentRelations is sent only when there is at least one relation; an empty
                    // list produces no field.
                    if (relations.isNotEmpty()) {
                        put("contentRelations", HttpClients.json.encodeToString(ListSerializer(ContentRelation.serializer(), 0), relations))
                    }
                }
                for ((key, value) in values) {
                    parameters.append(key, value)
                }
                Unit
            }
            11 -> {
                val content = first as Content
                val deleteCover = second as String?
                val deleteImages = third as List<String>
                val parameters = p1 as FormBuilder
                val json = HttpClients.json
                // Branch 11: deleteImages is always appended as a JSON array, even when empty
                // ("[]"), while deleteCover is appended only when non-null.
                parameters.append("content", json.encodeToString(Content.serializer(), content))
                if (deleteCover != null) {
                    parameters.append("deleteCover", deleteCover)
                }
                parameters.append("deleteImages", json.encodeToString(ListSerializer(StringSerializer, 0), deleteImages))
                Unit
            }
            12 -> {
                val content = first as Content
                val deleteCover = second as String?
                val deleteVideo = third as String?
                val parameters = p1 as FormBuilder
                val json = HttpClients.json
                // Branch 12: both deletion fields are optional here and are sent as plain strings,
                // not JSON.
                parameters.append("content", json.encodeToString(Content.serializer(), content))
                if (deleteCover != null) {
                    parameters.append("deleteCover", deleteCover)
                }
                if (deleteVideo != null) {
                    parameters.append("deleteVideo", deleteVideo)
                }
                Unit
            }
            13 -> {
                val previous = first as kotlin.jvm.internal.v_2
                val scroller = second as ScrollPosition
                val velocity = third as kotlin.jvm.internal.v_2
                val animation = p1 as AnimationScope
                // Branch 13: delta is how far the animation moved since the previous frame, and
                // consumed is how far the scroller actually moved after scrollTo.
                val delta = (animation.valueState.value as Number).toFloat() - previous.a
                val before = scroller.offset.floatValue()
                scroller.scrollTo(before + delta)
                val consumed = scroller.offset.floatValue() - before
                // previous and velocity are updated on every frame, including the one that
                // cancels, so they hold the last animation state.
                previous.a = (animation.valueState.value as Number).toFloat()
                velocity.a = (animation.velocity() as Number).toFloat()
                // Cancels once the scroller absorbed less than asked by more than half a pixel:
                // moving from 10 to 25 gives delta 15; if the scroller moves only 5, the gap 10
                // exceeds 0.5 and the animation stops.
                if (Math.abs(delta - consumed) > 0.5f) {
                    animation.cancel()
                }
                Unit
            }
            14 -> {
                val label = first as Placeable
                val scope = second as MeasureScope
                val content = third as Placeable
                val placement = p1 as PlacementScope
                // Branch 14: the label counts as wide when its width exceeds the threshold in
                // pixels, which selects the larger spacing; the content is placed first at the
                // origin.
                val wide = label.width > scope.roundToPx(SizeTokens.threshold)
                val spacing = if (wide) Metrics.largeSpacing else Metrics.smallSpacing
                val offset = if (wide) Metrics.largeOffset else Metrics.smallSpacing
                PlacementScope.place(placement, content, 0, 0)
                // x takes the smaller of two limits: content width 100, spacing 8 px, a bottomLine
                // value of 70 and label width 20 give min(92, 50) = 50.
                val x = Math.min(content.width - scope.roundToPx(spacing), placement.lineValue(Metrics.bottomLine, Float.POSITIVE_INFINITY).toInt() - label.width)
                // y takes the larger of two values: offset 4 px and label height 12 give -8, so a
                // topLine value of 0 wins and y is 0.
                val y = Math.max(scope.roundToPx(offset) - label.height, placement.lineValue(Metrics.topLine, Float.NEGATIVE_INFINITY).toInt())
                PlacementScope.place(placement, label, x, y)
                Unit
            }
            15 -> {
                val scope = first as Scope
                val state = second as AnimatedState
                val onFinished = third as Function0<*>
                val target = p1 as Float
                // Branch 15: the completion handler is attached to the job that runs AnimateTask,
                // so onFinished is reached through CompletionHandler after that job completes.
                scope.launch(block = AnimateTask(state, target, null)).onCompletion(CompletionHandler(state, onFinished, 1))
                Unit
            }
            16 -> {
                val description = first as String
                val state = second as DismissibleState
                val scope = third as Scope
                val semantics = p1 as SemanticsReceiver
                // Branch 16: the description is set every time, while the dismiss action is added
                // only when canDismiss returns true.
                Semantics.setDescription(semantics, description)
                if (state.canDismiss()) {
                    semantics.set(SemanticsActions.dismiss, LabeledAction(null, DismissAction(state, scope)))
                }
                Unit
            }
            17 -> {
                val sizeHolder = first as SizeHolder
                val paddings = second as PaddingSpec
                val aligner = third as Aligner
                // Branch 17: the packed size holds the width as Float bits in its high 32 bits and
                // the height in its low 32 bits; the canvas size is unpacked the same way.
                val packedSize = (sizeHolder.get() as SizeBox).packed
                val labelWidth = Float.fromBits((packedSize shr 32).toInt())
                // A label width of zero or less leaves nothing to clip around, so the else branch
                // draws the content unclipped.
                if (labelWidth > 0f) {
                    val gap = Spacings.gap
                    val scope = p1 as DrawScopeNode
                    val gapPx = scope.toPx(gap)
                    val canvasScope = scope.canvasScope
                    val startPx = scope.toPx(paddings.startPadding(scope.layoutDirection))
                    val endPx = scope.toPx(paddings.endPadding(scope.layoutDirection))
                    // The label is aligned within the canvas width minus start and end paddings,
                    // then shifted by the start padding to give its left edge in canvas
                    // coordinates.
                    val left = aligner.align(
                        Rounding.roundToInt(labelWidth),
                        Rounding.roundToInt(Float.fromBits((canvasScope.size() shr 32).toInt()) - startPx - endPx),
                        scope.layoutDirection,
                    ) + startPx
                    val divisor = 2f
                    val half = labelWidth / divisor
                    val center = left + half
                    // The clip spans the label plus gapPx on each side, clamped to the canvas:
                    // width 40, left 16 and gap 4 give center 36 and a span from 12 to 60; a left
                    // of 2 gives -2, clamped to 0.
                    val clipStart = center - half - gapPx
                    val clipLeft = if (clipStart < 0f) 0f else clipStart
                    val clipEnd = center + half + gapPx
                    val totalWidth = Float.fromBits((canvasScope.size() shr 32).toInt())
                    val clipRight = if (clipEnd > totalWidth) totalWidth else clipEnd
                    val labelHeight = Float.fromBits((packedSize and 0xffffffffL).toInt())
                    // Vertically the clip is centered on y = 0, from minus to plus half the label
                    // height, so a 20-pixel label yields -10 to 10.
                    val clipTop = -labelHeight / divisor
                    val clipBottom = labelHeight / divisor
                    val drawContext = canvasScope.drawContext
                    val savedSize = drawContext.currentSize()
                    // The canvas is saved before clipping and restored in finally, so the clip
                    // does not carry into later drawing even if drawContent throws.
                    drawContext.canvas().save()
                    try {
                        (drawContext.transform as DrawTransform).clipRect(clipLeft, clipTop, clipRight, clipBottom, 0)
                        scope.drawContent()
                    } finally {
                        CanvasSupport.restore(drawContext, savedSize)
                    }
                } else {
                    (p1 as DrawScopeNode).drawContent()
                }
                Unit
            }
            18 -> {
                val owner = first as androidx.lifecycle.x_2
                val onEvent = second as Function1<Any?, Any?>
                val onDispose = third as Function0<*>
                // Branch 18 follows the registration pattern of branch 6; the returned
                // DisposableResult receives onDispose, owner and observer.
                val observer = EventObserver(1, onEvent)
                owner.h().a(observer)
                DisposableResult(onDispose, owner, observer)
            }
            19 -> {
                val label = first as String
                val scope = second as Scope
                val state = third as ActionState
                val semantics = p1 as SemanticsReceiver
                // Branch 19: the click action is labelled with the captured text and wraps a
                // BoundAction built from scope and state.
                val action = BoundAction(21, scope, state)
                semantics.set(SemanticsActions.click, LabeledAction(label, action))
                Unit
            }
            20 -> {
                val scope = first as MeasureScope
                val node = second as ScrollNode
                val placeable = third as Placeable
                val placement = p1 as PlacementScope
                // Branch 20: during lookahead the node is placed at the offset for the target
                // value, otherwise at the current offset.
                val offset = if (scope.isLookingAhead()) {
                    node.state.snapper().offsetFor(node.state.targetValue.value)
                } else {
                    node.state.currentOffset()
                }
                val orientation = node.orientation
                // Only one axis gets the offset: horizontal orientation moves x, vertical moves y,
                // and the other stays 0.
                val x = if (orientation == Orientation.Horizontal) offset else 0f
                val y = if (orientation != Orientation.Vertical) 0f else offset
                // manualPlacement is switched on only around this placeAt call and switched off
                // right after it.
                placement.manualPlacement = true
                placement.placeAt(placeable, Rounding.roundToInt(x), Rounding.roundToInt(y), 0f)
                placement.manualPlacement = false
                Unit
            }
            21 -> {
                val routeState = first as RouteState
                val entry = second as BackStackEntry?
                val content = third as Function2<*, *, *>
                val destination = entry?.destination
                // Branch 21: the route is null when either the entry or its destination is null;
                // route and content are both written before the RouteDisposable is returned.
                val route = if (entry != null && destination != null) destination.routeInfo.route as String? else null
                routeState.route.value = route
                routeState.content.value = content
                RouteDisposable(0, routeState, content)
            }
            22 -> {
                val onValidated = first as Function1<Any?, Any?>
                val onChange = second as Function1<Any?, Any?>
                val showError = third as MutableValue<Boolean>
                val text = p1 as String
                // Branch 22: valid means 3 to 20 characters inclusive, so "ab" and the empty
                // string report false and set the error flag, while "abc" reports true; this
                // branch only ever sets the flag to true.
                if (text.length != 0) {
                    val length = text.length
                    if (length in 3..20) {
                        onValidated(true)
                    } else {
                        onValidated(false)
                        showError.value = true
                    }
                } else {
                    onValidated(false)
                    showError.value = true
                }
                // onChange receives the text on every call, valid or not.
                onChange(text)
                Unit
            }
            23 -> {
                val text = first as String
                val onBlur = second as Function1<Any?, Any?>
                val suppressed = third as MutableValue<Boolean>
                val focusState = p1 as FocusStateImpl
                // Branch 23: onBlur(true) fires when the field is unfocused, its text is non-empty
                // and the flag is false; being focused resets the flag to false, so a later loss
                // of focus can fire it again.
                if (!(suppressed.value as Boolean) && !focusState.isFocused() && text.length > 0) {
                    onBlur(true)
                }
                if (focusState.isFocused()) {
                    suppressed.value = false
                }
                Unit
            }
            24 -> {
                val scope = first as Scope
                val state = second as MutableValue<*>
                val user = third as UserEntity
                // Branch 24 ignores p1; its result only bundles scope, state and user.
                DisposableResult(scope, state, user, 4)
            }
            25 -> {
                val maxLength = first as Int?
                val scope = second as Scope
                val onChange = third as Function1<Any?, Any?>
                val text = p1 as String
                // Branch 25: an explicit maxLength wins, and only when it is null is the limit
                // read from the stored setting.
                val limit = maxLength ?: (AppSettings.store.read(AppSettings.properties[25]) as Number).toInt()
                // Text exactly at the limit passes: with a limit of 10, ten characters reach
                // onChange, while eleven launch LengthExceededTask and onChange is not called.
                if (text.length > limit) {
                    scope.launch(block = LengthExceededTask(maxLength, null))
                } else {
                    onChange(text)
                }
                Unit
            }
            // Branches 26 and 27 pass the three captured values in field order plus p1 as
            // AsyncImagePainter.State, and return the result unchanged.
            26 -> coil3.compose.internal.a(first as ImagePainter?, second as ImagePainter?, third as ImagePainter?, p1 as AsyncImagePainter.State)
            27 -> coil3.compose.internal.b(first as Function1<Any?, Any?>?, second as Function1<Any?, Any?>?, third as Function1<Any?, Any?>?, p1 as AsyncImagePainter.State)
            28 -> {
                val dispatcher = first as BackDispatcher
                val owner = second as androidx.lifecycle.x_2
                val callback = third as BackCallback
                // Branch 28: registration happens at once on invoke, and the returned Disposer
                // carries the same callback.
                dispatcher.register(owner, callback)
                Disposer(10, callback)
            }
            else -> {
                // Reached for every index not matched above, so it expects a BackDispatcher, an
                // owner and a ProgressCallback; any other values fail their casts here.
                val dispatcher = first as BackDispatcher
                val owner = second as androidx.lifecycle.x_2
                val callback = third as ProgressCallback
                dispatcher.register(owner, callback)
                Disposer(11, callback)
            }
        }
    }
}
