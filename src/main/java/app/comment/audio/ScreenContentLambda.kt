/*
 * Draws one of five blocks of UI, chosen by `kind`: a three-option sheet for a content update, a
 * button sheet for a comment, two dropdown menus for content items, and a padded pager body. Each
 * secondary constructor fixes a `kind` and stores its arguments in the eight generic fields, each
 * in its own order. `invoke` then casts those fields back to the types that kind expects. Inside
 * each block, every click handler is read back from `S()` and rebuilt only when one of its input
 * checks is true or the value read back is the `empty` sentinel. Which options appear depends on
 * the current user id and roles from `AppSettings`, read while drawing.
 */
package app.comment.audio

import K1.j0_2
import M0.W5_2
import M0.r4_2
import M0.u2_2
import Q0.H_2
import Q0.Z0_2
import Q0.a0_2
import app.ui3.AccountScreensKt
import app.ui3.DispatchAction
import app.notifications.DispatchLambda
import androidx.datastore.preferences.protobuf.i0_2
import contentsheet.ContentAction
import contentsheet.ContentSheetSingletons
import contentsheet.ContentUiState
import contentsheet.ContentViewModel
import contentsheet.NavigateAction
import core.AppLocals
import core.UserRole
import app.ui5.ActionCallback
import app.ui5.ClickInvoker
import app.ui5.ContentDetailScreensKt
import detail.PasswordSettingRoute
import app.ui5.StateActionRunner
import app.entity.Comment
import app.entity.ContentUpdateEntity
import h0.F0_2
import h0.u0_2
import kotlinx.coroutines.CoroutineScope
import app.cache.relation.AuthorSimple
import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.cache.relation.ContentWithAuthors
import pager.PagerModel
import app.strings.StringResources
import app.action.ContentLambda3
import screens.ScopedAction
import app.config.AppSettings

/* Content of the bottom sheets, dropdown menus and the pager screen; `kind` picks which one */
class ScreenContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val listener: Any?,
    @JvmField val callback: Any?,
    @JvmField val primary: Any?,
    @JvmField val selectedId: Long,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val menuState: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Kind 0. `handler` goes to `listener`, `entity` to `callback`, `onDismiss` to `primary`,
     * `onSecondOption` to `secondary`, `navController` to `tertiary` and `onThirdOption` to
     * `menuState`. `invoke` reads them back in exactly this mapping, so the order here and the
     * casts in branch 0 must change together.
     */
    constructor(
        handler: j0_2,
        entity: ContentUpdateEntity,
        onDismiss: Function1<*, *>,
        selectedId: Long,
        onSecondOption: Function1<*, *>,
        navController: r4.z_2,
        onThirdOption: Function1<*, *>,
    ) : this(0, handler, entity, onDismiss, selectedId, onSecondOption, navController, onThirdOption)

    /**
     * Every field is typed `Any?`, so each branch casts the fields back to what its constructor
     * stored. If a kind were paired with the wrong field layout, the cast would throw
     * `ClassCastException` when the block is drawn. The unchecked casts to `Function1<*, *>` and
     * similar types are what the suppression covers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        // Only the four secondary constructors set `kind`, to 0 through 4. Kind 4 is handled by
        // the `else` branch.
        when (kind) {
            0 -> {
                val handler = listener as j0_2
                val entity = callback as ContentUpdateEntity
                val onDismiss = primary as Function1<*, *>
                val onSecondOption = secondary as Function1<*, *>
                val navController = tertiary as r4.z_2
                val onThirdOption = menuState as Function1<*, *>
                val composer = composerArg as Q0.k
                val changed = changedArg as Int
                // Both flags come from bits of `changed`. For example, `changed` = 16 gives `16
                // and 0x11` = 16, so `changedFlag` is false and `skipFlag` is 0. `changed` = 17
                // gives 17, so `changedFlag` is true and `skipFlag` is 1.
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as H_2
                // If this call returns false, nothing below is drawn and only `Y()` runs in the
                // `else` branch.
                if (composerImpl.V(skipFlag, changedFlag)) {
                    val coroutineScope = composerImpl.a(AppLocals.localScope) as CoroutineScope
                    // The message string is resolved here, during drawing, and is passed as a
                    // value into the click handler built below.
                    val message = i0_2.x(StringResources.actionMessage.value, composer)
                    val firstHeadline = SheetSingletons.firstOptionHeadline
                    // Kotlin's `or` on Booleans does not short-circuit, so every input check runs
                    // on each pass. Removing one would stop that input from forcing a new handler.
                    val firstInvalid = composerImpl.j(handler) or composerImpl.h(entity) or composerImpl.h(onDismiss) or
                        composerImpl.j(coroutineScope) or composerImpl.h(message)
                    var firstClick = composerImpl.S()
                    val empty = Q0.j_2.a
                    // The handler is rebuilt when any input check is true or nothing was stored
                    // yet (`S()` returned `empty`). Otherwise the earlier object is reused.
                    if (firstInvalid || firstClick === empty) {
                        // The new handler captures the coroutine scope and the resolved message
                        // together with the entity and dismiss callback. It is stored through `o0`
                        // before use, so the next pass can read it back.
                        val action = ScopedAction(handler, entity, onDismiss, coroutineScope, message, 2)
                        composerImpl.o0(action)
                        firstClick = action
                    }
                    val onFirstClick = firstClick as Function0<*>
                    val modifier = h1.o_2.a
                    // Each option row gets its headline and icon from `SheetSingletons`, and its
                    // click handler through `Z.z_2.m` on the shared `modifier`. The same trailing
                    // integer arguments are passed for all three rows.
                    u2_2.a(
                        firstHeadline, Z.z_2.m(modifier, false, null, null, onFirstClick, 15), null, null,
                        SheetSingletons.firstOptionIcon, null, 0.0f, 0.0f, composer, 196614, 476,
                    )
                    // The second option is for the owner of the item or a user with the moderator role
                    val userId = AppSettings.currentUserId()
                    // The role list is read only when the owner check fails. Example: with user id
                    // 5 and `selectedId` 5 the option is shown at once. With user id `null`, or
                    // any other id, the roles decide. If the roles are also `null`, the option is
                    // hidden.
                    val showSecondOption = if (userId != null && selectedId == userId) {
                        true
                    } else {
                        val roles = AppSettings.currentUserRoles()
                        roles != null && roles.any { UserRole.isSame(it, UserRole.MODERATOR) }
                    }
                    if (showSecondOption) {
                        // Both branches call `e0` with their own constant and then `q(false)`,
                        // even the branch that draws nothing. The two calls stay paired on every
                        // path.
                        composerImpl.e0(1942228917)
                        val secondHeadline = SheetSingletons.secondOptionHeadline
                        val secondInvalid =
                            composerImpl.h(onSecondOption) or composerImpl.h(entity) or composerImpl.h(onDismiss)
                        var secondClick = composerImpl.S()
                        if (secondInvalid || secondClick === empty) {
                            secondClick = DispatchLambda(onSecondOption, entity, onDismiss, 21)
                            composerImpl.o0(secondClick)
                        }
                        u2_2.a(
                            secondHeadline, Z.z_2.m(modifier, false, null, null, secondClick as Function0<*>, 15),
                            null, null, SheetSingletons.secondOptionIcon, null, 0.0f, 0.0f, composer, 196614, 476,
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(1943224513)
                        composerImpl.q(false)
                    }
                    // The third option is always drawn. Its handler is keyed on the nav
                    // controller, the dismiss callback and `onThirdOption`.
                    val thirdHeadline = SheetSingletons.thirdOptionHeadline
                    val thirdInvalid =
                        composerImpl.j(navController) or composerImpl.h(onDismiss) or composerImpl.h(onThirdOption)
                    var thirdClick = composerImpl.S()
                    if (thirdInvalid || thirdClick === empty) {
                        thirdClick = DispatchLambda(navController, onDismiss, onThirdOption, 22)
                        composerImpl.o0(thirdClick)
                    }
                    u2_2.a(
                        thirdHeadline, Z.z_2.m(modifier, false, null, null, thirdClick as Function0<*>, 15), null, null,
                        SheetSingletons.thirdOptionIcon, null, 0.0f, 0.0f, composer, 196614, 476,
                    )
                } else {
                    composerImpl.Y()
                }
            }
            // Kind 1 draws a sheet for a comment. It shows the header, then the caller's `content`
            // in the column scope, then a navigate button, optional privileged and author buttons,
            // and a dismiss button at the end.
            1 -> {
                val content = listener as Function3<Any?, Any?, Any?, *>
                val navController = tertiary as r4.z_2
                val onDismiss = primary as Function1<*, *>
                val viewModel = callback as ContentViewModel
                val comment = secondary as Comment
                // `uiState` is read through `.value` further down, so the author buttons follow
                // the current state each time this block is drawn.
                val uiState = menuState as Z0_2<*>
                val columnScope = receiver as h0.y
                val composer = composerArg as Q0.k
                var changed = changedArg as Int
                val alignment = h1.c_2.G
                // When the low bits of `changed` are zero, bit 4 or bit 2 is added depending on
                // `h(columnScope)`. Example: 0 becomes 4 or 2. Then `4 and 0x13` = 0 and `2 and
                // 0x13` = 2, and neither equals 18, so `changedFlag` is true in both cases.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as H_2).h(columnScope)) 4 else 2)
                }
                val changedFlag = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as H_2
                if (composerImpl.V(skipFlag, changedFlag)) {
                    AccountScreensKt.SheetHeader(composer, 0)
                    // Only the bits `changed and 0xe` are forwarded with the column scope, so
                    // `content` receives the flags for its first parameter.
                    content.invoke(columnScope, composer, changed and 0xe)
                    val navChanged = composerImpl.j(navController)
                    val id = selectedId
                    // The navigate handler depends on the nav controller, the selected id (checked
                    // with `g` because it is a `Long`) and the dismiss callback. A change to any
                    // of them builds a new `NavigateAction`.
                    val navigateInvalid = navChanged or composerImpl.g(id) or composerImpl.h(onDismiss)
                    var navigateClick = composerImpl.S()
                    val empty = Q0.j_2.a
                    if (navigateInvalid || navigateClick === empty) {
                        navigateClick = NavigateAction(navController, id, onDismiss, 0)
                        composerImpl.o0(navigateClick)
                    }
                    val modifier = h1.o_2.a
                    r4_2.y(
                        navigateClick as Function0<*>, columnScope.a(modifier, alignment), false, null, null, null,
                        ContentSheetSingletons.navigateLabel, composer, 805306368, 508,
                    )
                    val roles = AppSettings.currentUserRoles()
                    // The privileged button appears only when the role list contains the value 0.
                    // A `null` role list hides it.
                    if (roles != null && roles.contains(0)) {
                        composerImpl.e0(-291316807)
                        val privilegedInvalid =
                            composerImpl.j(viewModel) or composerImpl.h(comment) or composerImpl.h(onDismiss)
                        var privilegedClick = composerImpl.S()
                        if (privilegedInvalid || privilegedClick === empty) {
                            privilegedClick = ContentAction(viewModel, comment, onDismiss, 0)
                            composerImpl.o0(privilegedClick)
                        }
                        r4_2.y(
                            privilegedClick as Function0<*>, columnScope.a(modifier, alignment), false, null, null,
                            null, ContentSheetSingletons.privilegedLabel, composer, 805306368, 508,
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(-290391364)
                        composerImpl.q(false)
                    }
                    // Authors of the shown content get two more buttons
                    val authorIds = (uiState.value as ContentUiState).content?.authors?.map { it.user.id }
                    // Author ids come from the current `ContentUiState`. With no content or no
                    // authors the list is `null` and both buttons are hidden. With no current
                    // user, -1L is looked up instead.
                    if (authorIds != null && authorIds.contains(AppSettings.currentUserId() ?: -1L)) {
                        composerImpl.e0(-290165281)
                        val primaryInvalid =
                            composerImpl.j(viewModel) or composerImpl.h(comment) or composerImpl.h(onDismiss)
                        var primaryClick = composerImpl.S()
                        if (primaryInvalid || primaryClick === empty) {
                            // All three `ContentAction` buttons capture the same view model,
                            // comment and dismiss callback. They differ only in the trailing
                            // argument: 0, 1 and 2.
                            primaryClick = ContentAction(viewModel, comment, onDismiss, 1)
                            composerImpl.o0(primaryClick)
                        }
                        r4_2.y(
                            primaryClick as Function0<*>, columnScope.a(modifier, alignment), false, null, null, null,
                            ContentSheetSingletons.authorPrimaryLabel, composer, 805306368, 508,
                        )
                        val secondaryInvalid =
                            composerImpl.j(viewModel) or composerImpl.h(comment) or composerImpl.h(onDismiss)
                        var secondaryClick = composerImpl.S()
                        if (secondaryInvalid || secondaryClick === empty) {
                            secondaryClick = ContentAction(viewModel, comment, onDismiss, 2)
                            composerImpl.o0(secondaryClick)
                        }
                        r4_2.y(
                            secondaryClick as Function0<*>, columnScope.a(modifier, alignment), false, null, null,
                            null, ContentSheetSingletons.authorSecondaryLabel, composer, 805306368, 508,
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(-288323044)
                        composerImpl.q(false)
                    }
                    // The dismiss button depends only on `onDismiss`, so a new comment or view
                    // model keeps the same `SheetAction`.
                    val dismissInvalid = composerImpl.h(onDismiss)
                    var dismissClick = composerImpl.S()
                    if (dismissInvalid || dismissClick === empty) {
                        dismissClick = SheetAction(3, onDismiss)
                        composerImpl.o0(dismissClick)
                    }
                    r4_2.y(
                        dismissClick as Function0<*>, columnScope.a(modifier, alignment), false, null, null, null,
                        ContentSheetSingletons.dismissLabel, composer, 805306368, 508,
                    )
                } else {
                    composerImpl.Y()
                }
            }
            // Kind 2 is a dropdown for a simple content item. It shows an optional author entry,
            // an always-present open entry, a role-gated privileged entry and an author-only
            // entry.
            2 -> {
                val onSelect = primary as Function1<*, *>?
                val author = listener as AuthorSimple?
                val navController = tertiary as r4.z_2
                val onAction = secondary as Function1<*, *>
                val item = callback as ContentSimpleWithAuthorsSimple
                val expanded = menuState as a0_2<Boolean>
                val composer = composerArg as Q0.k
                val changed = changedArg as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as H_2
                if (composerImpl.V(skipFlag, changedFlag)) {
                    val empty = Q0.j_2.a
                    // Both `onSelect` and `author` must be non-null. If either is missing, the
                    // author entry is skipped but the `e0`/`q` pair still runs.
                    if (onSelect != null && author != null) {
                        composerImpl.e0(-255963205)
                        val authorText = ContentDetailScreensKt.authorItemText
                        val selectInvalid = composerImpl.h(onSelect) or composerImpl.j(author)
                        var selectClick = composerImpl.S()
                        if (selectInvalid || selectClick === empty) {
                            // The handler also captures `expanded`, the menu's Boolean state. The
                            // same state object goes into every handler in this menu.
                            selectClick = DispatchLambda(onSelect, author, expanded, 28)
                            composerImpl.o0(selectClick)
                        }
                        M0.m_2.b(authorText, selectClick as Function0<*>, null, false, null, null, composer, 6, 508)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(-255600908)
                        composerImpl.q(false)
                    }
                    val openText = ContentDetailScreensKt.openItemText
                    val navChanged = composerImpl.j(navController)
                    val id = selectedId
                    // The open entry depends only on the nav controller and the id. `expanded` is
                    // not checked, so a new state object alone does not rebuild this handler.
                    val openInvalid = navChanged or composerImpl.g(id)
                    var openClick = composerImpl.S()
                    if (openInvalid || openClick === empty) {
                        openClick = ActionCallback(navController, id, expanded, 2)
                        composerImpl.o0(openClick)
                    }
                    M0.m_2.b(openText, openClick as Function0<*>, null, false, null, null, composer, 6, 508)
                    val roles = AppSettings.currentUserRoles()
                    // Uses the same rule as the comment sheet: role value 0 in the current user's
                    // roles shows the privileged entry.
                    if (roles != null && roles.contains(0)) {
                        composerImpl.e0(-254945909)
                        val privilegedText = ContentDetailScreensKt.privilegedItemText
                        val privilegedInvalid = composerImpl.h(onAction) or composerImpl.g(id)
                        var privilegedClick = composerImpl.S()
                        if (privilegedInvalid || privilegedClick === empty) {
                            // The privileged and own entries use `ClickInvoker` with the same
                            // `onAction`, id and `expanded`. Only the trailing argument differs: 1
                            // here, 0 below.
                            privilegedClick = ClickInvoker(onAction, id, expanded, 1)
                            composerImpl.o0(privilegedClick)
                        }
                        M0.m_2.b(
                            privilegedText, privilegedClick as Function0<*>, null, false, null, null, composer, 6, 508,
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(-254598988)
                        composerImpl.q(false)
                    }
                    // The entry is shown when any author's user id equals the current user id. An
                    // empty author list hides it.
                    if (item.authors.any { it.user.id == AppSettings.currentUserId() }) {
                        composerImpl.e0(-254477933)
                        val ownText = ContentDetailScreensKt.ownItemText
                        val ownInvalid = composerImpl.h(onAction) or composerImpl.g(id)
                        var ownClick = composerImpl.S()
                        if (ownInvalid || ownClick === empty) {
                            val action = ClickInvoker(onAction, id, expanded, 0)
                            composerImpl.o0(action)
                            ownClick = action
                        }
                        M0.m_2.b(ownText, ownClick as Function0<*>, null, false, null, null, composer, 6, 508)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(-254138700)
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.Y()
                }
            }
            // Kind 3 is a dropdown for full content with authors. It shows an open-parent entry, a
            // role-gated entry, two author-only entries (one also limited by status) and a dismiss
            // entry.
            3 -> {
                val parentId = listener as Long?
                val navController = tertiary as r4.z_2
                val onEdit = callback as Function0<*>
                val onSelect = primary as Function1<*, *>
                val item = secondary as ContentWithAuthors
                val expanded = menuState as a0_2<Boolean>
                val composer = composerArg as Q0.k
                val changed = changedArg as Int
                val changedFlag = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as H_2
                if (composerImpl.V(skipFlag, changedFlag)) {
                    val openParentText = ContentDetailScreensKt.openParentItemText
                    // `parentId` is a nullable `Long` and is checked with `h`, while the non-null
                    // `id` uses `g`. A change from `null` to a value rebuilds the open-parent
                    // handler.
                    val parentChanged = composerImpl.h(parentId) or composerImpl.j(navController)
                    val id = selectedId
                    val openInvalid = parentChanged or composerImpl.g(id)
                    var openClick = composerImpl.S()
                    val empty = Q0.j_2.a
                    if (openInvalid || openClick === empty) {
                        // `DispatchAction` is built with `parentId` here and with `onEdit` for the
                        // status-gated entry below, using trailing arguments 3 and 4. The two
                        // handlers have different inputs even though they share a class.
                        openClick = DispatchAction(parentId, navController, id, expanded, 3)
                        composerImpl.o0(openClick)
                    }
                    M0.m_2.b(openParentText, openClick as Function0<*>, null, false, null, null, composer, 6, 508)
                    val roles = AppSettings.currentUserRoles()
                    // Role value 0 again gates the privileged entry. It is checked separately from
                    // authorship, so a user who is both sees both entries.
                    if (roles != null && roles.contains(0)) {
                        composerImpl.e0(1103435014)
                        val privilegedText = ContentDetailScreensKt.privilegedContentItemText
                        val privilegedInvalid = composerImpl.h(onEdit) or composerImpl.h(onSelect) or composerImpl.g(id)
                        var privilegedClick = composerImpl.S()
                        if (privilegedInvalid || privilegedClick === empty) {
                            // `PasswordSettingRoute` is used for both the privileged entry
                            // (argument 0) and the author entry (argument 1). Each is rebuilt when
                            // `onEdit`, `onSelect` or the id changes.
                            privilegedClick = PasswordSettingRoute(onEdit, onSelect, id, expanded, 0)
                            composerImpl.o0(privilegedClick)
                        }
                        M0.m_2.b(
                            privilegedText, privilegedClick as Function0<*>, null, false, null, null, composer, 6, 508,
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(1103755027)
                        composerImpl.q(false)
                    }
                    // Authors only get this item while the content is in one of these states
                    if (item.authors.any { it.user.id == AppSettings.currentUserId() } &&
                        item.content.status in arrayOf(0, -100, 10, 200, 201)
                    ) {
                        composerImpl.e0(1103922024)
                        val ownStatusText = ContentDetailScreensKt.ownStatusItemText
                        val ownStatusInvalid =
                            composerImpl.h(onEdit) or composerImpl.j(navController) or composerImpl.g(id)
                        var ownStatusClick = composerImpl.S()
                        if (ownStatusInvalid || ownStatusClick === empty) {
                            // Example: an author viewing content with status 10 sees this entry.
                            // The same author at status 1 does not. A non-author never does,
                            // whatever the status.
                            val action = DispatchAction(onEdit, navController, id, expanded, 4)
                            composerImpl.o0(action)
                            ownStatusClick = action
                        }
                        M0.m_2.b(
                            ownStatusText, ownStatusClick as Function0<*>, null, false, null, null, composer, 6, 508,
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(1104270867)
                        composerImpl.q(false)
                    }
                    // The author check is repeated without the status limit, so authors get this
                    // entry at any status.
                    if (item.authors.any { it.user.id == AppSettings.currentUserId() }) {
                        composerImpl.e0(1104375182)
                        val ownText = ContentDetailScreensKt.ownContentItemText
                        val ownInvalid = composerImpl.h(onEdit) or composerImpl.h(onSelect) or composerImpl.g(id)
                        var ownClick = composerImpl.S()
                        if (ownInvalid || ownClick === empty) {
                            val action = PasswordSettingRoute(onEdit, onSelect, id, expanded, 1)
                            composerImpl.o0(action)
                            ownClick = action
                        }
                        M0.m_2.b(ownText, ownClick as Function0<*>, null, false, null, null, composer, 6, 508)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(1104687507)
                        composerImpl.q(false)
                    }
                    val dismissText = ContentDetailScreensKt.dismissItemText
                    // No input is compared here. The handler is built once, when `S()` returns
                    // `empty`, and is reused afterwards.
                    var dismissClick = composerImpl.S()
                    if (dismissClick === empty) {
                        dismissClick = StateActionRunner(expanded, 7)
                        composerImpl.o0(dismissClick)
                    }
                    M0.m_2.b(dismissText, dismissClick as Function0<*>, null, false, null, null, composer, 54, 508)
                } else {
                    composerImpl.Y()
                }
            }
            else -> {
                // Kind 4 is the pager screen. Its `receiver` is the inner padding, and its fields
                // hold the pager state, page list, pager model and three list states.
                val pagerState = listener as m0.E_2
                val pages = callback as List<*>
                val firstListState = primary as j0.x_2
                val pagerModel = secondary as PagerModel
                val secondListState = menuState as j0.x_2
                val thirdListState = tertiary as j0.x_2
                val innerPadding = receiver as u0_2
                val composer = composerArg as Q0.k
                var changed = changedArg as Int
                // Same bit step as kind 1, keyed on `innerPadding`. A pass that already carries
                // bits 2 or 4 skips the `h` check.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as H_2).h(innerPadding)) 4 else 2)
                }
                val changedFlag = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as H_2
                if (composerImpl.V(skipFlag, changedFlag)) {
                    // The padding is applied through `h0.b_2.w` to the outer call. Everything else
                    // goes into a `ContentLambda3`, which receives all seven pager values and is
                    // wrapped by `a1.i_2.d` under a constant key.
                    W5_2.a(
                        h0.b_2.w(F0_2.c, innerPadding), null, 0L, 0L, 0.0f, 0.0f, null,
                        a1.i_2.d(
                            -1248189999,
                            ContentLambda3(
                                selectedId, pagerModel, firstListState, secondListState, thirdListState, pages,
                                pagerState,
                            ),
                            composer,
                        ),
                        composer, 12582912, 126,
                    )
                } else {
                    composerImpl.Y()
                }
            }
        }
    }

    /**
     * Kind 3. `parentId` goes to `listener`, `onEdit` to `callback`, `onSelect` to `primary`,
     * `item` to `secondary`, `navController` to `tertiary` and `expanded` to `menuState`. This
     * differs from the parameter order, so any new parameter must be placed to match the casts in
     * branch 3.
     */
    constructor(
        parentId: Long?,
        navController: r4.z_2,
        selectedId: Long,
        onEdit: Function0<*>,
        onSelect: Function1<*, *>,
        item: ContentWithAuthors,
        expanded: a0_2<Boolean>,
    ) : this(3, parentId, onEdit, onSelect, selectedId, item, navController, expanded)

    /**
     * Kind 4. `pagerState` goes to `listener`, `pages` to `callback` and `firstListState` to
     * `primary`. `pagerModel` goes to `secondary`, `thirdListState` to `tertiary` and
     * `secondListState` to `menuState`, so the second and third list states are stored crosswise
     * and read back the same way.
     */
    constructor(
        pagerState: m0.b_2,
        pages: List<*>,
        selectedId: Long,
        firstListState: j0.x_2,
        pagerModel: PagerModel,
        secondListState: j0.x_2,
        thirdListState: j0.x_2,
    ) : this(4, pagerState, pages, firstListState, selectedId, pagerModel, thirdListState, secondListState)

    /**
     * Kind 2. `author` goes to `listener`, `item` to `callback`, the nullable `onSelect` to
     * `primary`, `onAction` to `secondary`, `navController` to `tertiary` and `expanded` to
     * `menuState`.
     */
    constructor(
        onSelect: Function1<*, *>?,
        author: AuthorSimple?,
        navController: r4.z_2,
        selectedId: Long,
        onAction: Function1<*, *>,
        item: ContentSimpleWithAuthorsSimple,
        expanded: a0_2<Boolean>,
    ) : this(2, author, item, onSelect, selectedId, onAction, navController, expanded)

    /**
     * Kind 1. `content` goes to `listener`, `viewModel` to `callback`, `onDismiss` to `primary`,
     * `comment` to `secondary`, `navController` to `tertiary` and `uiState` to `menuState`.
     */
    constructor(
        content: Function3<*, *, *, *>,
        navController: r4.z_2,
        selectedId: Long,
        onDismiss: Function1<*, *>,
        viewModel: ContentViewModel,
        comment: Comment,
        uiState: a0_2<*>,
    ) : this(1, content, viewModel, onDismiss, selectedId, comment, navController, uiState)
}
