/*
 * Dispatches on kind to act as one of many two-argument lambdas. Most branches take a Composer and
 * an Int flag word and draw part of a screen, one branch turns navigation state into a Bundle, and
 * the rest test the class of a document Node. The composable branches share one pattern: they
 * derive two values from the flag word, ask ComposerImpl.V whether to emit, and otherwise call
 * skipToGroupEnd. Branches 2 and 6 resolve a view model through the composer and pass its uiState
 * items into ScreenScaffold, while branches 8 to 12, 15 and 24 forward directly to whole screen
 * functions. Every path that does not return early falls through to the final return Unit.
 */
package app.contentcheck

import M0.E6
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import common.BackButtons
import document.ChildrenContainer
import document.Editor
import document.Node
import document.model.Path2
import document.TextNode
import editor.EditorContext
import factory.ViewModelInitializer
import logs.LogScreens
import app.notifications.ScreenContent
import app.ui3.UiComponentsKt
import ui.version.VersionScreens

/**
 * kind is fixed at construction and picks the branch on every call. Values 0 to 28 have their own
 * branches, and any other value, including the 29 set by the EditorContext constructor, reaches
 * the else branch.
 */
class ContentRenderer(
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Both arguments arrive untyped, so each branch casts them to the types it needs, and a
     * mismatch throws ClassCastException rather than being skipped. Composable branches return
     * Unit, branch 16 returns a Bundle or null, and the Node branches return a Boolean.
     */
    override operator fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as Composer
                val arg = second as Int
                // Worked values: arg 2 or 6 has low bits 2, so shouldExecute is false, while arg
                // 0, 1 or 3 gives true. changedMask keeps only bit 0, so arg 3 gives 1 and arg 2
                // gives 0. Both values go to V, and its answer decides between emitting content
                // and skipToGroupEnd.
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                // When V is true the back button is emitted and the branch returns at once. Only
                // the false path reaches skipToGroupEnd below, so the group is either filled or
                // skipped, never both.
                if (hasChanged.V(changedMask, shouldExecute)) {
                    BackButtons.DefaultBackButton(null, composer, 0)
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            1 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    // Branch 5 repeats this call with the audit log title and icon, and branch 19
                    // with the VersionScreens ones. The other arguments are the same in all three,
                    // so a change to them has to be made in all three to keep them alike.
                    M0.x_2.d(
                        VideoEditorKt.nicknameReviewTitle,
                        null,
                        VideoEditorKt.nicknameReviewNavigationIcon,
                        null,
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        390,
                        250
                    )
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            2 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    // The remembered slot holds Composer.Empty only until a value is stored.
                    // ViewModelInitializer(16) is therefore built on the first pass, and later
                    // recompositions reuse that same instance instead of building a new one.
                    var button = hasChanged.rememberedValue()
                    if (button === Composer.Empty) {
                        button = ViewModelInitializer(16)
                        hasChanged.updateRememberedValue(button)
                    }
                    val back = button as Function1<*, *>
                    // The owner comes from b3.a_2.a. A null result stops composition with
                    // IllegalStateException, so this branch only works where an owner has been
                    // provided above it.
                    val androidx_lifecycle_viewmodel_compose_viewmodel = b3.a_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // The view model is resolved through Bb.a_2.D with four inputs: the class, the
                    // owner, a factory built by o3.n_2.c from the class and the remembered
                    // initializer, and creation extras. The extras are the owner's
                    // defaultViewModelCreationExtras when it implements
                    // HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise. Any
                    // other result type fails the NicknameReviewViewModel cast.
                    val homeviewmodel = Bb.a_2.D(
                        NicknameReviewViewModel::class,
                        androidx_lifecycle_viewmodel_compose_viewmodel,
                        null,
                        o3.n_2.c(NicknameReviewViewModel::class.java, C4.C_2(5), back),
                        if (androidx_lifecycle_viewmodel_compose_viewmodel is HasDefaultViewModelProviderFactory)
                            androidx_lifecycle_viewmodel_compose_viewmodel.defaultViewModelCreationExtras
                        else
                            CreationExtras.Empty,
                        composer
                    ) as NicknameReviewViewModel
                    // uiState is read through Q0.q_2.m, and its value must be a
                    // NicknameReviewUiState or the cast throws. Only items is taken out here, but
                    // the whole uiState object is also handed to ScreenContent.
                    val uiState = Q0.q_2.m(homeviewmodel.uiState, composer)
                    val items = (uiState.value as NicknameReviewUiState).items
                    // ScreenScaffold receives the view model, the nickname review top bar and a
                    // content block. a1.i_2.d builds that block from a fixed key and
                    // ScreenContent(items, homeviewmodel, uiState, 13). Branch 6 has the same
                    // shape with its own key and 14.
                    UiComponentsKt.ScreenScaffold(
                        homeviewmodel,
                        null,
                        VideoEditorKt.nicknameReviewTopBar,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        a1.i_2.d(
                            -1312375464,
                            ScreenContent(items, homeviewmodel, uiState, 13),
                            composer
                        ),
                        composer,
                        805306752,
                        506
                    )
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            3 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    // Passes a fixed label literal and the composer to E6.b. Branches 13, 17 and
                    // 20 to 23 repeat this exact call and differ only in the literal.
                    E6.b("审核用户昵称", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            4 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    // This is identical to branch 0, and branches 7, 14 and 18 repeat the same
                    // code to emit the default back button.
                    BackButtons.DefaultBackButton(null, composer, 0)
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            5 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    M0.x_2.d(
                        VideoEditorKt.auditLogTitle,
                        null,
                        VideoEditorKt.auditLogNavigationIcon,
                        null,
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        390,
                        250
                    )
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            6 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    // Uses the same remember-once pattern as branch 2, but with
                    // ViewModelInitializer(17) and AuditLogViewModel. The key given to a1.i_2.d
                    // below also differs, so the two content blocks stay distinct.
                    var value = hasChanged.rememberedValue()
                    if (value === Composer.Empty) {
                        value = ViewModelInitializer(17)
                        hasChanged.updateRememberedValue(value)
                    }
                    val value2 = value as Function1<*, *>
                    val androidx_lifecycle_viewmodel_compose_viewmodel = b3.a_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val provider = Bb.a_2.D(
                        AuditLogViewModel::class,
                        androidx_lifecycle_viewmodel_compose_viewmodel,
                        null,
                        o3.n_2.c(AuditLogViewModel::class.java, C4.C_2(5), value2),
                        if (androidx_lifecycle_viewmodel_compose_viewmodel is HasDefaultViewModelProviderFactory)
                            androidx_lifecycle_viewmodel_compose_viewmodel.defaultViewModelCreationExtras
                        else
                            CreationExtras.Empty,
                        composer
                    ) as AuditLogViewModel
                    // The value must be an AuditLogUiState or the cast throws. Its items list and
                    // the uiState object both flow into ScreenContent with variant 14.
                    val uiState = Q0.q_2.m(provider.uiState, composer)
                    val items = (uiState.value as AuditLogUiState).items
                    UiComponentsKt.ScreenScaffold(
                        provider,
                        null,
                        VideoEditorKt.auditLogTopBar,
                        null,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        a1.i_2.d(
                            963289244,
                            ScreenContent(items, provider, uiState, 14),
                            composer
                        ),
                        composer,
                        805306752,
                        506
                    )
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            7 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    BackButtons.DefaultBackButton(null, composer, 0)
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            8 -> {
                val composer = first as Composer
                // second is cast to Int, so a non-Int still throws, but its value is not passed
                // on. The screen gets Q0.q_2.M(1) instead, and control then falls through to
                // return Unit.
                second as Int
                VideoEditorKt.NicknameReviewScreen(composer, Q0.q_2.M(1))
            }

            // Forwards the same way as branch 8. Branches 10, 11, 12, 15 and 24 follow this
            // pattern for their own screens.
            9 -> {
                val composer = first as Composer
                second as Int
                VideoEditorKt.AuditLogScreen(composer, Q0.q_2.M(1))
            }

            10 -> {
                val composer = first as Composer
                second as Int
                VideoEditorKt.ReviewListScreen(composer, Q0.q_2.M(1))
            }

            11 -> {
                val composer = first as Composer
                second as Int
                VideoEditorKt.ReviewDetailScreen(composer, Q0.q_2.M(1))
            }

            12 -> {
                val composer = first as Composer
                second as Int
                VideoEditorKt.ReviewHistoryScreen(composer, Q0.q_2.M(1))
            }

            13 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    E6.b("日志", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            14 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    BackButtons.DefaultBackButton(null, composer, 0)
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            15 -> {
                val composer = first as Composer
                second as Int
                LogScreens.LogScreen(composer, Q0.q_2.M(1))
            }

            16 -> {
                // Writes the navigation controller's state into a Bundle.
                val saverScope = first as d1.a_2
                // first is only cast and is never read further. All data comes from n: n.b
                // supplies the collections that are saved, and n.e supplies the deep-link flag
                // written last.
                val n = second as r4.z_2
                val navController = n.b
                val backStack = navController.m
                val backStackEntryImpls = navController.f
                val backStackDestIds = navController.l
                // bundle stays null until some section has data. It is only created when there is
                // navigator state, entries in f, destination ids in l, back stack states in m, or
                // n.e is true; otherwise the branch returns null.
                val savedState = ArrayList<String>()
                val navigatorStateBundle = F5.c_2.K()
                var bundle: Bundle? = null
                // Each navigator that returns saved state has it stored under its name, and the
                // name is added to savedState.
                for (entry in (lb.v_2.H(navController.s.a) as Map<*, *>).entries) {
                    val name = entry.key as String
                    val navigatorState = (entry.value as app.nav.J_2).onSaveState()
                    // A navigator whose onSaveState returns null is left out completely and
                    // contributes neither a name nor a nested bundle.
                    if (navigatorState != null) {
                        savedState.add(name)
                        F5.a_2.y(navigatorStateBundle, name, navigatorState)
                    }
                }
                // The names list is stored inside navigatorStateBundle before that bundle is put
                // into the result, so the two always arrive together. With no names, neither one
                // is written.
                if (!savedState.isEmpty()) {
                    bundle = F5.c_2.K()
                    F5.a_2.B(navigatorStateBundle, "android-support-nav:controller:navigatorState:names", savedState)
                    F5.a_2.y(bundle, "android-support-nav:controller:navigatorState", navigatorStateBundle)
                }
                // This section and each one after it creates the result bundle only if an earlier
                // section has not already done so.
                if (!backStackEntryImpls.isEmpty()) {
                    if (bundle == null) {
                        bundle = F5.c_2.K()
                    }
                    val backList = ArrayList<Bundle>()
                    for (entry in backStackEntryImpls) {
                        // Each live entry becomes a bundle that holds its id string, the
                        // destination id taken from entry.b.b.a, its args, and a bundle passed to
                        // state.h.G for saved state. A null args value is replaced by a bundle
                        // from F5.c_2.K(), so the args key is always present.
                        val id = entry.b.b.a
                        val uuid = entry.w
                        val state = entry.y
                        var args = state.a()
                        val viewModelState = F5.c_2.K()
                        state.h.G(viewModelState)
                        val bundle2 = F5.c_2.K()
                        F5.a_2.z("nav-entry-state:id", uuid, bundle2)
                        bundle2.putInt("nav-entry-state:destination-id", id)
                        if (args == null) {
                            args = F5.c_2.K()
                        }
                        F5.a_2.y(bundle2, "nav-entry-state:args", args)
                        F5.a_2.y(bundle2, "nav-entry-state:saved-state", viewModelState)
                        backList.add(bundle2)
                    }
                    // The list passes through F5.b_2.g0 before putParcelableArrayList, and its
                    // order follows the iteration over backStackEntryImpls.
                    bundle.putParcelableArrayList("android-support-nav:controller:backStack", F5.b_2.g0(backList))
                }
                if (!backStackDestIds.isEmpty()) {
                    if (bundle == null) {
                        bundle = F5.c_2.K()
                    }
                    // ids and names are filled in one loop with a shared index, so position i in
                    // both describes the same map entry. For example, entries 5 to a and 7 to null
                    // give ids [5, 7] and names [a, ""]. Storing a null name as an empty string
                    // keeps the two lengths equal.
                    val ids = IntArray(backStackDestIds.size)
                    val names = ArrayList<String>()
                    var index = 0
                    for (entry in backStackDestIds.entries) {
                        val destId = entry.key as Number
                        val destName = entry.value as String?
                        ids[index++] = destId.toInt()
                        names.add(destName ?: "")
                    }
                    F5.a_2.v(bundle, "android-support-nav:controller:backStackDestIds", ids)
                    F5.a_2.B(bundle, "android-support-nav:controller:backStackIds", names)
                }
                // Each back stack name is written twice. It goes into backStackStack, which
                // becomes the backStackStates list, and it also becomes the suffix of the key
                // holding that name's entries; for example, name x uses key
                // android-support-nav:controller:backStackStates:x.
                if (!backStack.isEmpty()) {
                    if (bundle == null) {
                        bundle = F5.c_2.K()
                    }
                    val backStackStack = ArrayList<String>()
                    for (entry in backStack.entries) {
                        val name2 = entry.key as String
                        val value = entry.value as lb.j_2<*>
                        backStackStack.add(name2)
                        val list = ArrayList<Bundle>()
                        for (j in value) {
                            // These stored entries already carry their values. a goes under
                            // destination-id, b under id, c under args and d under saved-state,
                            // and d is written as it is even when null, while a null c is replaced
                            // as above.
                            val entryImpl = (j as r4.j_2).a
                            val bundle3 = F5.c_2.K()
                            F5.a_2.z("nav-entry-state:id", entryImpl.b as String?, bundle3)
                            bundle3.putInt("nav-entry-state:destination-id", entryImpl.a)
                            var args = entryImpl.c as Bundle?
                            if (args == null) {
                                args = F5.c_2.K()
                            }
                            F5.a_2.y(bundle3, "nav-entry-state:args", args)
                            F5.a_2.y(bundle3, "nav-entry-state:saved-state", entryImpl.d as Bundle?)
                            list.add(bundle3)
                        }
                        bundle.putParcelableArrayList(
                            "android-support-nav:controller:backStackStates:$name2",
                            F5.b_2.g0(list)
                        )
                    }
                    F5.a_2.B(bundle, "android-support-nav:controller:backStackStates", backStackStack)
                }
                // The flag is written only when true. A false value leaves no key behind and does
                // not cause the bundle to be created.
                if (n.e) {
                    if (bundle == null) {
                        bundle = F5.c_2.K()
                    }
                    bundle.putBoolean("android-support-nav:controller:deepLinkHandled", n.e)
                }
                return bundle
            }

            17 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    E6.b("版本管理页", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            18 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    BackButtons.DefaultBackButton(null, composer, 0)
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            19 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    M0.x_2.d(
                        VersionScreens.topBarTitle,
                        null,
                        VersionScreens.topBarNavigationIcon,
                        null,
                        0.0f,
                        null,
                        null,
                        null,
                        composer,
                        390,
                        250
                    )
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            20 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    E6.b("最新版本", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            21 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    E6.b("最新版本说明", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            22 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    E6.b("最低版本", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            23 -> {
                val composer = first as Composer
                val arg = second as Int
                val shouldExecute = (arg and 3) != 2
                val changedMask = arg and 1
                val hasChanged = composer as ComposerImpl
                if (hasChanged.V(changedMask, shouldExecute)) {
                    E6.b("最低版本说明", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                    return Unit
                }
                hasChanged.skipToGroupEnd()
            }

            24 -> {
                val composer = first as Composer
                second as Int
                VersionScreens.VersionManagementScreen(composer, Q0.q_2.M(1))
            }

            25 -> {
                // Branches 25 to 28 are identical predicates whose result depends on the node
                // alone: true only for a TextNode. The Path2 cast still throws if second has
                // another type.
                val node = first as Node
                val it = second as Path2
                return node is TextNode
            }

            26 -> {
                val node = first as Node
                val it = second as Path2
                return node is TextNode
            }

            27 -> {
                val parent = first as Node
                val it = second as Path2
                return parent is TextNode
            }

            28 -> {
                val node = first as Node
                val it = second as Path2
                return node is TextNode
            }

            else -> {
                // Reading the companion initializes it before the check.
                val companion = Editor.Companion
                // Any kind without its own branch, including 29, ends here and reports whether the
                // node is a ChildrenContainer. It applies the same Path2 cast check as the
                // TextNode branches.
                val parent2 = first as Node
                val targetPath = second as Path2
                return parent2 is ChildrenContainer
            }
        }
        // Composable branches that took the skipToGroupEnd path, and the screen-forwarding
        // branches, all reach this shared return.
        return Unit
    }

    /**
     * The first Int is discarded, and only kind is kept.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Fixes kind at 29, which has no branch of its own and so selects the ChildrenContainer test.
     * The context argument is not stored.
     */
    constructor(context: EditorContext) : this(29) {
        val companion = Editor.Companion
    }
}
